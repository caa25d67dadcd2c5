/*
 * Keeps the NFC write screen's read-only checkbox in two-way sync with the view model's readOnly
 * property. Three things record pending work as bits in mDirtyFlags: setViewModel, property
 * notifications routed through onFieldChange, and invalidateAll. requestRebind later runs
 * executeBindings, which takes and clears those bits and pushes values to the checkbox. User taps
 * travel the other way, through the inverse listener into setReadOnly, and every flag read and
 * write happens under the instance lock.
 */
package com.zennetor.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.zennetor.R;
import com.zennetor.ui.door.details.write_nfc.WriteNFCTagForDeviceViewModel;

public class ActivityWriteNfcTagForDeviceBindingImpl extends ActivityWriteNfcTagForDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the back icon, title and subtitle in slots 2, 3 and 4 of the array that mapBindings
        // fills. The constructor reads slots 0 and 1 as the root layout and the checkbox.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_subtitle, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener checkboxReadOnlyandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write checkboxReadOnly.checked back to viewModel.readOnly
            boolean checked = checkboxReadOnly.isChecked();
            WriteNFCTagForDeviceViewModel viewModel = mViewModel;
            // With no view model bound, the new checked state is dropped and lives only on the
            // widget.
            if (viewModel != null) {
                viewModel.setReadOnly(checked);
            }
        }
    };

    /**
     * The constructor's invalidateAll replaces this starting value, so the first pass sees only
     * 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityWriteNfcTagForDeviceBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4, covering the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityWriteNfcTagForDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, the view model, observed in slot 0, which matches
        // updateRegistration and onFieldChange. The subtitle is bindings[4] and the title is
        // bindings[3], following sViewsWithIds rather than the parameter order.
        super(bindingComponent, root, 1
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.checkboxReadOnly.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the checkbox gets its listener and its initial checked
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x4 alone already satisfies both masks in
                // executeBindings (0x7 and 0x4), so earlier bits need not be kept.
                mDirtyFlags = 0x4L;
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

    /**
     * Returns false for any id other than the view model's, which signals that the variable does
     * not belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 88: viewModel
        if (88 == variableId) {
            setViewModel((com.zennetor.ui.door.details.write_nfc.WriteNFCTagForDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zennetor.ui.door.details.write_nfc.WriteNFCTagForDeviceViewModel ViewModel) {
        // Registering first moves observation from any previous view model to the new one, or
        // drops it for null. After that, readOnly changes arrive through onFieldChange.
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
                return onChangeViewModel((com.zennetor.ui.door.details.write_nfc.WriteNFCTagForDeviceViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for the ids it handles, which tells the base class a rebind is needed.
     * Example: a readOnly notification sets 0x2, which falls inside the 0x7 mask, so the checkbox
     * is updated but its listener is not reinstalled.
     */
    private boolean onChangeViewModel(com.zennetor.ui.door.details.write_nfc.WriteNFCTagForDeviceViewModel ViewModel, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 68: readOnly
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays false when no view model is bound, so the checkbox is shown unchecked in that
        // case.
        boolean viewModelReadOnly = false;
        com.zennetor.ui.door.details.write_nfc.WriteNFCTagForDeviceViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getReadOnly()
                    viewModelReadOnly = viewModel.getReadOnly();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxReadOnly, viewModelReadOnly);
        }
        // Only bit 0x4, set by invalidateAll, reinstalls the listeners. Swapping the view model
        // (0x1) leaves them in place.
        if ((dirtyFlags & 0x4L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.checkboxReadOnly, (CompoundButton.OnCheckedChangeListener) null, checkboxReadOnlyandroidCheckedAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.readOnly
        flag 2 (0x4L): null
    flag mapping end*/
}
