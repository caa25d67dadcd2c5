/*
 * Holds the bound views and the reset-password view model for the fragment_auth_reset_password
 * layout, and offers static factories that either inflate that layout or attach to a view that
 * already exists. Each factory that omits a binding component passes
 * DataBindingUtil.getDefaultComponent(), so every path ends in ViewDataBinding.inflateInternal or
 * bind with the same layout resource id. Storing the view model is left to subclasses through the
 * abstract setViewModel, while getViewModel only reads back the protected field they write.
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
import com.zennetor.ui.auth.reset_password.ResetPasswordViewModel;

public abstract class FragmentAuthResetPasswordBinding extends ViewDataBinding {

    public final TextInputLayout edtCodeLayout;

    public final TextInputLayout edtPasswordLayout;

    public final TextInputLayout edtRePasswordLayout;

    public final AppCompatEditText etCode;

    public final AppCompatEditText etPassword;

    public final AppCompatEditText etRePassword;

    public final ImageView ivBack;

    public final TextView tvNext;

    public final TextView tvResendCode;

    public final TextView tvTitle;

    @Bindable
    protected ResetPasswordViewModel mViewModel;

    /**
     * Receives each view already found in the inflated hierarchy and keeps it in a final field;
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     */
    protected FragmentAuthResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputLayout edtCodeLayout, TextInputLayout edtPasswordLayout, TextInputLayout edtRePasswordLayout,
            AppCompatEditText etCode, AppCompatEditText etPassword, AppCompatEditText etRePassword, ImageView ivBack,
            TextView tvNext, TextView tvResendCode, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtCodeLayout = edtCodeLayout;
        this.edtPasswordLayout = edtPasswordLayout;
        this.edtRePasswordLayout = edtRePasswordLayout;
        this.etCode = etCode;
        this.etPassword = etPassword;
        this.etRePassword = etRePassword;
        this.ivBack = ivBack;
        this.tvNext = tvNext;
        this.tvResendCode = tvResendCode;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable ResetPasswordViewModel viewModel);

    @Nullable
    public ResetPasswordViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAuthResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the inflated view is not
        // added to it, which is how a fragment normally inflates its view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAuthResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing the layout id lets the data binding library build the binding that belongs to
        // this layout.
        return ViewDataBinding.<FragmentAuthResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_auth_reset_password, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAuthResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAuthResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the returned root view has no layout params until it is added to
        // a container.
        return ViewDataBinding.<FragmentAuthResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_auth_reset_password, null, false, component);
    }

    public static FragmentAuthResetPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAuthResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from fragment_auth_reset_password.
        return (FragmentAuthResetPasswordBinding)bind(component, view, R.layout.fragment_auth_reset_password);
    }
}
