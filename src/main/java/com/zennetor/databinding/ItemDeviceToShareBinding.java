/*
 * Wraps item_device_to_share in a typed binding that exposes a section-header container with its
 * background view and header text, plus one bindable DeviceInfo model. Instances come from the
 * static inflate or bind factories. setDeviceInfo, implemented in the subclass, supplies the
 * model, and getDeviceInfo returns the stored field. The row's name-and-selection text view has no
 * field here; the subclass keeps it privately.
 */
package com.zennetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;
import com.zennetor.domain.model.DeviceInfo;

public abstract class ItemDeviceToShareBinding extends ViewDataBinding {
  /**
   * The header views are exposed so callers can show, hide or fill them directly; the model
   * binding never touches them.
   */
  @NonNull
  public final View headerBackground;

  @NonNull
  public final ConstraintLayout recyclerSectionHeaderContainer;

  @NonNull
  public final TextView tvRecyclerSectionHeader;

  /**
   * Null until setDeviceInfo is called; the getter returns this field as-is.
   */
  @Bindable
  protected DeviceInfo mDeviceInfo;

  protected ItemDeviceToShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerBackground, ConstraintLayout recyclerSectionHeaderContainer,
      TextView tvRecyclerSectionHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBackground = headerBackground;
    this.recyclerSectionHeaderContainer = recyclerSectionHeaderContainer;
    this.tvRecyclerSectionHeader = tvRecyclerSectionHeader;
  }

  public abstract void setDeviceInfo(@Nullable DeviceInfo deviceInfo);

  @Nullable
  public DeviceInfo getDeviceInfo() {
    return mDeviceInfo;
  }

  /**
   * root supplies layout params, and the view is attached only when attachToRoot is true; the
   * default component is used.
   */
  @NonNull
  public static ItemDeviceToShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceToShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceToShareBinding>inflateInternal(inflater, R.layout.item_device_to_share, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add the root view to a container later.
   */
  @NonNull
  public static ItemDeviceToShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceToShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceToShareBinding>inflateInternal(inflater, R.layout.item_device_to_share, null, false, component);
  }

  /**
   * Wraps an already inflated item_device_to_share view.
   */
  public static ItemDeviceToShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceToShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDeviceToShareBinding)bind(component, view, R.layout.item_device_to_share);
  }
}
