/*
 * Declares typed handles to the door card's views and its one bindable value, a DeviceInfo, for
 * the layout item_door. The inflate overloads build a new view hierarchy from that layout, while
 * the bind overloads attach to a view that already exists. Both paths end in ViewDataBinding,
 * which returns an instance of the concrete subclass that implements setDeviceInfo and updates the
 * views. This class only stores the view references given to its constructor and exposes the
 * current DeviceInfo.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;
import com.zennetor.domain.model.DeviceInfo;

public abstract class ItemDoorBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardContentContainer;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView ivBattery;

  @NonNull
  public final ImageView ivCompanyLogo;

  @NonNull
  public final ImageView ivDoorImage;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvLockedState;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTapToRegister;

  /**
   * Written by the subclass setter; getDeviceInfo returns it as stored and gives null until a
   * value is set.
   */
  @Bindable
  protected DeviceInfo mDeviceInfo;

  /**
   * The views arrive already located, so the constructor only stores them, and the argument order
   * must match the order the caller passes; the local field count goes straight to
   * ViewDataBinding.
   */
  protected ItemDoorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardContentContainer, CardView cardView, TextView ivBattery,
      ImageView ivCompanyLogo, ImageView ivDoorImage, ImageView ivMore, TextView tvInstruction,
      TextView tvLocationName, TextView tvLockedState, TextView tvName, TextView tvTapToRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContentContainer = cardContentContainer;
    this.cardView = cardView;
    this.ivBattery = ivBattery;
    this.ivCompanyLogo = ivCompanyLogo;
    this.ivDoorImage = ivDoorImage;
    this.ivMore = ivMore;
    this.tvInstruction = tvInstruction;
    this.tvLocationName = tvLocationName;
    this.tvLockedState = tvLockedState;
    this.tvName = tvName;
    this.tvTapToRegister = tvTapToRegister;
  }

  public abstract void setDeviceInfo(@Nullable DeviceInfo deviceInfo);

  @Nullable
  public DeviceInfo getDeviceInfo() {
    return mDeviceInfo;
  }

  @NonNull
  public static ItemDoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot true the new views are added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDoorBinding>inflateInternal(inflater, R.layout.item_door, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the views are created detached and no parent layout
    // params are applied to the root.
    return ViewDataBinding.<ItemDoorBinding>inflateInternal(inflater, R.layout.item_door, null, false, component);
  }

  @NonNull
  public static ItemDoorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDoorBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from item_door and casts it to this type.
    return (ItemDoorBinding)bind(component, view, R.layout.item_door);
  }
}
