/*
 * Gives typed access to the activity_main layout, namely its container frame layout and the
 * included progress bar binding. It creates the binding either by inflating the layout or by
 * attaching to a view already inflated from it. Overloads without a component argument pass
 * DataBindingUtil's default component to their deprecated siblings, which hand the layout id to
 * ViewDataBinding. The concrete subclass supplies the views through the protected constructor.
 */
package com.zennetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;

/**
 * Binding for activity_main: the container holding the main nav host, and the progress overlay.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final com.zennetor.databinding.ProgressBarBinding includeProgressBarLayout;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
        , com.zennetor.databinding.ProgressBarBinding includeProgressBarLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.includeProgressBarLayout = includeProgressBarLayout;
        // Makes the progress bar binding a child of this one, so its rebinds are carried out as
        // part of this binding's own execution.
        setContainedBinding(this.includeProgressBarLayout);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // Inflates activity_main through inflateInternal; with attachToRoot false, root only
        // provides layout parameters and the new view stays detached.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent at all, layout parameters from the layout's root element cannot be
        // resolved against a container.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }
    public static ActivityMainBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMainBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Wraps an existing hierarchy without inflating, so view must come from activity_main or
        // the cast to this type fails.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
