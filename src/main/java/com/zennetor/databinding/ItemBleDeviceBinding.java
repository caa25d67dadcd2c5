/*
 * Wraps the item_ble_device layout in a typed binding that exposes its device-name text view and
 * holds one DeviceInfoScanned model. Callers create an instance through the static inflate or bind
 * factories, then pass a model to setDeviceInfoScanned. The concrete subclass implements that
 * setter and decides how the model reaches the view, while getDeviceInfoScanned returns the stored
 * field.
 */
package com.zennetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;
import com.zennetor.domain.model.DeviceInfoScanned;

public abstract class ItemBleDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDeviceName;

  /**
   * Only the subclass's setter writes this field; it stays null until a model is set, and the
   * getter returns it as-is.
   */
  @Bindable
  protected DeviceInfoScanned mDeviceInfoScanned;

  protected ItemBleDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDeviceName = tvDeviceName;
  }

  public abstract void setDeviceInfoScanned(@Nullable DeviceInfoScanned deviceInfoScanned);

  @Nullable
  public DeviceInfoScanned getDeviceInfoScanned() {
    return mDeviceInfoScanned;
  }

  /**
   * Uses root only for layout params and adds the view to root only when attachToRoot is true,
   * with the default binding component.
   */
  @NonNull
  public static ItemBleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBleDeviceBinding>inflateInternal(inflater, R.layout.item_ble_device, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root view to a container later.
   */
  @NonNull
  public static ItemBleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBleDeviceBinding>inflateInternal(inflater, R.layout.item_ble_device, null, false, component);
  }

  /**
   * Binds an already inflated item_ble_device view instead of inflating a new one.
   */
  public static ItemBleDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBleDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBleDeviceBinding)bind(component, view, R.layout.item_ble_device);
  }
}
