/*
 * Keeps the door-details views in step with a DoorDetailsViewModel through a bit mask of pending
 * work. setViewModel and onChangeViewModel set bits in mDirtyFlags under a lock, and a rebind is
 * then scheduled. executeBindings takes and clears the mask, calls only the view model getters
 * those bits need, and pushes the title, serial and favorite texts and the BindingAdapter.visible
 * flags into the views. invalidateAll, called from the constructor, sets bit 0x80, which every
 * view check includes. The first pass therefore updates everything and also attaches the single
 * click listener that forwards to changeFavoriteState.
 */
package com.zennetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennetor.R;

public class FragmentDoorDetailsBindingImpl extends FragmentDoorDetailsBinding implements com.zennetor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression are mapped to fixed slots 11 to 18 of the
     * 19-slot bindings array. Slots 0 to 10 are located through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_door_image, 11);
        sViewsWithIds.put(R.id.iv_back, 12);
        sViewsWithIds.put(R.id.white_space_for_picture, 13);
        sViewsWithIds.put(R.id.tv_settings, 14);
        sViewsWithIds.put(R.id.tv_write_nfc_tag, 15);
        sViewsWithIds.put(R.id.tv_register_device, 16);
        sViewsWithIds.put(R.id.tv_unregister_device, 17);
        sViewsWithIds.put(R.id.tv_remove_device, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public FragmentDoorDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentDoorDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the parameter order of FragmentDoorDetailsBinding's
        // constructor, e.g. bindings[4] becomes dividerDeviceSerial and bindings[12] becomes
        // ivBack. The 1 is the local field count, matching the single view model registered at
        // index 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[13]
            );
        // Clears the lookup tags left on views that carry binding expressions; ivBack and the
        // other id-only views were found by id and are not touched.
        this.dividerDeviceSerial.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChangeFavoriteState.setTag(null);
        this.tvDeviceLogs.setTag(null);
        this.tvDeviceSerial.setTag(null);
        this.tvDeviceSerialLabel.setTag(null);
        this.tvEditDevice.setTag(null);
        this.tvEditDevicePicture.setTag(null);
        this.tvSetYalePin.setTag(null);
        this.tvTitle.setTag(null);
        this.tvUsers.setTag(null);
        // Records this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback11 = new com.zennetor.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback11 is built (with this binding as its Listener and source id 1), so
        // the full first pass can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the mask: 0x80 alone is enough because every check in
                // executeBindings includes that bit.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or change event until executeBindings clears the mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 88, labelled viewModel, is accepted; any other id returns false and
        // changes nothing.
        boolean variableSet = true;
        // viewModel
        if (88 == variableId) {
            setViewModel((com.zennetor.ui.door.details.DoorDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zennetor.ui.door.details.DoorDetailsViewModel ViewModel) {
        // Registers the new model as local field 0, replacing the previous registration, so its
        // property changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every view mask except the listener-only 0x80 check, so swapping the
            // model refreshes every bound view.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's property 88, then schedules executeBindings.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; a true result tells the base class the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.zennetor.ui.door.details.DoorDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.zennetor.ui.door.details.DoorDetailsViewModel ViewModel, int fieldId) {
        // Each recognised fieldId sets one bit that executeBindings maps to views. 0 sets 0x1
        // (everything). 59 sets 0x2 (title only, mask 0x83). 26 sets 0x4 (serial views, 0x85). 51
        // sets 0x8 (logs, users, edit and pin views). 54 sets 0x10 (edit and pin views). 94 sets
        // 0x20 (pin view only, 0xb9). 33 sets 0x40 (favorite text, 0xc1). Unknown ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change landing during this pass
            // sets bits in the cleared field and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        boolean viewModelLocationAdmin = false;
        java.lang.String javaLangBooleanFalseTvChangeFavoriteStateAndroidStringItemDoorDetailsAddToFavoriteTvChangeFavoriteStateAndroidStringItemDoorDetailsRemoveFromFavorite = null;
        java.lang.String viewModelDeviceSerialNumber = null;
        boolean locationAdmin = false;
        boolean lessIsEmptyViewModelDeviceSerialNumberJavaLangBooleanFalse = false;
        boolean viewModelLocationInstaller = false;
        boolean yalePinAdded = false;
        boolean viewModelFavoriteDoor = false;
        // Read once into a local so the whole pass uses one model. With a null model, every value
        // keeps the defaults declared above.
        com.zennetor.ui.door.details.DoorDetailsViewModel viewModel = mViewModel;

        // 0xff covers bits 0x1 to 0x80, the ones set from outside; higher bits are added during
        // this pass only to choose which getters to read.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xb9L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.locationAdmin
                        viewModelLocationAdmin = viewModel.getLocationAdmin();
                    }
                // locationAdmin picks 0x200 when true or 0x100 when false, and only 0x100 leads to
                // reading locationInstaller below, matching the short-circuit of the combined
                // expression.
                if((dirtyFlags & 0xb9L) != 0) {
                    if(viewModelLocationAdmin) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }


                    // read viewModel.locationAdmin ? true : false
                    locationAdmin = ((viewModelLocationAdmin) ? (true) : (false));
            // True selects item_door_details_remove_from_favorite; false, including a null model,
            // selects item_door_details_add_to_favorite.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.favoriteDoor
                        viewModelFavoriteDoor = viewModel.getFavoriteDoor();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelFavoriteDoor) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                        // read viewModel.favoriteDoor ? @string/item_door_details_remove_from_favorite : @string/item_door_details_add_to_favorite
                        javaLangBooleanFalseTvChangeFavoriteStateAndroidStringItemDoorDetailsAddToFavoriteTvChangeFavoriteStateAndroidStringItemDoorDetailsRemoveFromFavorite = ((viewModelFavoriteDoor) ? (tvChangeFavoriteState.getResources().getString(R.string.item_door_details_remove_from_favorite)) : (tvChangeFavoriteState.getResources().getString(R.string.item_door_details_add_to_favorite)));
            }
            // Serial flag trace: a non-empty serial gives isEmpty false, negated to true. A
            // zero-length serial gives true, negated to false. A null serial skips isEmpty, so
            // false is negated to true.
            if ((dirtyFlags & 0x85L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceSerialNumber
                        viewModelDeviceSerialNumber = viewModel.getDeviceSerialNumber();
                    }


                    // read viewModel.deviceSerialNumber != null
                    lessIsEmptyViewModelDeviceSerialNumberJavaLangBooleanFalse = (viewModelDeviceSerialNumber) != (null);
                        // read viewModel.deviceSerialNumber != null ? viewModel.deviceSerialNumber.isEmpty() : false
                        lessIsEmptyViewModelDeviceSerialNumberJavaLangBooleanFalse = ((lessIsEmptyViewModelDeviceSerialNumberJavaLangBooleanFalse) ? (viewModelDeviceSerialNumber.isEmpty()) : (false));
                    // read !(viewModel.deviceSerialNumber != null ? viewModel.deviceSerialNumber.isEmpty() : false)
                    lessIsEmptyViewModelDeviceSerialNumberJavaLangBooleanFalse = !lessIsEmptyViewModelDeviceSerialNumberJavaLangBooleanFalse;
            }
            if ((dirtyFlags & 0x83L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
            }
        }
        boolean viewModelLocationAdminJavaLangBooleanFalseViewModelLocationInstallerJavaLangBooleanFalse = false;
        boolean yalePinAdded1 = false;
        boolean yalePinAddedTvSetYalePinAndroidVisibleViewGONE = false;

        if ((dirtyFlags & 0x100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.locationInstaller
                        viewModelLocationInstaller = viewModel.getLocationInstaller();
                    }

        }

        // The combined flag is true for an admin or an installer. For example, admin false with
        // installer true gives true and sets 0x800; both false gives false and sets 0x400.
        if ((dirtyFlags & 0xb9L) != 0) {

                    // read viewModel.locationAdmin ? true : viewModel.locationInstaller
                    viewModelLocationAdminJavaLangBooleanFalseViewModelLocationInstallerJavaLangBooleanFalse = ((viewModelLocationAdmin) ? (true) : (viewModelLocationInstaller));
            if ((dirtyFlags & 0xb9L) != 0) {
                    if (viewModelLocationAdminJavaLangBooleanFalseViewModelLocationInstallerJavaLangBooleanFalse) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
            }
        }
        // yalePinAdded is read only when the combined flag is true, since otherwise the pin flag
        // is false regardless.
        if ((dirtyFlags & 0x800L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.yalePinAdded
                        yalePinAdded = viewModel.getYalePinAdded();
                    }


                    // read !viewModel.yalePinAdded
                    yalePinAdded1 = !yalePinAdded;
        }
        // Pin flag = combined ? !yalePinAdded : false. For example, an installer without a pin
        // gets true, and an admin with a pin gets false.
        if ((dirtyFlags & 0xb9L) != 0) {

                    // read (viewModel.locationAdmin ? true : viewModel.locationInstaller) ? !viewModel.yalePinAdded : false
                    yalePinAddedTvSetYalePinAndroidVisibleViewGONE = ((viewModelLocationAdminJavaLangBooleanFalseViewModelLocationInstallerJavaLangBooleanFalse) ? (yalePinAdded1) : (false));
        }
        // batch finished
        if ((dirtyFlags & 0x85L) != 0) {

            // The same serial flag goes to the divider, the value and its label, so the three
            // change together.
            com.zennetor.util.BindingAdapter.visible(this.dividerDeviceSerial, lessIsEmptyViewModelDeviceSerialNumberJavaLangBooleanFalse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceSerial, viewModelDeviceSerialNumber);
            com.zennetor.util.BindingAdapter.visible(this.tvDeviceSerial, lessIsEmptyViewModelDeviceSerialNumberJavaLangBooleanFalse);
            com.zennetor.util.BindingAdapter.visible(this.tvDeviceSerialLabel, lessIsEmptyViewModelDeviceSerialNumberJavaLangBooleanFalse);
        }
        // Bit 0x80 comes only from invalidateAll, so the listener is attached on full passes and
        // left alone on model or property changes.
        if ((dirtyFlags & 0x80L) != 0) {

            this.tvChangeFavoriteState.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChangeFavoriteState, javaLangBooleanFalseTvChangeFavoriteStateAndroidStringItemDoorDetailsAddToFavoriteTvChangeFavoriteStateAndroidStringItemDoorDetailsRemoveFromFavorite);
        }
        // Logs and users depend on locationAdmin alone, while the edit views below also accept an
        // installer.
        if ((dirtyFlags & 0x89L) != 0) {

            com.zennetor.util.BindingAdapter.visible(this.tvDeviceLogs, locationAdmin);
            com.zennetor.util.BindingAdapter.visible(this.tvUsers, locationAdmin);
        }
        if ((dirtyFlags & 0x99L) != 0) {

            com.zennetor.util.BindingAdapter.visible(this.tvEditDevice, viewModelLocationAdminJavaLangBooleanFalseViewModelLocationInstallerJavaLangBooleanFalse);
            com.zennetor.util.BindingAdapter.visible(this.tvEditDevicePicture, viewModelLocationAdminJavaLangBooleanFalseViewModelLocationInstallerJavaLangBooleanFalse);
        }
        // Mask 0xb9 is the only one containing 0x20, so a change signalled by fieldId 94 updates
        // just this view.
        if ((dirtyFlags & 0xb9L) != 0) {

            com.zennetor.util.BindingAdapter.visible(this.tvSetYalePin, yalePinAddedTvSetYalePinAndroidVisibleViewGONE);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelName);
        }
    }
    /**
     * sourceId is not inspected because mCallback11, created with id 1, is the only callback here;
     * a click with no model set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zennetor.ui.door.details.DoorDetailsViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.changeFavoriteState();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
