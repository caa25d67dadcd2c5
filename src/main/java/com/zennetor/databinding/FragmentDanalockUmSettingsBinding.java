/*
 * Holds final references to the views of the fragment_danalock_um_settings layout and the
 * DanalockUMSettingsViewModel they show, plus static factories that create or attach the binding.
 * The views include four seek bars with labels in two numbered sets. Every inflate overload
 * reaches ViewDataBinding.inflateInternal with that layout id. Every bind overload casts the
 * result of ViewDataBinding.bind, using DataBindingUtil.getDefaultComponent() when no component is
 * given. A concrete subclass passes the views in through the constructor and implements
 * setViewModel.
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

import com.zennetor.R;
import com.zennetor.ui.door.settings.um.DanalockUMSettingsViewModel;

/**
 * Callers hold this abstract type; the concrete subclass implements setViewModel and supplies the
 * views stored in the fields.
 */
public abstract class FragmentDanalockUmSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView contentScrollView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatSeekBar pulseDuration1SeekBar;

  @NonNull
  public final AppCompatSeekBar pulseDuration2SeekBar;

  @NonNull
  public final TextView tvPulseDuration1Label;

  @NonNull
  public final TextView tvPulseDuration2Label;

  @NonNull
  public final TextView tvRelay1Label;

  @NonNull
  public final TextView tvRelay2Label;

  @NonNull
  public final TextView tvStartDelay1Label;

  /**
   * Typed as a seek bar, not a text view, even though its name ends in Label; the same holds for
   * tvStartDelay2LabelSeekBar.
   */
  @NonNull
  public final AppCompatSeekBar tvStartDelay1LabelSeekBar;

  @NonNull
  public final TextView tvStartDelay2Label;

  @NonNull
  public final AppCompatSeekBar tvStartDelay2LabelSeekBar;

  @NonNull
  public final TextView tvStoreChanges;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until a subclass's setViewModel assigns it; getViewModel returns it as is, so callers
   * must handle null.
   */
  @Bindable
  protected DanalockUMSettingsViewModel mViewModel;

  /**
   * Each view argument is stored in the field of the same name. _localFieldCount goes to the base
   * class, which sizes its table of observed objects with it.
   */
  protected FragmentDanalockUmSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollView contentScrollView, ImageView ivBack,
      AppCompatSeekBar pulseDuration1SeekBar, AppCompatSeekBar pulseDuration2SeekBar,
      TextView tvPulseDuration1Label, TextView tvPulseDuration2Label, TextView tvRelay1Label,
      TextView tvRelay2Label, TextView tvStartDelay1Label,
      AppCompatSeekBar tvStartDelay1LabelSeekBar, TextView tvStartDelay2Label,
      AppCompatSeekBar tvStartDelay2LabelSeekBar, TextView tvStoreChanges, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentScrollView = contentScrollView;
    this.ivBack = ivBack;
    this.pulseDuration1SeekBar = pulseDuration1SeekBar;
    this.pulseDuration2SeekBar = pulseDuration2SeekBar;
    this.tvPulseDuration1Label = tvPulseDuration1Label;
    this.tvPulseDuration2Label = tvPulseDuration2Label;
    this.tvRelay1Label = tvRelay1Label;
    this.tvRelay2Label = tvRelay2Label;
    this.tvStartDelay1Label = tvStartDelay1Label;
    this.tvStartDelay1LabelSeekBar = tvStartDelay1LabelSeekBar;
    this.tvStartDelay2Label = tvStartDelay2Label;
    this.tvStartDelay2LabelSeekBar = tvStartDelay2LabelSeekBar;
    this.tvStoreChanges = tvStoreChanges;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable DanalockUMSettingsViewModel viewModel);

  @Nullable
  public DanalockUMSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDanalockUmSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDanalockUmSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDanalockUmSettingsBinding>inflateInternal(inflater, R.layout.fragment_danalock_um_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDanalockUmSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDanalockUmSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no container layout parameters until it is added
    // to one.
    return ViewDataBinding.<FragmentDanalockUmSettingsBinding>inflateInternal(inflater, R.layout.fragment_danalock_um_settings, null, false, component);
  }

  public static FragmentDanalockUmSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDanalockUmSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Creates no views; it binds the hierarchy already inflated from
    // fragment_danalock_um_settings.
    return (FragmentDanalockUmSettingsBinding)bind(component, view, R.layout.fragment_danalock_um_settings);
  }
}
