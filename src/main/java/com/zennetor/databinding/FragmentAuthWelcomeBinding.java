/*
 * Declares the binding for the fragment_auth_welcome layout: four views handed in by a subclass
 * constructor and a bindable AuthWelcomeViewModel slot. The static inflate and bind methods are
 * the entry points. The shorter overloads fill in DataBindingUtil's default component and delegate
 * to the versions taking one. Those reach inflateInternal or the base bind with this layout's id
 * and cast the result. Observing and rebinding are left to the subclass through setViewModel.
 */
package com.zennetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;

public abstract class FragmentAuthWelcomeBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout edtMobileNumberLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etMobileNumber;
    @NonNull
    public final android.widget.TextView tvNext;
    @NonNull
    public final android.widget.TextView tvWelcome;
    /**
     * Protected so the implementing class can assign it in setViewModel, while outside code reads
     * it only through getViewModel.
     */
    @Bindable
    protected com.zennetor.ui.auth.welcome.AuthWelcomeViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many objects the subclass will observe; the
     * welcome implementation passes 1.
     */
    protected FragmentAuthWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputLayout edtMobileNumberLayout
        , androidx.appcompat.widget.AppCompatEditText etMobileNumber
        , android.widget.TextView tvNext
        , android.widget.TextView tvWelcome
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtMobileNumberLayout = edtMobileNumberLayout;
        this.etMobileNumber = etMobileNumber;
        this.tvNext = tvNext;
        this.tvWelcome = tvWelcome;
    }
    /**
     * Abstract because registering for change events and scheduling a rebind depend on the
     * concrete binding.
     */
    public abstract void setViewModel(@Nullable com.zennetor.ui.auth.welcome.AuthWelcomeViewModel viewModel);
    @Nullable
    public com.zennetor.ui.auth.welcome.AuthWelcomeViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentAuthWelcomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAuthWelcomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAuthWelcomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return ViewDataBinding.<FragmentAuthWelcomeBinding>inflateInternal(inflater, R.layout.fragment_auth_welcome, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentAuthWelcomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates with no parent, so the root view gets no layout parameters from a container.
        return ViewDataBinding.<FragmentAuthWelcomeBinding>inflateInternal(inflater, R.layout.fragment_auth_welcome, null, false, component);
    }
    public static FragmentAuthWelcomeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAuthWelcomeBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Binds a view already inflated from this layout. The cast assumes the view came from
        // fragment_auth_welcome.
        return (FragmentAuthWelcomeBinding)bind(component, view, R.layout.fragment_auth_welcome);
    }
}
