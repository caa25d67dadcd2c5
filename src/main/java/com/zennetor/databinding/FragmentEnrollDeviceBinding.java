/*
 * Typed access to the enroll-device screen: six view references plus a nullable
 * EnrollDeviceViewModel. Every static inflate and bind helper resolves
 * R.layout.fragment_enroll_device through ViewDataBinding. A concrete subclass supplies
 * setViewModel and the view updates, so callers inflate first and then hand over the view model to
 * start binding.
 */
package com.zennetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.zennetor.R;
import com.zennetor.ui.door.add.danalock.enroll.EnrollDeviceViewModel;

/**
 * Abstract because the view model wiring and the view refresh logic live in the concrete subclass;
 * this type only fixes the view fields and the entry points.
 */
public abstract class FragmentEnrollDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout edtNameLayout;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEnroll;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected EnrollDeviceViewModel mViewModel;

  /**
   * All views must come from the same inflated layout, because the subclass passes them by
   * position. _localFieldCount tells the base class how many observed objects the subclass tracks.
   */
  protected FragmentEnrollDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout edtNameLayout, AppCompatEditText etName, ImageView ivBack, TextView tvAddress,
      TextView tvEnroll, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtNameLayout = edtNameLayout;
    this.etName = etName;
    this.ivBack = ivBack;
    this.tvAddress = tvAddress;
    this.tvEnroll = tvEnroll;
    this.tvTitle = tvTitle;
  }

  /**
   * Passing null is allowed by the annotation; the subclass then binds with default values.
   */
  public abstract void setViewModel(@Nullable EnrollDeviceViewModel viewModel);

  @Nullable
  public EnrollDeviceViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, the root only supplies layout parameters and the new view is not
   * added to it.
   */
  @NonNull
  public static FragmentEnrollDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnrollDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEnrollDeviceBinding>inflateInternal(inflater, R.layout.fragment_enroll_device, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout parameters.
   */
  @NonNull
  public static FragmentEnrollDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnrollDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEnrollDeviceBinding>inflateInternal(inflater, R.layout.fragment_enroll_device, null, false, component);
  }

  /**
   * The view is expected to be the root of fragment_enroll_device, already inflated elsewhere.
   */
  public static FragmentEnrollDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEnrollDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEnrollDeviceBinding)bind(component, view, R.layout.fragment_enroll_device);
  }
}
