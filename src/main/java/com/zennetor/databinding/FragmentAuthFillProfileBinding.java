/*
 * Declares the typed handle for the fill-profile layout. It holds public final references to the
 * four text input layouts, four edit texts, the back image and two text views, plus the bound view
 * model. A subclass passes the views into the constructor and supplies setViewModel. The static
 * inflate and bind methods create or attach a binding for R.layout.fragment_auth_fill_profile,
 * using DataBindingUtil's default component unless one is given.
 */
package com.zennetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;

public abstract class FragmentAuthFillProfileBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout edtEmailLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout edtFirstNameLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout edtLastNameLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout edtPasswordLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etEmail;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etFirstName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etLastName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etPassword;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvTitle;
    /**
     * Returned by getViewModel and assigned by the subclass's setViewModel; it stays null until a
     * view model is set.
     */
    @Bindable
    protected com.zennetor.ui.auth.fill_profile.AuthFillProfileViewModel mViewModel;

    protected FragmentAuthFillProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputLayout edtEmailLayout
        , com.google.android.material.textfield.TextInputLayout edtFirstNameLayout
        , com.google.android.material.textfield.TextInputLayout edtLastNameLayout
        , com.google.android.material.textfield.TextInputLayout edtPasswordLayout
        , androidx.appcompat.widget.AppCompatEditText etEmail
        , androidx.appcompat.widget.AppCompatEditText etFirstName
        , androidx.appcompat.widget.AppCompatEditText etLastName
        , androidx.appcompat.widget.AppCompatEditText etPassword
        , android.widget.ImageView ivBack
        , TextView tvNext
        , TextView tvTitle
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks;
        // FragmentAuthFillProfileBindingImpl passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.edtEmailLayout = edtEmailLayout;
        this.edtFirstNameLayout = edtFirstNameLayout;
        this.edtLastNameLayout = edtLastNameLayout;
        this.edtPasswordLayout = edtPasswordLayout;
        this.etEmail = etEmail;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etPassword = etPassword;
        this.ivBack = ivBack;
        this.tvNext = tvNext;
        this.tvTitle = tvTitle;
    }

    /**
     * In FragmentAuthFillProfileBindingImpl this registers the object for change events, stores it
     * and schedules a rebind; null is accepted and clears the model.
     */
    public abstract void setViewModel(@Nullable com.zennetor.ui.auth.fill_profile.AuthFillProfileViewModel ViewModel);

    @Nullable
    public com.zennetor.ui.auth.fill_profile.AuthFillProfileViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAuthFillProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component set as default on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAuthFillProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout with root as parent, attaching it only when
        // attachToRoot is true, and returns the binding created for the inflated view.
        return androidx.databinding.ViewDataBinding.<FragmentAuthFillProfileBinding>inflateInternal(inflater, R.layout.fragment_auth_fill_profile, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAuthFillProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout is inflated without being attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAuthFillProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The same inflation with a null parent and attachToRoot false, using the supplied
        // component.
        return androidx.databinding.ViewDataBinding.<FragmentAuthFillProfileBinding>inflateInternal(inflater, R.layout.fragment_auth_fill_profile, null, false, component);
    }
    @NonNull
    public static FragmentAuthFillProfileBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; it uses the default component like the
        // inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAuthFillProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks the base class for the binding of view as layout fragment_auth_fill_profile and
        // casts it to this type.
        return (FragmentAuthFillProfileBinding)bind(component, view, R.layout.fragment_auth_fill_profile);
    }
}
