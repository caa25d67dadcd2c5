/*
 * Keeps the reset-password screen and its view model in step in both directions. Text typed into
 * the code, password and repeat fields flows through three inverse listeners into the view model
 * setters, while property changes on the view model arrive in onFieldChange, set bits in
 * mDirtyFlags and ask for a rebind. executeBindings then snapshots those bits, reads only the
 * properties whose bits are set, works out error colours and backgrounds, and pushes the results
 * to the views. Clicks on the resend and next views and the done action on the repeat field come
 * back through numbered callbacks that call requestCode or resetPassword on the current view
 * model.
 */
package com.zennetor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;
import com.zennetor.generated.callback.Function0;
import com.zennetor.generated.callback.OnClickListener;

/**
 * Implements both listener interfaces so this one object receives every callback; click callbacks
 * are told apart by the source id each was created with.
 */
public class FragmentAuthResetPasswordBindingImpl extends FragmentAuthResetPasswordBinding implements OnClickListener.Listener, Function0.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a view id with the slot of the bindings array where mapBindings stores
        // that view; the constructor then reads the views back by these slot numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline2, 6);
        sViewsWithIds.put(R.id.edt_code_layout, 7);
        sViewsWithIds.put(R.id.edt_password_layout, 8);
        sViewsWithIds.put(R.id.edt_re_password_layout, 9);
        sViewsWithIds.put(R.id.iv_back, 10);
    }
    /**
     * Root ConstraintLayout from slot 0, used in the constructor to clear its tag.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built once in the constructor and reused on every rebind; each callback carries the source
     * id that routes it into _internalCallbackOnClick or _internalCallbackInvoke.
     */
    private final android.view.View.OnClickListener mCallback23;
    private final kotlin.jvm.functions.Function0 mCallback21;
    private final android.view.View.OnClickListener mCallback22;

    /**
     * Makes the code field two-way together with setText in executeBindings; the listener is
     * attached only during a full rebind, when bit 0x100 is set.
     */
    private androidx.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.code
            //         is viewModel.setCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.zennetor.ui.auth.reset_password.ResetPasswordViewModel viewModel = mViewModel;


            // While no view model is set, the typed text is not copied anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the password field into setPassword; as with the code field, an edit made while no
     * view model is set goes nowhere.
     */
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // viewModel
            com.zennetor.ui.auth.reset_password.ResetPasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the repeat field into setRePassword, and is skipped while no view model is set.
     */
    private androidx.databinding.InverseBindingListener etRePasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.rePassword
            //         is viewModel.setRePassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRePassword);
            // localize variables for thread safety
            // viewModel
            com.zennetor.ui.auth.reset_password.ResetPasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setRePassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * One bit per reason to rebind: 0x1 is the view model object, 0x2 to 0x80 are one observed
     * property each as set in onChangeViewModel, and 0x100 means a full rebind; bits from 0x200 up
     * are set only on the local copy inside executeBindings. Starting at -1 sets every bit, so
     * hasPendingBindings is true even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentAuthResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 11 slots, enough for slots 0
        // through 10 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and hands the views to the base constructor; the 1 is the
     * number of observable local fields, and the only one is the view model registered in
     * setViewModel.
     */
    private FragmentAuthResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that marked bound views during mapping, then setRootTag links this
        // binding to the root view so a later lookup on that view can find it.
        this.etCode.setTag(null);
        this.etPassword.setTag(null);
        this.etRePassword.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNext.setTag(null);
        this.tvResendCode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.zennetor.generated.callback.OnClickListener(this, 3);
        mCallback21 = new com.zennetor.generated.callback.Function0(this, 1);
        mCallback22 = new com.zennetor.generated.callback.OnClickListener(this, 2);
        // Begins with a full rebind so that the listeners get attached and every view receives its
        // first value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs because 0x100 is part of every mask tested in
                // executeBindings except 0x4000, which is derived from them, so this bit alone
                // refreshes every view and attaches the listeners.
                mDirtyFlags = 0x100L;
        }
        // Asks the base class to schedule executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the starting value -1, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel
        if (88 == variableId) {
            setViewModel((com.zennetor.ui.auth.reset_password.ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zennetor.ui.auth.reset_password.ResetPasswordViewModel ViewModel) {
        // Registers the new model as observable local field 0 in place of the old one, so its
        // property changes reach onFieldChange; a null model just ends the registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every property mask, so a new model causes all its properties to
            // be read again.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the viewModel variable changed, then asks for a
        // rebind.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observable this binding registers; any other id returns false
        // and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.zennetor.ui.auth.reset_password.ResetPasswordViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id from the view model into one dirty bit and returns true so a rebind
     * follows; ids not listed return false and leave the views as they are. Field id 0 stands for
     * a change to the whole object and reuses bit 0x1.
     */
    private boolean onChangeViewModel(com.zennetor.ui.auth.reset_password.ResetPasswordViewModel ViewModel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // codeWrong
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // code
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // isPasswordValid
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // wasError
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // password
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // rePassword
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // resendCodeSecondsLeft
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so changes that arrive while views are being
        // updated set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model is null: texts become null, the seconds count
        // is 0, and since isPasswordValid reads as false while wasError stays false,
        // showPasswordError is false and every field gets the primary colour and selector
        // background.
        java.lang.String viewModelRePassword = null;
        boolean viewModelWasError = false;
        boolean viewModelIsPasswordValid = false;
        boolean viewModelCodeWrong = false;
        java.lang.String viewModelPassword = null;
        java.lang.String viewModelCode = null;
        com.zennetor.ui.auth.reset_password.ResetPasswordViewModel viewModel = mViewModel;
        int viewModelResendCodeSecondsLeft = 0;
        int etRePasswordTextColor = 0;
        int viewModelIsPasswordValidViewTextColorErrorViewTextColorPrimary = 0;
        boolean viewModelIsPasswordValid1 = false;
        boolean showPasswordError = false;
        android.graphics.drawable.Drawable viewModelCodeWrongEtCodeAndroidGraphicsDrawableDrawableEtCodeAndroidGraphicsDrawableDrawable = null;
        android.graphics.drawable.Drawable viewModelIsPasswordValidEtRePasswordAndroidGraphicsDrawableDrawableViewModelIsPasswordValidEtRePasswordAndroidGraphicsDrawableDrawableEtRePasswordAndroidGraphicsDrawableDrawableEtRePasswordAndroidGraphicsDrawableDrawable = null;
        android.graphics.drawable.Drawable viewModelIsPasswordValidBgInputEdtError = null;
        int colorFromViewModelCodeWrongViewTextColorErrorViewTextColorPrimary = 0;

        // 0x1ff covers bits 0x1 through 0x100, which are all the input bits, so nothing is read
        // when no input changed.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x119 is the full-rebind and model bits plus 0x8 and 0x10, the two property bits
            // that the password error display depends on.
            if ((dirtyFlags & 0x119L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPasswordValid
                        viewModelIsPasswordValid = viewModel.getIsPasswordValid();
                    }


                    // read !viewModel.isPasswordValid
                    viewModelIsPasswordValid1 = !viewModelIsPasswordValid;
                if((dirtyFlags & 0x119L) != 0) {
                    if(viewModelIsPasswordValid1) {
                            // Sets 0x4000 on the local copy only when the password is invalid;
                            // that bit then decides whether wasError is read at all.
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            // 0x105 adds the code property bit 0x4 to the model and full-rebind bits.
            if ((dirtyFlags & 0x105L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.getCode();
                    }
            }
            // 0x103 adds the codeWrong bit 0x2; the drawable and colour below are computed only
            // then, and are applied to etCode under the same mask.
            if ((dirtyFlags & 0x103L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.codeWrong
                        viewModelCodeWrong = viewModel.getCodeWrong();
                    }


                if((dirtyFlags & 0x103L) != 0) {
                    if(viewModelCodeWrong) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x103L) != 0) {
                    if(viewModelCodeWrong) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read viewModel.codeWrong ? @drawable/bg_input_edt_error : @drawable/bg_input_edt_selector
                    viewModelCodeWrongEtCodeAndroidGraphicsDrawableDrawableEtCodeAndroidGraphicsDrawableDrawable = AppCompatResources.getDrawable(etCode.getContext(), viewModelCodeWrong? R.drawable.bg_input_edt_error : R.drawable.bg_input_edt_selector);
                    // read viewModel.codeWrong ? @color/textColorError : @color/textColorPrimary
                    colorFromViewModelCodeWrongViewTextColorErrorViewTextColorPrimary = viewModelCodeWrong ? getColorFromResource(etCode, R.color.textColorError) : getColorFromResource(etCode, R.color.textColorPrimary);
            }
            // 0x121 adds the password bit 0x20.
            if ((dirtyFlags & 0x121L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
            }
            // 0x181 adds the resend-seconds bit 0x80.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resendCodeSecondsLeft
                        viewModelResendCodeSecondsLeft = viewModel.getResendCodeSecondsLeft();
                    }
            }
            // 0x141 adds the rePassword bit 0x40.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rePassword
                        viewModelRePassword = viewModel.getRePassword();
                    }
            }
        }
        // wasError is only read while the password is invalid
        if ((dirtyFlags & 0x4000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.wasError
                    viewModelWasError = viewModel.getWasError();
                }
        }
        // Example: isPasswordValid false with wasError true gives showPasswordError true, so both
        // password fields get the error colour and error background; isPasswordValid true gives
        // false whatever wasError holds, and wasError is then not read.
        if ((dirtyFlags & 0x119L) != 0) {

                // read !viewModel.isPasswordValid ? viewModel.wasError : false
                showPasswordError = viewModelIsPasswordValid1 ? viewModelWasError : false;
            if((dirtyFlags & 0x119L) != 0) {
                if(showPasswordError) {
                        dirtyFlags |= 0x1000L | 0x10000L | 0x100000L | 0x400000L;
                }
                else {
                        dirtyFlags |= 0x800L | 0x8000L | 0x80000L | 0x200000L;
                }
            }
                // read showPasswordError ? @color/textColorError : @color/textColorPrimary
                etRePasswordTextColor = showPasswordError ? getColorFromResource(etRePassword, R.color.textColorError) : getColorFromResource(etRePassword, R.color.textColorPrimary);
                // read showPasswordError ? @drawable/bg_input_edt_error : @drawable/bg_input_edt_selector
                viewModelIsPasswordValidBgInputEdtError = AppCompatResources.getDrawable(etPassword.getContext(), showPasswordError? R.drawable.bg_input_edt_error : R.drawable.bg_input_edt_selector);
                // The password and repeat fields share this one condition, so they always show the
                // same error state.
                viewModelIsPasswordValidViewTextColorErrorViewTextColorPrimary = showPasswordError ? getColorFromResource(etPassword, R.color.textColorError) : getColorFromResource(etPassword, R.color.textColorPrimary);
                viewModelIsPasswordValidEtRePasswordAndroidGraphicsDrawableDrawableViewModelIsPasswordValidEtRePasswordAndroidGraphicsDrawableDrawableEtRePasswordAndroidGraphicsDrawableDrawableEtRePasswordAndroidGraphicsDrawableDrawable = AppCompatResources.getDrawable(etRePassword.getContext(), showPasswordError? R.drawable.bg_input_edt_error : R.drawable.bg_input_edt_selector);
        }
        // Views are written only after every value is computed, each under the same mask that
        // guarded its value, so a view gets a default only when the model is null.
        if ((dirtyFlags & 0x103L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.etCode, viewModelCodeWrongEtCodeAndroidGraphicsDrawableDrawableEtCodeAndroidGraphicsDrawableDrawable);
            this.etCode.setTextColor(colorFromViewModelCodeWrongViewTextColorErrorViewTextColorPrimary);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, viewModelCode);
        }
        // Listeners and callbacks are attached only on a full rebind, which the constructor always
        // starts through invalidateAll, so a property change on its own never adds them again.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            // The done action on the repeat field receives the Function0 callback, which runs
            // resetPassword through _internalCallbackInvoke.
            com.zennetor.util.BindingAdapter.setDoneAction(this.etRePassword, mCallback21);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRePassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRePasswordandroidTextAttrChanged);
            // The next and resend views route through _internalCallbackOnClick with source ids 3
            // and 2.
            this.tvNext.setOnClickListener(mCallback23);
            this.tvResendCode.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x119L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.etPassword, viewModelIsPasswordValidBgInputEdtError);
            this.etPassword.setTextColor(viewModelIsPasswordValidViewTextColorErrorViewTextColorPrimary);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.etRePassword, viewModelIsPasswordValidEtRePasswordAndroidGraphicsDrawableDrawableViewModelIsPasswordValidEtRePasswordAndroidGraphicsDrawableDrawableEtRePasswordAndroidGraphicsDrawableDrawableEtRePasswordAndroidGraphicsDrawableDrawable);
            this.etRePassword.setTextColor(etRePasswordTextColor);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPassword);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRePassword, viewModelRePassword);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Passes the raw count to the project's binding adapter; with no model the count is 0.
            com.zennetor.util.BindingAdapter.setResendCodeSecondsLeft(this.tvResendCode, viewModelResendCodeSecondsLeft);
        }
    }

    /**
     * Reads the current view model when the click happens rather than holding one from earlier, so
     * clicks reach whichever model was set last and do nothing while none is set. Id 2 asks for a
     * new code and id 3 submits the reset; any other id is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.zennetor.ui.auth.reset_password.ResetPasswordViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                        viewModel.requestCode();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.zennetor.ui.auth.reset_password.ResetPasswordViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                        viewModel.resetPassword();
                }
                break;
            }
        }
    }
    /**
     * Ignores sourceId because this binding holds only one Function0 callback, and returns null
     * for the Unit result.
     */
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.zennetor.ui.auth.reset_password.ResetPasswordViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

                    viewModel.resetPassword();
        }
        return null;
    }
}
