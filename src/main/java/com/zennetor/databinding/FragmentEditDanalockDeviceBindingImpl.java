/*
 * Two-way binds the Danalock device name field to an EditDanalockDeviceViewModel and styles the
 * field from its validation state. Model notifications and setViewModel set bits in mDirtyFlags.
 * executeBindings takes and clears those bits and reads only the getters whose group is dirty: the
 * name fills the text, and isNameValid together with wasError chooses error or normal colors and
 * background. Typing flows back through the inverse listener into setName. A tap on the enroll
 * text reaches _internalCallbackOnClick, which calls editDevice on the current model. The text
 * watcher and the click listener are attached on the full refresh that the constructor requests.
 */
package com.zennetor.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.zennetor.R;
import com.zennetor.generated.callback.OnClickListener;
import com.zennetor.ui.door.edit.danalock.EditDanalockDeviceViewModel;

@SuppressWarnings("ALL")
public class FragmentEditDanalockDeviceBindingImpl extends FragmentEditDanalockDeviceBinding implements OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Back button, title and name input layout are placed by id at slots 3, 4 and 5; the root,
        // the name field and the enroll text come from binding tags at slots 0, 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.edt_name_layout, 5);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallbackOnClick;
    // Inverse Binding Event Handlers
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the text of etName changes, once the text watcher has been attached in a full
        // refresh; it copies the field's current text into the model, the write half of the
        // two-way name binding.
        @Override
        public void onChange() {
            // Inverse of viewModel.name
            // localize variables for thread safety
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etName);
            // Local copy, so a concurrent setViewModel cannot swap the model between the null
            // check and the call.
            com.zennetor.ui.door.edit.danalock.EditDanalockDeviceViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                // With no model, the typed text stays only in the view.
                viewModel.setName(((java.lang.String) callbackArg_0));
            }
        }

    };
    // runtime
    // 등록된 객체의 변경 사항을 추적합니다.
    private long mDirtyFlags = -1;

    public FragmentEditDanalockDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, one for each tagged or id-only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentEditDanalockDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order ties slots to fields: 5 to edtNameLayout, 1 to etName, 3 to ivBack, 2
        // to tvEnroll and 4 to tvTitle; one local field slot is reserved for the model.
        super(bindingComponent,
                root,
                1,
                (TextInputLayout) bindings[5],
                (AppCompatEditText) bindings[1],
                (ImageView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[4]);

        // Binding tags are cleared once the views are mapped, and setRootTag links this binding to
        // the root.
        this.etName.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEnroll.setTag(null);
        setRootTag(root);

        // The only click wrapper, with source id 1, is used for the enroll text.
        mCallbackOnClick = new OnClickListener(this, 1);
        // invalidate all data bindings, if any
        invalidateAll();
    }

    // ******************************************************************************** //
    // START INVALIDATE ALL
    // ******************************************************************************** //
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is contained in both group masks 0x17 and 0x19 and is tested alone for the
            // listeners, so the next pass sets every view and listener.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // 확인되지 않은 변경이 가운데 하나라도 존재한다면 참을 반환합니다.
        synchronized(this) {
            // True from construction until an executeBindings pass zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // ******************************************************************************** //
    // END INVALIDATE ALL
    // ******************************************************************************** //

    // ******************************************************************************** //
    // START SET VARIABLE
    // ******************************************************************************** //
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 88 is the viewModel variable id; any other id leaves variableSet false, so the caller
        // learns this layout lacks it.
        boolean variableSet = true;
        // viewModel
        if (88 == variableId) {
            setViewModel((com.zennetor.ui.door.edit.danalock.EditDanalockDeviceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    // ******************************************************************************** //
    // END SET VARIABLE
    // ******************************************************************************** //

    // ******************************************************************************** //
    // START SET VIEW MODEL
    // ******************************************************************************** //
    @Override
    public void setViewModel(@Nullable com.zennetor.ui.door.edit.danalock.EditDanalockDeviceViewModel ViewModel) {
        // Registers the model as observable slot 0 so its notifications reach onFieldChange, then
        // marks it changed with bit 0x1, announces property 88 and asks for a rebind.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    // ******************************************************************************** //
    // END SET VIEW MODEL
    // ******************************************************************************** //

    // ******************************************************************************** //
    // START ON
    // ******************************************************************************** //
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; other local ids are reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.zennetor.ui.door.edit.danalock.EditDanalockDeviceViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps model property ids to dirty bits: 0 (all) to 0x1, 45 to 0x2, 89 to 0x4 and 59 to 0x8;
     * unknown ids return false and cause no rebind.
     */
    private boolean onChangeViewModel(com.zennetor.ui.door.edit.danalock.EditDanalockDeviceViewModel ViewModel, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // isNameValid
        else if (fieldId == 45) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // wasError
        else if (fieldId == 89) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // name
        else if (fieldId == 59) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    // ******************************************************************************** //
    // END ON
    // ******************************************************************************** //

    // ******************************************************************************** //
    // START EXECUTE BINDINGS
    // ******************************************************************************** //
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes that arrive during the pass set
        // new bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once, so the whole pass works on one model.
        final com.zennetor.ui.door.edit.danalock.EditDanalockDeviceViewModel ViewModel = mViewModel;

        // Field
        boolean wasError  = false;
        boolean isNameInvalid  = false;
        boolean showNameError  = false;
        @DrawableRes int editNameValidTint  = 0;
        @ColorInt int tvName_hintTextColor  = 0;
        @ColorInt int tvName_textColor  = 0;
        Drawable etNameBackground  = null;
        java.lang.String name  = null;

        // 0x1f is the union of bits 0x1 to 0x10; nothing in this block runs unless one of them is
        // set.
        if ((dirtyFlags & 0x1fL) != 0) {
            // viewModel.isNameValid
            if((dirtyFlags & 0x17L) != 0) {
                // The style group 0x17 covers whole model, isNameValid, wasError and full refresh;
                // bit 0x8 alone (a name change) skips it.
                if (null != ViewModel) {
                    isNameInvalid = ! ViewModel.getIsNameValid();
                } else {
                    // Without a model the name counts as invalid, but wasError cannot be read, so
                    // it stays false and the field keeps normal styling.
                    isNameInvalid = true;
                }

                if ((dirtyFlags & 0x17L) != 0) {
                    if(isNameInvalid) {
                        // Local bit 0x100 records that the name is invalid and gates the wasError
                        // read below.
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }

            // viewModel.name
            if((dirtyFlags & 0x19L) != 0) {
                // The text group 0x19 covers whole model, name and full refresh; a null model
                // gives null text.
                if (null != ViewModel) {
                    name = ViewModel.getName();
                } else {
                    name = null;
                }
            }
        }

        // viewModel.wasError is only read while the name is invalid
        if ((dirtyFlags & 0x100L) != 0) {
            // Example: flags 0x4 from a wasError change while the name is valid set no 0x100 bit,
            // so wasError stays false and the field keeps normal styling.
            if (null != ViewModel) {
                wasError = ViewModel.getWasError();
            }
        }

        if ((dirtyFlags & 0x17L) != 0) {
            // showNameError is therefore isNameInvalid and wasError together: an invalid name
            // turns red only once wasError is true.
            if (isNameInvalid) {
                showNameError = wasError;
            }

            if(showNameError) {
                dirtyFlags |= 0x40L | 0x400L | 0x1000L;
            } else {
                dirtyFlags |= 0x20L | 0x200L | 0x800L;
            }

            // The error state uses textColorError for both text and hint with bg_input_edt_error;
            // otherwise the field gets textColorPrimary text, a textColorSecondary hint and
            // bg_input_edt_selector.
            if(showNameError) {
                tvName_hintTextColor = getColorFromResource(etName, R.color.textColorError);
                tvName_textColor = getColorFromResource(etName, R.color.textColorError);
                editNameValidTint = R.drawable.bg_input_edt_error;
            } else {
                tvName_hintTextColor = getColorFromResource(etName, R.color.textColorSecondary);
                tvName_textColor = getColorFromResource(etName, R.color.textColorPrimary);
                editNameValidTint = R.drawable.bg_input_edt_selector;
            }
            // The background is resolved from the chosen resource id through AppCompatResources,
            // using the field's own context.
            etNameBackground = AppCompatResources.getDrawable(etName.getContext(), editNameValidTint);
        }

        // Uses the same mask as the computation above, so every value written here was set in this
        // pass.
        if ((dirtyFlags & 0x17L) != 0) {
            ViewBindingAdapter.setBackground(etName, etNameBackground);
            etName.setTextColor(tvName_textColor);
            etName.setHintTextColor(tvName_hintTextColor);
        }

        // On a name change the model text is written back; the androidx setText adapter skips text
        // equal to what the field already shows, so echoing typed text does not reset the field.
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1
            TextViewBindingAdapter.setText(etName, name);
        }

        // The text watcher and the click wrapper do not change over the binding's lifetime, so
        // they are attached only on the full-refresh bit.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1
            TextViewBindingAdapter.setTextWatcher(etName, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null,
                    etNameandroidTextAttrChanged);

            // Taps on the enroll text go through mCallbackOnClick to _internalCallbackOnClick.
            this.tvEnroll.setOnClickListener(mCallbackOnClick);
        }
    }
    // ******************************************************************************** //
    // END EXECUTE BINDINGS
    // ******************************************************************************** //

    // ******************************************************************************** //
    // CALLBACK
    // ******************************************************************************** //
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel.editDevice()
        // localize variables for thread safety
        final com.zennetor.ui.door.edit.danalock.EditDanalockDeviceViewModel ViewModel = mViewModel;

        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (ViewModel) != (null);

        // viewModel != null
        if (viewModelJavaLangObjectNull) {
            // A tap with no model set does nothing; sourceId is ignored because only one click
            // wrapper exists.
            ViewModel.editDevice();
        }
    }
    // ******************************************************************************** //
    // END CALLBACK
    // ******************************************************************************** //
}
