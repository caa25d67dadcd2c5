/*
 * Typed holder for the location add-or-edit layout. It exposes the name input and its wrapper, the
 * address texts and divider, the map card, the back and delete icons and the title texts, and it
 * keeps the bound AddOrEditLocationViewModel. The static inflate and bind overloads all resolve to
 * the same layout resource. setViewModel has no body here, so a subclass decides how assigning a
 * view model reaches these views.
 */
package com.zennetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.zennetor.R;
import com.zennetor.ui.location.add_edit.AddOrEditLocationViewModel;

public abstract class FragmentAddEditLocationBinding extends ViewDataBinding {
  @NonNull
  public final View dividerAddress;

  @NonNull
  public final TextInputLayout edtNameLayout;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final CardView mapContainer;

  @NonNull
  public final TextView tvAddLocation;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressLabel;

  @NonNull
  public final TextView tvSetAddress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bindable, so a change notification can be raised when it is replaced. It is null until a view
   * model is set, and getViewModel returns it unchanged.
   */
  @Bindable
  protected AddOrEditLocationViewModel mViewModel;

  /**
   * Views arrive in alphabetical order of their field names, not in layout order. A subclass must
   * pass them in exactly this order, because several parameters share the TextView or ImageView
   * type and a swap would still compile.
   */
  protected FragmentAddEditLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerAddress, TextInputLayout edtNameLayout,
      AppCompatEditText etName, ImageView ivBack, ImageView ivDelete, CardView mapContainer,
      TextView tvAddLocation, TextView tvAddress, TextView tvAddressLabel, TextView tvSetAddress,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerAddress = dividerAddress;
    this.edtNameLayout = edtNameLayout;
    this.etName = etName;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.mapContainer = mapContainer;
    this.tvAddLocation = tvAddLocation;
    this.tvAddress = tvAddress;
    this.tvAddressLabel = tvAddressLabel;
    this.tvSetAddress = tvSetAddress;
    this.tvTitle = tvTitle;
  }

  /**
   * Declared without a body, so a call through this type runs the subclass created for the layout.
   */
  public abstract void setViewModel(@Nullable AddOrEditLocationViewModel viewModel);

  @Nullable
  public AddOrEditLocationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddEditLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddEditLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentAddEditLocationBinding>inflateInternal(inflater, R.layout.fragment_add_edit_location, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddEditLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddEditLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the layout is inflated detached, without parent layout
    // parameters.
    return ViewDataBinding.<FragmentAddEditLocationBinding>inflateInternal(inflater, R.layout.fragment_add_edit_location, null, false, component);
  }

  public static FragmentAddEditLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddEditLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is keyed by the layout id, so the cast holds only for a view inflated from
    // this layout.
    return (FragmentAddEditLocationBinding)bind(component, view, R.layout.fragment_add_edit_location);
  }
}
