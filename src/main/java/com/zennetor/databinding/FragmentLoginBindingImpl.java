/*
 * Binds the login layout to a LoginViewModel in both directions. Model events and setViewModel set
 * bits in mDirtyFlags and request a rebind. executeBindings clears those bits under the lock,
 * styles the password field for the error state and sets its text. On a full invalidation it also
 * attaches the keyboard done action, the text watcher and the next-button click. Typing flows back
 * through the inverse listener into setPassword, while done and next each call login on whichever
 * model is current. Bit 0x10 is invalidate-all and 0x1 marks a new model.
 */
package com.zennetor.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  implements com.zennetor.generated.callback.Function0.Listener, com.zennetor.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title, password layout, forgot-password text and back icon are found by id in slots
        // 3 to 6; slots 1 and 2, the password field and the next text, are the views whose tags
        // the constructor clears.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.edt_password_layout, 4);
        sViewsWithIds.put(R.id.tv_forgot_password, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
    }

    private long mDirtyFlags = -1L;

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                );
        this.etPassword.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNext.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.zennetor.generated.callback.Function0(this, 1);
        // Source ids 1 and 2 label the two callbacks; both exist before invalidateAll queues the
        // first rebind that attaches them.
        mCallback6 = new com.zennetor.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x10 attaches listeners, so they are wired on a full pass and not when the
            // model is swapped; the callbacks still reach a swapped model because they read
            // mViewModel when they are invoked.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 88 is the one setViewModel announces; any other id returns false.
        if (88 == variableId) {
            setViewModel((com.zennetor.ui.auth.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zennetor.ui.auth.login.LoginViewModel ViewModel) {
        // Observes the model as local field 0 so its events reach onFieldChange and then
        // onChangeViewModel.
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
                return onChangeViewModel((com.zennetor.ui.auth.login.LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.zennetor.ui.auth.login.LoginViewModel ViewModel, int fieldId) {
        // 0: whole view model, 47: isPasswordValid, 89: wasError, 62: password
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 47) {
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
        else if (fieldId == 62) {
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
        boolean notViewModelIsPasswordValid = false;
        java.lang.String viewModelPassword = null;
        android.graphics.drawable.Drawable passwordBackground = null;
        int passwordTextColor = 0;
        boolean viewModelIsPasswordValid = false;
        com.zennetor.ui.auth.login.LoginViewModel viewModel = mViewModel;
        boolean viewModelWasError = false;
        boolean passwordError = false;

        // 0x17 combines invalidate-all, wasError, isPasswordValid and the whole model, which is
        // everything the password styling depends on.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x17L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isPasswordValid
                    viewModelIsPasswordValid = viewModel.getIsPasswordValid();
                }
                // read (!viewModel.isPasswordValid)
                notViewModelIsPasswordValid = !viewModelIsPasswordValid;
                // 0x40 asks for wasError, which is read only when the password is invalid; when it
                // is valid, 0x20 is set instead and wasError stays false.
                if(notViewModelIsPasswordValid) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            if (viewModel != null) {
                // read viewModel.wasError
                viewModelWasError = viewModel.getWasError();
            }
        }
        // Example: isPasswordValid false and wasError true make passwordError true, so the field
        // gets bg_input_edt_error and textColorError; a valid password makes passwordError false
        // whatever wasError holds.
        if ((dirtyFlags & 0x17L) != 0) {
            // an error is shown only while the password is invalid
            passwordError = notViewModelIsPasswordValid ? viewModelWasError : false;
            if(passwordError) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
            }
            passwordBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(etPassword.getContext(), passwordError ? R.drawable.bg_input_edt_error : R.drawable.bg_input_edt_selector);
            // getColorFromResource resolves the color id against the field's context into a color
            // int.
            passwordTextColor = getColorFromResource(etPassword, passwordError ? R.color.textColorError : R.color.textColorPrimary);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.etPassword, passwordBackground);
            this.etPassword.setTextColor(passwordTextColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // 0x19 combines invalidate-all, password and the whole model, so only those refresh
            // the field's text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPassword);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            com.zennetor.util.BindingAdapter.setDoneAction(this.etPassword, this.mCallback5);
            // Leaves the three text-change hooks null and passes only
            // etPasswordandroidTextAttrChanged, which receives each edit and writes it back to the
            // model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            this.tvNext.setOnClickListener(mCallback6);
        }
    }
    /**
     * Handles the done action from mCallback5: it reads mViewModel once into a local, calls login
     * only when that local is non-null, and returns null as the Unit result; sourceId is not
     * consulted.
     */
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.zennetor.ui.auth.login.LoginViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.login();
        }
        return null;
    }
    /**
     * Handles clicks on tvNext through mCallback6 in the same way, so the next text and the
     * keyboard done action both end in login.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.zennetor.ui.auth.login.LoginViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.login();
        }
    }
    /**
     * Inverse half of the password binding: on each text change it reads the field as a String and
     * passes it to setPassword; with no model, the edit is dropped.
     */
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.password
                //         is viewModel.setPassword((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.zennetor.ui.auth.login.LoginViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setPassword(callbackArg_0);
                }
            }
        };
    /**
     * Final fields assigned in the constructor, created once and reused on every rebind.
     */
    private final kotlin.jvm.functions.Function0 mCallback5;
    private final android.view.View.OnClickListener mCallback6;
}
