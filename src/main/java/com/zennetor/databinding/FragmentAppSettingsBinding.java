/*
 * Declares the view references and the view-model slot for the app settings screen: a back icon, a
 * notifications switch and four text views. Subclasses assign the view model through setViewModel.
 * The static inflate and bind overloads return a binding for the fragment_app_settings layout.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zennetor.R;
import com.zennetor.ui.profile.settings.AppSettingsViewModel;

public abstract class FragmentAppSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SwitchMaterial switchLockUnlockNotifications;

  @NonNull
  public final TextView tvLockProviders;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpgradeUser;

  /**
   * Holds the current view model. getViewModel returns it, and subclasses assign it when
   * setViewModel is called.
   */
  @Bindable
  protected AppSettingsViewModel mViewModel;

  protected FragmentAppSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, SwitchMaterial switchLockUnlockNotifications, TextView tvLockProviders,
      TextView tvSave, TextView tvTitle, TextView tvUpgradeUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.switchLockUnlockNotifications = switchLockUnlockNotifications;
    this.tvLockProviders = tvLockProviders;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvUpgradeUser = tvUpgradeUser;
  }

  public abstract void setViewModel(@Nullable AppSettingsViewModel viewModel);

  @Nullable
  public AppSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the overload taking an explicit component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppSettingsBinding>inflateInternal(inflater, R.layout.fragment_app_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new root is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAppSettingsBinding>inflateInternal(inflater, R.layout.fragment_app_settings, null, false, component);
  }

  public static FragmentAppSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, naming fragment_app_settings as the layout it must come
    // from.
    return (FragmentAppSettingsBinding)bind(component, view, R.layout.fragment_app_settings);
  }
}
