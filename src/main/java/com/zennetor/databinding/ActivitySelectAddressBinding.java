/*
 * Gives typed access to the views of activity_select_address: a back icon, a user-location icon, a
 * container holding an address label, and a select-location label. It creates the binding either
 * by inflating the layout or by attaching to a view already inflated from it. Overloads without a
 * component argument fill in DataBindingUtil's default component and forward to their deprecated
 * siblings. Those siblings give the layout id to ViewDataBinding, which creates the concrete
 * subclass. There is no include, so nothing is registered as a child binding.
 */
package com.zennetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;

/**
 * Binding for activity_select_address: the map overlay views.
 */
public abstract class ActivitySelectAddressBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout addressContainer;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivUserLocation;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvSelectLocation;

    protected ActivitySelectAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout addressContainer
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivUserLocation
        , android.widget.TextView tvAddress
        , android.widget.TextView tvSelectLocation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressContainer = addressContainer;
        this.ivBack = ivBack;
        this.ivUserLocation = ivUserLocation;
        this.tvAddress = tvAddress;
        // All five view fields are final and set only here, so their references stay fixed for the
        // life of the binding.
        this.tvSelectLocation = tvSelectLocation;
    }
    @NonNull
    public static ActivitySelectAddressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySelectAddressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // With attachToRoot true the inflated hierarchy is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivitySelectAddressBinding>inflateInternal(inflater, R.layout.activity_select_address, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySelectAddressBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySelectAddressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // No parent is given, so the inflated view is detached and its root layout parameters
        // cannot be resolved against a container.
        return ViewDataBinding.<ActivitySelectAddressBinding>inflateInternal(inflater, R.layout.activity_select_address, null, false, component);
    }
    public static ActivitySelectAddressBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySelectAddressBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Builds the binding over an existing view instead of inflating; the view must have been
        // inflated from activity_select_address for the cast to hold.
        return (ActivitySelectAddressBinding)bind(component, view, R.layout.activity_select_address);
    }
}
