/*
 * Declares the login screen's binding. It exposes the password input layout and field, the back
 * icon, and the forgot-password, next and title texts. It also holds the LoginViewModel, which a
 * subclass observes and two-way binds to the password field. Instances come from the inflate
 * overloads, which inflate fragment_login, or from bind on a view already inflated from that
 * layout; until setViewModel supplies a model, getViewModel returns null.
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
import com.zennetor.ui.auth.login.LoginViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout edtPasswordLayout;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stored by the concrete setViewModel; the callbacks and rebinds read this field at the moment
   * they run.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Each view reference is final and is assigned once here, from views the subclass has already
   * located.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout edtPasswordLayout, AppCompatEditText etPassword, ImageView ivBack,
      TextView tvForgotPassword, TextView tvNext, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtPasswordLayout = edtPasswordLayout;
    this.etPassword = etPassword;
    this.ivBack = ivBack;
    this.tvForgotPassword = tvForgotPassword;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the concrete binding can register for the model's property changes and schedule a
   * rebind when the model is swapped.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent with attachToRoot false, so the returned root is not added to any view
    // group.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, Object component) {
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
