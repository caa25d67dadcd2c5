/*
 * Abstract data-binding class for the item_add_user_to_share layout, exposing its one TextView as
 * tvAddUser. Overloads that take no component pass DataBindingUtil's default component on to the
 * deprecated overloads. Those resolve R.layout.item_add_user_to_share through ViewDataBinding's
 * inflateInternal or bind, so the layout id is fixed here and not chosen by callers.
 */
package com.zennetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;

/**
 * Binding for item_add_user_to_share: the add-user row of the share list.
 */
public abstract class ItemAddUserToShareBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvAddUser;

    /**
     * Only subclasses construct this; the final tvAddUser field is assigned once from the view the
     * subclass located.
     */
    protected ItemAddUserToShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvAddUser
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAddUser = tvAddUser;
    }
    @NonNull
    public static ItemAddUserToShareBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAddUserToShareBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // When attachToRoot is true and root is non-null, the inflated row is added to root during
        // inflation.
        return ViewDataBinding.<ItemAddUserToShareBinding>inflateInternal(inflater, R.layout.item_add_user_to_share, root, attachToRoot, component);
    }
    @NonNull
    public static ItemAddUserToShareBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAddUserToShareBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // No parent and no attach: the returned row's root has no layout params until a container
        // adds it.
        return ViewDataBinding.<ItemAddUserToShareBinding>inflateInternal(inflater, R.layout.item_add_user_to_share, null, false, component);
    }
    public static ItemAddUserToShareBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAddUserToShareBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The view passed in must be the root of item_add_user_to_share, or the cast fails.
        return (ItemAddUserToShareBinding)bind(component, view, R.layout.item_add_user_to_share);
    }
}
