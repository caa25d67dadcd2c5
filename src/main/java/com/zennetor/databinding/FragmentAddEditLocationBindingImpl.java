/*
 * Keeps the add-or-edit-location screen's views in step with an AddOrEditLocationViewModel and
 * sends user input back to it. setViewModel and onFieldChange record what changed as bits in
 * mDirtyFlags and request a rebind; executeBindings later snapshots and clears those bits, reads
 * only the view model properties whose bits are set, and pushes derived text, colours, backgrounds
 * and visibility to the views. Typing in etName flows back through etNameandroidTextAttrChanged to
 * setName, and a click on tvAddLocation reaches _internalCallbackOnClick, which calls
 * confirmLocation. Every read or write of mDirtyFlags happens inside synchronized(this).
 */
package com.zennetor.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.zennetor.R;

/**
 * Implements the callback Listener interface so mCallback10 can route clicks on tvAddLocation back
 * into _internalCallbackOnClick together with its source id.
 */
public class FragmentAddEditLocationBindingImpl extends FragmentAddEditLocationBinding implements com.zennetor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are placed into fixed slots of the
        // bindings array: iv_back into slot 11 and edt_name_layout into slot 12, matching the
        // casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 11);
        sViewsWithIds.put(R.id.edt_name_layout, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A view without an id that still takes part in binding: visible() receives true for it only
     * when the address is empty.
     */
    @NonNull
    private final android.view.View mboundView5;
    // listeners
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when etName's text changes and copies the current text into viewModel.setName, so
        // the model follows what the user types; with no view model set, the text is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.name
            //         is viewModel.setName((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.zennetor.ui.location.add_edit.AddOrEditLocationViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public FragmentAddEditLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the inflated views into a 13-slot array (slots 0 to 12), using
        // sViewsWithIds for the id-only views, and hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentAddEditLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the view model, registered as field 0
        // in setViewModel. The array slots passed here must follow the order of the base class's
        // constructor parameters.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Each bound view's tag is reset to null once the view has been picked out of the bindings
        // array.
        this.dividerAddress.setTag(null);
        this.etName.setTag(null);
        this.ivDelete.setTag(null);
        this.mapContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.tvAddLocation.setTag(null);
        this.tvAddress.setTag(null);
        this.tvAddressLabel.setTag(null);
        this.tvSetAddress.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback10 = new com.zennetor.generated.callback.OnClickListener(this, 1);
        // Sets only the initial-binding bit and schedules the first executeBindings, which runs
        // every block because each of its masks includes 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them: 0x80 alone is enough because every
                // update block in executeBindings tests a mask containing it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included layouts are used here, so pending work means only a non-zero flag word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 88 is the same variable id that setViewModel notifies; any other id leaves the binding
        // unchanged and returns false so the caller knows nothing was set.
        if (88 == variableId) {
            setViewModel((com.zennetor.ui.location.add_edit.AddOrEditLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zennetor.ui.location.add_edit.AddOrEditLocationViewModel ViewModel) {
        // Puts the new model into observed field 0 so its property-change notifications reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 appears in every mask in executeBindings, so all views are recomputed from
            // the new model, or from default values when it is null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; any other field id returns false and
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.zennetor.ui.location.add_edit.AddOrEditLocationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.zennetor.ui.location.add_edit.AddOrEditLocationViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed and sets the same bit as a new model; each
        // other recognised id sets the single bit the flag mapping at the end lists for its
        // property. Unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 6) {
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
            // The snapshot is taken and cleared under the lock, so a change that arrives while the
            // views are being updated sets fresh bits and triggers another pass instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults of false, 0 and null remain in effect when viewModel is null or a block
        // is skipped.
        java.lang.String viewModelGetAddress = null;
        int etNameTextColor = 0;
        com.zennetor.ui.location.add_edit.AddOrEditLocationViewModel viewModel = mViewModel;
        boolean viewModelIsNameValid = false;
        boolean viewModelIsNameInvalid = false;
        boolean viewModelGetLocationIdNull = false;
        java.lang.String viewModelAddLocationAndroidString = null;
        boolean viewModelIsAddressValid = false;
        boolean viewModelIsAddressInvalid = false;
        boolean viewModelWasError = false;
        boolean viewModelGetAddressEmpty = false;
        boolean viewModelGetAddressNotEmpty = false;
        java.lang.String viewModelGetName = null;
        boolean viewModelUserCanDeleteLocation = false;
        java.lang.String viewModelEdtLocationAndroidString = null;
        Drawable etNameBackground = null;
        int tvAddressTextColor = 0;
        int tvAddressLabelTextColor = 0;
        int tvSetAddressTextColor = 0;
        boolean nameError = false;
        boolean addressError = false;

        // 0xff covers all eight tracked bits; the higher bits set below exist only in this local
        // copy.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0x8d = initial | wasError | isNameValid | viewModel, which are all the inputs that
            // determine how the name field looks in the error state.
            if ((dirtyFlags & 0x8dL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isNameValid
                        viewModelIsNameValid = viewModel.getIsNameValid();
                    }

                    // read !viewModel.isNameValid
                    viewModelIsNameInvalid = !viewModelIsNameValid;
                if((dirtyFlags & 0x8dL) != 0) {
                    // Bits above 0x80 record which way a condition went; 0x800 marks an invalid
                    // name, which makes wasError required below.
                    if(viewModelIsNameInvalid) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            // 0x81 = initial | viewModel. locationId has no bit of its own, so the title and
            // button text are recomputed only when the model is replaced or invalidated. A null
            // model or a null locationId selects the create and add strings.
            if ((dirtyFlags & 0x81L) != 0) {

                        // read viewModel.locationId
                        viewModelGetLocationIdNull = ((viewModel != null) ? (viewModel.getLocationId()) : (null)) == null;
                if((dirtyFlags & 0x81L) != 0) {
                    if(viewModelGetLocationIdNull) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x100000L;
                    }
                }

                    // read viewModelGetLocationIdNull ? @string/action_create_location : @string/action_save_changes
                    viewModelEdtLocationAndroidString = ((viewModelGetLocationIdNull) ? (tvAddLocation.getResources().getString(R.string.action_create_location)) : (tvAddLocation.getResources().getString(R.string.action_save_changes)));
                    // read viewModelGetLocationIdNull ? @string/label_add_location : @string/label_edit_location
                    viewModelAddLocationAndroidString = ((viewModelGetLocationIdNull) ? (tvTitle.getResources().getString(R.string.label_add_location)) : (tvTitle.getResources().getString(R.string.label_edit_location)));
            }
            // 0xc1 = initial | address | viewModel. A null address leaves viewModelGetAddressEmpty
            // false, so a null address counts as not empty; the address "" gives Empty true and
            // NotEmpty false.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.address
                        viewModelGetAddress = viewModel.getAddress();
                    }
                    if (viewModelGetAddress != null) {
                        // read viewModel.address.empty
                        viewModelGetAddressEmpty = viewModelGetAddress.isEmpty();
                    }

                    // read !viewModel.address.empty
                    viewModelGetAddressNotEmpty = !viewModelGetAddressEmpty;
            }
            // 0x83 = initial | userCanDeleteLocation | viewModel; with no model the flag stays
            // false.
            if ((dirtyFlags & 0x83L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userCanDeleteLocation
                        viewModelUserCanDeleteLocation = viewModel.getUserCanDeleteLocation();
                    }
            }
            // 0xa9 = initial | wasError | isAddressValid | viewModel. An invalid address sets the
            // local bit 0x800000, the address counterpart of 0x800.
            if ((dirtyFlags & 0xa9L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isAddressValid
                        viewModelIsAddressValid = viewModel.getIsAddressValid();
                    }

                    // read !viewModel.isAddressValid
                    viewModelIsAddressInvalid = !viewModelIsAddressValid;
                if((dirtyFlags & 0xa9L) != 0) {
                    if(viewModelIsAddressInvalid) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            // 0x91 = initial | name | viewModel; with no model the name stays null.
            if ((dirtyFlags & 0x91L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelGetName = viewModel.getName();
                    }
            }
        }
        // wasError is only needed when the name or the address is invalid
        if (((dirtyFlags & 0x800800L) != 0)) {

                // 0x800800 joins the two invalid markers. Example: a valid name and a valid
                // address set only 0x400 and 0x400000, so wasError is not read and stays false,
                // which does no harm because both ternaries below then choose false anyway.
                if (viewModel != null) {
                    // read viewModel.wasError
                    viewModelWasError = viewModel.getWasError();
                }
        }

        // nameError is true only when the name is invalid and wasError is true, so a valid name
        // never gets the error colour or background, even after a failed attempt.
        if ((dirtyFlags & 0x8dL) != 0) {
                // read !viewModel.isNameValid ? viewModel.wasError : false
                nameError = ((viewModelIsNameInvalid) ? (viewModelWasError) : (false));
            if((dirtyFlags & 0x8dL) != 0) {
                if(nameError) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x1000000L;
                }
            }
                // read nameError ? @color/textColorError : @color/textColorPrimary
                etNameTextColor = ((nameError) ? (getColorFromResource(etName, R.color.textColorError)) : (getColorFromResource(etName, R.color.textColorPrimary)));

                // read nameError ? @drawable/bg_input_edt_error : @drawable/bg_input_edt_selector
                etNameBackground = ((nameError) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.etName.getContext(), R.drawable.bg_input_edt_error)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.etName.getContext(), R.drawable.bg_input_edt_selector)));
        }
        // A single addressError drives three colours: every one switches to textColorError, while
        // otherwise the label falls back to textColorSecondary and the other two fall back to
        // textColorPrimary.
        if ((dirtyFlags & 0xa9L) != 0) {
            // read !viewModel.isAddressValid ? viewModel.wasError : false
            addressError = ((viewModelIsAddressInvalid) ? (viewModelWasError) : (false));
            if((dirtyFlags & 0xa9L) != 0) {
                if(addressError) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
            }
                // read addressError ? @color/textColorError : @color/textColorPrimary
                tvSetAddressTextColor = ((addressError) ? (getColorFromResource(tvSetAddress, R.color.textColorError)) : (getColorFromResource(tvSetAddress, R.color.textColorPrimary)));
                // read addressError ? @color/textColorError : @color/textColorSecondary
                tvAddressLabelTextColor = ((addressError) ? (getColorFromResource(tvAddressLabel, R.color.textColorError)) : (getColorFromResource(tvAddressLabel, R.color.textColorSecondary)));
                // read addressError ? @color/textColorError : @color/textColorPrimary
                tvAddressTextColor = ((addressError) ? (getColorFromResource(tvAddress, R.color.textColorError)) : (getColorFromResource(tvAddress, R.color.textColorPrimary)));
        }
        // Address emptiness splits the views into two groups: divider, map, address text and label
        // receive NotEmpty, while mboundView5 and tvSetAddress receive Empty, so for a non-null
        // address exactly one group gets true.
        if ((dirtyFlags & 0xc1L) != 0) {

            com.zennetor.util.BindingAdapter.visible(this.dividerAddress, viewModelGetAddressNotEmpty);
            com.zennetor.util.BindingAdapter.visible(this.mapContainer, viewModelGetAddressNotEmpty);
            com.zennetor.util.BindingAdapter.visible(this.mboundView5, viewModelGetAddressEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, viewModelGetAddress);
            com.zennetor.util.BindingAdapter.visible(this.tvAddress, viewModelGetAddressNotEmpty);
            com.zennetor.util.BindingAdapter.visible(this.tvAddressLabel, viewModelGetAddressNotEmpty);
            com.zennetor.util.BindingAdapter.visible(this.tvSetAddress, viewModelGetAddressEmpty);
        }
        if ((dirtyFlags & 0x8dL) != 0) {

            // Background and text colour are applied together, so both always reflect the same
            // nameError.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.etName, etNameBackground);
            this.etName.setTextColor(etNameTextColor);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so the
            // typing to setName to setText round trip does not rewrite the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, viewModelGetName);
        }
        // The text watcher and the click listener are attached only on passes that carry the
        // initial-binding bit, that is, the first bind and any invalidateAll; setting a new view
        // model does not attach them again.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            this.tvAddLocation.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // With no view model, visible() receives false for the delete icon.
            com.zennetor.util.BindingAdapter.visible(this.ivDelete, viewModelUserCanDeleteLocation);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddLocation, viewModelEdtLocationAndroidString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelAddLocationAndroidString);
        }
        if ((dirtyFlags & 0xa9L) != 0) {

            // These three colours are written only when the address error inputs changed; they are
            // computed in the 0xa9 block above.
            this.tvAddress.setTextColor(tvAddressTextColor);
            this.tvAddressLabel.setTextColor(tvAddressLabelTextColor);
            this.tvSetAddress.setTextColor(tvSetAddressTextColor);
        }
    }
    /**
     * Created once in the constructor with source id 1 and set on tvAddLocation during the initial
     * bind.
     */
    private final android.view.View.OnClickListener mCallback10;

    /**
     * sourceId is not checked, because 1 is the only callback id created here; each click calls
     * confirmLocation, or does nothing when no view model is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.zennetor.ui.location.add_edit.AddOrEditLocationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.confirmLocation();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x2L: viewModel.userCanDeleteLocation
        0x4L: viewModel.isNameValid
        0x8L: viewModel.wasError
        0x10L: viewModel.name
        0x20L: viewModel.isAddressValid
        0x40L: viewModel.address
        0x80L: initial binding
    */
}
