/*
 * Defines the typed view holder for the fragment_profile layout. Each public final field points at
 * one view in the inflated hierarchy, and mViewModel holds the ProfileViewModel that the layout's
 * expressions read. The inflate methods build the views and the binding together through
 * ViewDataBinding.inflateInternal. The bind methods attach to a view that was already inflated.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent(). A concrete subclass
 * supplies the views to the constructor and implements setViewModel.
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
import com.zennetor.ui.profile.ProfileViewModel;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final TextView tvActivityLogs;

  @NonNull
  public final TextView tvAddDoor;

  @NonNull
  public final TextView tvAppSettings;

  @NonNull
  public final TextView tvAppVersionLabelText;

  @NonNull
  public final TextView tvAppVersionValueText;

  @NonNull
  public final TextView tvEditProfile;

  @NonNull
  public final TextView tvHelpChat;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnregisteredDoors;

  @NonNull
  public final TextView tvUserName;

  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * Views arrive by position and are stored once. A subclass that passes two TextViews in swapped
   * order still compiles but ties the fields to the wrong widgets. _localFieldCount tells the base
   * class how many observable slots to track.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivProfile, TextView tvActivityLogs, TextView tvAddDoor,
      TextView tvAppSettings, TextView tvAppVersionLabelText, TextView tvAppVersionValueText,
      TextView tvEditProfile, TextView tvHelpChat, TextView tvLogout, TextView tvPhone,
      TextView tvTitle, TextView tvUnregisteredDoors, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivProfile = ivProfile;
    this.tvActivityLogs = tvActivityLogs;
    this.tvAddDoor = tvAddDoor;
    this.tvAppSettings = tvAppSettings;
    this.tvAppVersionLabelText = tvAppVersionLabelText;
    this.tvAppVersionValueText = tvAppVersionValueText;
    this.tvEditProfile = tvEditProfile;
    this.tvHelpChat = tvHelpChat;
    this.tvLogout = tvLogout;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.tvUnregisteredDoors = tvUnregisteredDoors;
    this.tvUserName = tvUserName;
  }

  /**
   * Abstract so the subclass can register the model for change events and schedule a rebind along
   * with storing it.
   */
  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form but with an explicit component. With attachToRoot false, root
   * only supplies layout parameters and the view is not added to it.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is not attached anywhere until the caller adds
   * it.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * Use on a view already inflated from fragment_profile; no new views are created.
   */
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
