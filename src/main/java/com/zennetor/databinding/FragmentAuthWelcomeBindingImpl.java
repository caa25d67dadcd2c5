/*
 * Keeps the welcome screen's phone-number field in step with an AuthWelcomeViewModel. The view
 * model's text, validity and error flag decide the field's text, background and colour. Field
 * changes set dirty bits, and executeBindings takes and clears them under the lock and applies
 * only the affected values. Typed text goes back through an inverse listener into setPhoneNumber.
 * The next button and the keyboard done action both call checkIsUserExistsAndNavigate, and both do
 * nothing while no view model is set.
 */
package com.zennetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;

import com.zennetor.R;

public class FragmentAuthWelcomeBindingImpl extends FragmentAuthWelcomeBinding implements com.zennetor.generated.callback.OnClickListener.Listener, com.zennetor.generated.callback.Function0.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 hold views with ids but no expressions. Slots 1 and 2 are the bound field
        // and button, and slot 0 is the ScrollView root.
        sViewsWithIds.put(R.id.tv_welcome, 3);
        sViewsWithIds.put(R.id.edt_mobile_number_layout, 4);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback8;
    // listeners
    private InverseBindingListener etMobileNumberandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the field's current text into the view model whenever it changes. The edit is
        // dropped while no view model is bound.
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber
            String viewModelPhoneNumberGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMobileNumber);
            // viewModel
            com.zennetor.ui.auth.welcome.AuthWelcomeViewModel viewModel = mViewModel;
            // viewModel.setPhoneNumber(viewModelPhoneNumberGetValue)
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.setPhoneNumber(viewModelPhoneNumberGetValue)
            if (viewModelJavaLangObjectNull) {


                viewModel.setPhoneNumber(viewModelPhoneNumberGetValue);
            }
        }
    };
    /**
     * Bits: 0x1 is the view model replaced or wholly changed; 0x2, 0x4 and 0x8 are field ids 48,
     * 89 and 63; 0x10 is a full rebind. 0x20 and up are only set in executeBindings' local copy.
     */
    private long mDirtyFlags = -1L;

    public FragmentAuthWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAuthWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.etMobileNumber.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNext.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.zennetor.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.zennetor.generated.callback.Function0(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask below, so this one bit forces every read and every view
                // update on the next pass.
                mDirtyFlags = 0x10L;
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
        if (88 == variableId) {
            setViewModel((com.zennetor.ui.auth.welcome.AuthWelcomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zennetor.ui.auth.welcome.AuthWelcomeViewModel ViewModel) {
        // Shifts change observation to the new view model as local field 0, so its field events
        // reach onFieldChange.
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
                return onChangeViewModel((com.zennetor.ui.auth.welcome.AuthWelcomeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.zennetor.ui.auth.welcome.AuthWelcomeViewModel OldViewModel, int fieldId) {
        // Field id 0 means the whole object changed and sets 0x1, which every mask includes.
        // Unknown ids return false and trigger no rebind.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsPhoneNumberValid = false;
        com.zennetor.ui.auth.welcome.AuthWelcomeViewModel viewModel = mViewModel;
        boolean viewModelIsPhoneNumberValidBooleanTrue = false;
        java.lang.String viewModelPhoneNumber = null;
        boolean viewModelWasError = false;
        boolean viewModelShowError = false;
        int viewModelShowErrorTextColor = 0;
        android.graphics.drawable.Drawable viewModelShowErrorBackground = null;
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x17 is 0x1, 0x2, 0x4 and 0x10, so a change to field 48 or 89 recomputes validity
            // and the error styling.
            if ((dirtyFlags & 0x17L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isPhoneNumberValid
                    viewModelIsPhoneNumberValid = viewModel.getIsPhoneNumberValid();
                }

                    // read !viewModel.isPhoneNumberValid
                    viewModelIsPhoneNumberValidBooleanTrue = !viewModelIsPhoneNumberValid;
                if((dirtyFlags & 0x17L) != 0) {
                    if(viewModelIsPhoneNumberValidBooleanTrue) {
                            // 0x40 marks an invalid number, and it alone decides below whether
                            // wasError is read.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            // 0x19 is 0x1, 0x8 and 0x10, so only field 63 or a wider change re-reads the text.
            if ((dirtyFlags & 0x19L) != 0) {






                        if (viewModel != null) {
                            // read viewModel.phoneNumber
                            viewModelPhoneNumber = viewModel.getPhoneNumber();
                        }
            }
        }

        // wasError is read only for an invalid number. For a valid one it stays false, so the
        // error look cannot appear.
        if ((dirtyFlags & 0x40L) != 0) {



                if (viewModel != null) {
                    // read viewModel.wasError
                    viewModelWasError = viewModel.getWasError();
                }
        }

        if ((dirtyFlags & 0x17L) != 0) {
            // the error look is shown only for an invalid number after an error
            viewModelShowError = viewModelIsPhoneNumberValidBooleanTrue && viewModelWasError;
            if (viewModelShowError) {
                    dirtyFlags |= 0x100L | 0x400L;
            }
            else {
                    dirtyFlags |= 0x80L | 0x200L;
            }
            // The drawable and colour are looked up on every pass that touches 0x17, even when
            // showError has not changed.
            viewModelShowErrorBackground = AppCompatResources.getDrawable(this.etMobileNumber.getContext(), viewModelShowError ? R.drawable.bg_input_edt_error : R.drawable.bg_input_edt_selector);
            viewModelShowErrorTextColor = getColorFromResource(this.etMobileNumber, viewModelShowError ? R.color.textColorError : R.color.textColorPrimary);
        }
        // batch finished
        if ((dirtyFlags & 0x17L) != 0) {

                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.etMobileNumber, viewModelShowErrorBackground);
            this.etMobileNumber.setTextColor(viewModelShowErrorTextColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMobileNumber, viewModelPhoneNumber);
        }
        // Click and done handlers and the text watcher are set once per full rebind. They look up
        // mViewModel when fired, so replacing the view model needs no re-attaching.
        if ((dirtyFlags & 0x10L) != 0) {

            com.zennetor.util.BindingAdapter.setDoneAction(this.etMobileNumber, mCallback8);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobileNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMobileNumberandroidTextAttrChanged);
            this.tvNext.setOnClickListener(mCallback9);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.zennetor.ui.auth.welcome.AuthWelcomeViewModel viewModel = mViewModel;



        // viewModel.checkIsUserExistsAndNavigate()
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.checkIsUserExistsAndNavigate();
        }
    }
    /**
     * Only the done action (id 1) reaches this, and it triggers the same call as the next button.
     */
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.zennetor.ui.auth.welcome.AuthWelcomeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // viewModel.checkIsUserExistsAndNavigate()
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.checkIsUserExistsAndNavigate();
        }
        return null;
    }
}
