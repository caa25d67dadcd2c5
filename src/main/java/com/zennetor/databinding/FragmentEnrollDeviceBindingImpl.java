/*
 * Keeps the enroll-device views in step with EnrollDeviceViewModel in both directions.
 * setViewModel registers the view model as observed field 0. Each later property change lands in
 * onChangeViewModel, which sets one dirty bit and returns true. executeBindings then takes and
 * clears those bits and refreshes only the views whose mask overlaps them. Typing in etName flows
 * back through an inverse text listener into viewModel.setName, and a tvEnroll click reaches
 * _internalCallbackOnClick, which calls enroll. mDirtyFlags is the shared state and is guarded by
 * synchronized blocks on this.
 */
package com.zennetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;

/**
 * Implements the click Listener so the single click callback built in the constructor can route
 * back into this binding.
 */
public class FragmentEnrollDeviceBindingImpl extends FragmentEnrollDeviceBinding implements com.zennetor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are found by layout id and go into slots 4 to 6 of the
     * bindings array. Slots 0 to 3 hold the root and the three views with expressions (etName,
     * tvAddress, tvEnroll), whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.edt_name_layout, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in etName once executeBindings has attached it on the full
        // pass. It reads mViewModel at call time, so it follows view model swaps; with no view
        // model the typed text is not pushed anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.name
            //         is viewModel.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // viewModel
            com.zennetor.ui.door.add.danalock.enroll.EnrollDeviceViewModel viewModel = mViewModel;
            if ((viewModel) != null) {
                viewModel.setName(((java.lang.String) callbackArg_0));
            }
        }
    };
    // End Inverse Binding Event Handlers

    public FragmentEnrollDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, three expression views and three views looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentEnrollDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observed object, the view model at
        // registration slot 0. The casts follow the superclass parameter order: slot 1 is etName,
        // 2 tvAddress, 3 tvEnroll, 4 ivBack, 5 tvTitle, 6 edtNameLayout.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.etName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvEnroll.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.zennetor.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass so every view is filled; until it runs, hasPendingBindings
        // reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x80 is set, but every mask tested in executeBindings includes 0x80, so
                // this refreshes every view. It is also the only pass that attaches the text
                // watcher and the click listener.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including an unprocessed 0x80.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for id 88, the same id setViewModel notifies. Any other id leaves the
        // binding untouched and returns false. A non-EnrollDeviceViewModel object passed under 88
        // fails the cast with ClassCastException.
        boolean variableSet = true;
        // viewModel
        if (88 == variableId) {
            setViewModel((com.zennetor.ui.door.add.danalock.enroll.EnrollDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zennetor.ui.door.add.danalock.enroll.EnrollDeviceViewModel ViewModel) {
        // Registering before storing the field means later property changes of the new view model
        // arrive in onFieldChange as local field 0. A null view model is accepted, and every read
        // in executeBindings then falls back to false, 0 or null.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 belongs to every property mask, so swapping the view model refreshes all
            // bound views on the next pass, not just one property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered; a change from any other slot is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.zennetor.ui.door.add.danalock.enroll.EnrollDeviceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.zennetor.ui.door.add.danalock.enroll.EnrollDeviceViewModel ViewModel, int fieldId) {
        // BR._all means the whole object changed and maps to the same bit as a new view model, so
        // everything is rebuilt. Each branch returns true after setting its bit; an unknown
        // property id sets no bit and returns false.
        if (fieldId == com.zennetor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // viewModel.isNameValid
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // viewModel.wasError
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // viewModel.name
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // viewModel.addressNameToDisplay
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // viewModel.isAddressNameValid
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // viewModel.locationId
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a null view model produces: false, 0 and null.
        boolean viewModelGetIsAddressNameValid = false;
        boolean viewModelAddressNameError = false;
        int viewModelGetIsAddressNameValidAndroidColorTextColorErrorTvAddressAndroidColorTextColorPrimaryTvAddressAndroidColorTextColorError = 0;
        boolean viewModelIsAddressNameToDisplayIsEmpty = false;
        boolean viewModelWasError = false;
        boolean viewModelGetIsNameValid = false;
        java.lang.String viewModelAddressNameToDisplay = null;
        int etNameTextColor = 0;
        long viewModelLocationId = 0;
        boolean viewModelLocationIdEqualsMinus1 = false;
        int etNameHintTextColor = 0;
        android.graphics.drawable.Drawable etNameBackground = null;
        com.zennetor.ui.door.add.danalock.enroll.EnrollDeviceViewModel viewModel = mViewModel;
        java.lang.String viewModelIsAddressNameToDisplayIsEmptyTvAddressAndroidStringActionSetAddressViewModelAddressNameToDisplay = null;
        java.lang.String viewModelName = null;

        // 0xff covers all eight tracked bits. The higher bits OR-ed into the local copy below only
        // record which branch was taken during this pass.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xa5L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getIsAddressNameValid()
                    viewModelGetIsAddressNameValid = viewModel.getIsAddressNameValid();
                }


                // read !viewModel.getIsAddressNameValid()
                viewModelGetIsAddressNameValid = !viewModelGetIsAddressNameValid;
                // After the negation, this flag means the address is invalid. Bit 0x20000 marks
                // that branch so wasError is read below; for example, isAddressNameValid false
                // gives true here and sets 0x20000.
                if ((dirtyFlags & 0xa5L) != 0) {
                    if (viewModelGetIsAddressNameValid) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            if ((dirtyFlags & 0x87L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getIsNameValid()
                    viewModelGetIsNameValid = viewModel.getIsNameValid();
                }


                // read !viewModel.getIsNameValid()
                viewModelGetIsNameValid = !viewModelGetIsNameValid;
                // Same pattern for the name: the flag now means the name is invalid, and bit 0x800
                // marks that branch for the wasError read.
                if ((dirtyFlags & 0x87L) != 0) {
                    if (viewModelGetIsNameValid) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
        // locationId is only compared with -1. A null view model yields 0, so the comparison is
        // false.
        if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getLocationId()
                    viewModelLocationId = viewModel.getLocationId();
                }


                // read viewModel.locationId == -1L
                viewModelLocationIdEqualsMinus1 = viewModelLocationId == -1L;
            }
        if ((dirtyFlags & 0x91L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getAddressNameToDisplay()
                    viewModelAddressNameToDisplay = viewModel.getAddressNameToDisplay();
                }

                // A null address leaves the empty flag false, so the null itself becomes
                // tvAddress's text below; only an empty, non-null string selects the placeholder.
                if ((viewModelAddressNameToDisplay) != null) {
                    // read viewModel.addressNameToDisplay.isEmpty()
                    viewModelIsAddressNameToDisplayIsEmpty = viewModelAddressNameToDisplay.isEmpty();
                }
                if ((dirtyFlags & 0x91L) != 0) {
                    if (viewModelIsAddressNameToDisplayIsEmpty) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            if ((dirtyFlags & 0x89L) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
            }
        }
        // wasError is only needed when a name or the address is invalid
        if ((dirtyFlags & 0x20800L) != 0) {

            if (viewModel != null) {
                // read viewModel.getWasError()
                viewModelWasError = viewModel.getWasError();
            }
        }

        // The error color applies only when the address is invalid and wasError is true. An
        // invalid address before any error keeps the primary color.
        if ((dirtyFlags & 0xa5L) != 0) {

            if (viewModelGetIsAddressNameValid) {
                viewModelAddressNameError = viewModelWasError;
            }
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // An empty address shows the action_set_address string instead, so the user sees a
            // prompt rather than a blank line.
            if (viewModelIsAddressNameToDisplayIsEmpty) {
                    viewModelIsAddressNameToDisplayIsEmptyTvAddressAndroidStringActionSetAddressViewModelAddressNameToDisplay = tvAddress.getResources().getString(R.string.action_set_address);
            }
            else {
                    viewModelIsAddressNameToDisplayIsEmptyTvAddressAndroidStringActionSetAddressViewModelAddressNameToDisplay = viewModelAddressNameToDisplay;
            }
        }
        // From here viewModelGetIsNameValid is reused to mean show the name error: true only when
        // the name is invalid and wasError is true. For example, an invalid name with wasError
        // false ends false, so etName keeps the secondary hint color, the primary text color and
        // the selector background.
        if ((dirtyFlags & 0x87L) != 0) {

            if (viewModelGetIsNameValid) {
                viewModelGetIsNameValid = viewModelWasError;
            }
        }
        if ((dirtyFlags & 0x87L) != 0) {

            if (viewModelGetIsNameValid) {
                if(etName != null) {
                    // read @color/textColorError
                    etNameHintTextColor = getColorFromResource(etName, R.color.textColorError);
                }
                if(etName != null) {
                    // read @color/textColorError
                    etNameTextColor = getColorFromResource(etName, R.color.textColorError);
                }
            }
            else {
                if(etName != null) {
                    // read @color/textColorSecondary
                    etNameHintTextColor = getColorFromResource(etName, R.color.textColorSecondary);
                }
                if(etName != null) {
                    // read @color/textColorPrimary
                    etNameTextColor = getColorFromResource(etName, R.color.textColorPrimary);
                }
            }
        }
        if ((dirtyFlags & 0xa5L) != 0) {

            if (viewModelAddressNameError) {
                if(tvAddress != null) {
                    // read @color/textColorError
                    viewModelGetIsAddressNameValidAndroidColorTextColorErrorTvAddressAndroidColorTextColorPrimaryTvAddressAndroidColorTextColorError = getColorFromResource(tvAddress, R.color.textColorError);
                }
            }
            else {
                if(tvAddress != null) {
                    // read @color/textColorPrimary
                    viewModelGetIsAddressNameValidAndroidColorTextColorErrorTvAddressAndroidColorTextColorPrimaryTvAddressAndroidColorTextColorError = getColorFromResource(tvAddress, R.color.textColorPrimary);
                }
            }
        }
        if ((dirtyFlags & 0x87L) != 0) {

            if (viewModelGetIsNameValid) {
                if(etName != null) {
                    // read AppCompatResources.getDrawable(etName.getContext(), R.drawable.bg_input_edt_error)
                    etNameBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(etName.getContext(), R.drawable.bg_input_edt_error);
                }
            }
            else {
                if(etName != null) {
                    // read AppCompatResources.getDrawable(etName.getContext(), R.drawable.bg_input_edt_selector)
                    etNameBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(etName.getContext(), R.drawable.bg_input_edt_selector);
                }
            }
        }
        if ((dirtyFlags & 0x87L) != 0) {

            // Text color, hint color and background are applied together under one mask, so after
            // a pass they always reflect the same error decision.
            this.etName.setTextColor(etNameTextColor);
            this.etName.setHintTextColor(etNameHintTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.etName, etNameBackground);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // Text is written into etName only when the name or the view model changes, or on a
            // full pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, viewModelName);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Attached once, on the full pass; a plain view model swap (0x1) does not reattach.
            // Both handlers read mViewModel when they fire, so they still reach the current view
            // model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            this.tvEnroll.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // Receives either the placeholder string or the address chosen above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, viewModelIsAddressNameToDisplayIsEmptyTvAddressAndroidStringActionSetAddressViewModelAddressNameToDisplay);
        }
        if ((dirtyFlags & 0xa5L) != 0) {

            this.tvAddress.setTextColor(viewModelGetIsAddressNameValidAndroidColorTextColorErrorTvAddressAndroidColorTextColorPrimaryTvAddressAndroidColorTextColorError);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Passes true only when locationId is exactly -1; BindingAdapter.visible decides how
            // that affects tvAddress.
            com.zennetor.util.BindingAdapter.visible(this.tvAddress, viewModelLocationIdEqualsMinus1);
        }
    }
    /**
     * sourceId is not consulted, so any click routed here leads to enroll.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.zennetor.ui.door.add.danalock.enroll.EnrollDeviceViewModel viewModel = mViewModel;



        // With no view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.enroll();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.isNameValid
        flag 2 (0x4L): viewModel.wasError
        flag 3 (0x8L): viewModel.name
        flag 4 (0x10L): viewModel.addressNameToDisplay
        flag 5 (0x20L): viewModel.isAddressNameValid
        flag 6 (0x40L): viewModel.locationId
        flag 7 (0x80L): null
    flag mapping end*/
}
