/*
 * Wraps item_choose_yale_device in a typed binding that exposes a divider, a logo image and a name
 * text view, plus one bindable YaleDeviceInfo model. The static inflate and bind factories create
 * it from a layout resource or from an existing view. After that, setYaleDeviceInfo, implemented
 * in a subclass, supplies the model, and getYaleDeviceInfo returns the stored field.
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

import com.zennetor.R;
import com.zennetor.domain.model.YaleDeviceInfo;

public abstract class ItemChooseYaleDeviceBinding extends ViewDataBinding {
  /**
   * The implementation finds the divider and the logo by id alone and binds no model value to
   * them, so callers change them directly through these fields.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivYaleLogo;

  /**
   * This is the only exposed view that the model drives: it receives YaleDeviceInfo's name.
   */
  @NonNull
  public final TextView tvDeviceName;

  /**
   * Null until setYaleDeviceInfo runs; the getter returns it unchanged.
   */
  @Bindable
  protected YaleDeviceInfo mYaleDeviceInfo;

  protected ItemChooseYaleDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, ImageView ivYaleLogo, TextView tvDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivYaleLogo = ivYaleLogo;
    this.tvDeviceName = tvDeviceName;
  }

  public abstract void setYaleDeviceInfo(@Nullable YaleDeviceInfo yaleDeviceInfo);

  @Nullable
  public YaleDeviceInfo getYaleDeviceInfo() {
    return mYaleDeviceInfo;
  }

  /**
   * Uses root only for layout params and attaches the view only when attachToRoot is true, with
   * the default binding component.
   */
  @NonNull
  public static ItemChooseYaleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseYaleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChooseYaleDeviceBinding>inflateInternal(inflater, R.layout.item_choose_yale_device, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root view to a container itself.
   */
  @NonNull
  public static ItemChooseYaleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseYaleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChooseYaleDeviceBinding>inflateInternal(inflater, R.layout.item_choose_yale_device, null, false, component);
  }

  /**
   * Wraps an already inflated item_choose_yale_device view in this binding.
   */
  public static ItemChooseYaleDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChooseYaleDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChooseYaleDeviceBinding)bind(component, view, R.layout.item_choose_yale_device);
  }
}
