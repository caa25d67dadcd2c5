/*
 * Two-way binds a row for entering a person to invite: name and phone edit texts with error
 * styling, and a remove icon, all driven by ItemUserToInviteViewModel. The view model sits in
 * observable slot 0. onChangeViewModel maps its property ids to dirty bits, and executeBindings
 * recomputes only the outputs whose bits, the whole-model bit 0x1 or the refresh-all bit 0x80 are
 * set. From the masks, 0x2 feeds phone validity, 0x4 feeds both error stylings, 0x8 the phone
 * text, 0x10 name validity, 0x20 the name text and 0x40 the remove icon. Typed text flows back
 * through two InverseBindingListeners, which are attached only on a refresh-all pass.
 */
package com.zennetor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;

public class ItemUserToShareBindingImpl extends ItemUserToShareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two TextInputLayouts carry no expressions; they are listed by id so mapBindings puts
        // them in slots 4 and 5.
        sViewsWithIds.put(R.id.edt_mobile_number_layout, 4);
        sViewsWithIds.put(R.id.edt_name_layout, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemUserToShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root layout, 1 to 3 are the bound edit texts and icon, and 4 and 5
        // are the input layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemUserToShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the observed view model, which is dispatched in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.etMobileNumber.setTag(null);
        this.etName.setTag(null);
        this.ivRemove.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x80 so that the first pass both fills every view and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 lies in every mask used in executeBindings, and it is the only bit that
                // triggers the text-watcher block.
                mDirtyFlags = 0x80L;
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
        // Id 88 is the id that setViewModel passes to notifyPropertyChanged. Any other id returns
        // false.
        if (88 == variableId) {
            setViewModel((com.zennetor.ui.door.share.choose.user.ItemUserToInviteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zennetor.ui.door.share.choose.user.ItemUserToInviteViewModel ViewModel) {
        // Registers the new view model for property-change callbacks in slot 0, replacing the
        // previous one. Passing null leaves nothing observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.zennetor.ui.door.share.choose.user.ItemUserToInviteViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed, and it sets 0x1. Because 0x1 is in every mask,
     * every property is read again. An unknown fieldId returns false and raises no bit.
     */
    private boolean onChangeViewModel(com.zennetor.ui.door.share.choose.user.ItemUserToInviteViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 15) {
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
            // The copy is taken and the shared flags are cleared together under the lock. A change
            // that arrives during the pass raises a new bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennetor.ui.door.share.choose.user.ItemUserToInviteViewModel viewModel = mViewModel;
        java.lang.String viewModelPhoneNumber = null;
        boolean viewModelIsPhoneNumberValidViewModelWasError = false;
        boolean viewModelIsPhoneNumberValid = false;
        boolean viewModelCanBeDeleted = false;
        boolean viewModelIsNameValidViewModelWasError = false;
        boolean viewModelWasError = false;
        java.lang.String viewModelName = null;
        android.graphics.drawable.Drawable viewModelIsPhoneNumberValidViewModelWasErrorEtMobileNumberAndroidDrawableBgInputEdtErrorEtMobileNumberAndroidDrawableBgInputEdtSelector = null;
        boolean viewModelIsNameValid = false;
        int viewModelIsPhoneNumberValidViewModelWasErrorEtMobileNumberGetColorFromResourceEtMobileNumberTextColorErrorEtMobileNumberGetColorFromResourceEtMobileNumberTextColorPrimary = 0;
        android.graphics.drawable.Drawable viewModelIsNameValidViewModelWasErrorEtNameAndroidDrawableBgInputEdtErrorEtNameAndroidDrawableBgInputEdtSelector = null;
        int viewModelIsNameValidViewModelWasErrorEtNameGetColorFromResourceEtNameTextColorErrorEtNameGetColorFromResourceEtNameTextColorPrimary = 0;

        // 0xff covers every input bit, and the nested checks narrow it to what each output needs.
        if ((dirtyFlags & 0xffL) != 0) {


            // The variable is set to the negation of getIsPhoneNumberValid, so true means invalid.
            // A null view model counts as not valid, so the flag ends up true.
            if((dirtyFlags & 0x87L) != 0) {



                    // read viewModel != null ? viewModel.getIsPhoneNumberValid() : false
                    viewModelIsPhoneNumberValid = ((viewModel) != null) ? (viewModel.getIsPhoneNumberValid()) : (false);
                    // read !(viewModel != null ? viewModel.getIsPhoneNumberValid() : false)
                    viewModelIsPhoneNumberValid = !(viewModelIsPhoneNumberValid);
                if((dirtyFlags & 0x87L) != 0) {
                    // Records the branch in the local copy: 0x200 when phone is invalid, 0x100
                    // when valid. Bit 0x200 later decides whether wasError is read.
                    if(viewModelIsPhoneNumberValid) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // 0x95 is the whole model, name validity (0x10), the shared bit 0x4 or refresh-all. As
            // above, the flag holds the negated name validity.
            if((dirtyFlags & 0x95L) != 0) {



                    // read viewModel != null ? viewModel.getIsNameValid() : false
                    viewModelIsNameValid = ((viewModel) != null) ? (viewModel.getIsNameValid()) : (false);
                    // read !(viewModel != null ? viewModel.getIsNameValid() : false)
                    viewModelIsNameValid = !(viewModelIsNameValid);
                if((dirtyFlags & 0x95L) != 0) {
                    if(viewModelIsNameValid) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0x89L) != 0) {



                    // read viewModel != null ? viewModel.getPhoneNumber() : null
                    viewModelPhoneNumber = ((viewModel) != null) ? (viewModel.getPhoneNumber()) : (null);
            }
            if ((dirtyFlags & 0xc1L) != 0) {



                    // read viewModel != null ? viewModel.getCanBeDeleted() : false
                    viewModelCanBeDeleted = ((viewModel) != null) ? (viewModel.getCanBeDeleted()) : (false);
            }
            if ((dirtyFlags & 0xa1L) != 0) {



                    // read viewModel != null ? viewModel.getName() : null
                    viewModelName = ((viewModel) != null) ? (viewModel.getName()) : (null);
            }
        }
        // 0xa00 is 0x200|0x800, so wasError is read only when phone or name is invalid. For
        // example, if both are valid only 0x100 and 0x400 are set, wasError stays false, and
        // neither field gets error styling.
        if ((dirtyFlags & 0xa00L) != 0) {


                // read viewModel != null ? viewModel.getWasError() : false
                viewModelWasError = ((viewModel) != null) ? (viewModel.getWasError()) : (false);
        }
        // A field shows the error drawable and textColorError only when it is invalid and wasError
        // is true. Otherwise it gets the selector drawable and textColorPrimary.
        if((dirtyFlags & 0x87L) != 0) {


                // read !(viewModel != null ? viewModel.getIsPhoneNumberValid() : false) && (viewModel != null ? viewModel.getWasError() : false)
                viewModelIsPhoneNumberValidViewModelWasError = ((viewModelIsPhoneNumberValid) && (viewModelWasError));
            if((dirtyFlags & 0x87L) != 0) {
                if(viewModelIsPhoneNumberValidViewModelWasError) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }


                // read (!(viewModel != null ? viewModel.getIsPhoneNumberValid() : false) && (viewModel != null ? viewModel.getWasError() : false)) ? @drawable/bg_input_edt_error : @drawable/bg_input_edt_selector
                viewModelIsPhoneNumberValidViewModelWasErrorEtMobileNumberAndroidDrawableBgInputEdtErrorEtMobileNumberAndroidDrawableBgInputEdtSelector = ((viewModelIsPhoneNumberValidViewModelWasError) ? (AppCompatResources.getDrawable(etMobileNumber.getContext(), R.drawable.bg_input_edt_error)) : (AppCompatResources.getDrawable(etMobileNumber.getContext(), R.drawable.bg_input_edt_selector)));
                // read (!(viewModel != null ? viewModel.getIsPhoneNumberValid() : false) && (viewModel != null ? viewModel.getWasError() : false)) ? @color/textColorError : @color/textColorPrimary
                viewModelIsPhoneNumberValidViewModelWasErrorEtMobileNumberGetColorFromResourceEtMobileNumberTextColorErrorEtMobileNumberGetColorFromResourceEtMobileNumberTextColorPrimary = ((viewModelIsPhoneNumberValidViewModelWasError) ? (getColorFromResource(etMobileNumber, R.color.textColorError)) : (getColorFromResource(etMobileNumber, R.color.textColorPrimary)));
        }
        // Mirrors the phone block for the name field, with its own branch bits 0x2000/0x80000 or
        // 0x1000/0x40000.
        if((dirtyFlags & 0x95L) != 0) {


                // read !(viewModel != null ? viewModel.getIsNameValid() : false) && (viewModel != null ? viewModel.getWasError() : false)
                viewModelIsNameValidViewModelWasError = ((viewModelIsNameValid) && (viewModelWasError));
            if((dirtyFlags & 0x95L) != 0) {
                if(viewModelIsNameValidViewModelWasError) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
            }


                // read (!(viewModel != null ? viewModel.getIsNameValid() : false) && (viewModel != null ? viewModel.getWasError() : false)) ? @drawable/bg_input_edt_error : @drawable/bg_input_edt_selector
                viewModelIsNameValidViewModelWasErrorEtNameAndroidDrawableBgInputEdtErrorEtNameAndroidDrawableBgInputEdtSelector = ((viewModelIsNameValidViewModelWasError) ? (AppCompatResources.getDrawable(etName.getContext(), R.drawable.bg_input_edt_error)) : (AppCompatResources.getDrawable(etName.getContext(), R.drawable.bg_input_edt_selector)));
                // read (!(viewModel != null ? viewModel.getIsNameValid() : false) && (viewModel != null ? viewModel.getWasError() : false)) ? @color/textColorError : @color/textColorPrimary
                viewModelIsNameValidViewModelWasErrorEtNameGetColorFromResourceEtNameTextColorErrorEtNameGetColorFromResourceEtNameTextColorPrimary = ((viewModelIsNameValidViewModelWasError) ? (getColorFromResource(etName, R.color.textColorError)) : (getColorFromResource(etName, R.color.textColorPrimary)));
        }
        if ((dirtyFlags & 0x87L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.etMobileNumber, viewModelIsPhoneNumberValidViewModelWasErrorEtMobileNumberAndroidDrawableBgInputEdtErrorEtMobileNumberAndroidDrawableBgInputEdtSelector);
            this.etMobileNumber.setTextColor(viewModelIsPhoneNumberValidViewModelWasErrorEtMobileNumberGetColorFromResourceEtMobileNumberTextColorErrorEtMobileNumberGetColorFromResourceEtMobileNumberTextColorPrimary);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMobileNumber, viewModelPhoneNumber);
        }
        // Only invalidateAll sets 0x80, so the inverse listeners are attached on a full refresh
        // and not on property changes.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobileNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMobileNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x95L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.etName, viewModelIsNameValidViewModelWasErrorEtNameAndroidDrawableBgInputEdtErrorEtNameAndroidDrawableBgInputEdtSelector);
            this.etName.setTextColor(viewModelIsNameValidViewModelWasErrorEtNameGetColorFromResourceEtNameTextColorErrorEtNameGetColorFromResourceEtNameTextColorPrimary);
        }
        // 0xa1 is the whole model, the name bit 0x20 or refresh-all. A null view model sets the
        // text to null.
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, viewModelName);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // A null view model gives false, which is passed to visible for the remove icon.
            com.zennetor.util.BindingAdapter.visible(this.ivRemove, viewModelCanBeDeleted);
        }
    }
    /**
     * Runs after the phone text changes. It reads the text as a String and stores it with
     * setPhoneNumber on the current view model, and does nothing while no view model is set.
     */
    private androidx.databinding.InverseBindingListener etMobileNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber
            //         is viewModel.setPhoneNumber((java.lang.String) callbackArg_0)
            // Inverse of androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMobileNumber)
            //         is androidx.databinding.adapters.TextViewBindingAdapter.setText(etMobileNumber, (java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMobileNumber);
            // viewModel
            com.zennetor.ui.door.share.choose.user.ItemUserToInviteViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPhoneNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same as the phone listener, but it writes etName's text with setName. The current view model
     * is read at call time, so a later setViewModel is picked up.
     */
    private androidx.databinding.InverseBindingListener etNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name
            //         is viewModel.setName((java.lang.String) callbackArg_0)
            // Inverse of androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName)
            //         is androidx.databinding.adapters.TextViewBindingAdapter.setText(etName, (java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.zennetor.ui.door.share.choose.user.ItemUserToInviteViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
