/*
 * Binds a location row: a nullable LocationInfo supplies the image URL, name and address, and a
 * nullable Boolean controls the owner label. Each setter sets its own dirty bit and requests a
 * rebind. executeBindings takes and clears the bits and uses two masks so that each input
 * refreshes only its own views. invalidateAll sets bit 0x4, which both masks include, to force a
 * full refresh.
 */
package com.zennetor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;
import com.zennetor.domain.model.LocationInfo;

public class ItemLocationBindingImpl extends ItemLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null: the layout has no included layouts, and every view is found by its
        // binding tag rather than by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): locationInfo
        flag 1 (0x2L): isOwner
        flag 2 (0x4L): null
    flag mapping end*/

    public ItemLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root FrameLayout in slot 0 plus four tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.imageView.setTag(null);
        // The root FrameLayout is kept privately only so that its tag can be cleared; it is not
        // exposed.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvName.setTag(null);
        this.tvOwner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x4 forces both groups of views to refresh, because it is part of masks 0x5 and 0x6.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
     * Id 53 sets the location and id 46 sets the owner flag; any other id returns false, and a
     * value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (53 == variableId) {
            setLocationInfo((LocationInfo) variable);
        }
        else if (46 == variableId) {
            setIsOwner((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 under the lock, notifies id 53 and schedules a rebind; setIsOwner does the same
     * with bit 0x2 and id 46.
     */
    public void setLocationInfo(@Nullable LocationInfo LocationInfo) {
        this.mLocationInfo = LocationInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    public void setIsOwner(@Nullable Boolean IsOwner) {
        this.mIsOwner = IsOwner;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags together keeps any change made during this pass for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennetor.domain.model.LocationInfo locationInfo = mLocationInfo;
        java.lang.Boolean isOwner = mIsOwner;
        boolean isOwnerBooleanValueOfIsOwner = false;
        java.lang.String locationInfoName = null;
        java.lang.String locationInfoSmallImageUrl = null;
        java.lang.String locationInfoAddress = null;

        // Example: after only setIsOwner, dirtyFlags is 0x2; 0x2 & 0x5 is 0, so the image and
        // texts are untouched. A null locationInfo leaves all three strings null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (locationInfo != null) {
                    // read locationInfo.name
                    locationInfoName = locationInfo.getName();
                    // read locationInfo.smallImageUrl
                    locationInfoSmallImageUrl = locationInfo.getSmallImageUrl();
                    // read locationInfo.address
                    locationInfoAddress = locationInfo.getAddress();
                }
        }
        // safeUnbox maps a null owner flag to false.
        if ((dirtyFlags & 0x6L) != 0) {

                // read isOwner.booleanValue()
                isOwnerBooleanValueOfIsOwner = androidx.databinding.ViewDataBinding.safeUnbox(isOwner);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The image gets a placeholder drawable and no color; the name and address texts share
            // this block, so they change in the same pass.
            com.zennetor.util.BindingAdapter.loadImage(this.imageView, locationInfoSmallImageUrl,true, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_home), (java.lang.Integer) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, locationInfoAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, locationInfoName);
        }
        // Mask 0x6 is the owner bit or the full-refresh bit, so a false or null flag hides
        // tvOwner.
        if ((dirtyFlags & 0x6L) != 0) {

            com.zennetor.util.BindingAdapter.visible(this.tvOwner, isOwnerBooleanValueOfIsOwner);
        }
    }

    /**
     * Always false: no observable fields are registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
