/*
 * From one DeviceInfo, sets the row text to the device name and its start drawable to a selected
 * or unselected icon chosen by isSelected. The header container, background and header text are
 * found by id and left to callers. setDeviceInfo and invalidateAll mark a synchronized dirty mask
 * and schedule a rebind. executeBindings copies and clears the mask, works out the name and the
 * icon, and writes both to the one text view in the same pass.
 */
package com.zennetor.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennetor.R;
import com.zennetor.domain.model.DeviceInfo;

public class ItemDeviceToShareBindingImpl extends ItemDeviceToShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id: the container goes to slot 2, the background to slot 3 and the header
        // text to slot 4.
        sViewsWithIds.put(R.id.recycler_section_header_container, 2);
        sViewsWithIds.put(R.id.header_background, 3);
        sViewsWithIds.put(R.id.tv_recycler_section_header, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ItemDeviceToShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the bound row text view, and 2 to 4 the header views listed
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDeviceToShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects background, container, header text, hence slots 3, 2, 4 in that
        // order.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The bound row text view has no public field, so it is kept here for executeBindings to
        // update.
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // With the model still null, the first full binding shows the unselected icon and no text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 23 is accepted and routed to setDeviceInfo; any other id returns false.
        if (23 == variableId) {
            setDeviceInfo((DeviceInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceInfo(@Nullable DeviceInfo DeviceInfo) {
        this.mDeviceInfo = DeviceInfo;
        synchronized(this) {
            // Bit 0x1 marks the model as changed and keeps any pending 0x2 invalidate bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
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
            // Clearing under the lock means a setter that runs during a pass sets a new bit and
            // gets a pass of its own.
            mDirtyFlags = 0;
        }
        boolean deviceInfoIsSelected = false;
        java.lang.String deviceInfoName = null;
        DeviceInfo deviceInfo = mDeviceInfo;
        Drawable tvDeviceSelectionValue = null;
        Context context = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Both reads share one null check: with a null model, the name stays null and
                // isSelected stays false.
                if (deviceInfo != null) {
                    // read deviceInfo.isSelected
                    deviceInfoIsSelected = deviceInfo.isSelected();
                    // read deviceInfo.name
                    deviceInfoName = deviceInfo.getName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(deviceInfoIsSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // selection icon depends on deviceInfo.isSelected()
                context = mboundView1.getContext();
                // The drawable is loaded through AppCompatResources using the row view's context.
                // Example: isSelected true picks ic_share_door_selection_selected; false, or a
                // null model, picks the unselected icon.
                tvDeviceSelectionValue = AppCompatResources.getDrawable(context, (deviceInfoIsSelected) ? R.drawable.ic_share_door_selection_selected : R.drawable.ic_share_door_selection_unselected);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Icon and text are written together whenever bit 0x1 or 0x2 is set, so after a pass
            // they always reflect the same model.
            TextViewBindingAdapter.setDrawableStart(this.mboundView1, tvDeviceSelectionValue);
            TextViewBindingAdapter.setText(this.mboundView1, deviceInfoName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceInfo
        flag 1 (0x2L): null
        flag 2 (0x4L): !deviceInfo.isSelected()
        flag 3 (0x8L): deviceInfo.isSelected()
    flag mapping end*/
}
