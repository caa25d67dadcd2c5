/*
 * Binds one user row by pushing four nullable values (an owner flag, an image URL, a user name and
 * a phone number) into the row's image and text views. Each setter stores its value, sets one bit
 * in mDirtyFlags and asks the data binding runtime for a rebind. The runtime later calls
 * executeBindings, which takes and clears those bits under the object's lock and updates only the
 * views whose inputs changed. invalidateAll sets a separate bit that every mask in executeBindings
 * includes, so it forces every view to refresh.
 */
package com.zennetor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;

public class ItemDeviceUserBindingImpl extends ItemDeviceUserBinding {

    /**
     * Null because the row layout has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are located by resource id rather than by a binding tag, and each gets a
        // fixed slot from 5 to 8 in the array built by mapBindings, after the tagged views in
        // slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_section_header_container, 5);
        sViewsWithIds.put(R.id.header_background, 6);
        sViewsWithIds.put(R.id.tv_recycler_section_header, 7);
        sViewsWithIds.put(R.id.iv_delete, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isOwner
        flag 1 (0x2L): imageUrl
        flag 2 (0x4L): userName
        flag 3 (0x8L): phoneNumber
        flag 4 (0x10L): null
    flag mapping end*/

    public ItemDeviceUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array: five tagged views plus the four views with ids
        // mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemDeviceUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false. The slot order must match the superclass
        // constructor's parameter order; slot 0, the root ConstraintLayout, is kept separately
        // below.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags on the views that receive data, then setRootTag records this binding on
        // the root view so it can be found again from that view.
        this.ivProfileImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvOwner.setTag(null);
        this.tvPhone.setTag(null);
        setRootTag(root);
        // The field starts with every bit set; invalidateAll narrows this to 0x10 and schedules
        // the first bind, so each view is filled once.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, because 0x10 alone already matches every mask tested in
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll call until the next executeBindings clears the flags.
     */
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
     * Dispatches a numeric variable id to its typed setter; a value of the wrong type throws
     * ClassCastException, and an unknown id returns false without touching any state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (46 == variableId) {
            setIsOwner((Boolean) variable);
        }
        else if (38 == variableId) {
            setImageUrl((String) variable);
        }
        else if (85 == variableId) {
            setUserName((String) variable);
        }
        else if (63 == variableId) {
            setPhoneNumber((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, sets bit 0x1 under the lock, notifies listeners of id 46 and schedules a
     * rebind; the other three setters follow the same steps with bits 0x2, 0x4 and 0x8.
     */
    public void setIsOwner(@Nullable Boolean IsOwner) {
        this.mIsOwner = IsOwner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public void setUserName(@Nullable String UserName) {
        this.mUserName = UserName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    public void setPhoneNumber(@Nullable String PhoneNumber) {
        this.mPhoneNumber = PhoneNumber;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under one lock means a setter that runs during this pass sets a
        // fresh bit and triggers another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isOwner = mIsOwner;
        java.lang.String imageUrl = mImageUrl;
        java.lang.String userName = mUserName;
        java.lang.String phoneNumber = mPhoneNumber;
        boolean phoneNumberIsEmpty = false;
        boolean isOwnerBooleanValueOfIsOwner = false;
        boolean phoneNumberIsNotEmpty = false;

        // Mask 0x11 is the owner bit or the full-refresh bit; safeUnbox turns a null owner flag
        // into false, so the owner label is hidden.
        if ((dirtyFlags & 0x11L) != 0) {

            // read isOwner.booleanValue()
            isOwnerBooleanValueOfIsOwner = androidx.databinding.ViewDataBinding.safeUnbox(isOwner);
        }
        // A null phone number counts as not empty, so phoneNumberIsNotEmpty is true and tvPhone
        // stays visible; only "" gives false and hides it.
        if ((dirtyFlags & 0x18L) != 0) {

            // read phoneNumber.isEmpty()
            phoneNumberIsEmpty = (phoneNumber != null) ? phoneNumber.isEmpty() : false;
            // read !phoneNumber.isEmpty()
            phoneNumberIsNotEmpty = !phoneNumberIsEmpty;
        }
        // Example: after only setUserName, dirtyFlags is 0x4; 0x4 & 0x12 is 0, so the image is not
        // reloaded, while 0x4 & 0x14 is 0x4, so tvName gets the new name.
        if ((dirtyFlags & 0x12L) != 0) {

            com.zennetor.util.BindingAdapter.loadProfileImage(this.ivProfileImg, imageUrl);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userName);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            com.zennetor.util.BindingAdapter.visible(this.tvOwner, isOwnerBooleanValueOfIsOwner);
        }
        // The phone text and its visibility share mask 0x18, so they always change in the same
        // pass.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, phoneNumber);
            com.zennetor.util.BindingAdapter.visible(this.tvPhone, phoneNumberIsNotEmpty);
        }
    }

    /**
     * Always false, because no observable fields were registered, so field changes never cause a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
