/*
 * Declares the binding for the device-choice screen's layout: back and refresh icons, a
 * RecyclerView, an empty-state text and a title, plus a bindable ChooseDeviceViewModel. A subclass
 * constructor supplies the views, and setViewModel is left to that subclass. The static inflate
 * overloads without a component use DataBindingUtil's default component and reach inflateInternal
 * with the layout id. The bind overloads cast the base bind's result for a view that already
 * exists.
 */
package com.zennetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;

public abstract class FragmentChooseDanalockDeviceBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivRefresh;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBleDevices;
    @NonNull
    public final android.widget.TextView tvNoDevices;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Protected so the concrete binding can set it when a view model is assigned, while callers
     * read it through getViewModel.
     */
    @Bindable
    protected com.zennetor.ui.door.add.danalock.choose_device.ChooseDeviceViewModel mViewModel;

    /**
     * The views arrive in the order the subclass lists them, and _localFieldCount fixes how many
     * observed slots the base class keeps.
     */
    protected FragmentChooseDanalockDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivRefresh
        , androidx.recyclerview.widget.RecyclerView rvBleDevices
        , android.widget.TextView tvNoDevices
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivRefresh = ivRefresh;
        this.rvBleDevices = rvBleDevices;
        this.tvNoDevices = tvNoDevices;
        this.tvTitle = tvTitle;
    }
    /**
     * Left abstract so the concrete binding can handle observer registration and rebinding.
     */
    public abstract void setViewModel(@Nullable com.zennetor.ui.door.add.danalock.choose_device.ChooseDeviceViewModel viewModel);
    @Nullable
    public com.zennetor.ui.door.add.danalock.choose_device.ChooseDeviceViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentChooseDanalockDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Equivalent to inflating with no parent and the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChooseDanalockDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentChooseDanalockDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // root only provides layout parameters unless attachToRoot is true.
        return ViewDataBinding.<FragmentChooseDanalockDeviceBinding>inflateInternal(inflater, R.layout.fragment_choose_danalock_device, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentChooseDanalockDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates with no parent and without attaching, so the caller must add the view to a
        // container.
        return ViewDataBinding.<FragmentChooseDanalockDeviceBinding>inflateInternal(inflater, R.layout.fragment_choose_danalock_device, null, false, component);
    }
    public static FragmentChooseDanalockDeviceBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChooseDanalockDeviceBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast holds only for a view inflated from this class's layout.
        return (FragmentChooseDanalockDeviceBinding)bind(component, view, R.layout.fragment_choose_danalock_device);
    }
}
