/*
 * Binds the fill-profile form to an AuthFillProfileViewModel in both directions. executeBindings
 * writes the first name, last name, email and password into the four edit texts. For email, first
 * name and password it also switches text color and background to error styling when that field is
 * invalid and wasError is set. Four text watchers push each edit back through the matching setter,
 * and both the password done action and a tvNext click call fillProfile. mDirtyFlags holds one bit
 * per tracked property plus an initial-pass bit 0x200. onChangeViewModel sets these bits, and
 * executeBindings adds higher bits during a pass to record which branch each conditional took.
 */
package com.zennetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.zennetor.R;

public class FragmentAuthFillProfileBindingImpl extends FragmentAuthFillProfileBinding implements com.zennetor.generated.callback.Function0.Listener, com.zennetor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a fixed slot in the bindings array, 6 to 11. These follow the root in slot
        // 0 and the five views with expressions in slots 1 to 5.
        sViewsWithIds.put(R.id.tv_testing, 6);
        sViewsWithIds.put(R.id.edt_email_layout, 7);
        sViewsWithIds.put(R.id.edt_first_name_layout, 8);
        sViewsWithIds.put(R.id.edt_last_name_layout, 9);
        sViewsWithIds.put(R.id.edt_password_layout, 10);
        sViewsWithIds.put(R.id.iv_back, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mCallback28 has source id 1 and goes to setDoneAction for etPassword. mCallback29 has source
     * id 2 and is tvNext's click listener. Both end in fillProfile.
     */
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    /**
     * Runs after each change to etFirstName. It reads the current text as a String and stores it
     * with setFirstName; edits made while no view model is set are dropped.
     */
    private InverseBindingListener etFirstNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName
            //         is viewModel.setFirstName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etFirstName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.zennetor.ui.auth.fill_profile.AuthFillProfileViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setFirstName(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern for etLastName, writing through setLastName.
     */
    private InverseBindingListener etLastNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName
            //         is viewModel.setLastName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLastName);
            // localize variables for thread safety
            // viewModel
            com.zennetor.ui.auth.fill_profile.AuthFillProfileViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setLastName(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern for etPassword, writing through setPassword on each text change.
     */
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.zennetor.ui.auth.fill_profile.AuthFillProfileViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPassword(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern for etEmail, writing through setEmail.
     */
    private InverseBindingListener etEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            //         is viewModel.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            // localize variables for thread safety
            // viewModel
            com.zennetor.ui.auth.fill_profile.AuthFillProfileViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setEmail(((java.lang.String) callbackArg_0));
            }
        }
    };

    public FragmentAuthFillProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 12 slots: the root, the four edit texts, tvNext, then the six ids from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAuthFillProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor. Slots 7 to 10 are the input layouts, 1 to 4
        // the edit texts, 11 the back image, and 5 and 6 the two text views.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // These views were found through their lookup tags, which are cleared now that fields hold
        // them.
        this.etEmail.setTag(null);
        this.etFirstName.setTag(null);
        this.etLastName.setTag(null);
        this.etPassword.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNext.setTag(null);
        // Stores this binding on root, so a lookup of the binding from that view finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback28 = new com.zennetor.generated.callback.Function0(this, 1);
        mCallback29 = new com.zennetor.generated.callback.OnClickListener(this, 2);
        // The first pass runs with only 0x200 set. That bit is in every mask, so the pass reads
        // every property and also installs the watchers and click handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending bits become 0x200 alone. Because every
                // mask in executeBindings includes 0x200, all views are refreshed and the
                // listeners are reinstalled.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable)  {
        boolean variableSet = true;
        // Only variable id 88 is accepted; other ids return false and change nothing.
        if (88 == variableId) {
            setViewModel((com.zennetor.ui.auth.fill_profile.AuthFillProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zennetor.ui.auth.fill_profile.AuthFillProfileViewModel ViewModel) {
        // Change tracking moves from the old view model to this one before it is stored. Marking
        // 0x1 afterwards matches every view-model-dependent mask, so all text and styling is
        // recomputed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        // Notifies observers that variable 88 changed, then schedules executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the registered view model; other local ids return false and
                // cause no rebind.
                return onChangeViewModel((com.zennetor.ui.auth.fill_profile.AuthFillProfileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.zennetor.ui.auth.fill_profile.AuthFillProfileViewModel ViewModel, int fieldId) {
        // Field id 0 is a change of the whole object and sets 0x1. Every other listed id sets the
        // single bit the flag mapping below names: for example, 43 sets 0x2 for isEmailValid and
        // 89 sets 0x4 for wasError. Unlisted ids return false, so no rebind follows.
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            case 43 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
            // wasError feeds all three styling masks (0x285, 0x215, 0x207), so this one bit
            // restyles email, first name and password together.
            case 89 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
            case 32 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
            case 44 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
            case 34 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
            case 50 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
            case 47 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
            case 62 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock. A change during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model the texts stay null and each validity local stays false. The
        // negation then makes each field count as invalid, but wasError stays false, so every
        // field gets the normal color and selector background.
        com.zennetor.ui.auth.fill_profile.AuthFillProfileViewModel viewModel = mViewModel;
        java.lang.String viewModelEmail = null;
        boolean viewModelIsPasswordValidViewModelGetIsPasswordValid = false;
        java.lang.String viewModelPassword = null;
        java.lang.String viewModelLastName = null;
        boolean viewModelIsFirstNameValidViewModelGetIsFirstNameValid = false;
        int viewModelIsFirstNameValidTextViewTextColorEditTextTextColorRColorTextColorErrorIntEtFirstNameAndroidColorPrimaryIntEtFirstNameAndroidColorError = 0;
        boolean viewModelIsFirstNameValid = false;
        boolean ViewModelIsPasswordValid = false;
        java.lang.String viewModelFirstName = null;
        int ViewModelIsPasswordValidTextViewTextColorEtPasswordEtPasswordAndroidColorErrorTextViewTextColorEtPasswordEtPasswordAndroidColorPrimary = 0;
        boolean viewModelIsEmailValidViewModelGetIsEmailValid = false;
        boolean ViewModelWasError = false;
        int viewModelIsEmailValidEtEmailAndroidColorRColorTextColorErrorEtEmailAndroidColorPrimary = 0;
        android.graphics.drawable.Drawable viewModelIsPasswordValidEtPasswordAndroidDrawableBgInputEdtErrorEtPasswordAndroidDrawableBgInputEdtSelector = null;
        android.graphics.drawable.Drawable viewModelIsFirstNameValidEtFirstNameAndroidDrawableBgInputEdtErrorEtFirstNameAndroidDrawableBgInputEdtSelector = null;
        android.graphics.drawable.Drawable viewModelIsEmailValidEtEmailAndroidDrawableBgInputEdtErrorEtEmailAndroidDrawableBgInputEdtSelector = null;

        // 0x3ff covers all ten stored bits; every property read below sits inside this test.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x285 is the initial pass, isPasswordValid, wasError or a view model change: every
            // input that can alter the password styling.
            if ((dirtyFlags & 0x285L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPasswordValid
                        viewModelIsPasswordValidViewModelGetIsPasswordValid = viewModel.getIsPasswordValid();
                    }
                // read !(viewModel.isPasswordValid)
                ViewModelIsPasswordValid = !(viewModelIsPasswordValidViewModelGetIsPasswordValid);
                // 0x2000 marks an invalid password, one of the bits that make the wasError read
                // below necessary. 0x1000 marks the valid branch, which needs no wasError.
                if(ViewModelIsPasswordValid) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                }
            // Email text depends only on email (0x8), the view model and the initial pass, not on
            // validity.
            if ((dirtyFlags & 0x209L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                }
            // Password text uses mask 0x301, which is password (0x100) plus the view model and the
            // initial pass.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                }
            // Last-name text uses mask 0x241; last name has no validity styling.
            if ((dirtyFlags & 0x241L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastName
                        viewModelLastName = viewModel.getLastName();
                    }
                }
            // 0x215 covers isFirstNameValid (0x10), wasError, the view model and the initial pass.
            if ((dirtyFlags & 0x215L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFirstNameValid
                        viewModelIsFirstNameValidViewModelGetIsFirstNameValid = viewModel.getIsFirstNameValid();
                    }
                // read !(viewModel.isFirstNameValid)
                viewModelIsFirstNameValid = !(viewModelIsFirstNameValidViewModelGetIsFirstNameValid);
                // 0x80000 marks an invalid first name and is another trigger for the wasError
                // read.
                if(viewModelIsFirstNameValid) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
                }
            // First-name text uses mask 0x221, which is firstName (0x20) plus the view model and
            // the initial pass.
            if ((dirtyFlags & 0x221L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstName
                        viewModelFirstName = viewModel.getFirstName();
                    }
                }
            // 0x207 covers isEmailValid (0x2), wasError, the view model and the initial pass. The
            // negated value is stored back into the same local, which from here on means the email
            // is invalid.
            if ((dirtyFlags & 0x207L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmailValid
                        viewModelIsEmailValidViewModelGetIsEmailValid = viewModel.getIsEmailValid();
                    }
                // read !(viewModel.isEmailValid)
                viewModelIsEmailValidViewModelGetIsEmailValid = !(viewModelIsEmailValidViewModelGetIsEmailValid);
                // 0x8000000 marks an invalid email for the wasError check.
                if(viewModelIsEmailValidViewModelGetIsEmailValid) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
                }
        }
        // 0x8082000 is 0x8000000 | 0x80000 | 0x2000, the invalid markers for email, first name and
        // password. wasError is read only when at least one field is invalid, matching the
        // short-circuit && below. For example, if all three are valid, getWasError is never called
        // and the local stays false.
        if ((dirtyFlags & 0x8082000L) != 0) {


            if (viewModel != null) {

                        // read viewModel.wasError
                        ViewModelWasError = viewModel.getWasError();
                }
        }

        // The local now means invalid with an error flagged. For example, isPasswordValid false
        // and wasError true give true, selecting textColorError and bg_input_edt_error.
        // isPasswordValid true gives false whatever wasError is, selecting textColorPrimary and
        // bg_input_edt_selector.
        if ((dirtyFlags & 0x285L) != 0) {

                // read ((!(viewModel.isPasswordValid)) && (viewModel.wasError))
                ViewModelIsPasswordValid = (ViewModelIsPasswordValid) && (ViewModelWasError);
            // The chosen branches are recorded in local bits, 0x8000 and 0x800000 or 0x4000 and
            // 0x400000. These bits live only in dirtyFlags for this pass and never reach
            // mDirtyFlags.
            if((dirtyFlags & 0x285L) != 0) {
                if(ViewModelIsPasswordValid) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x400000L;
                }
            }


                // read (!(viewModel.isPasswordValid)) && (viewModel.wasError) ? getColorFromResource(this.etPassword, resourceId) : getColorFromResource(this.etPassword, resourceId)
                ViewModelIsPasswordValidTextViewTextColorEtPasswordEtPasswordAndroidColorErrorTextViewTextColorEtPasswordEtPasswordAndroidColorPrimary = ((ViewModelIsPasswordValid) ? (getColorFromResource(etPassword, R.color.textColorError)) : (getColorFromResource(etPassword, R.color.textColorPrimary)));
                // read (!(viewModel.isPasswordValid)) && (viewModel.wasError) ? AppCompatResources.getDrawable(this.etPassword.getContext(), resourceId) : AppCompatResources.getDrawable(this.etPassword.getContext(), resourceId)
                viewModelIsPasswordValidEtPasswordAndroidDrawableBgInputEdtErrorEtPasswordAndroidDrawableBgInputEdtSelector = ((ViewModelIsPasswordValid) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.etPassword.getContext(), R.drawable.bg_input_edt_error)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.etPassword.getContext(), R.drawable.bg_input_edt_selector)));
        }
        // First name is combined with wasError the same way and picks the error or normal color
        // and drawable for etFirstName.
        if ((dirtyFlags & 0x215L) != 0) {

                // read ((!(viewModel.isFirstNameValid)) && (viewModel.wasError))
                viewModelIsFirstNameValid = (viewModelIsFirstNameValid) && (ViewModelWasError);
            // Branch bits 0x200000 and 0x2000000, or 0x100000 and 0x1000000, are again local to
            // this pass.
            if((dirtyFlags & 0x215L) != 0) {
                if(viewModelIsFirstNameValid) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                }
            }


                // read (!(viewModel.isFirstNameValid)) && (viewModel.wasError) ? getColorFromResource(this.etFirstName, resourceId) : getColorFromResource(this.etFirstName, resourceId)
                viewModelIsFirstNameValidTextViewTextColorEditTextTextColorRColorTextColorErrorIntEtFirstNameAndroidColorPrimaryIntEtFirstNameAndroidColorError = ((viewModelIsFirstNameValid) ? (getColorFromResource(etFirstName, R.color.textColorError)) : (getColorFromResource(etFirstName, R.color.textColorPrimary)));
                // read (!(viewModel.isFirstNameValid)) && (viewModel.wasError) ? AppCompatResources.getDrawable(this.etFirstName.getContext(), resourceId) : AppCompatResources.getDrawable(this.etFirstName.getContext(), resourceId)
                viewModelIsFirstNameValidEtFirstNameAndroidDrawableBgInputEdtErrorEtFirstNameAndroidDrawableBgInputEdtSelector = ((viewModelIsFirstNameValid) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.etFirstName.getContext(), R.drawable.bg_input_edt_error)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.etFirstName.getContext(), R.drawable.bg_input_edt_selector)));
        }
        // Email is combined with wasError the same way, using the negated value stored above.
        if ((dirtyFlags & 0x207L) != 0) {

                // read ((!(viewModel.isEmailValid)) && (viewModel.wasError))
                viewModelIsEmailValidViewModelGetIsEmailValid = (viewModelIsEmailValidViewModelGetIsEmailValid) && (ViewModelWasError);
            // Branch bits 0x800 and 0x20000, or 0x400 and 0x10000, are local to this pass.
            if((dirtyFlags & 0x207L) != 0) {
                if(viewModelIsEmailValidViewModelGetIsEmailValid) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                }
            }


                // read (!(viewModel.isEmailValid)) && (viewModel.wasError) ? getColorFromResource(this.etEmail, resourceId) : getColorFromResource(this.etEmail, resourceId)
                viewModelIsEmailValidEtEmailAndroidColorRColorTextColorErrorEtEmailAndroidColorPrimary = ((viewModelIsEmailValidViewModelGetIsEmailValid) ? (getColorFromResource(etEmail, R.color.textColorError)) : (getColorFromResource(etEmail, R.color.textColorPrimary)));
                // read (!(viewModel.isEmailValid)) && (viewModel.wasError) ? AppCompatResources.getDrawable(this.etEmail.getContext(), resourceId) : AppCompatResources.getDrawable(this.etEmail.getContext(), resourceId)
                viewModelIsEmailValidEtEmailAndroidDrawableBgInputEdtErrorEtEmailAndroidDrawableBgInputEdtSelector = ((viewModelIsEmailValidViewModelGetIsEmailValid) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.etEmail.getContext(), R.drawable.bg_input_edt_error)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.etEmail.getContext(), R.drawable.bg_input_edt_selector)));
        }
        // Each setter runs under the same mask as the value it uses. A change to lastName (0x40)
        // therefore rewrites only etLastName's text and leaves the other views untouched.
        if ((dirtyFlags & 0x207L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.etEmail, viewModelIsEmailValidEtEmailAndroidDrawableBgInputEdtErrorEtEmailAndroidDrawableBgInputEdtSelector);
            this.etEmail.setTextColor(viewModelIsEmailValidEtEmailAndroidColorRColorTextColorErrorEtEmailAndroidColorPrimary);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the contents already match. A
            // value echoed back from the watcher therefore does not reset the text or loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, viewModelEmail);
        }
        // Watchers, the done action and the click listener are installed only under 0x200, that
        // is, on the first pass or after invalidateAll.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFirstName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etFirstNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLastName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLastNameandroidTextAttrChanged);
            // setDoneAction receives mCallback28; invoking it runs _internalCallbackInvoke and so
            // fillProfile.
            com.zennetor.util.BindingAdapter.setDoneAction(this.etPassword, mCallback28);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            this.tvNext.setOnClickListener(mCallback29);
        }
        if ((dirtyFlags & 0x215L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.etFirstName, viewModelIsFirstNameValidEtFirstNameAndroidDrawableBgInputEdtErrorEtFirstNameAndroidDrawableBgInputEdtSelector);
            this.etFirstName.setTextColor(viewModelIsFirstNameValidTextViewTextColorEditTextTextColorRColorTextColorErrorIntEtFirstNameAndroidColorPrimaryIntEtFirstNameAndroidColorError);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFirstName, viewModelFirstName);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLastName, viewModelLastName);
        }
        if ((dirtyFlags & 0x285L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.etPassword, viewModelIsPasswordValidEtPasswordAndroidDrawableBgInputEdtErrorEtPasswordAndroidDrawableBgInputEdtSelector);
            this.etPassword.setTextColor(ViewModelIsPasswordValidTextViewTextColorEtPasswordEtPasswordAndroidColorErrorTextViewTextColorEtPasswordEtPasswordAndroidColorPrimary);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPassword);
        }
    }

    /**
     * sourceId is ignored because mCallback28 is the only Function0 here. fillProfile runs only
     * when a view model is set, and the method returns null either way.
     */
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        com.zennetor.ui.auth.fill_profile.AuthFillProfileViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.fillProfile();
        }
        return null;
    }

    /**
     * Handles tvNext clicks, the only click callback here; it makes the same fillProfile call as
     * the done action.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zennetor.ui.auth.fill_profile.AuthFillProfileViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.fillProfile();
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x200
     * before any pass. Bits above 0x200 are never stored here; executeBindings sets them only on
     * its local copy.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.isEmailValid
        flag 2 (0x4L): viewModel.wasError
        flag 3 (0x8L): viewModel.email
        flag 4 (0x10L): viewModel.isFirstNameValid
        flag 5 (0x20L): viewModel.firstName
        flag 6 (0x40L): viewModel.lastName
        flag 7 (0x80L): viewModel.isPasswordValid
        flag 8 (0x100L): viewModel.password
        flag 9 (0x200L): null
    flag mapping end*/
}
