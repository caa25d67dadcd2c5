/*
 * Holds the views of the door-choosing screen in sync with ShareKeyChooseDoorsViewModel through a
 * bitmask of dirty flags. The constructor finds the views and requests a full rebind. setViewModel
 * and the view model's property callbacks reach onChangeViewModel, and each one sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears the bits under the
 * lock, reads only the getters that the set bits need, and updates progress, the empty-state
 * container, the list and the enabled state of tvSelectUser.
 */
package com.zennetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;

public class FragmentShareKeyChooseDoorsBindingImpl extends FragmentShareKeyChooseDoorsBinding  {

    /**
     * The layout has no include tags, so no nested bindings are set up.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression land in slots 6–9 of the bindings array;
        // the layout's binding tags fill slots 0–5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.pull_to_refresh, 8);
        sViewsWithIds.put(R.id.tv_no_doors, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The container shown or hidden by devicesToShareIsEmpty; it has no public field.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;

    public FragmentShareKeyChooseDoorsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 10 covers slots 0–9, the highest index that sViewsWithIds uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentShareKeyChooseDoorsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, slot 0, belongs to the view model; the casts order the array
        // slots to match the superclass parameters.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find each bound view.
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.progressUpdatingData.setTag(null);
        this.rvDoors.setTag(null);
        this.tvSelectUser.setTag(null);
        this.tvUpdatingData.setTag(null);
        setRootTag(root);
        // Runs after the fields are assigned, so the first pass can touch every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x20, so this single bit causes every
                // view update to run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means changes are still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 88 is handled; any other id returns false so the caller knows the variable does
        // not belong to this layout.
        boolean variableSet = true;
        // 88: viewModel
        if (88 == variableId) {
            setViewModel((com.zennetor.ui.door.share.choose.door.ShareKeyChooseDoorsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zennetor.ui.door.share.choose.door.ShareKeyChooseDoorsViewModel ViewModel) {
        // Registers the model as local field 0, so its property changes come back through
        // onFieldChange; passing null drops the old listener.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's own viewModel property before the rebind is
        // scheduled.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; a change from any other slot is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.zennetor.ui.door.share.choose.door.ShareKeyChooseDoorsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each view model property id to its dirty bit; for example dataUpdating (21) sets 0x2,
     * and the method returns false when it does not know the id, so no rebind is triggered.
     */
    private boolean onChangeViewModel(com.zennetor.ui.door.share.choose.door.ShareKeyChooseDoorsViewModel ViewModel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // dataUpdating
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // devices
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // devicesToShareIsEmpty
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // selectedDevicesListNotEmpty
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the flags under the lock, so changes made during this pass set fresh
        // bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the model is null, so the views receive null items,
        // hidden state and disabled selection.
        java.util.List<com.zennetor.domain.model.DeviceInfo> viewModelDevices = null;
        boolean viewModelSelectedDevicesListNotEmpty = false;
        com.zennetor.ui.door.share.choose.door.ShareKeyChooseDoorsViewModel viewModel = mViewModel;
        boolean viewModelDataUpdating = false;
        boolean viewModelDevicesToShareIsEmpty = false;

        // 0x3f is the union of all six bits; when none is set, the getters are skipped.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x25 is the viewModel bit, devices and the full refresh bit; a dataUpdating-only
            // change (0x2) fails this test and also 0x29 and 0x31, so only getDataUpdating is
            // read.
            if ((dirtyFlags & 0x25L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.devices
                        viewModelDevices = viewModel.getDevices();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectedDevicesListNotEmpty
                        viewModelSelectedDevicesListNotEmpty = viewModel.getSelectedDevicesListNotEmpty();
                    }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.dataUpdating
                        viewModelDataUpdating = viewModel.getDataUpdating();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.devicesToShareIsEmpty
                        viewModelDevicesToShareIsEmpty = viewModel.getDevicesToShareIsEmpty();
                    }
            }
        }
        // Both the progress bar and its label follow the same dataUpdating value.
        if ((dirtyFlags & 0x23L) != 0) {

            com.zennetor.util.BindingAdapter.visible(this.progressUpdatingData, viewModelDataUpdating);
            com.zennetor.util.BindingAdapter.visible(this.tvUpdatingData, viewModelDataUpdating);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The empty-state container is shown according to devicesToShareIsEmpty.
            com.zennetor.util.BindingAdapter.visible(this.mboundView4, viewModelDevicesToShareIsEmpty);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // A null model passes a null list to the adapter helper.
            com.zennetor.util.BindingAdapter.setItems(this.rvDoors, viewModelDevices);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Selection can continue only while selectedDevicesListNotEmpty is true; with no model
            // it stays disabled.
            this.tvSelectUser.setEnabled(viewModelSelectedDevicesListNotEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x2L: viewModel.dataUpdating
        0x4L: viewModel.devices
        0x8L: viewModel.devicesToShareIsEmpty
        0x10L: viewModel.selectedDevicesListNotEmpty
        0x20L: null
    flag mapping end*/
}
