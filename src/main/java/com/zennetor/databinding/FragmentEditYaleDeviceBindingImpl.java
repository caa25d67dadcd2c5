/*
 * Binds an edit-door screen to an EditYaleDeviceViewModel through a long of dirty bits. Property
 * changes, a new model and full invalidation each set bits under a lock. executeBindings then
 * reruns only the blocks whose mask they hit. Typed text flows back into the model's name through
 * an inverse listener, and a tap on the save view calls editDevice. Both listeners are attached
 * only on a full refresh and look up mViewModel when they fire.
 */
package com.zennetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;

/**
 * Binds the door name (two-way, with error styling) and the save click to EditYaleDeviceViewModel.
 */
public class FragmentEditYaleDeviceBindingImpl extends FragmentEditYaleDeviceBinding  implements com.zennetor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only iv_back is found by id, at slot 3. The other views are found through their binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView1 is the name field and mboundView2 is the view whose click calls editDevice.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Copies each edit of mboundView1 into viewModel.name; with no view model the edit stays in the view.
     */
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // mViewModel is read when the text changes, so edits always reach whichever model
                // is current.
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
                com.zennetor.ui.door.edit.yale.EditYaleDeviceViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setName(callbackArg_0);
                }
            }
        };
    /**
     * This listener is built once with this binding and source id 1 and is reused for every view
     * model.
     */
    private final android.view.View.OnClickListener mCallback1;

    public FragmentEditYaleDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array. Slots 0 to 2 come from binding tags and slot 3 from
        // iv_back.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentEditYaleDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the view model is registered under local
        // id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        mCallback1 = new com.zennetor.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * 0x10 is the full-refresh bit. Every value mask includes it, and the watcher and click blocks
     * test for it alone.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * 88 is the id that setViewModel also notifies. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (88 == variableId) {
            setViewModel((com.zennetor.ui.door.edit.yale.EditYaleDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Re-registers observation on the new model, which may be null, and sets bit 0x1. Both value
     * blocks include that bit, so the text and error style refresh, but the listeners are not
     * reinstalled.
     */
    public void setViewModel(@Nullable com.zennetor.ui.door.edit.yale.EditYaleDeviceViewModel ViewModel) {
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
                return onChangeViewModel((com.zennetor.ui.door.edit.yale.EditYaleDeviceViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id into a dirty bit and returns true to request a rebind. Id 0 means the
     * whole object changed and sets the view model bit, while unknown ids return false.
     */
    private boolean onChangeViewModel(com.zennetor.ui.door.edit.yale.EditYaleDeviceViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 45: isNameValid
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 89: wasError
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 59: name
        else if (fieldId == 59) {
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
        // The flags are read and cleared together under the lock, so bits set during this pass
        // survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennetor.ui.door.edit.yale.EditYaleDeviceViewModel viewModel = mViewModel;
        // 0x19 is the view model, name or full refresh. Example: an isNameValid change sets 0x2,
        // and 0x2 & 0x19 is zero, so the typed text is not rewritten.
        if ((dirtyFlags & 0x19L) != 0) {
            java.lang.String name = viewModel != null ? viewModel.getName() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
        }
        // The watcher does not depend on the model, so it is installed only on full refresh.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
        // 0x17 covers the view model, isNameValid, wasError and full refresh, so the same
        // isNameValid change does reach this block. With no model the flag is false.
        if ((dirtyFlags & 0x17L) != 0) {
            // the error style shows only while the value is invalid and an error was flagged
            boolean mboundView1Error = viewModel != null && !viewModel.getIsNameValid() && viewModel.getWasError();
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), mboundView1Error ? R.drawable.bg_input_edt_error : R.drawable.bg_input_edt_selector));
            this.mboundView1.setTextColor(getColorFromResource(mboundView1, mboundView1Error ? R.color.textColorError : R.color.textColorPrimary));
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The same listener object stays attached across view model swaps.
            this.mboundView2.setOnClickListener(mCallback1);
        }
    }
    /**
     * sourceId is not read, so every click routed here calls editDevice on the model current at
     * click time.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.zennetor.ui.door.edit.yale.EditYaleDeviceViewModel viewModel = mViewModel;
        // taps before a view model is set do nothing
        if (viewModel == null) {
            return;
        }
        viewModel.editDevice();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.isNameValid
        flag 2 (0x4L): viewModel.wasError
        flag 3 (0x8L): viewModel.name
        flag 4 (0x10L): null
    flag mapping end*/
}
