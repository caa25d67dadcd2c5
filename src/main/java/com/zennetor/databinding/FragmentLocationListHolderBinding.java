/*
 * Declares the binding type for the location list holder layout, which exposes the ivAddLocation
 * image view. Its static factories either inflate the layout or bind an existing root, and all of
 * them end in ViewDataBinding with R.layout.fragment_location_list_holder. The overloads without a
 * component argument pass the default DataBindingComponent.
 */
package com.zennetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;

/**
 * Binding for fragment_location_list_holder: the add icon; the list is a child fragment.
 */
public abstract class FragmentLocationListHolderBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivAddLocation;

    protected FragmentLocationListHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivAddLocation
    ) {
        // The local field count comes from the subclass; FragmentLocationListHolderBindingImpl
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAddLocation = ivAddLocation;
    }
    @NonNull
    public static FragmentLocationListHolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the returned tree is
        // not added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentLocationListHolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return ViewDataBinding.<FragmentLocationListHolderBinding>inflateInternal(inflater, R.layout.fragment_location_list_holder, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLocationListHolderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentLocationListHolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // No parent is given, so the view comes back unattached and without parent layout
        // parameters.
        return ViewDataBinding.<FragmentLocationListHolderBinding>inflateInternal(inflater, R.layout.fragment_location_list_holder, null, false, component);
    }
    public static FragmentLocationListHolderBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLocationListHolderBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast assumes view is the root of R.layout.fragment_location_list_holder.
        return (FragmentLocationListHolderBinding)bind(component, view, R.layout.fragment_location_list_holder);
    }
}
