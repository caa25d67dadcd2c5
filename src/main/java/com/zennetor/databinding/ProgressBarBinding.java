/*
 * Exposes a binding for the progress_bar layout, which holds a Lottie animation view and the
 * constraint layout around it. The inflate overloads either take a parent and an attach flag or
 * inflate with no parent. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads, which call ViewDataBinding.inflateInternal. bind wraps an
 * already inflated view through ViewDataBinding.bind with the same layout id. A subclass supplies
 * both views to the constructor, which keeps them in final fields.
 */
package com.zennetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zennetor.R;

public abstract class ProgressBarBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieProgressBar;

  @NonNull
  public final ConstraintLayout progressBarLayout;

  /**
   * _localFieldCount goes to the base class as the number of observed local fields it tracks; the
   * two views arrive already looked up by the subclass.
   */
  protected ProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieProgressBar, ConstraintLayout progressBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieProgressBar = lottieProgressBar;
    this.progressBarLayout = progressBarLayout;
  }

  @NonNull
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflating paths end here, so the layout id and the component reach inflateInternal the
    // same way whatever overload the caller used.
    return ViewDataBinding.<ProgressBarBinding>inflateInternal(inflater, R.layout.progress_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, root is null and attachToRoot is false, so the caller must add the returned
    // root view to a hierarchy itself.
    return ViewDataBinding.<ProgressBarBinding>inflateInternal(inflater, R.layout.progress_bar, null, false, component);
  }

  public static ProgressBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ProgressBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The base call is handed the progress_bar layout id and its result is cast to this type, so
    // the view passed in is expected to be a root inflated from that layout.
    return (ProgressBarBinding)bind(component, view, R.layout.progress_bar);
  }
}
