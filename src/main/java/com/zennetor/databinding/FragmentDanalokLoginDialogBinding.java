/*
 * Abstract base binding for a login dialog layout. It holds the email and password fields with
 * their input layouts, an included progress bar binding, three text views and the bindable view
 * model. Static inflate and bind factories create an instance from the
 * fragment_danalok_login_dialog layout through ViewDataBinding, while the concrete subclass
 * implements setViewModel and the binding logic.
 */
package com.zennetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.zennetor.R;
import com.zennetor.ui.auth.login.danalock.LoginToDanalockViewModel;

public abstract class FragmentDanalokLoginDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout edtEmailLayout;

  @NonNull
  public final TextInputLayout edtPasswordLayout;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final ProgressBarBinding includeProgressBarLayout;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginWithZennetor;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected LoginToDanalockViewModel mViewModel;

  protected FragmentDanalokLoginDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout edtEmailLayout, TextInputLayout edtPasswordLayout, AppCompatEditText etEmail,
      AppCompatEditText etPassword, ProgressBarBinding includeProgressBarLayout, TextView tvLogin,
      TextView tvLoginWithZennetor, TextView tvTitle) {
    // _localFieldCount tells the base class how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.edtEmailLayout = edtEmailLayout;
    this.edtPasswordLayout = edtPasswordLayout;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.includeProgressBarLayout = includeProgressBarLayout;
    // Registering the included progress bar binding links it to this binding, so it is rebound
    // along with this one.
    setContainedBinding(this.includeProgressBarLayout);
    this.tvLogin = tvLogin;
    this.tvLoginWithZennetor = tvLoginWithZennetor;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable LoginToDanalockViewModel viewModel);

  @Nullable
  public LoginToDanalockViewModel getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static FragmentDanalokLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and does not attach to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDanalokLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the layout detached, without parent layout
    // parameters.
    return ViewDataBinding.<FragmentDanalokLoginDialogBinding>inflateInternal(inflater, R.layout.fragment_danalok_login_dialog, null, false, component);
  }

  @NonNull
  public static FragmentDanalokLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDanalokLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDanalokLoginDialogBinding>inflateInternal(inflater, R.layout.fragment_danalok_login_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDanalokLoginDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDanalokLoginDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an already inflated view, passing this layout's resource id so the right binding
    // class is built.
    return (FragmentDanalokLoginDialogBinding)bind(component, view, R.layout.fragment_danalok_login_dialog);
  }
}
