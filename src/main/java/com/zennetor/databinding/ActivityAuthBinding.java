/*
 * Gives typed access to the activity_auth layout and creates that binding either by inflating the
 * layout or by attaching to a view already inflated from it. Each overload without a component
 * argument passes DataBindingUtil's default component to its deprecated sibling. That sibling
 * hands the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind, which build the
 * concrete subclass. The subclass finds the views, so callers work only with this abstract type.
 */
package com.zennetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;

/**
 * Binding for activity_auth: the sign-in nav host and the included progress overlay.
 */
public abstract class ActivityAuthBinding extends ViewDataBinding {
    @NonNull
    public final com.zennetor.databinding.ProgressBarBinding includeProgressBarLayout;

    protected ActivityAuthBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zennetor.databinding.ProgressBarBinding includeProgressBarLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeProgressBarLayout = includeProgressBarLayout;
        // Registers the included progress bar binding as a child of this one, so its pending
        // bindings run during this binding's rebind instead of on their own.
        setContainedBinding(this.includeProgressBarLayout);
    }
    @NonNull
    public static ActivityAuthBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAuthBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // returned detached; with true it is added to root.
        return ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, R.layout.activity_auth, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAuthBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAuthBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, R.layout.activity_auth, null, false, component);
    }
    public static ActivityAuthBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAuthBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Builds the binding over a view that already exists instead of inflating a new one, so
        // view must have been inflated from activity_auth for the cast to hold.
        return (ActivityAuthBinding)bind(component, view, R.layout.activity_auth);
    }
}
