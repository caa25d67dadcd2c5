/*
 * Keeps the location list screen in step with a LocationListViewModel. setViewModel registers the
 * model for change events, and onChangeViewModel turns each event into a bit in mDirtyFlags.
 * executeBindings later reads and clears those bits, then pushes the list into rvLocations and the
 * empty state into the visibility of tvAddLocation. Every state change ends in a rebind request,
 * so several changes can be applied in one pass. The constructor finds the views and then calls
 * invalidateAll, so the first pass binds everything.
 */
package com.zennetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;

/**
 * Binds viewModel.userLocations into the list; the add button shows while userLocationsIsEmpty.
 */
public class FragmentLocationListBindingImpl extends FragmentLocationListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the pull-to-refresh view is found by id, into binding slot 3; slots 1 and 2 hold
        // the two views that executeBindings writes to, and slot 0 is the root.
        sViewsWithIds.put(R.id.pull_to_refresh, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLocationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array, one slot for each index 0 to 3 read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLocationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields, matching registration slot 0 used by
        // setViewModel.
        super(bindingComponent, root, 1
            , (com.yalantis.phoenix.PullToRefreshView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvLocations.setTag(null);
        this.tvAddLocation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops earlier bits; flag 3 alone still matches both
                // masks in executeBindings, since 0x8 & 0xb and 0x8 & 0xd are both non-zero.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 88 is the only variable this binding accepts; any other id returns false and changes
        // nothing.
        if (88 == variableId) {
            setViewModel((com.zennetor.ui.location.list.LocationListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zennetor.ui.location.list.LocationListViewModel ViewModel) {
        // Registering in slot 0 makes the model's property events arrive at onFieldChange with
        // localFieldId 0; a new model takes over that slot from the old one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, so any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.zennetor.ui.location.list.LocationListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.zennetor.ui.location.list.LocationListViewModel ViewModel, int fieldId) {
        // Field id 0 stands for a change of the whole model, so it sets flag 0, which both masks
        // in executeBindings include.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 83: userLocations
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 84: userLocationsIsEmpty
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other property ids return false, telling the caller that nothing bound here depends on
        // them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock and the views are set outside it, so a
            // change arriving during the pass sets new bits for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennetor.ui.location.list.LocationListViewModel viewModel = mViewModel;
        // 0xb is flags 0, 1 and 3: a new model, a changed userLocations, or a full invalidate; a
        // change to userLocationsIsEmpty alone (0x4) skips this step.
        if ((dirtyFlags & 0xbL) != 0) {
            java.util.List<com.zennetor.domain.model.LocationInfo> userLocations = viewModel != null ? viewModel.getUserLocations() : null;
            // the adapter takes a non-null list, so nothing is passed before a view model is set
            if (userLocations != null) {
                com.zennetor.util.BindingAdapter.setItems(this.rvLocations, userLocations);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null model counts as not empty, so tvAddLocation is passed false until a model is
            // set.
            boolean userLocationsIsEmpty = viewModel != null ? viewModel.getUserLocationsIsEmpty() : false;
            com.zennetor.util.BindingAdapter.visible(this.tvAddLocation, userLocationsIsEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.userLocations
        flag 2 (0x4L): viewModel.userLocationsIsEmpty
        flag 3 (0x8L): null
    flag mapping end*/
}
