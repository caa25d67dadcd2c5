/*
 * Declares typed handles to the card views of the item_unknown_door layout and its two bindable
 * values: a DeviceInfo and a nullable Boolean share-key state. The inflate overloads build the
 * views from that layout, and the bind overloads attach to a view that already exists. In both
 * cases the result is cast to this type. Subclasses implement the two setters and keep the fields
 * current, while this class only stores the views and returns the current values.
 */
package com.zennetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;
import com.zennetor.domain.model.DeviceInfo;

public abstract class ItemUnknownDoorBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView selectedRadio;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvName;

  /**
   * Null until the subclass setter writes it; getDeviceInfo returns it as stored.
   */
  @Bindable
  protected DeviceInfo mDeviceInfo;

  /**
   * A Boolean object that may be null; the getter returns it without unboxing.
   */
  @Bindable
  protected Boolean mIsShareKeyState;

  /**
   * Stores the given views in argument order and forwards the local field count to
   * ViewDataBinding.
   */
  protected ItemUnknownDoorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView ivLock, ImageView selectedRadio, TextView tvLocationName,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivLock = ivLock;
    this.selectedRadio = selectedRadio;
    this.tvLocationName = tvLocationName;
    this.tvName = tvName;
  }

  /**
   * Subclasses store the value and schedule the view update.
   */
  public abstract void setDeviceInfo(@Nullable DeviceInfo deviceInfo);

  @Nullable
  public DeviceInfo getDeviceInfo() {
    return mDeviceInfo;
  }

  /**
   * Subclasses store this flag in mIsShareKeyState.
   */
  public abstract void setIsShareKeyState(@Nullable Boolean isShareKeyState);

  @Nullable
  public Boolean getIsShareKeyState() {
    return mIsShareKeyState;
  }

  @NonNull
  public static ItemUnknownDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot true the views are added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUnknownDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUnknownDoorBinding>inflateInternal(inflater, R.layout.item_unknown_door, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUnknownDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUnknownDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemUnknownDoorBinding>inflateInternal(inflater, R.layout.item_unknown_door, null, false, component);
  }

  @NonNull
  public static ItemUnknownDoorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUnknownDoorBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from item_unknown_door and casts it to this
    // type.
    return (ItemUnknownDoorBinding)bind(component, view, R.layout.item_unknown_door);
  }
}
