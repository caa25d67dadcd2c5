/*
 * Keeps the door-choice list and its empty message in step with the view model. setViewModel and
 * the model's own property changes only set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the lock and rewrites only the views
 * whose bits are set: the list through BindingAdapter.setItems on rvBleDevices, and the message
 * TextView through BindingAdapter.visible.
 */
package com.zennetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;

/**
 * Binds viewModel.yaleDevices into the list and yaleDevicesIsEmpty into the empty text.
 */
public class FragmentChooseYaleDeviceBindingImpl extends FragmentChooseYaleDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // iv_back takes slot 3. Slots 1 and 2 are the list and the message, found through their
        // binding tags, and slot 0 is the root, which makes the 4 slots passed to mapBindings.
        sViewsWithIds.put(R.id.iv_back, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentChooseYaleDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentChooseYaleDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the view model is the only observable, and setViewModel registers
        // it as field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rvBleDevices.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 has no source property; it only forces the first pass to run both blocks,
                // because both masks, 0xb and 0xd, contain it.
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
        boolean variableSet = true;
        // 88 is the variable id that setViewModel also notifies; any other id returns false,
        // telling the caller this layout has no such variable.
        if (88 == variableId) {
            setViewModel((com.zennetor.ui.door.add.yale.choose.ChooseYaleDoorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zennetor.ui.door.add.yale.choose.ChooseYaleDoorViewModel ViewModel) {
        // Moves the change listener from any earlier view model to this one under local field 0;
        // passing null only unregisters.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets the view-model bit so both blocks run again, even if the list and the empty
            // flag are unchanged.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.zennetor.ui.door.add.yale.choose.ChooseYaleDoorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.zennetor.ui.door.add.yale.choose.ChooseYaleDoorViewModel ViewModel, int fieldId) {
        // Field id 0 means all properties changed, so the whole view model is marked dirty rather
        // than one property.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 92: yaleDevices
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 93: yaleDevicesIsEmpty
        else if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Returning false for other properties tells the library nothing here depends on them, so
        // no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennetor.ui.door.add.yale.choose.ChooseYaleDoorViewModel viewModel = mViewModel;
        // 0xb combines viewModel, yaleDevices and the first-pass bit. For example, a
        // yaleDevicesIsEmpty change alone sets 0x4; 0x4 & 0xb is 0, so the list is not reset.
        if ((dirtyFlags & 0xbL) != 0) {
            java.util.List<com.zennetor.domain.model.YaleDeviceInfo> yaleDevices = viewModel != null ? viewModel.getYaleDevices() : null;
            // the adapter takes a non-null list, so nothing is passed before a view model is set
            if (yaleDevices != null) {
                com.zennetor.util.BindingAdapter.setItems(this.rvBleDevices, yaleDevices);
            }
        }
        // 0xd combines viewModel, yaleDevicesIsEmpty and the first-pass bit. A yaleDevices change
        // alone (0x2) leaves the message as it is, so the model has to notify both properties when
        // the list empties.
        if ((dirtyFlags & 0xdL) != 0) {
            // With no view model the message receives false.
            boolean yaleDevicesIsEmpty = viewModel != null ? viewModel.getYaleDevicesIsEmpty() : false;
            com.zennetor.util.BindingAdapter.visible(this.mboundView2, yaleDevicesIsEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.yaleDevices
        flag 2 (0x4L): viewModel.yaleDevicesIsEmpty
        flag 3 (0x8L): null
    flag mapping end*/
}
