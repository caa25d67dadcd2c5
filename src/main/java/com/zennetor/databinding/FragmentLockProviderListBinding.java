/*
 * Declares the binding type for the lock provider list layout: three row containers, two logos and
 * two status text views, all held in public final fields. The concrete subclass hands these views
 * in. The static inflate and bind methods route through ViewDataBinding with
 * R.layout.fragment_lock_provider_list, and they use the default DataBindingComponent when none is
 * given.
 */
package com.zennetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;

/**
 * Binding for fragment_lock_provider_list: one row per lock provider with its logo and login state.
 */
public abstract class FragmentLockProviderListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout danalockContainer;
    @NonNull
    public final android.widget.LinearLayout doorpadContainer;
    @NonNull
    public final android.widget.ImageView ivDanalockLogo;
    @NonNull
    public final android.widget.ImageView ivYaleLogo;
    @NonNull
    public final android.widget.TextView tvDanalockStatus;
    @NonNull
    public final android.widget.TextView tvYaleStatus;
    @NonNull
    public final android.widget.LinearLayout yaleContainer;

    /**
     * Parameters come in field-name order, not layout order; FragmentLockProviderListBindingImpl
     * picks each one from its binding slot to match.
     */
    protected FragmentLockProviderListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout danalockContainer
        , android.widget.LinearLayout doorpadContainer
        , android.widget.ImageView ivDanalockLogo
        , android.widget.ImageView ivYaleLogo
        , android.widget.TextView tvDanalockStatus
        , android.widget.TextView tvYaleStatus
        , android.widget.LinearLayout yaleContainer
    ) {
        // The subclass passes 0 here, as nothing in this layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.danalockContainer = danalockContainer;
        this.doorpadContainer = doorpadContainer;
        this.ivDanalockLogo = ivDanalockLogo;
        this.ivYaleLogo = ivYaleLogo;
        this.tvDanalockStatus = tvDanalockStatus;
        this.tvYaleStatus = tvYaleStatus;
        this.yaleContainer = yaleContainer;
    }
    @NonNull
    public static FragmentLockProviderListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, then uses the same path as the deprecated overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentLockProviderListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return ViewDataBinding.<FragmentLockProviderListBinding>inflateInternal(inflater, R.layout.fragment_lock_provider_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLockProviderListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentLockProviderListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // No parent is passed, so the tree is returned unattached and without parent layout
        // parameters.
        return ViewDataBinding.<FragmentLockProviderListBinding>inflateInternal(inflater, R.layout.fragment_lock_provider_list, null, false, component);
    }
    public static FragmentLockProviderListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLockProviderListBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast assumes view is the root of R.layout.fragment_lock_provider_list.
        return (FragmentLockProviderListBinding)bind(component, view, R.layout.fragment_lock_provider_list);
    }
}
