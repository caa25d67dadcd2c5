/*
 * Writes YaleDeviceInfo's name into the name text view and leaves the divider and logo unbound.
 * setYaleDeviceInfo and invalidateAll set bits in a synchronized dirty mask and schedule a rebind.
 * executeBindings copies and clears the mask, then updates the text only when bit 0x1 or 0x2 is
 * set.
 */
package com.zennetor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennetor.R;
import com.zennetor.domain.model.YaleDeviceInfo;

public class ItemChooseYaleDeviceBindingImpl extends ItemChooseYaleDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions are found by id: the logo goes to slot 2 and the
        // divider to slot 3, matching the casts in the private constructor.
        sViewsWithIds.put(R.id.iv_yale_logo, 2);
        sViewsWithIds.put(R.id.divider, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemChooseYaleDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 the name text view, 2 the logo and 3 the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChooseYaleDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes divider, logo, name in that order, so the slots are passed as 3, 2,
        // 1 rather than in index order.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDeviceName.setTag(null);
        setRootTag(root);
        // Runs an initial full binding, so the name view starts out matching the model, which is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit. Assigning the field instead of OR-ing discards the
                // initial all-ones value.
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
        // Id 91 is this layout's only variable; any other id returns false and leaves the binding
        // untouched.
        if (91 == variableId) {
            setYaleDeviceInfo((YaleDeviceInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setYaleDeviceInfo(@Nullable YaleDeviceInfo YaleDeviceInfo) {
        this.mYaleDeviceInfo = YaleDeviceInfo;
        synchronized(this) {
            // OR-ing marks the model as changed and keeps any pending invalidate bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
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
            // Clearing inside the lock means a bit set by a concurrent setter survives for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String yaleDeviceInfoName = null;
        YaleDeviceInfo yaleDeviceInfo = mYaleDeviceInfo;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the name null, which clears the text view.
                if (yaleDeviceInfo != null) {
                    // read yaleDeviceInfo.name
                    yaleDeviceInfoName = yaleDeviceInfo.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: invalidateAll gives 0x2 and setYaleDeviceInfo adds 0x1. Either way,
            // dirtyFlags & 0x3 is nonzero and the name is written once per pass.
            TextViewBindingAdapter.setText(this.tvDeviceName, yaleDeviceInfoName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): yaleDeviceInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
