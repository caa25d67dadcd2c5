/*
 * Abstract data-binding class for the item_add_door layout that exposes its single TextView,
 * tvAddDoor, to callers. The inflate and bind overloads that take no component fetch
 * DataBindingUtil's default component and forward it to the deprecated overloads. Those overloads
 * hand the layout id to ViewDataBinding, which does the actual inflation or binding.
 */
package com.zennetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;

/**
 * Binding for item_add_door: the add-door row of the door list.
 */
public abstract class ItemAddDoorBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvAddDoor;

    /**
     * Called by the concrete subclass once it has found the views; the TextView reference is final
     * and is set only here.
     */
    protected ItemAddDoorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvAddDoor
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAddDoor = tvAddDoor;
    }
    @NonNull
    public static ItemAddDoorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAddDoorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // Passing R.layout.item_add_door is what ties this class to that layout; attachToRoot
        // decides whether the inflated row is added to root at once.
        return ViewDataBinding.<ItemAddDoorBinding>inflateInternal(inflater, R.layout.item_add_door, root, attachToRoot, component);
    }
    @NonNull
    public static ItemAddDoorBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAddDoorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With a null parent, the row root's layout_ attributes are not turned into layout params
        // at inflation time; they apply only once a container adds the row.
        return ViewDataBinding.<ItemAddDoorBinding>inflateInternal(inflater, R.layout.item_add_door, null, false, component);
    }
    public static ItemAddDoorBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAddDoorBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast only succeeds when the view is the root of an item_add_door layout.
        return (ItemAddDoorBinding)bind(component, view, R.layout.item_add_door);
    }
}
