/*
 * Declares the binding type for the item_activity layout, holding its profile image and its
 * activity and time text views in public final fields. The static factories either inflate the
 * layout or bind an existing root through ViewDataBinding. When no component is passed, they fill
 * in the default DataBindingComponent.
 */
package com.zennetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;

/**
 * Binding for item_activity: one row of the activity log.
 */
public abstract class ItemActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivProfileImg;
    @NonNull
    public final android.widget.TextView tvActivity;
    @NonNull
    public final android.widget.TextView tvTime;

    /**
     * ItemActivityBindingImpl supplies the views in the order image, activity text, time text,
     * with a local field count of 0.
     */
    protected ItemActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivProfileImg
        , android.widget.TextView tvActivity
        , android.widget.TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivProfileImg = ivProfileImg;
        this.tvActivity = tvActivity;
        this.tvTime = tvTime;
    }
    @NonNull
    public static ItemActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, then uses the same path as the deprecated overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return ViewDataBinding.<ItemActivityBinding>inflateInternal(inflater, R.layout.item_activity, root, attachToRoot, component);
    }
    @NonNull
    public static ItemActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // No parent is passed, so the row is returned unattached and without parent layout
        // parameters.
        return ViewDataBinding.<ItemActivityBinding>inflateInternal(inflater, R.layout.item_activity, null, false, component);
    }
    public static ItemActivityBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemActivityBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast assumes view is the root of R.layout.item_activity.
        return (ItemActivityBinding)bind(component, view, R.layout.item_activity);
    }
}
