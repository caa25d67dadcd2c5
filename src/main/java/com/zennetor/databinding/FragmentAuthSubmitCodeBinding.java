/*
 * Holds the views of the fragment_auth_submit_code layout and the submit-code view model, with
 * static factories that inflate that layout or attach to a view that already exists. Overloads
 * without a binding component pass DataBindingUtil.getDefaultComponent() and lead into
 * ViewDataBinding.inflateInternal or bind with this layout's resource id. Subclasses store the
 * model through the abstract setViewModel, and getViewModel reads the protected field back.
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
import com.zennetor.ui.auth.submit_code.SubmitCodeViewModel;

public abstract class FragmentAuthSubmitCodeBinding extends ViewDataBinding {

    public final TextInputLayout edtCodeLayout;

    public final AppCompatEditText etCode;

    public final ImageView ivBack;

    public final TextView tvNext;

    public final TextView tvResendCode;

    public final TextView tvWelcome;

    @Bindable
    protected SubmitCodeViewModel mViewModel;

    /**
     * Keeps each view found in the inflated hierarchy in a final field; _localFieldCount is the
     * number of observable slots a subclass registers.
     */
    protected FragmentAuthSubmitCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputLayout edtCodeLayout, AppCompatEditText etCode, ImageView ivBack, TextView tvNext,
            TextView tvResendCode, TextView tvWelcome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtCodeLayout = edtCodeLayout;
        this.etCode = etCode;
        this.ivBack = ivBack;
        this.tvNext = tvNext;
        this.tvResendCode = tvResendCode;
        this.tvWelcome = tvWelcome;
    }

    /**
     * A subclass must store the model in mViewModel for getViewModel to return it.
     */
    public abstract void setViewModel(@Nullable SubmitCodeViewModel viewModel);

    @Nullable
    public SubmitCodeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAuthSubmitCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the view is not added to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAuthSubmitCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAuthSubmitCodeBinding>inflateInternal(inflater, R.layout.fragment_auth_submit_code, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAuthSubmitCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAuthSubmitCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the returned root has no layout params until it is added to a
        // container.
        return ViewDataBinding.<FragmentAuthSubmitCodeBinding>inflateInternal(inflater, R.layout.fragment_auth_submit_code, null, false, component);
    }

    public static FragmentAuthSubmitCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAuthSubmitCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from fragment_auth_submit_code.
        return (FragmentAuthSubmitCodeBinding)bind(component, view, R.layout.fragment_auth_submit_code);
    }
}
