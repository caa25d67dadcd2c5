/*
 * Keeps the views of the submit-code screen in step with a SubmitCodeViewModel: the code field's
 * text and colour, the resend countdown, and the next and resend click handlers. Changes to the
 * view model or its observed fields set bits in mDirtyFlags. executeBindings then takes and clears
 * those bits under the lock and pushes only the affected values onto the views. Text typed into
 * the code field goes back through an inverse listener into setCode. Clicks and the keyboard done
 * action are routed by source id to confirmCode or resendCode, and each handler does nothing while
 * no view model is set.
 */
package com.zennetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.zennetor.R;

public class FragmentAuthSubmitCodeBindingImpl extends FragmentAuthSubmitCodeBinding implements com.zennetor.generated.callback.OnClickListener.Listener, com.zennetor.generated.callback.Function0.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression, with their slots in the bindings
        // array: tv_welcome 4, edt_code_layout 5, iv_back 6. Slots 0 to 3 are the root and the
        // bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_welcome, 4);
        sViewsWithIds.put(R.id.edt_code_layout, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    // listeners
    private InverseBindingListener etCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the code field's text changes, copying the current text into the view model
        // through setCode. The edit is dropped if no view model is bound yet.
        @Override
        public void onChange() {
            // Inverse of viewModel.code
            String viewModelCodeGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // viewModel
            com.zennetor.ui.auth.submit_code.SubmitCodeViewModel viewModel = mViewModel;
            // viewModel.setCode(viewModelCodeGetValue)
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.setCode(viewModelCodeGetValue)
            if (viewModelJavaLangObjectNull) {


                viewModel.setCode(viewModelCodeGetValue);
            }
        }
    };
    /**
     * Bits: 0x1 is the view model replaced or wholly changed; 0x2, 0x4 and 0x8 are field ids 17,
     * 18 and 69; 0x10 is a full rebind. The constructor's invalidateAll replaces the initial
     * all-ones value with 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentAuthSubmitCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6, the highest index used in sViewsWithIds and the super
        // call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAuthSubmitCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means one observed object: the view model, registered as local
        // field 0 in setViewModel.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The tags are cleared once mapBindings has found the bound views, so the views' own tags
        // are not left holding binding markers.
        this.etCode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNext.setTag(null);
        this.tvResendCode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.zennetor.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.zennetor.generated.callback.Function0(this, 1);
        mCallback13 = new com.zennetor.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x10 alone satisfies every mask in executeBindings,
                // so one full pass redoes all reads and view updates.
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
        // Only variable id 88 belongs to this layout. Any other id returns false, so the caller
        // knows the variable was not taken.
        if (88 == variableId) {
            setViewModel((com.zennetor.ui.auth.submit_code.SubmitCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zennetor.ui.auth.submit_code.SubmitCodeViewModel ViewModel) {
        // Moves the observer from the old view model to the new one, so the new one's field
        // changes reach onFieldChange as local field 0.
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
                return onChangeViewModel((com.zennetor.ui.auth.submit_code.SubmitCodeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a field id into a dirty bit and returns true so a rebind is scheduled. Field id 0 sets
     * 0x1, which every mask includes, so all values are read again. Unknown ids return false and
     * cause no rebind.
     */
    private boolean onChangeViewModel(com.zennetor.ui.auth.submit_code.SubmitCodeViewModel OldViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 69) {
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
            // Copying and clearing in one locked step means a change arriving during the pass sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCodeWrongTextColor = 0;
        int viewModelResendCodeSecondsLeft = 0;
        boolean viewModelCodeWrong = false;
        com.zennetor.ui.auth.submit_code.SubmitCodeViewModel viewModel = mViewModel;
        java.lang.String viewModelCode = null;
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x15 is 0x1, 0x4 and 0x10. Example: a change to field 18 sets only 0x4. The colour
            // is recomputed, but 0x4 & 0x13 and 0x4 & 0x19 are both 0, so the text and the
            // countdown are left alone.
            if((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.codeWrong
                    viewModelCodeWrong = viewModel.getCodeWrong();
                }
                if(viewModelCodeWrong) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }


                // read viewModel.codeWrong ? @color/textColorError : @color/textColorPrimary
                viewModelCodeWrongTextColor = ((viewModelCodeWrong) ? (getColorFromResource(etCode, R.color.textColorError)) : (getColorFromResource(etCode, R.color.textColorPrimary)));
            }
            // 0x19 is 0x1, 0x8 and 0x10, so the countdown is read again when field 69 changes.
            // With no view model it falls back to 0.
            if ((dirtyFlags & 0x19L) != 0) {





                        if (viewModel != null) {
                            // read viewModel.resendCodeSecondsLeft
                            viewModelResendCodeSecondsLeft = viewModel.getResendCodeSecondsLeft();
                        }
            }
            // 0x13 is 0x1, 0x2 and 0x10, so the code is read again when field 17 changes. With no
            // view model it stays null and the field is cleared.
            if ((dirtyFlags & 0x13L) != 0) {





                        if (viewModel != null) {
                            // read viewModel.code
                            viewModelCode = viewModel.getCode();
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {

            // The adapter compares the new text with what is shown before setting it. This keeps
            // the inverse listener's write-back from re-setting identical text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, viewModelCode);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.etCode.setTextColor(viewModelCodeWrongTextColor);
        }
        // Listeners and the text watcher are attached only on a full rebind. They do not depend on
        // view model values, because the callbacks read mViewModel when the event fires.
        if ((dirtyFlags & 0x10L) != 0) {

            com.zennetor.util.BindingAdapter.setDoneAction(this.etCode, mCallback12);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            this.tvNext.setOnClickListener(mCallback14);
            this.tvResendCode.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.zennetor.util.BindingAdapter.setResendCodeSecondsLeft(this.tvResendCode, viewModelResendCodeSecondsLeft);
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
        com.zennetor.ui.auth.submit_code.SubmitCodeViewModel viewModel = mViewModel;



        // Only ids 3 and 2 arrive here, from the two OnClickListener callbacks. Any other id falls
        // through and does nothing.
        switch(sourceId) {
            case 3: {
                // viewModel.confirmCode()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.confirmCode();
                }
                break;
            }
            case 2: {
                // viewModel.resendCode()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.resendCode();
                }
                break;
            }
        }
    }
    /**
     * Only the done-action Function0 (id 1) calls this, so sourceId is not checked and the code is
     * always confirmed.
     */
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.zennetor.ui.auth.submit_code.SubmitCodeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // viewModel.confirmCode()
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.confirmCode();
        }
        return null;
    }
}
