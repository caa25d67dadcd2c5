/*
 * Exposes the back icon, the pull-to-refresh container and the users RecyclerView of the
 * door-users screen, along with the bound DeviceUsersViewModel and static factories for
 * R.layout.fragment_device_users. The subclass writes mViewModel in setViewModel, where it also
 * registers the model for change events and requests a rebind. getViewModel hands back the last
 * value set, null before any set. Each factory ends in ViewDataBinding.inflateInternal or bind
 * with that single layout id, and overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.zennetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;

/**
 * Binding for fragment_device_users: the users holding a key for a door.
 */
public abstract class FragmentDeviceUsersBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;
    /**
     * Found by id only; no binding expression sets its listener or its refreshing state.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout pullToRefresh;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvUsers;
    @Bindable
    protected com.zennetor.ui.door.details.users.DeviceUsersViewModel mViewModel;

    protected FragmentDeviceUsersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout pullToRefresh
        , androidx.recyclerview.widget.RecyclerView rvUsers
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.pullToRefresh = pullToRefresh;
        this.rvUsers = rvUsers;
    }
    /**
     * Implementations store the model, register it for changes and request a rebind.
     */
    public abstract void setViewModel(@Nullable com.zennetor.ui.door.details.users.DeviceUsersViewModel viewModel);
    @Nullable
    public com.zennetor.ui.door.details.users.DeviceUsersViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentDeviceUsersBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentDeviceUsersBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return ViewDataBinding.<FragmentDeviceUsersBinding>inflateInternal(inflater, R.layout.fragment_device_users, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDeviceUsersBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentDeviceUsersBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent and no attaching, the caller adds the returned root.
        return ViewDataBinding.<FragmentDeviceUsersBinding>inflateInternal(inflater, R.layout.fragment_device_users, null, false, component);
    }
    public static FragmentDeviceUsersBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDeviceUsersBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (FragmentDeviceUsersBinding)bind(component, view, R.layout.fragment_device_users);
    }
}
