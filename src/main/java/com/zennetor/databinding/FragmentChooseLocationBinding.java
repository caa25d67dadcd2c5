/*
 * Gives access to the fragment_choose_location layout, which has no views picked out by id, no
 * includes and no variables. It creates the binding either by inflating the layout or by attaching
 * to a view already inflated from it. Overloads without a component argument fill in
 * DataBindingUtil's default component. They then forward to the deprecated overloads, which give
 * the layout id to ViewDataBinding.
 */
package com.zennetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;

/**
 * Binding for fragment_choose_location, a layout with no views looked up.
 */
public abstract class FragmentChooseLocationBinding extends ViewDataBinding {

    /**
     * Takes no view arguments, since the layout exposes no views beyond the root that the base
     * class already holds.
     */
    protected FragmentChooseLocationBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static FragmentChooseLocationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentChooseLocationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated view
        // is returned without being added.
        return ViewDataBinding.<FragmentChooseLocationBinding>inflateInternal(inflater, R.layout.fragment_choose_location, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentChooseLocationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentChooseLocationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // No parent is given, so the view comes back detached and its root layout parameters are
        // not resolved against a container.
        return ViewDataBinding.<FragmentChooseLocationBinding>inflateInternal(inflater, R.layout.fragment_choose_location, null, false, component);
    }
    public static FragmentChooseLocationBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChooseLocationBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Builds the binding over an existing view; that view must come from
        // fragment_choose_location or the cast fails.
        return (FragmentChooseLocationBinding)bind(component, view, R.layout.fragment_choose_location);
    }
}
