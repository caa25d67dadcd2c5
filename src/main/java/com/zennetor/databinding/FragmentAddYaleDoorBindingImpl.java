/*
 * Binds the add-door form layout to an AddYaleCodeViewModel. The form has name, code and
 * confirm-code edit texts, an address line and a save button. The view model is observed in slot
 * 0, and each property change it reports sets one bit in mDirtyFlags. requestRebind later runs
 * executeBindings, which takes and clears those bits and updates only the views whose mask
 * overlaps them. Edits flow back through three InverseBindingListeners that copy each edit text
 * into the matching view-model setter, and tapping save calls saveChanges. A field gets error
 * styling only when it is invalid and the view model also reports wasError.
 */
package com.zennetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennetor.R;

/**
 * Implements the shared click-listener interface so that clicks on tvSave come back to
 * _internalCallbackOnClick, tagged with the source id given when mCallback15 was built.
 */
public class FragmentAddYaleDoorBindingImpl extends FragmentAddYaleDoorBinding implements com.zennetor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that carry no binding expression, with their slot in the bindings array (7
        // to 10); mapBindings locates slots 0 to 6 through tags in the layout instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.edt_name_layout, 8);
        sViewsWithIds.put(R.id.edt_code_layout, 9);
        sViewsWithIds.put(R.id.edt_confirm_code_layout, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The single click listener, built in the constructor with source id 1 and attached to tvSave
     * during the first full bind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            com.zennetor.ui.door.add.yale.add.AddYaleCodeViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.setCode(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern as the code listener, feeding the confirm-code field into setConfirmCode.
     */
    private androidx.databinding.InverseBindingListener etConfirmCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etConfirmCode);
            com.zennetor.ui.door.add.yale.add.AddYaleCodeViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.setConfirmCode(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for the name field, feeding setName.
     */
    private androidx.databinding.InverseBindingListener etNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            com.zennetor.ui.door.add.yale.add.AddYaleCodeViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.setName(callbackArg_0);
            }
        }
    };

    public FragmentAddYaleDoorBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 11 slots, indices 0 through 10, which the private constructor then
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAddYaleDoorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects, here only the view model in slot 0. The casts
        // fix which slot holds which view type: TextInputLayouts sit at 8 to 10,
        // AppCompatEditTexts at 2, 4 and 5.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these views, so they no longer carry
        // binding markers.
        this.etCode.setTag(null);
        this.etConfirmCode.setTag(null);
        this.etName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvSave.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.zennetor.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind. The mDirtyFlags initializer has already run by this
        // point, and invalidateAll replaces its all-ones value with 0x400.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is part of every mask in executeBindings, so a full invalidation refreshes
                // every view. It is also the only bit that installs the text watchers, the click
                // listener and the title.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if any dirty bit is set, reading under the same lock the
            // writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 88 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false, telling the caller that this layout has no such variable.
        if (88 == variableId) {
            setViewModel((com.zennetor.ui.door.add.yale.add.AddYaleCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zennetor.ui.door.add.yale.add.AddYaleCodeViewModel ViewModel) {
        // Registers the new view model in observer slot 0, so its property notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every data mask, so a new view model re-reads all bound values but
            // does not re-install the listeners guarded by 0x400.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other localFieldId is ignored and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.zennetor.ui.door.add.yale.add.AddYaleCodeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.zennetor.ui.door.add.yale.add.AddYaleCodeViewModel ViewModel, int fieldId) {
        // Field id 0 is the whole-object notification and marks 0x1, the same as replacing the
        // view model. Every other known id sets one bit, and returning true lets the base class
        // request a rebind. For example, id 89 sets 0x4, which appears in masks 0x407, 0x425 and
        // 0x485, so all three validity stylings are recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 45) {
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
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Ids not listed here mark nothing and trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennetor.ui.door.add.yale.add.AddYaleCodeViewModel viewModel = mViewModel;
        boolean viewmodelIsAddressNameValidNot;
        boolean viewmodelIsCodeValidNot;
        boolean viewmodelIsNameValidNot;
        boolean viewmodelLocationIdLongM1;
        java.lang.String viewmodelCode;
        java.lang.String viewmodelAddressNameToDisplay;
        boolean viewmodelAddressNameToDisplayIsEmpty;
        java.lang.String viewmodelConfirmCode;
        java.lang.String viewmodelName;

        // 0x7ff covers all eleven bits from 0x1 to 0x400; if none is set, no view-model value is
        // read.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // 0x425 is 0x400, 0x20, 0x4 and 0x1. With no view model the validity read defaults to
            // false, so the negated value is true.
            if ((dirtyFlags & 0x425L) != 0) {
                // read !viewModel.isAddressNameValid
                viewmodelIsAddressNameValidNot = !(viewModel != null ? viewModel.getIsAddressNameValid() : false);
                if (viewmodelIsAddressNameValidNot) {
                        // The bits added here to the local copy only mark which branch was taken.
                        // 0x1000000 later allows wasError to be read.
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            else {
                viewmodelIsAddressNameValidNot = false;
            }
            // 0x485 is 0x400, 0x80, 0x4 and 0x1. 0x40000000 marks an invalid code for the wasError
            // check below.
            if ((dirtyFlags & 0x485L) != 0) {
                // read !viewModel.isCodeValid
                viewmodelIsCodeValidNot = !(viewModel != null ? viewModel.getIsCodeValid() : false);
                if (viewmodelIsCodeValidNot) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            else {
                viewmodelIsCodeValidNot = false;
            }
            // 0x407 is 0x400, 0x4, 0x2 and 0x1. 0x1000 marks an invalid name for the wasError
            // check below.
            if ((dirtyFlags & 0x407L) != 0) {
                // read !viewModel.isNameValid
                viewmodelIsNameValidNot = !(viewModel != null ? viewModel.getIsNameValid() : false);
                if (viewmodelIsNameValidNot) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            else {
                viewmodelIsNameValidNot = false;
            }
            // read viewModel.locationId == -1
            viewmodelLocationIdLongM1 = (dirtyFlags & 0x441L) != 0
                    && (viewModel != null ? viewModel.getLocationId() : 0L) == -1L;
            // read viewModel.code
            viewmodelCode = (dirtyFlags & 0x501L) != 0 && viewModel != null ? viewModel.getCode() : null;
            // A null address is not treated as empty, so it leads to null text, while an empty
            // string switches tvAddress to the action_set_address label.
            if ((dirtyFlags & 0x411L) != 0) {
                // read viewModel.addressNameToDisplay
                viewmodelAddressNameToDisplay = viewModel != null ? viewModel.getAddressNameToDisplay() : null;
                // read viewModel.addressNameToDisplay.isEmpty()
                viewmodelAddressNameToDisplayIsEmpty = viewmodelAddressNameToDisplay != null ? viewmodelAddressNameToDisplay.isEmpty() : false;
                if (viewmodelAddressNameToDisplayIsEmpty) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
            else {
                viewmodelAddressNameToDisplay = null;
                viewmodelAddressNameToDisplayIsEmpty = false;
            }
            // read viewModel.confirmCode
            viewmodelConfirmCode = (dirtyFlags & 0x601L) != 0 && viewModel != null ? viewModel.getConfirmCode() : null;
            // read viewModel.name
            viewmodelName = (dirtyFlags & 0x409L) != 0 && viewModel != null ? viewModel.getName() : null;
        }
        else {
            // Nothing is dirty, so every value keeps its default. Each setter block below tests a
            // mask inside 0x7ff and is skipped as well.
            viewmodelCode = null;
            viewmodelConfirmCode = null;
            viewmodelName = null;
            viewmodelAddressNameToDisplay = null;
            viewmodelIsAddressNameValidNot = false;
            viewmodelIsCodeValidNot = false;
            viewmodelIsNameValidNot = false;
            viewmodelAddressNameToDisplayIsEmpty = false;
            viewmodelLocationIdLongM1 = false;
        }
        // wasError is only needed when one of the inputs is invalid
        boolean viewmodelWasError = false;
        // 0x41001000 joins the three invalid markers (0x40000000 code, 0x1000000 address, 0x1000
        // name), so wasError is read only when at least one field is invalid. With a null view
        // model it stays false, so no error styling shows even though every field counts as
        // invalid.
        if ((dirtyFlags & 0x41001000L) != 0 && viewModel != null) {
            viewmodelWasError = viewModel.getWasError();
        }
        // read viewModel.addressNameToDisplay.isEmpty() ? @string/action_set_address : viewModel.addressNameToDisplay
        java.lang.String viewmodelAddressNameToDisplayIsEmptyTvAddressAndroidStringActionSetAddressViewmodelAddressNameToDisplay = (dirtyFlags & 0x411L) != 0
                ? (viewmodelAddressNameToDisplayIsEmpty ? tvAddress.getResources().getString(R.string.action_set_address) : viewmodelAddressNameToDisplay)
                : null;

        // These defaults are never applied unchanged, because the block that sets them on etName
        // uses the same 0x407 mask as the block that computes them.
        android.graphics.drawable.Drawable etNameBackground = null;
        int etNameTextColor = 0;
        int etNameHintTextColor = 0;
        if ((dirtyFlags & 0x407L) != 0) {
            // read !viewModel.isNameValid && viewModel.wasError
            boolean nameError = viewmodelIsNameValidNot ? viewmodelWasError : false;
            if (nameError) {
                    dirtyFlags |= 0x100000L | 0x10000000L | 0x1000000000L;
            }
            else {
                    dirtyFlags |= 0x80000L | 0x8000000L | 0x800000000L;
            }
            etNameTextColor = nameError ? getColorFromResource(etName, R.color.textColorError)
                    : getColorFromResource(etName, R.color.textColorPrimary);
            etNameHintTextColor = nameError ? getColorFromResource(etName, R.color.textColorError)
                    : getColorFromResource(etName, R.color.textColorSecondary);
            android.content.Context etNameContext = etName.getContext();
            etNameBackground = nameError ? androidx.appcompat.content.res.AppCompatResources.getDrawable(etNameContext, R.drawable.bg_input_edt_error)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(etNameContext, R.drawable.bg_input_edt_selector);
        }

        int tvAddressTextColor = 0;
        // Only the address text colour depends on this error state; whether the address is visible
        // is decided separately through the locationId check.
        if ((dirtyFlags & 0x425L) != 0) {
            // read !viewModel.isAddressNameValid && viewModel.wasError
            boolean addressError = viewmodelIsAddressNameValidNot ? viewmodelWasError : false;
            if (addressError) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
            tvAddressTextColor = addressError ? getColorFromResource(tvAddress, R.color.textColorError)
                    : getColorFromResource(tvAddress, R.color.textColorPrimary);
        }

        android.graphics.drawable.Drawable etCodeBackground = null;
        int etCodeTextColor = 0;
        int etCodeHintTextColor = 0;
        android.graphics.drawable.Drawable etConfirmCodeBackground = null;
        int etConfirmCodeTextColor = 0;
        int etConfirmCodeHintTextColor = 0;
        // One codeError result styles both the code and the confirm-code fields, so they always
        // show the same error state.
        if ((dirtyFlags & 0x485L) != 0) {
            // read !viewModel.isCodeValid && viewModel.wasError
            boolean codeError = viewmodelIsCodeValidNot ? viewmodelWasError : false;
            if (codeError) {
                    dirtyFlags |= 0x10000L | 0x40000L | 0x400000L | 0x4000000L | 0x100000000L | 0x400000000L;
            }
            else {
                    dirtyFlags |= 0x8000L | 0x20000L | 0x200000L | 0x2000000L | 0x80000000L | 0x200000000L;
            }
            android.content.Context etConfirmCodeContext = etConfirmCode.getContext();
            etConfirmCodeBackground = codeError ? androidx.appcompat.content.res.AppCompatResources.getDrawable(etConfirmCodeContext, R.drawable.bg_input_edt_error)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(etConfirmCodeContext, R.drawable.bg_input_edt_selector);
            etCodeTextColor = codeError ? getColorFromResource(etCode, R.color.textColorError)
                    : getColorFromResource(etCode, R.color.textColorPrimary);
            etCodeBackground = codeError ? androidx.appcompat.content.res.AppCompatResources.getDrawable(etCode.getContext(), R.drawable.bg_input_edt_error)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(etCode.getContext(), R.drawable.bg_input_edt_selector);
            etCodeHintTextColor = getColorFromResource(etCode, codeError ? R.color.textColorError : R.color.textColorSecondary);
            etConfirmCodeTextColor = codeError ? getColorFromResource(etConfirmCode, R.color.textColorError)
                    : getColorFromResource(etConfirmCode, R.color.textColorPrimary);
            etConfirmCodeHintTextColor = codeError ? getColorFromResource(etConfirmCode, R.color.textColorError)
                    : getColorFromResource(etConfirmCode, R.color.textColorSecondary);
        }
        // batch finished
        if ((dirtyFlags & 0x485L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.etCode, etCodeBackground);
            this.etCode.setTextColor(etCodeTextColor);
            this.etCode.setHintTextColor(etCodeHintTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.etConfirmCode, etConfirmCodeBackground);
            this.etConfirmCode.setTextColor(etConfirmCodeTextColor);
            this.etConfirmCode.setHintTextColor(etConfirmCodeHintTextColor);
        }
        // The library setText leaves the view alone when the text is unchanged, which stops the
        // inverse listener from feeding the same value back in a loop.
        if ((dirtyFlags & 0x501L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, viewmodelCode);
        }
        // Bit 0x400 is set only by invalidateAll, so watchers, the click listener and the title
        // are installed on the first bind and again only on a full invalidation.
        if ((dirtyFlags & 0x400L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etConfirmCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etConfirmCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            // A tap arrives at _internalCallbackOnClick with source id 1.
            this.tvSave.setOnClickListener(mCallback15);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, tvTitle.getResources().getString(R.string.label_add_yale_door));
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etConfirmCode, viewmodelConfirmCode);
        }
        if ((dirtyFlags & 0x407L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.etName, etNameBackground);
            this.etName.setTextColor(etNameTextColor);
            this.etName.setHintTextColor(etNameHintTextColor);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, viewmodelName);
        }
        // Shows the address name, or the set-address label when that name is empty.
        if ((dirtyFlags & 0x411L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, viewmodelAddressNameToDisplayIsEmptyTvAddressAndroidStringActionSetAddressViewmodelAddressNameToDisplay);
        }
        if ((dirtyFlags & 0x425L) != 0) {
            // api target 1

            this.tvAddress.setTextColor(tvAddressTextColor);
        }
        // tvAddress is passed true only when locationId equals -1. A null view model reads 0,
        // which gives false.
        if ((dirtyFlags & 0x441L) != 0) {
            // api target 1

            com.zennetor.util.BindingAdapter.visible(this.tvAddress, viewmodelLocationIdLongM1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Only one click callback exists, so sourceId is not checked. With no view model set, a
        // tap on save does nothing.
        com.zennetor.ui.door.add.yale.add.AddYaleCodeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.saveChanges();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
