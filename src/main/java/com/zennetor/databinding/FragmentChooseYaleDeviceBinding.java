/*
 * Exposes the back icon and the device RecyclerView of the door-choice screen, the bound
 * ChooseYaleDoorViewModel, and static factories that inflate or bind
 * R.layout.fragment_choose_yale_device. The view model is kept in mViewModel, but only the
 * subclass writes it, through setViewModel, which also registers it for change events and requests
 * a rebind. getViewModel returns the last value set, null before the first call. Every factory
 * ends in ViewDataBinding.inflateInternal or bind with the same layout id, and overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.zennetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;

/**
 * Binding for fragment_choose_yale_device: the Yale door list and its empty state.
 */
public abstract class FragmentChooseYaleDeviceBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBleDevices;
    @Bindable
    protected com.zennetor.ui.door.add.yale.choose.ChooseYaleDoorViewModel mViewModel;

    protected FragmentChooseYaleDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack
        , androidx.recyclerview.widget.RecyclerView rvBleDevices
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rvBleDevices = rvBleDevices;
    }
    /**
     * Implementations must store the model, register it for changes and request a rebind; reading
     * it through getViewModel changes no view.
     */
    public abstract void setViewModel(@Nullable com.zennetor.ui.door.add.yale.choose.ChooseYaleDoorViewModel viewModel);
    @Nullable
    public com.zennetor.ui.door.add.yale.choose.ChooseYaleDoorViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentChooseYaleDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentChooseYaleDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return ViewDataBinding.<FragmentChooseYaleDeviceBinding>inflateInternal(inflater, R.layout.fragment_choose_yale_device, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentChooseYaleDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentChooseYaleDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent and no attaching, the caller must add the returned root itself.
        return ViewDataBinding.<FragmentChooseYaleDeviceBinding>inflateInternal(inflater, R.layout.fragment_choose_yale_device, null, false, component);
    }
    public static FragmentChooseYaleDeviceBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChooseYaleDeviceBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (FragmentChooseYaleDeviceBinding)bind(component, view, R.layout.fragment_choose_yale_device);
    }
}
