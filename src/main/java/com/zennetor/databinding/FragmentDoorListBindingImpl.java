/*
 * Binds a DoorListViewModel to the door list. setViewModel and property changes set bits in
 * mDirtyFlags under a lock. executeBindings calls only the getters those bits need, passing the
 * device list to BindingAdapter.setItems on rvDoors and the empty flag to BindingAdapter.visible
 * on an inner container. invalidateAll in the constructor sets 0x8, which both checks include, so
 * the first pass fills both.
 */
package com.zennetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennetor.R;

public class FragmentDoorListBindingImpl extends FragmentDoorListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * tv_no_doors has an id but no expression, so it takes fixed slot 3 of the 4-slot array; slots
     * 0 to 2 are found by binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_no_doors, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public FragmentDoorListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDoorListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes rvDoors and slot 3 becomes tvNoDoors. Slot 2, an inner ConstraintLayout
        // with no public field, is kept as mboundView2.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rvDoors.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone triggers both updates, since both masks (0xb and 0xd) include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only id 88, the viewModel variable; other ids return false and change nothing.
        boolean variableSet = true;
        // viewModel
        if (88 == variableId) {
            setViewModel((com.zennetor.ui.door.list.DoorListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zennetor.ui.door.list.DoorListViewModel ViewModel) {
        // Registers the model as local field 0 so its property notifications reach onFieldChange;
        // bit 0x1 then refreshes both views.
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.zennetor.ui.door.list.DoorListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.zennetor.ui.door.list.DoorListViewModel ViewModel, int fieldId) {
        // fieldId 0 sets 0x1 (both views). 28 sets 0x2 (devices only, mask 0xb). 82 sets 0x4
        // (empty flag only, mask 0xd). Other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so changes arriving mid-pass start a new rebind
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennetor.ui.door.list.DoorListViewModel viewModel = mViewModel;
        java.util.List<com.zennetor.domain.model.DeviceInfo> viewModelDevices = null;
        boolean viewModelUserDevicesIsEmpty = false;

        // With a null model, devices stay null and the empty flag stays false, and these defaults
        // are still handed to the views.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xbL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.devices
                            viewModelDevices = viewModel.getDevices();
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.userDevicesIsEmpty
                            viewModelUserDevicesIsEmpty = viewModel.getUserDevicesIsEmpty();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            com.zennetor.util.BindingAdapter.visible(this.mboundView2, viewModelUserDevicesIsEmpty);
        }
        // The list reference goes to BindingAdapter.setItems as is, or null when no model is set.
        if ((dirtyFlags & 0xbL) != 0) {

            com.zennetor.util.BindingAdapter.setItems(this.rvDoors, viewModelDevices);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
