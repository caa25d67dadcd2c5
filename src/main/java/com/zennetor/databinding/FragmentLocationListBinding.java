/*
 * Ties the fragment_location_list layout to a LocationListViewModel. It keeps the pull-to-refresh
 * container, the locations RecyclerView and the add-location text as public views. The view model
 * is stored for a subclass to bind. Static factories inflate the layout or bind an existing view
 * through ViewDataBinding, using the default component unless one is passed in.
 */
package com.zennetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;

/**
 * Binding for fragment_location_list: the location list, its pull-to-refresh and the add button of the empty state.
 */
public abstract class FragmentLocationListBinding extends ViewDataBinding {
    /**
     * The constructor takes these views in the order pullToRefresh, rvLocations, tvAddLocation, so
     * a subclass must pass them in that same order.
     */
    @NonNull
    public final com.yalantis.phoenix.PullToRefreshView pullToRefresh;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvLocations;
    @NonNull
    public final android.widget.TextView tvAddLocation;
    /**
     * Only a subclass's setViewModel writes this field, so getViewModel returns null until a model
     * has been set.
     */
    @Bindable
    protected com.zennetor.ui.location.list.LocationListViewModel mViewModel;

    /**
     * _localFieldCount is passed straight to ViewDataBinding. It sizes the set of observed fields
     * that the subclass registers.
     */
    protected FragmentLocationListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.yalantis.phoenix.PullToRefreshView pullToRefresh
        , androidx.recyclerview.widget.RecyclerView rvLocations
        , android.widget.TextView tvAddLocation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pullToRefresh = pullToRefresh;
        this.rvLocations = rvLocations;
        this.tvAddLocation = tvAddLocation;
    }
    public abstract void setViewModel(@Nullable com.zennetor.ui.location.list.LocationListViewModel viewModel);
    @Nullable
    public com.zennetor.ui.location.list.LocationListViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Delegates to the four-argument overload with the default binding component.
     */
    @NonNull
    public static FragmentLocationListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentLocationListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // inflateInternal inflates fragment_location_list into root and attaches the view only
        // when attachToRoot is true.
        return ViewDataBinding.<FragmentLocationListBinding>inflateInternal(inflater, R.layout.fragment_location_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLocationListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, leaving the root view detached.
     */
    @Deprecated
    @NonNull
    public static FragmentLocationListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return ViewDataBinding.<FragmentLocationListBinding>inflateInternal(inflater, R.layout.fragment_location_list, null, false, component);
    }
    /**
     * Binds a view already inflated from fragment_location_list, using the default component.
     */
    public static FragmentLocationListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the result of ViewDataBinding.bind for fragment_location_list to this type.
     */
    @Deprecated
    public static FragmentLocationListBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (FragmentLocationListBinding)bind(component, view, R.layout.fragment_location_list);
    }
}
