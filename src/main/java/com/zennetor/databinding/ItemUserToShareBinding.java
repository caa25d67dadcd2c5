/*
 * Declares the views of the item_user_to_share layout and the bindable ItemUserToInviteViewModel
 * slot. The views are two TextInputLayouts, two edit texts and a remove icon. A concrete subclass
 * fills the final fields through the protected constructor and implements setViewModel. Every
 * inflate and bind overload that takes no component delegates to the matching one that does,
 * passing DataBindingUtil.getDefaultComponent().
 */
package com.zennetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.zennetor.R;
import com.zennetor.ui.door.share.choose.user.ItemUserToInviteViewModel;

public abstract class ItemUserToShareBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout edtMobileNumberLayout;

  @NonNull
  public final TextInputLayout edtNameLayout;

  @NonNull
  public final AppCompatEditText etMobileNumber;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final ImageView ivRemove;

  /**
   * The view model is written by the subclass's setViewModel and read back by getViewModel. It
   * stays null until a view model is set.
   */
  @Bindable
  protected ItemUserToInviteViewModel mViewModel;

  protected ItemUserToShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout edtMobileNumberLayout, TextInputLayout edtNameLayout,
      AppCompatEditText etMobileNumber, AppCompatEditText etName, ImageView ivRemove) {
    // _localFieldCount is the number of observable slots the subclass registers;
    // ItemUserToShareBindingImpl passes 1 for the view model.
    super(_bindingComponent, _root, _localFieldCount);
    this.edtMobileNumberLayout = edtMobileNumberLayout;
    this.edtNameLayout = edtNameLayout;
    this.etMobileNumber = etMobileNumber;
    this.etName = etName;
    this.ivRemove = ivRemove;
  }

  public abstract void setViewModel(@Nullable ItemUserToInviteViewModel viewModel);

  @Nullable
  public ItemUserToInviteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemUserToShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged, so with a null root nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserToShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_user_to_share through the library and returns the binding created for
    // it, cast to this type.
    return ViewDataBinding.<ItemUserToShareBinding>inflateInternal(inflater, R.layout.item_user_to_share, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserToShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserToShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the row is returned detached.
    return ViewDataBinding.<ItemUserToShareBinding>inflateInternal(inflater, R.layout.item_user_to_share, null, false, component);
  }

  public static ItemUserToShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserToShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that was inflated from item_user_to_share and casts the result to
    // this type.
    return (ItemUserToShareBinding)bind(component, view, R.layout.item_user_to_share);
  }
}
