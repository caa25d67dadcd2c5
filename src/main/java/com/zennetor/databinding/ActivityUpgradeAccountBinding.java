/*
 * Gives typed access to activity_upgrade_account, whose only field is the included progress bar
 * binding. It creates the binding either by inflating the layout or by attaching to a view already
 * inflated from it. Overloads without a component argument fill in DataBindingUtil's default
 * component and forward to the deprecated overloads. Those overloads give the layout id to
 * ViewDataBinding, which creates the concrete subclass.
 */
package com.zennetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;

/**
 * Binding for activity_upgrade_account: the fill-profile fragment and the progress overlay.
 */
public abstract class ActivityUpgradeAccountBinding extends ViewDataBinding {
    @NonNull
    public final com.zennetor.databinding.ProgressBarBinding includeProgressBarLayout;

    protected ActivityUpgradeAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zennetor.databinding.ProgressBarBinding includeProgressBarLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeProgressBarLayout = includeProgressBarLayout;
        // Registers the progress bar binding as a child, so it is rebound during this binding's
        // pass instead of separately.
        setContainedBinding(this.includeProgressBarLayout);
    }
    @NonNull
    public static ActivityUpgradeAccountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityUpgradeAccountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // With attachToRoot false, root only provides layout parameters and the returned view is
        // not added to it.
        return ViewDataBinding.<ActivityUpgradeAccountBinding>inflateInternal(inflater, R.layout.activity_upgrade_account, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityUpgradeAccountBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityUpgradeAccountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // No parent is supplied, so the inflated view is detached and its root layout parameters
        // cannot be resolved against a container.
        return ViewDataBinding.<ActivityUpgradeAccountBinding>inflateInternal(inflater, R.layout.activity_upgrade_account, null, false, component);
    }
    public static ActivityUpgradeAccountBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUpgradeAccountBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Attaches to an existing hierarchy rather than inflating; the view must come from
        // activity_upgrade_account or the cast fails.
        return (ActivityUpgradeAccountBinding)bind(component, view, R.layout.activity_upgrade_account);
    }
}
