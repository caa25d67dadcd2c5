/*
 * Shows the serial number of the current DeviceInfoScanned in the device-name text view. A two-bit
 * dirty mask records what changed: setDeviceInfoScanned and invalidateAll set bits and schedule a
 * rebind. Later, executeBindings reads and clears the mask under the instance lock and writes the
 * text only when a relevant bit is set. Every read and write of the mask is synchronized, so a bit
 * set by a setter cannot be lost between the snapshot and the clear.
 */
package com.zennetor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennetor.domain.model.DeviceInfoScanned;

public class ItemBleDeviceBindingImpl extends ItemBleDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemBleDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 is the root ConstraintLayout and slot 1 the
        // device-name text view. sViewsWithIds is null because no view here has to be found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemBleDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tags served only to locate these views during mapping and are cleared afterward.
        this.mboundView0.setTag(null);
        this.tvDeviceName.setTag(null);
        setRootTag(root);
        // Forces a first full binding, so the text view matches the current model (null at first)
        // without waiting for a setter call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with only the invalidate bit 0x2, which
                // executeBindings treats like a model change because both bits fall inside mask
                // 0x3.
                mDirtyFlags = 0x2L;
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
        // Only id 24 is accepted, and it is routed to setDeviceInfoScanned. Any other id returns
        // false, so the caller can tell that the variable does not belong to this layout.
        if (24 == variableId) {
            setDeviceInfoScanned((DeviceInfoScanned) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceInfoScanned(@Nullable DeviceInfoScanned DeviceInfoScanned) {
        this.mDeviceInfoScanned = DeviceInfoScanned;
        synchronized(this) {
            // Bit 0x1 marks the model as changed; OR-ing keeps any pending invalidate bit.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable property are notified, and requestRebind schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is copied and cleared under the lock, so a setter that runs after this
            // point sets a fresh bit and triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String deviceInfoScannedSerialNumber = null;
        DeviceInfoScanned deviceInfoScanned = mDeviceInfoScanned;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the serial number stays null, so the text view is cleared
                // instead of the call throwing.
                if (deviceInfoScanned != null) {
                    // read deviceInfoScanned.serialNumber
                    deviceInfoScannedSerialNumber = deviceInfoScanned.getSerialNumber();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setDeviceInfoScanned, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so
            // the text is rewritten. With dirtyFlags 0 the view is left alone.
            TextViewBindingAdapter.setText(this.tvDeviceName, deviceInfoScannedSerialNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceInfoScanned
        flag 1 (0x2L): null
    flag mapping end*/
}
