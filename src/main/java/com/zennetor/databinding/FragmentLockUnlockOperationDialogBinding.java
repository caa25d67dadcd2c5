/*
 * Declares the binding for the lock/unlock operation dialog layout. It exposes the close icon,
 * company logo, Lottie progress animation and description text, and holds the
 * LockUnlockOperationViewModel that a subclass observes. Callers create it with the static inflate
 * overloads, or attach it to an existing view with bind, then supply a model through setViewModel.
 * getViewModel returns whatever was last stored, or null before that.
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

import com.airbnb.lottie.LottieAnimationView;
import com.zennetor.R;
import com.zennetor.ui.door.operation.LockUnlockOperationViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentLockUnlockOperationDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCompanyLogo;

  @NonNull
  public final LottieAnimationView lottieProgressBar;

  @NonNull
  public final TextView tvDescription;

  @Bindable
  protected LockUnlockOperationViewModel mViewModel;

  protected FragmentLockUnlockOperationDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, ImageView ivCompanyLogo,
      LottieAnimationView lottieProgressBar, TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivCompanyLogo = ivCompanyLogo;
    this.lottieProgressBar = lottieProgressBar;
    this.tvDescription = tvDescription;
  }

  /**
   * Abstract because the concrete binding must also register for change events and schedule a
   * rebind, not only store the field.
   */
  public abstract void setViewModel(@Nullable LockUnlockOperationViewModel viewModel);

  @Nullable
  public LockUnlockOperationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLockUnlockOperationDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLockUnlockOperationDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates fragment_lock_unlock_operation_dialog under root; when attachToRoot is false, root
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentLockUnlockOperationDialogBinding>inflateInternal(inflater, R.layout.fragment_lock_unlock_operation_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLockUnlockOperationDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLockUnlockOperationDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentLockUnlockOperationDialogBinding>inflateInternal(inflater, R.layout.fragment_lock_unlock_operation_dialog, null, false, component);
  }

  public static FragmentLockUnlockOperationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLockUnlockOperationDialogBinding bind(@NonNull View view, Object component) {
    // Reuses a view inflated elsewhere; the cast assumes the view came from this same layout.
    return (FragmentLockUnlockOperationDialogBinding)bind(component, view, R.layout.fragment_lock_unlock_operation_dialog);
  }
}
