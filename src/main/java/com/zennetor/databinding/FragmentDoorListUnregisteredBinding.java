/*
 * Declares the binding for the unregistered door-list layout. It holds references to the back
 * button, the pull-to-refresh container and the title, plus the bindable view model slot that a
 * subclass fills through setViewModel. The static inflate and bind overloads either inflate
 * R.layout.fragment_door_list_unregistered or wrap an already inflated view. The overloads without
 * a component pass DataBindingUtil's default component to the deprecated ones that do the work.
 */
package com.zennetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zennetor.R;
import com.zennetor.ui.door.list.unregistered.UnregisteredDoorListViewModel;

public abstract class FragmentDoorListUnregisteredBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final SwipeRefreshLayout pullToRefresh;
    @NonNull
    public final TextView tvTitle;
    /**
     * Bindable, so a change can be announced under the viewModel property id; read through
     * getViewModel and written only by subclasses.
     */
    @Bindable
    protected UnregisteredDoorListViewModel mViewModel;

    /**
     * localFieldCount tells the base class how many observable slots the subclass will register;
     * the three views arrive already looked up from the inflated layout.
     */
    protected FragmentDoorListUnregisteredBinding(Object bindingComponent, View root, int localFieldCount,
                                                  ImageView ivBack, SwipeRefreshLayout pullToRefresh,
                                                  TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.pullToRefresh = pullToRefresh;
        this.tvTitle = tvTitle;
    }

    //----------------------------------------------------
    // Get
    //----------------------------------------------------
    @Nullable
    public UnregisteredDoorListViewModel getViewModel() {
        // Null until a model has been set.
        return mViewModel;
    }
    //----------------------------------------------------
    // Set
    //----------------------------------------------------
    public abstract void setViewModel(@Nullable UnregisteredDoorListViewModel viewModel);

    //----------------------------------------------------
    // -- inflate --
    // create
    //----------------------------------------------------
    @NonNull
    public static FragmentDoorListUnregisteredBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root,
                                                              boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * root and attachToRoot act as in LayoutInflater.inflate; a null root with attachToRoot false
     * gives a detached view tree.
     */
    @NonNull
    @Deprecated
    public static FragmentDoorListUnregisteredBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root,
                                                              boolean attachToRoot,
                                                              @Nullable Object component) {return (FragmentDoorListUnregisteredBinding) inflateInternal(
            inflater, R.layout.fragment_door_list_unregistered, root, attachToRoot,
            component);
    }

    //----------------------------------------------------
    // create
    //----------------------------------------------------
    @NonNull
    public static FragmentDoorListUnregisteredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDoorListUnregisteredBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable Object component) {
        // Uses no parent and never attaches, so the caller must add the returned root to a
        // container itself.
        return (FragmentDoorListUnregisteredBinding) inflateInternal(inflater,
                R.layout.fragment_door_list_unregistered, null, false, component);
    }

    //----------------------------------------------------
    // bind
    //----------------------------------------------------
    public static FragmentDoorListUnregisteredBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDoorListUnregisteredBinding bind(@NonNull View view,
                                                           @Nullable Object component) {
        // The cast holds only when the view was inflated from fragment_door_list_unregistered,
        // since the base bind picks the binding class by that layout id.
        return (FragmentDoorListUnregisteredBinding)bind(component, view, R.layout.fragment_door_list_unregistered);
    }
    //----------------------------------------------------
}
