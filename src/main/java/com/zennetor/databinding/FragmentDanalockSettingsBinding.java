/*
 * Holds final references to the views of the fragment_danalock_settings layout and the
 * DanalockSettingsViewModel they show, plus static factories that create or attach the binding.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id. Every bind
 * overload casts the result of ViewDataBinding.bind on a view that already exists. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the
 * views through the constructor and implements setViewModel.
 */
package com.zennetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zennetor.R;
import com.zennetor.ui.door.settings.lock.DanalockSettingsViewModel;

/**
 * Callers hold this abstract type and reach views through its final fields, while setViewModel and
 * the update logic live in the subclass.
 */
public abstract class FragmentDanalockSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatSeekBar autolockSeekBar;

  @NonNull
  public final AppCompatSeekBar brakeAndGoBackSeekBar;

  @NonNull
  public final ScrollView contentScrollView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatSeekBar speedSeekBar;

  @NonNull
  public final SwitchMaterial switchBlockedToBlocked;

  @NonNull
  public final SwitchMaterial switchTwistAssist;

  @NonNull
  public final TextView tvAutoCalibration;

  @NonNull
  public final TextView tvAutolockLabel;

  @NonNull
  public final TextView tvBrakeAndGoBackLabel;

  @NonNull
  public final TextView tvManualCalibration;

  @NonNull
  public final TextView tvSpeedLabel;

  @NonNull
  public final TextView tvStoreChanges;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stays null until the subclass's setViewModel assigns it. getViewModel and the subclass's
   * listeners read it, so they must cope with a missing model.
   */
  @Bindable
  protected DanalockSettingsViewModel mViewModel;

  /**
   * _localFieldCount goes to the base class, which sizes its table of observed objects with it.
   * Each view argument is stored unchanged in the final field of the same name.
   */
  protected FragmentDanalockSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatSeekBar autolockSeekBar,
      AppCompatSeekBar brakeAndGoBackSeekBar, ScrollView contentScrollView, ImageView ivBack,
      AppCompatSeekBar speedSeekBar, SwitchMaterial switchBlockedToBlocked,
      SwitchMaterial switchTwistAssist, TextView tvAutoCalibration, TextView tvAutolockLabel,
      TextView tvBrakeAndGoBackLabel, TextView tvManualCalibration, TextView tvSpeedLabel,
      TextView tvStoreChanges, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autolockSeekBar = autolockSeekBar;
    this.brakeAndGoBackSeekBar = brakeAndGoBackSeekBar;
    this.contentScrollView = contentScrollView;
    this.ivBack = ivBack;
    this.speedSeekBar = speedSeekBar;
    this.switchBlockedToBlocked = switchBlockedToBlocked;
    this.switchTwistAssist = switchTwistAssist;
    this.tvAutoCalibration = tvAutoCalibration;
    this.tvAutolockLabel = tvAutolockLabel;
    this.tvBrakeAndGoBackLabel = tvBrakeAndGoBackLabel;
    this.tvManualCalibration = tvManualCalibration;
    this.tvSpeedLabel = tvSpeedLabel;
    this.tvStoreChanges = tvStoreChanges;
    this.tvTitle = tvTitle;
  }

  /**
   * The shown subclass both stores the model and schedules a rebind, so the views pick up its
   * values on the next pass.
   */
  public abstract void setViewModel(@Nullable DanalockSettingsViewModel viewModel);

  @Nullable
  public DanalockSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDanalockSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDanalockSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDanalockSettingsBinding>inflateInternal(inflater, R.layout.fragment_danalock_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDanalockSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDanalockSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view gets no container layout parameters until it is added
    // to one.
    return ViewDataBinding.<FragmentDanalockSettingsBinding>inflateInternal(inflater, R.layout.fragment_danalock_settings, null, false, component);
  }

  public static FragmentDanalockSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDanalockSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Creates no views; it binds the hierarchy already inflated from fragment_danalock_settings.
    return (FragmentDanalockSettingsBinding)bind(component, view, R.layout.fragment_danalock_settings);
  }
}
