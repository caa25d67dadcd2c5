/*
 * Declares the typed binding for activity_add_door and the static ways to get one: inflate builds
 * the view tree from that layout, and bind wraps a view already inflated from it. The overloads
 * without a component fill in DataBindingUtil's default component and forward to the deprecated
 * ones, which call into ViewDataBinding with the layout id.
 */
package com.zennetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;

/**
 * Binding for activity_add_door: the add-door nav host and the included progress overlay.
 */
public abstract class ActivityAddDoorBinding extends ViewDataBinding {
    /**
     * Binding of the included progress_bar layout, handed over by the concrete subclass.
     */
    @NonNull
    public final com.zennetor.databinding.ProgressBarBinding includeProgressBarLayout;

    protected ActivityAddDoorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zennetor.databinding.ProgressBarBinding includeProgressBarLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeProgressBarLayout = includeProgressBarLayout;
        // Marks the include as contained in this binding; the subclass forwards invalidation,
        // lifecycle owner and bind passes to it.
        setContainedBinding(this.includeProgressBarLayout);
    }
    @NonNull
    public static ActivityAddDoorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAddDoorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return ViewDataBinding.<ActivityAddDoorBinding>inflateInternal(inflater, R.layout.activity_add_door, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAddDoorBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAddDoorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Parentless form: the root view gets no parent and is not attached.
        return ViewDataBinding.<ActivityAddDoorBinding>inflateInternal(inflater, R.layout.activity_add_door, null, false, component);
    }
    public static ActivityAddDoorBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddDoorBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast assumes the view's tree was inflated from activity_add_door.
        return (ActivityAddDoorBinding)bind(component, view, R.layout.activity_add_door);
    }
}
