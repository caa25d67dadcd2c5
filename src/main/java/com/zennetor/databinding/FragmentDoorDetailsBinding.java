/*
 * Base binding for the fragment_door_details layout. It keeps one final reference per view that
 * the layout exposes, plus the current DoorDetailsViewModel. Its static inflate and bind methods
 * create or attach an instance through ViewDataBinding with R.layout.fragment_door_details. A
 * subclass such as FragmentDoorDetailsBindingImpl fills the view fields through the protected
 * constructor and implements setViewModel, which writes mViewModel and drives rebinding.
 * getViewModel only reads that field back.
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
import com.zennetor.ui.door.details.DoorDetailsViewModel;

public abstract class FragmentDoorDetailsBinding extends ViewDataBinding {
  @NonNull
  public final View dividerDeviceSerial;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDoorImage;

  @NonNull
  public final TextView tvChangeFavoriteState;

  @NonNull
  public final TextView tvDeviceLogs;

  @NonNull
  public final TextView tvDeviceSerial;

  @NonNull
  public final TextView tvDeviceSerialLabel;

  @NonNull
  public final TextView tvEditDevice;

  @NonNull
  public final TextView tvEditDevicePicture;

  @NonNull
  public final TextView tvRegisterDevice;

  @NonNull
  public final TextView tvRemoveDevice;

  @NonNull
  public final TextView tvSetYalePin;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnregisterDevice;

  @NonNull
  public final TextView tvUsers;

  @NonNull
  public final TextView tvWriteNfcTag;

  @NonNull
  public final View whiteSpaceForPicture;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected DoorDetailsViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable objects the
   * binding can register. Each view argument is assigned to the field of the same name, so callers
   * must pass them in declaration order.
   */
  protected FragmentDoorDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerDeviceSerial, ImageView ivBack, ImageView ivDoorImage,
      TextView tvChangeFavoriteState, TextView tvDeviceLogs, TextView tvDeviceSerial,
      TextView tvDeviceSerialLabel, TextView tvEditDevice, TextView tvEditDevicePicture,
      TextView tvRegisterDevice, TextView tvRemoveDevice, TextView tvSetYalePin, TextView tvSettings,
      TextView tvTitle, TextView tvUnregisterDevice, TextView tvUsers, TextView tvWriteNfcTag,
      View whiteSpaceForPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerDeviceSerial = dividerDeviceSerial;
    this.ivBack = ivBack;
    this.ivDoorImage = ivDoorImage;
    this.tvChangeFavoriteState = tvChangeFavoriteState;
    this.tvDeviceLogs = tvDeviceLogs;
    this.tvDeviceSerial = tvDeviceSerial;
    this.tvDeviceSerialLabel = tvDeviceSerialLabel;
    this.tvEditDevice = tvEditDevice;
    this.tvEditDevicePicture = tvEditDevicePicture;
    this.tvRegisterDevice = tvRegisterDevice;
    this.tvRemoveDevice = tvRemoveDevice;
    this.tvSetYalePin = tvSetYalePin;
    this.tvSettings = tvSettings;
    this.tvTitle = tvTitle;
    this.tvUnregisterDevice = tvUnregisterDevice;
    this.tvUsers = tvUsers;
    this.tvWriteNfcTag = tvWriteNfcTag;
    this.whiteSpaceForPicture = whiteSpaceForPicture;
  }

  /**
   * Abstract so the subclass can pair storing mViewModel with its own change tracking;
   * FragmentDoorDetailsBindingImpl does this by registering the model as local field 0.
   */
  public abstract void setViewModel(@Nullable DoorDetailsViewModel viewModel);

  @Nullable
  public DoorDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. attachToRoot decides whether the inflated layout is
   * added to root or root only supplies layout parameters.
   */
  @NonNull
  public static FragmentDoorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths end in inflateInternal with R.layout.fragment_door_details; component may
   * be null here.
   */
  @NonNull
  @Deprecated
  public static FragmentDoorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDoorDetailsBinding>inflateInternal(inflater, R.layout.fragment_door_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: root is null and attachToRoot is false, so the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static FragmentDoorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDoorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDoorDetailsBinding>inflateInternal(inflater, R.layout.fragment_door_details, null, false, component);
  }

  /**
   * Attaches to a view already inflated from fragment_door_details instead of inflating. The cast
   * in the two-argument overload assumes the view came from that layout.
   */
  public static FragmentDoorDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDoorDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDoorDetailsBinding)bind(component, view, R.layout.fragment_door_details);
  }
}
