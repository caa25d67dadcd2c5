package com.zennetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.zennetor.R;
import com.zennetor.ui.door.add.yale.add.AddYaleCodeViewModel;

/**
 * Typed view references and the view-model variable for the fragment_add_yale_door layout. The
 * view fields are fixed at construction. The concrete subclass implements setViewModel.
 */
public abstract class FragmentAddYaleDoorBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout edtCodeLayout;

  @NonNull
  public final TextInputLayout edtConfirmCodeLayout;

  @NonNull
  public final TextInputLayout edtNameLayout;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etConfirmCode;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bindable so the generated subclass can notify when the view model is replaced. It is null
   * until setViewModel is called.
   */
  @Bindable
  protected AddYaleCodeViewModel mViewModel;

  protected FragmentAddYaleDoorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputLayout edtCodeLayout, TextInputLayout edtConfirmCodeLayout,
        TextInputLayout edtNameLayout, AppCompatEditText etCode, AppCompatEditText etConfirmCode,
        AppCompatEditText etName, ImageView ivBack, TextView tvAddress, TextView tvSave,
        TextView tvTitle) {
    // _localFieldCount is the number of observed fields the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.edtCodeLayout = edtCodeLayout;
    this.edtConfirmCodeLayout = edtConfirmCodeLayout;
    this.edtNameLayout = edtNameLayout;
    this.etCode = etCode;
    this.etConfirmCode = etConfirmCode;
    this.etName = etName;
    this.ivBack = ivBack;
    this.tvAddress = tvAddress;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable AddYaleCodeViewModel viewModel);

  @Nullable
  public AddYaleCodeViewModel getViewModel() {
    // Returns null if no view model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentAddYaleDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil. When attachToRoot is true, the
    // inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} to use default
   * binding component instance from {@link DataBindingUtil}.
   *
   * @param bindingComponent The DataBindingComponent to use while inflating.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentAddYaleDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentAddYaleDoorBinding)ViewDataBinding.<FragmentAddYaleDoorBinding>inflateInternal(inflater, R.layout.fragment_add_yale_door, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentAddYaleDoorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is not attached and its layout params come from no
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater)} to use default binding
   * component instance from {@link DataBindingUtil}.
   *
   * @param bindingComponent The DataBindingComponent to use while inflating.
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentAddYaleDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentAddYaleDoorBinding)ViewDataBinding.<FragmentAddYaleDoorBinding>inflateInternal(inflater, R.layout.fragment_add_yale_door, null, false, bindingComponent);
  }

  public static FragmentAddYaleDoorBinding bind(@NonNull View view) {
    // Binds to a view that was already inflated from fragment_add_yale_door with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter, Use
   * {@code bind(View)} to use default binding component instance from
   * {@link DataBindingUtil}.
   *
   * @param bindingComponent The DataBindingComponent to use with binding.
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentAddYaleDoorBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id must match the view's layout, or the cast to this binding type fails.
    return (FragmentAddYaleDoorBinding)bind(bindingComponent, view, R.layout.fragment_add_yale_door);
  }
}
