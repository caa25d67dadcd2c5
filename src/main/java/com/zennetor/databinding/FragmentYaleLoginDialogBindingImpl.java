/*
 * Binds the login dialog to its view model in both directions. Model values reach the views in
 * executeBindings, which reads and clears mDirtyFlags and handles each group of bits it finds. It
 * sets the email and password text, their background and text color, and the login click handler.
 * Edits flow back through the two InverseBindingListener fields, which call the model's setters.
 * setViewModel registers the model so that its events become bits in onChangeViewModel. The
 * included progress bar binding is invalidated, checked for pending work, given the lifecycle
 * owner and executed alongside this one.
 */
package com.zennetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;

/**
 * Binds email and password (two-way, with error styling) and the login clicks to the view model.
 */
public class FragmentYaleLoginDialogBindingImpl extends FragmentYaleLoginDialogBinding  implements com.zennetor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 8 matches the size of the bindings array; the root at index 0 includes the progress
        // bar layout, whose binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"progress_bar"},
            new int[] {4},
            new int[] {R.layout.progress_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The title and both input layouts are found by id into slots 5 to 7; slots 1 to 3 hold
        // the two edit texts and the login text that executeBindings writes to.
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.edt_email_layout, 6);
        sViewsWithIds.put(R.id.edt_password_layout, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Copies each edit of etEmail into viewModel.email; with no view model the edit stays in the view.
     */
    private androidx.databinding.InverseBindingListener etEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
                com.zennetor.ui.auth.login.yale.LoginToYaleViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setEmail(callbackArg_0);
                }
            }
        };
    /**
     * Copies each edit of etPassword into viewModel.password; with no view model the edit stays in the view.
     */
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
                com.zennetor.ui.auth.login.yale.LoginToYaleViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setPassword(callbackArg_0);
                }
            }
        };
    /**
     * The single click handler for tvLogin, created in the constructor and attached only on a full
     * pass (flag 0x40).
     */
    private final android.view.View.OnClickListener mCallback1;

    public FragmentYaleLoginDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7, as read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentYaleLoginDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the view model in registration slot 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (com.zennetor.databinding.ProgressBarBinding) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.etEmail.setTag(null);
        this.etPassword.setTag(null);
        this.tvLogin.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first pass can attach it; source id 1 is the only
        // callback id used here.
        mCallback1 = new com.zennetor.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 6 (0x40) is in every mask in executeBindings, so the next pass sets all
                // text, styling, watchers and the click listener.
                mDirtyFlags = 0x40L;
        }
        // The include keeps its own flags, so it is invalidated separately to be refreshed as
        // well.
        includeProgressBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the include counts as pending here too.
        if (includeProgressBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 88 sets the view model; other ids return false.
        if (88 == variableId) {
            setViewModel((com.zennetor.ui.auth.login.yale.LoginToYaleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zennetor.ui.auth.login.yale.LoginToYaleViewModel ViewModel) {
        // Registering in slot 0 makes the model's property events arrive at onFieldChange with
        // localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so both bindings run under one lifecycle.
        includeProgressBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.zennetor.ui.auth.login.yale.LoginToYaleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.zennetor.ui.auth.login.yale.LoginToYaleViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole model changed; flag 0x1 is in every value mask, so all values
        // are read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 43: isEmailValid
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 89: wasError
        else if (fieldId == 89) {
            // wasError (0x4) is in both styling masks, 0x47 and 0x55, so one change restyles both
            // fields.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 32: email
        else if (fieldId == 32) {
            synchronized(this) {
                    // A change to email (0x8) matches only 0x49, so the text is set again but the
                    // styling is left alone.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // 47: isPasswordValid
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // 62: password
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Unknown property ids return false, since nothing bound here reads them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock and applied outside it, so changes
            // during the pass set bits for the next pass.
            mDirtyFlags = 0;
        }
        com.zennetor.ui.auth.login.yale.LoginToYaleViewModel viewModel = mViewModel;
        // 0x49 is flags 0, 3 and 6; after the model sets a new email, flag 0x8 pushes that value
        // back into etEmail.
        if ((dirtyFlags & 0x49L) != 0) {
            java.lang.String email = viewModel != null ? viewModel.getEmail() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, email);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The watcher is installed only on a full pass (0x40), after construction or
            // invalidateAll, not on each model change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
        }
        // 0x47 is flags 0, 1, 2 and 6; with isEmailValid false and wasError true the field gets
        // the error drawable and textColorError, while wasError false keeps the selector drawable
        // and textColorPrimary even for an invalid email.
        if ((dirtyFlags & 0x47L) != 0) {
            // the error style shows only while the value is invalid and an error was flagged
            boolean etEmailError = viewModel != null && !viewModel.getIsEmailValid() && viewModel.getWasError();
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.etEmail, androidx.appcompat.content.res.AppCompatResources.getDrawable(etEmail.getContext(), etEmailError ? R.drawable.bg_input_edt_error : R.drawable.bg_input_edt_selector));
            this.etEmail.setTextColor(getColorFromResource(etEmail, etEmailError ? R.color.textColorError : R.color.textColorPrimary));
        }
        // 0x61 is flags 0, 5 and 6, so only a new model, a password change or a full pass sets the
        // text.
        if ((dirtyFlags & 0x61L) != 0) {
            java.lang.String password = viewModel != null ? viewModel.getPassword() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, password);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
        }
        // 0x55 is flags 0, 2, 4 and 6; a null model counts as no error and gets the normal style.
        if ((dirtyFlags & 0x55L) != 0) {
            // the error style shows only while the value is invalid and an error was flagged
            boolean etPasswordError = viewModel != null && !viewModel.getIsPasswordValid() && viewModel.getWasError();
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.etPassword, androidx.appcompat.content.res.AppCompatResources.getDrawable(etPassword.getContext(), etPasswordError ? R.drawable.bg_input_edt_error : R.drawable.bg_input_edt_selector));
            this.etPassword.setTextColor(getColorFromResource(etPassword, etPasswordError ? R.color.textColorError : R.color.textColorPrimary));
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Attached only on a full pass, so the same listener stays in place across model
            // changes.
            this.tvLogin.setOnClickListener(mCallback1);
        }
        // Runs the include's pending bindings at the end of every pass.
        executeBindingsOn(includeProgressBarLayout);
    }
    /**
     * Neither sourceId nor the tapped view is read, since mCallback1 is the only callback.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.zennetor.ui.auth.login.yale.LoginToYaleViewModel viewModel = mViewModel;
        // taps before a view model is set do nothing
        if (viewModel == null) {
            return;
        }
        // Called with no arguments; the typed inputs reach the model earlier through the inverse
        // listeners.
        viewModel.loginToYale();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.isEmailValid
        flag 2 (0x4L): viewModel.wasError
        flag 3 (0x8L): viewModel.email
        flag 4 (0x10L): viewModel.isPasswordValid
        flag 5 (0x20L): viewModel.password
        flag 6 (0x40L): null
    flag mapping end*/
}
