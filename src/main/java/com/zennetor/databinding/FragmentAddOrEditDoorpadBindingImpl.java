/*
 * Binds an add-or-edit doorpad form to AddOrEditDoorpadViewModel in both directions. Setting the
 * model registers it as the single observed object in slot 0. Each property change it reports sets
 * one bit in mDirtyFlags, and a later executeBindings pass snapshots and clears those bits. That
 * pass re-reads only the affected getters and applies the title, address, name, code and
 * instruction text together with error colors and backgrounds. Text typed into the three edit
 * fields flows back to the model's setters through inverse listeners, and a tap on the save view
 * calls saveChanges.
 */
package com.zennetor.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zennetor.R;
import com.zennetor.generated.callback.OnClickListener;
import com.zennetor.ui.door.add.doorpad.AddOrEditDoorpadViewModel;
import com.zennetor.util.BindingAdapter;

/**
 * Implements OnClickListener.Listener so that the shared click listener created in the constructor
 * can route taps back to _internalCallbackOnClick.
 */
public class FragmentAddOrEditDoorpadBindingImpl extends FragmentAddOrEditDoorpadBinding  implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found only by resource id go to slots 7 through 14 of the bindings array. Slots 0
        // to 6 hold the root and the six views that carry expressions, which the constructor casts
        // by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.edt_name_layout, 8);
        sViewsWithIds.put(R.id.doorpad_type_tab_layout, 9);
        sViewsWithIds.put(R.id.tab_permanent, 10);
        sViewsWithIds.put(R.id.tab_temporary, 11);
        sViewsWithIds.put(R.id.tab_recurring_time, 12);
        sViewsWithIds.put(R.id.edt_code_layout, 13);
        sViewsWithIds.put(R.id.edt_instruction_layout, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback20;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when etCode's text changes. It reads the current text and hands it to setCode. When
        // no model is set, the edit is simply dropped and the field keeps the typed text.
        @Override
        public void onChange() {
            // Inverse of viewModel.code
            //         is viewModel.setCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            // viewModel
            com.zennetor.ui.door.add.doorpad.AddOrEditDoorpadViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern as the code listener, feeding etInstruction's text into setDoorCodeDescription.
     */
    private androidx.databinding.InverseBindingListener etInstructionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.doorCodeDescription
            //         is viewModel.setDoorCodeDescription((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInstruction);
            // localize variables for thread safety
            // viewModel
            com.zennetor.ui.door.add.doorpad.AddOrEditDoorpadViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setDoorCodeDescription(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern again, feeding etName's text into setName.
     */
    private androidx.databinding.InverseBindingListener etNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name
            //         is viewModel.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // viewModel
            com.zennetor.ui.door.add.doorpad.AddOrEditDoorpadViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll replaces the value with 0x800.
     */
    private long mDirtyFlags = -1L;

    public FragmentAddOrEditDoorpadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 15-slot array, indices 0 to 14, using
        // the id table above for slots 7 and up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentAddOrEditDoorpadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 gives one observable slot, the one used by
        // updateRegistration(0, ...) and by case 0 of onFieldChange. Each bindings entry is cast
        // to a fixed type, so a layout whose view at a slot has another type throws
        // ClassCastException here.
        super(bindingComponent, root, 1
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.tabs.TabItem) bindings[10]
            , (com.google.android.material.tabs.TabItem) bindings[12]
            , (com.google.android.material.tabs.TabItem) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings matched on, so the markers are not left on the live
        // views.
        this.etCode.setTag(null);
        this.etInstruction.setTag(null);
        this.etName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvSave.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback20 = new OnClickListener(this, 1);
        // Sets 0x800, which is part of every mask tested in executeBindings, so the first pass
        // binds every view and installs the text watchers and the save listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR. Any bits already pending are dropped, but
                // nothing is lost because 0x800 alone selects every block.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means an executeBindings pass still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 88 is accepted. Any other id returns false and changes nothing, while a
        // value of the wrong type fails on the cast.
        boolean variableSet = true;
        // 88: viewModel
        if (88 == variableId) {
            setViewModel((com.zennetor.ui.door.add.doorpad.AddOrEditDoorpadViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zennetor.ui.door.add.doorpad.AddOrEditDoorpadViewModel ViewModel) {
        // Moves the change listener in slot 0 from the previous model to the new one. Later
        // property notifications from it then arrive in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is included in every mask in executeBindings, so replacing the model makes
            // the next pass re-read every value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so every other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.zennetor.ui.door.add.doorpad.AddOrEditDoorpadViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each reported property id to its own dirty bit, from 0x2 for isEditMode through 0x400
     * for doorCodeDescription. Field id 0 sets 0x1, the same bit as a new model, so a whole-object
     * change re-reads everything. Returning true lets the caller schedule a rebind, while unknown
     * ids return false and cause no work.
     */
    private boolean onChangeViewModel(com.zennetor.ui.door.add.doorpad.AddOrEditDoorpadViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 42) {
            // isEditMode
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 45) {
            // isNameValid
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 89) {
            // wasError
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 59) {
            // name
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 8) {
            // addressNameToDisplay
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 39) {
            // isAddressNameValid
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 52) {
            // locationId
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 41) {
            // isCodeValid
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 17) {
            // code
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 30) {
            // doorCodeDescription
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A change reported while this pass
            // runs therefore sets a bit again and is handled by the next pass instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model field once, so every getter in this pass uses the same object even if
        // setViewModel runs in between.
        AddOrEditDoorpadViewModel viewModel = mViewModel;
        boolean codeError = false;
        boolean addressNameInvalid;
        boolean codeInvalid;
        boolean nameInvalid;
        java.lang.String viewModelCode;
        java.lang.String viewModelAddressNameToDisplay;
        boolean addressNameEmpty;
        java.lang.String titleText;
        java.lang.String viewModelDoorCodeDescription;
        boolean addressVisible;
        java.lang.String viewModelName;

        // Each mask combines 0x800 and 0x1 with the property bits that feed one output. For
        // example, 0x849 is 0x800, plus 0x40 for isAddressNameValid, plus 0x8 for wasError, plus
        // 0x1.
        if ((dirtyFlags & 0xfffL) != 0) {
            addressVisible = true;
            if ((dirtyFlags & 0x849L) != 0) {
                // read !viewModel.isAddressNameValid
                addressNameInvalid = !(viewModel != null ? viewModel.getIsAddressNameValid() : false);
                // These high bits are set only in the local copy. 0x800000 is one of the bits that
                // later decides whether wasError is read.
                dirtyFlags |= addressNameInvalid ? 0x800000L : 0x400000L;
            }
            else {
                addressNameInvalid = false;
            }
            if ((dirtyFlags & 0x909L) != 0) {
                // read !viewModel.isCodeValid
                codeInvalid = !(viewModel != null ? viewModel.getIsCodeValid() : false);
                dirtyFlags |= codeInvalid ? 0x80000000L : 0x40000000L;
            }
            else {
                codeInvalid = false;
            }
            if ((dirtyFlags & 0x80dL) != 0) {
                // read !viewModel.isNameValid
                nameInvalid = !(viewModel != null ? viewModel.getIsNameValid() : false);
                dirtyFlags |= nameInvalid ? 0x2000L : 0x1000L;
            }
            else {
                nameInvalid = false;
            }
            // the address row is shown only while viewModel.locationId == -1
            if ((dirtyFlags & 0x881L) == 0 || (viewModel != null ? viewModel.getLocationId() : 0L) != -1L) {
                // A null model reads locationId as 0, so the address row is hidden. When 0x881 is
                // not dirty, the false value is never applied, because the visibility call uses
                // the same mask.
                addressVisible = false;
            }
            viewModelCode = (dirtyFlags & 0xa01L) != 0 && viewModel != null ? viewModel.getCode() : null;
            if ((dirtyFlags & 0x821L) != 0) {
                // read viewModel.addressNameToDisplay
                if (viewModel != null) {
                    viewModelAddressNameToDisplay = viewModel.getAddressNameToDisplay();
                }
                else {
                    viewModelAddressNameToDisplay = null;
                }
                if (viewModelAddressNameToDisplay != null) {
                    addressNameEmpty = viewModelAddressNameToDisplay.isEmpty();
                }
                else {
                    // A null display name counts as not empty. With a null name, addressText below
                    // also ends up null rather than the set-address label.
                    addressNameEmpty = false;
                }
                dirtyFlags |= addressNameEmpty ? 0x800000000L : 0x400000000L;
            }
            else {
                viewModelAddressNameToDisplay = null;
                addressNameEmpty = false;
            }
            if ((dirtyFlags & 0x803L) != 0) {
                // read viewModel.isEditMode
                boolean viewModelEditMode;
                if (viewModel != null) {
                    viewModelEditMode = viewModel.getIsEditMode();
                }
                else {
                    viewModelEditMode = false;
                }
                dirtyFlags |= viewModelEditMode ? 0x8000000L : 0x4000000L;
                // Edit mode picks the edit label. A null model reads false, so it picks the add
                // label.
                titleText = tvTitle.getResources()
                        .getString(viewModelEditMode ? R.string.label_edit_doorpad : R.string.label_add_doorpad);
            }
            else {
                titleText = null;
            }
            viewModelDoorCodeDescription = (dirtyFlags & 0xc01L) != 0 && viewModel != null ? viewModel.getDoorCodeDescription() : null;
            if ((dirtyFlags & 0x811L) != 0 && viewModel != null) {
                // read viewModel.name
                viewModelName = viewModel.getName();
            }
            else {
                viewModelName = null;
            }
        }
        else {
            // Runs when none of the twelve tracked bits is set. Every output keeps a placeholder
            // that the apply steps below never use.
            viewModelCode = null;
            titleText = null;
            viewModelDoorCodeDescription = null;
            viewModelAddressNameToDisplay = null;
            viewModelName = null;
            addressNameInvalid = false;
            codeInvalid = false;
            nameInvalid = false;
            addressNameEmpty = false;
            addressVisible = false;
        }

        // read viewModel.wasError
        boolean viewModelWasError;
        // 0x80802000 joins the bits for code invalid (0x80000000), address invalid (0x800000) and
        // name invalid (0x2000). When all three fields are valid, wasError is never read and stays
        // false.
        if ((dirtyFlags & 0x80802000L) != 0 && viewModel != null) {
            viewModelWasError = viewModel.getWasError();
        }
        else {
            viewModelWasError = false;
        }
        // Uses the set-address string when the display name is empty, and otherwise the name
        // itself, which may be null.
        java.lang.String addressText = (dirtyFlags & 0x821L) != 0
                ? addressNameEmpty ? tvAddress.getResources().getString(R.string.action_set_address) : viewModelAddressNameToDisplay : null;

        int etNameTextColor;
        int etNameHintColor;
        Drawable etNameBackground;
        if ((dirtyFlags & 0x80dL) != 0) {
            // Error styling needs both conditions. With isNameValid false and wasError true, the
            // field gets the error color for text and hint and the error background. With wasError
            // false it keeps the primary text color, the secondary hint color and the selector
            // background.
            boolean nameError = nameInvalid ? viewModelWasError : false;
            if (nameError) {
                dirtyFlags |= 0x80000L | 0x20000000L | 0x200000000L;
            }
            else {
                dirtyFlags |= 0x40000L | 0x10000000L | 0x100000000L;
            }
            etNameTextColor = nameError ? getColorFromResource(this.etName, R.color.textColorError)
                    : getColorFromResource(this.etName, R.color.textColorPrimary);
            etNameHintColor = nameError ? getColorFromResource(this.etName, R.color.textColorError)
                    : getColorFromResource(this.etName, R.color.textColorSecondary);
            Context context = this.etName.getContext();
            etNameBackground = nameError ? AppCompatResources.getDrawable(context, R.drawable.bg_input_edt_error)
                    : AppCompatResources.getDrawable(context, R.drawable.bg_input_edt_selector);
        }
        else {
            etNameBackground = null;
            etNameTextColor = 0;
            etNameHintColor = 0;
        }

        int tvAddressTextColor;
        if ((dirtyFlags & 0x849L) != 0) {
            // An address error only changes the text color. No background is swapped for this
            // view.
            boolean addressError = addressNameInvalid ? viewModelWasError : false;
            dirtyFlags |= addressError ? 0x8000L : 0x4000L;
            tvAddressTextColor = addressError ? getColorFromResource(tvAddress, R.color.textColorError)
                    : getColorFromResource(tvAddress, R.color.textColorPrimary);
        }
        else {
            tvAddressTextColor = 0;
        }

        int etCodeTextColor;
        Drawable etCodeBackground;
        int etCodeHintColor;
        if ((dirtyFlags & 0x909L) != 0) {
            if (codeInvalid) {
                // codeError keeps its default of false unless the code is invalid, so a valid code
                // never shows error styling.
                codeError = viewModelWasError;
            }
            if (codeError) {
                dirtyFlags |= 0x20000L | 0x200000L | 0x2000000L;
            }
            else {
                dirtyFlags |= 0x10000L | 0x100000L | 0x1000000L;
            }
            etCodeTextColor = codeError ? getColorFromResource(this.etCode, R.color.textColorError)
                    : getColorFromResource(this.etCode, R.color.textColorPrimary);
            etCodeBackground = codeError ? AppCompatResources.getDrawable(this.etCode.getContext(), R.drawable.bg_input_edt_error)
                    : AppCompatResources.getDrawable(this.etCode.getContext(), R.drawable.bg_input_edt_selector);
            etCodeHintColor = codeError ? getColorFromResource(this.etCode, R.color.textColorError)
                    : getColorFromResource(this.etCode, R.color.textColorSecondary);
        }
        else {
            etCodeBackground = null;
            etCodeTextColor = 0;
            etCodeHintColor = 0;
        }

        // batch finished
        if ((dirtyFlags & 0x909L) != 0) {
            ViewBindingAdapter.setBackground(this.etCode, etCodeBackground);
            this.etCode.setTextColor(etCodeTextColor);
            this.etCode.setHintTextColor(etCodeHintColor);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            // The adapter's setText skips text equal to what the view already shows. This stops
            // the two-way loop through etCodeandroidTextAttrChanged from repeating and keeps the
            // cursor in place.
            TextViewBindingAdapter.setText(this.etCode, viewModelCode);
        }
        // Watchers and the save listener are installed only under 0x800, that is, after
        // invalidateAll. A new model or a property change alone does not reinstall them.
        if ((dirtyFlags & 0x800L) != 0) {
            // The three null callbacks leave only the inverse listener attached, so each text
            // change does nothing except push the value back to the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInstruction, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInstructionandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            this.tvSave.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            TextViewBindingAdapter.setText(this.etInstruction, viewModelDoorCodeDescription);
        }
        if ((dirtyFlags & 0x80dL) != 0) {
            ViewBindingAdapter.setBackground(this.etName, etNameBackground);
            this.etName.setTextColor(etNameTextColor);
            this.etName.setHintTextColor(etNameHintColor);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            TextViewBindingAdapter.setText(this.etName, viewModelName);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            TextViewBindingAdapter.setText(this.tvAddress, addressText);
        }
        if ((dirtyFlags & 0x849L) != 0) {
            this.tvAddress.setTextColor(tvAddressTextColor);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            // The boolean from the locationId check above is applied here only when 0x881 is
            // dirty.
            BindingAdapter.visible(this.tvAddress, addressVisible);
        }
        if ((dirtyFlags & 0x803L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, titleText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.zennetor.ui.door.add.doorpad.AddOrEditDoorpadViewModel viewModel = mViewModel;


        // A tap on save does nothing when no model is set. Otherwise it calls saveChanges on the
        // model captured in the local copy.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.saveChanges();
        }
    }

}
