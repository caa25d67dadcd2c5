/*
 * Binds one list row for a device, showing its logo, a selection radio image, its name and its
 * location name, and the share-key state decides whether the radio is visible. The two setters
 * store their value, OR a bit into mDirtyFlags (0x1 for the DeviceInfo, 0x2 for the share-key
 * Boolean) and ask for a rebind. executeBindings later takes a copy of the flags, clears them
 * under the lock and refreshes only the views whose inputs changed. invalidateAll sets 0x4, which
 * falls inside both masks 0x5 and 0x6, so a full refresh updates every view.
 */
package com.zennetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.zennetor.R;

public class ItemUnknownDoorBindingImpl extends ItemUnknownDoorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The card view has no expression of its own; it is listed by id so that mapBindings puts
        // it in slot 5, which the constructor casts to CardView.
        sViewsWithIds.put(R.id.cardView, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemUnknownDoorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots, 0 (the root ConstraintLayout) through 5 (the card). The private
        // constructor receives the array this call builds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemUnknownDoorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is registered, so onFieldChange
        // never has a change to report.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Each bound view's layout tag is cleared once mapBindings has placed that view in the
        // array.
        this.ivLock.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectedRadio.setTag(null);
        this.tvLocationName.setTag(null);
        this.tvName.setTag(null);
        // Stores this binding on the root view so the root can later be used to look the binding
        // up again.
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view, even if
        // neither setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x4 replaces any pending bits, and because it lies in
                // both 0x5 and 0x6 it alone triggers every block in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a bit left by a setter called while a
            // previous pass was running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 23 and 49 are the same ids the setters pass to notifyPropertyChanged. A value of the
        // wrong type makes the cast throw ClassCastException, and an unknown id returns false so
        // the caller knows nothing was stored.
        if (23 == variableId) {
            setDeviceInfo((com.zennetor.domain.model.DeviceInfo) variable);
        }
        else if (49 == variableId) {
            setIsShareKeyState((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceInfo(@Nullable com.zennetor.domain.model.DeviceInfo DeviceInfo) {
        // The field is written before the flag is raised, so the pass that sees bit 0x1 reads the
        // new object.
        this.mDeviceInfo = DeviceInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setIsShareKeyState(@Nullable java.lang.Boolean IsShareKeyState) {
        // The Boolean may be null; executeBindings unboxes it to false.
        this.mIsShareKeyState = IsShareKeyState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables this always returns false, so no field change ever raises
        // a dirty bit here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy is taken and the shared flags are zeroed under the same lock. A setter that
            // runs during the rest of the pass sets a fresh bit, which leads to another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennetor.domain.model.DeviceInfo deviceInfo = mDeviceInfo;
        java.lang.Boolean isShareKeyState = mIsShareKeyState;

        int deviceInfoIsSelectedViewSelectedRadioDrawableIc_radio_checkedViewSelectedRadioDrawableIc_radio_unchecked = 0;
        java.lang.String deviceInfoLocationName = null;
        java.lang.String deviceInfoName = null;
        java.lang.String deviceInfoCompanyLogo = null;
        boolean deviceInfoLocationNameIsEmpty = false;
        boolean deviceInfoIsSelected = false;
        android.graphics.drawable.Drawable viewSelectedRadioDrawableRadioCheckedSelectedRadioGetContextDrawableIc_radio_checkedSelectedRadioGetContextDrawableIc_radio_uncheckedJavaLangObjectNull = null;
        boolean deviceInfoLocationNameIsEmptyBooleanFalseBooleanTrueTvLocationNameAndroidIsEmptyGoneTvLocationNameAndroidIsEmptyVISIBLE = false;
        boolean isShareKeyStateSafeUnbox = false;

        // 0x5 is the DeviceInfo bit 0x1 or the refresh-all bit 0x4. For example, a call to
        // setIsShareKeyState alone gives 0x2 and skips this block.
        if ((dirtyFlags & 0x5L) != 0) {


                // A null DeviceInfo leaves the defaults, which are not selected and null strings,
                // so the row shows the unchecked radio image and empty text.
                if (deviceInfo != null) {
                    // read deviceInfo.isSelected()
                    deviceInfoIsSelected = deviceInfo.isSelected();
                    // read deviceInfo.locationName
                    deviceInfoLocationName = deviceInfo.getLocationName();
                    // read deviceInfo.name
                    deviceInfoName = deviceInfo.getName();
                    // read deviceInfo.companyLogo
                    deviceInfoCompanyLogo = deviceInfo.getCompanyLogo();
                }
            if((dirtyFlags & 0x5L) != 0) {
                // Records the chosen branch in the local copy only: 0x10 when selected, 0x8 when
                // not. The shared flags are unaffected.
                if(deviceInfoIsSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read deviceInfo.locationName.isEmpty()
                deviceInfoLocationNameIsEmpty = (deviceInfoLocationName) == null ? false : deviceInfoLocationName.isEmpty();
            // read deviceInfo.isSelected() ? @drawable/ic_radio_checked : @drawable/ic_radio_unchecked
            deviceInfoIsSelectedViewSelectedRadioDrawableIc_radio_checkedViewSelectedRadioDrawableIc_radio_unchecked = ((deviceInfoIsSelected) ? (R.drawable.ic_radio_checked) : (R.drawable.ic_radio_unchecked));
            // read !(deviceInfo.locationName.isEmpty())
            deviceInfoLocationNameIsEmptyBooleanFalseBooleanTrueTvLocationNameAndroidIsEmptyGoneTvLocationNameAndroidIsEmptyVISIBLE = !(deviceInfoLocationNameIsEmpty);
            // read AppCompatResources.getDrawable(selectedRadio.getContext(), deviceInfo.isSelected() ? @drawable/ic_radio_checked : @drawable/ic_radio_unchecked)
            viewSelectedRadioDrawableRadioCheckedSelectedRadioGetContextDrawableIc_radio_checkedSelectedRadioGetContextDrawableIc_radio_uncheckedJavaLangObjectNull = AppCompatResources.getDrawable(selectedRadio.getContext(), deviceInfoIsSelectedViewSelectedRadioDrawableIc_radio_checkedViewSelectedRadioDrawableIc_radio_unchecked);
        }
        // 0x6 is the share-key bit 0x2 or the refresh-all bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {



                // read isShareKeyState
                isShareKeyState = mIsShareKeyState;


                // read ViewDataBinding.safeUnbox(isShareKeyState)
                isShareKeyStateSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isShareKeyState);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The company logo value goes to the shared loadImage adapter together with true, the
            // ic_zennetor_logo drawable resolved from ivLock's context, and null.
            com.zennetor.util.BindingAdapter.loadImage(this.ivLock, deviceInfoCompanyLogo, true, AppCompatResources.getDrawable(ivLock.getContext(), R.drawable.ic_zennetor_logo) , null);
            // Applies the checked or unchecked radio drawable chosen above from isSelected.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.selectedRadio, viewSelectedRadioDrawableRadioCheckedSelectedRadioGetContextDrawableIc_radio_checkedSelectedRadioGetContextDrawableIc_radio_uncheckedJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationName, deviceInfoLocationName);
            com.zennetor.util.BindingAdapter.visibleOrInvisible(this.tvLocationName, deviceInfoLocationNameIsEmptyBooleanFalseBooleanTrueTvLocationNameAndroidIsEmptyGoneTvLocationNameAndroidIsEmptyVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, deviceInfoName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // This runs only on a share-key change or a full refresh, so changing the DeviceInfo
            // never touches the radio's visibility.
            com.zennetor.util.BindingAdapter.visible(this.selectedRadio, isShareKeyStateSafeUnbox);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
