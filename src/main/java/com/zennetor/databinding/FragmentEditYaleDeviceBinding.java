/*
 * Ties the fragment_edit_yale_device layout to an EditYaleDeviceViewModel. Only the back image is
 * kept as a public view. The view model is stored for a subclass to bind. Static factories inflate
 * the layout or bind an existing view through ViewDataBinding, with the default component unless
 * one is passed in.
 */
package com.zennetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;

/**
 * Binding for fragment_edit_yale_device: the name field and save.
 */
public abstract class FragmentEditYaleDeviceBinding extends ViewDataBinding {
    /**
     * ivBack is the only view exposed here, and the constructor passes it straight through after
     * the base fields are set up.
     */
    @NonNull
    public final android.widget.ImageView ivBack;
    /**
     * Only the subclass's setViewModel writes this field, so getViewModel returns null until a
     * model has been set.
     */
    @Bindable
    protected com.zennetor.ui.door.edit.yale.EditYaleDeviceViewModel mViewModel;

    protected FragmentEditYaleDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
    }
    public abstract void setViewModel(@Nullable com.zennetor.ui.door.edit.yale.EditYaleDeviceViewModel viewModel);
    @Nullable
    public com.zennetor.ui.door.edit.yale.EditYaleDeviceViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Delegates to the four-argument overload with the default binding component.
     */
    @NonNull
    public static FragmentEditYaleDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentEditYaleDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return ViewDataBinding.<FragmentEditYaleDeviceBinding>inflateInternal(inflater, R.layout.fragment_edit_yale_device, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentEditYaleDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentEditYaleDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates without a parent and with attachToRoot false, so the caller is responsible for
        // attaching the root view.
        return ViewDataBinding.<FragmentEditYaleDeviceBinding>inflateInternal(inflater, R.layout.fragment_edit_yale_device, null, false, component);
    }
    /**
     * Binds a view already inflated from fragment_edit_yale_device, using the default component.
     */
    public static FragmentEditYaleDeviceBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentEditYaleDeviceBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (FragmentEditYaleDeviceBinding)bind(component, view, R.layout.fragment_edit_yale_device);
    }
}
