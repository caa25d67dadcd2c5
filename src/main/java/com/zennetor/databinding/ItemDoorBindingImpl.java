/*
 * Binds a door card: a single nullable DeviceInfo supplies the door image, company logo, battery
 * display, name and location name. setDeviceInfo stores the object, sets dirty bit 0x1 and
 * requests a rebind. executeBindings later takes and clears the flags, reads the four strings from
 * the object, and refreshes every bound view, because each of its blocks tests the same mask.
 * invalidateAll sets bit 0x2, which that mask also covers.
 */
package com.zennetor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;
import com.zennetor.domain.model.DeviceInfo;

public class ItemDoorBindingImpl extends ItemDoorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These five views are located by id into slots 6 to 10, after the six tagged views in
        // slots 0 to 5.
        sViewsWithIds.put(R.id.card_content_container, 6);
        sViewsWithIds.put(R.id.iv_more, 7);
        sViewsWithIds.put(R.id.tv_instruction, 8);
        sViewsWithIds.put(R.id.tv_tap_to_register, 9);
        sViewsWithIds.put(R.id.tv_locked_state, 10);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceInfo
        flag 1 (0x2L): null
    flag mapping end*/

    public ItemDoorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 array slots: six tagged views plus five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemDoorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the CardView itself, the layout root, while cardContentContainer comes from
        // the id-mapped slot 6.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        this.cardView.setTag(null);
        this.ivBattery.setTag(null);
        this.ivCompanyLogo.setTag(null);
        this.ivDoorImage.setTag(null);
        this.tvLocationName.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-refresh bit and schedules the first
        // bind.
        invalidateAll();
    }

    /**
     * 0x2 on its own triggers a full refresh, because both blocks in executeBindings test mask
     * 0x3.
     */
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

    /**
     * Only variable id 23 is accepted; any other id returns false, and a value that is not a
     * DeviceInfo throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setDeviceInfo((DeviceInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the object and sets bit 0x1 under the lock, then notifies listeners of id 23 and
     * schedules a rebind.
     */
    public void setDeviceInfo(@Nullable DeviceInfo DeviceInfo) {
        this.mDeviceInfo = DeviceInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step, so a setDeviceInfo call during this pass
        // schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennetor.domain.model.DeviceInfo deviceInfo = mDeviceInfo;
        java.lang.String deviceInfoMediumImageUrl = null;
        boolean deviceInfoLocationNameIsEmpty = false;
        java.lang.String deviceInfoLocationName = null;
        java.lang.String deviceInfoName = null;
        java.lang.String deviceInfoCompanyLogo = null;
        boolean deviceInfoLocationNameNotEmpty = false;

        // With a null deviceInfo all four strings stay null; a null location name counts as not
        // empty, so tvLocationName is left visible with no text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (deviceInfo != null) {
                    // read deviceInfo.mediumImageUrl
                    deviceInfoMediumImageUrl = deviceInfo.getMediumImageUrl();
                    // read deviceInfo.locationName
                    deviceInfoLocationName = deviceInfo.getLocationName();
                    // read deviceInfo.name
                    deviceInfoName = deviceInfo.getName();
                    // read deviceInfo.companyLogo
                    deviceInfoCompanyLogo = deviceInfo.getCompanyLogo();
                }


                // read deviceInfo.locationName.isEmpty()
                deviceInfoLocationNameIsEmpty = (deviceInfoLocationName != null) ? deviceInfoLocationName.isEmpty() : false;

                // read !deviceInfo.locationName.isEmpty()
                deviceInfoLocationNameNotEmpty = !deviceInfoLocationNameIsEmpty;
        }
        // There is only one input, so any dirty bit refreshes every view; setBatteryLevel receives
        // the whole DeviceInfo, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {

            com.zennetor.util.BindingAdapter.setBatteryLevel(this.ivBattery, deviceInfo);
            // The logo gets a placeholder drawable and no color, while the door image below gets
            // no drawable but a placeholder color read from resources.
            com.zennetor.util.BindingAdapter.loadImage(this.ivCompanyLogo, deviceInfoCompanyLogo, true, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivCompanyLogo.getContext(), R.drawable.ic_zennetor_placeholder_dark), (java.lang.Integer) null);
            com.zennetor.util.BindingAdapter.loadImage(this.ivDoorImage, deviceInfoMediumImageUrl,false, (android.graphics.drawable.Drawable) null, getColorFromResource(ivDoorImage, R.color.placeholderDoor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationName, deviceInfoLocationName);
            com.zennetor.util.BindingAdapter.visibleOrInvisible(this.tvLocationName, deviceInfoLocationNameNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, deviceInfoName);
            // View.setTransitionName exists only from API 21, so older builds skip it; the name is
            // the image URL, or null when there is none.
            if (getBuildSdkInt() >= 21) {
                ivDoorImage.setTransitionName(deviceInfoMediumImageUrl);
            }
        }
    }

    /**
     * Always false: no observable fields are registered, so only setDeviceInfo and invalidateAll
     * cause a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
