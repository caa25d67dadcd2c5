/*
 * Typed holder for the NFC tag writing screen's layout. It exposes the read-only checkbox, the
 * back icon and the title and subtitle views, and it keeps the bound view model. Every static
 * inflate and bind entry point resolves to the same layout resource. The subclass in this package
 * supplies setViewModel and the code that pushes view model values into these views.
 */
package com.zennetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.zennetor.R;
import com.zennetor.ui.door.details.write_nfc.WriteNFCTagForDeviceViewModel;

public abstract class ActivityWriteNfcTagForDeviceBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox checkboxReadOnly;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bindable, so a change notification can be raised when it is replaced. Subclasses assign it in
   * setViewModel, getViewModel returns it unchanged, and it is null until a view model is set.
   */
  @Bindable
  protected WriteNFCTagForDeviceViewModel mViewModel;

  /**
   * The subclass casts each view out of its bindings array before passing it here, and the base
   * class sizes its observer slots by the local field count.
   */
  protected ActivityWriteNfcTagForDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCheckBox checkboxReadOnly, ImageView ivBack,
      TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxReadOnly = checkboxReadOnly;
    this.ivBack = ivBack;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable WriteNFCTagForDeviceViewModel viewModel);

  @Nullable
  public WriteNFCTagForDeviceViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component and otherwise behaves like the deprecated overload below,
   * which does the inflation.
   */
  @NonNull
  public static ActivityWriteNfcTagForDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWriteNfcTagForDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityWriteNfcTagForDeviceBinding>inflateInternal(inflater, R.layout.activity_write_nfc_tag_for_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWriteNfcTagForDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload above but with no parent, so the layout is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWriteNfcTagForDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the layout gets no parent layout parameters.
    return ViewDataBinding.<ActivityWriteNfcTagForDeviceBinding>inflateInternal(inflater, R.layout.activity_write_nfc_tag_for_device, null, false, component);
  }

  public static ActivityWriteNfcTagForDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWriteNfcTagForDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is keyed by the layout id, so the cast holds only for a view inflated from
    // this layout.
    return (ActivityWriteNfcTagForDeviceBinding)bind(component, view, R.layout.activity_write_nfc_tag_for_device);
  }
}
