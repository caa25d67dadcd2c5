/*
 * Declares the typed view binding for the login dialog, with final fields for the email and
 * password inputs and their layouts, the login and title text views, a nested progress-bar binding
 * and a LoginToYaleViewModel slot. The nested binding is attached to this one in the constructor.
 * Every inflate and bind helper targets R.layout.fragment_yale_login_dialog.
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
import com.zennetor.ui.auth.login.yale.LoginToYaleViewModel;

public abstract class FragmentYaleLoginDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout edtEmailLayout;

  @NonNull
  public final TextInputLayout edtPasswordLayout;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etPassword;

  /**
   * The binding of the included progress-bar layout, not a plain view.
   */
  @NonNull
  public final ProgressBarBinding includeProgressBarLayout;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected LoginToYaleViewModel mViewModel;

  /**
   * Stores each view reference once and hands the observable slot count to ViewDataBinding.
   */
  protected FragmentYaleLoginDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputLayout edtEmailLayout, TextInputLayout edtPasswordLayout,
      AppCompatEditText etEmail, AppCompatEditText etPassword,
      ProgressBarBinding includeProgressBarLayout, TextView tvLogin, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtEmailLayout = edtEmailLayout;
    this.edtPasswordLayout = edtPasswordLayout;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.includeProgressBarLayout = includeProgressBarLayout;
    // Registering the included binding lets this binding run the nested one's pending updates
    // together with its own.
    setContainedBinding(this.includeProgressBarLayout);
    this.tvLogin = tvLogin;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store, observe and rebind for the model; null is allowed.
   */
  public abstract void setViewModel(@Nullable LoginToYaleViewModel viewModel);

  @Nullable
  public LoginToYaleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentYaleLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and passes the caller's root and attach flag to the inflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentYaleLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type.
    return ViewDataBinding.<FragmentYaleLoginDialogBinding>inflateInternal(inflater, R.layout.fragment_yale_login_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentYaleLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentYaleLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a binding whose root view has not yet been placed in any parent.
    return ViewDataBinding.<FragmentYaleLoginDialogBinding>inflateInternal(inflater, R.layout.fragment_yale_login_dialog, null, false, component);
  }

  public static FragmentYaleLoginDialogBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentYaleLoginDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build; the result is cast to this
    // type.
    return (FragmentYaleLoginDialogBinding)bind(component, view, R.layout.fragment_yale_login_dialog);
  }
}
