/*
 * Declares the views of manual_calibration_dialog: an included progress-bar binding and title,
 * description and save text views. It also provides static factories that inflate or bind that
 * layout. The constructor stores the view references and links the included binding to this one.
 * Overloads with no component use DataBindingUtil.getDefaultComponent().
 */
package com.zennetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;

public abstract class ManualCalibrationDialogBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBarBinding includeProgressBarLayout;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  protected ManualCalibrationDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBarBinding includeProgressBarLayout, TextView tvDescription,
      TextView tvSave, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeProgressBarLayout = includeProgressBarLayout;
    // Marks the progress-bar binding as contained in this one, so it is handled as part of this
    // binding and not as a separate root.
    setContainedBinding(this.includeProgressBarLayout);
    this.tvDescription = tvDescription;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ManualCalibrationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManualCalibrationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.manual_calibration_dialog and casts the resulting binding to this type.
    return ViewDataBinding.<ManualCalibrationDialogBinding>inflateInternal(inflater, R.layout.manual_calibration_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ManualCalibrationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManualCalibrationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<ManualCalibrationDialogBinding>inflateInternal(inflater, R.layout.manual_calibration_dialog, null, false, component);
  }

  public static ManualCalibrationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ManualCalibrationDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated manual_calibration_dialog view and casts the result.
    return (ManualCalibrationDialogBinding)bind(component, view, R.layout.manual_calibration_dialog);
  }
}
