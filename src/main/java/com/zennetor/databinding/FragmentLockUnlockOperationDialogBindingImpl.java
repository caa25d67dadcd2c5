/*
 * Keeps the lock/unlock dialog's views in step with a LockUnlockOperationViewModel. setViewModel
 * and the model's property events set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the lock, calls only the getters whose bits are set, and
 * pushes the values through the app's BindingAdapter helpers. Bit 0x20 means everything is stale
 * and 0x1 means the model itself changed, so either one refreshes all three views.
 */
package com.zennetor.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;

public class FragmentLockUnlockOperationDialogBindingImpl extends FragmentLockUnlockOperationDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the Lottie view is found by id, in slot 4; slots 1 to 3 hold the views whose tags
        // the constructor clears and to which it binds values.
        sViewsWithIds.put(R.id.lottie_progress_bar, 4);
    }

    private long mDirtyFlags = -1L;

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLockUnlockOperationDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    private FragmentLockUnlockOperationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // The 1 is the number of observed local fields: the view model, which setViewModel
        // registers as local field 0.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (com.airbnb.lottie.LottieAnimationView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.ivClose.setTag(null);
        this.ivCompanyLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the invalidate-all bit, and every mask in executeBindings includes it.
            mDirtyFlags = 0x20L;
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
        // Only variable id 88 is accepted, the same id that setViewModel announces; any other id
        // returns false so the caller knows nothing was set.
        if (88 == variableId) {
            setViewModel((com.zennetor.ui.door.operation.LockUnlockOperationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zennetor.ui.door.operation.LockUnlockOperationViewModel ViewModel) {
        // Observes the new model as local field 0, so its property changes come back through
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding know that its viewModel property changed, before the
        // rebind is queued.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.zennetor.ui.door.operation.LockUnlockOperationViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model field id into a dirty bit; returning true tells the caller a rebind is needed,
     * while unknown ids return false and change nothing.
     */
    private boolean onChangeViewModel(com.zennetor.ui.door.operation.LockUnlockOperationViewModel ViewModel, int fieldId) {
        // 0: whole view model, 16: closeVisible, 19: companyLogo, 60: operationState, 22: deviceCode
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        boolean viewModelCloseVisible = false;
        java.lang.String viewModelCompanyLogo = null;
        java.lang.String viewModelDeviceCode = null;
        com.zennetor.ui.door.operation.LockUnlockOperationViewModel viewModel = mViewModel;
        com.zennetor.domain.model.DeviceInfo.OperationState viewModelOperationState = null;

        // 0x3f covers every bit, so when no bits are dirty no getter is called at all.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x39 combines invalidate-all, deviceCode, operationState and the whole model; both
            // values feed the description together, so a change to either one re-reads both.
            if ((dirtyFlags & 0x39L) != 0) {
                if (viewModel != null) {
                    // read viewModel.deviceCode
                    viewModelDeviceCode = viewModel.getDeviceCode();
                    // read viewModel.operationState
                    viewModelOperationState = viewModel.getOperationState();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                // With a null model the values stay at their null or false defaults and are still
                // pushed to the views below.
                if (viewModel != null) {
                    // read viewModel.companyLogo
                    viewModelCompanyLogo = viewModel.getCompanyLogo();
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (viewModel != null) {
                    // read viewModel.closeVisible
                    viewModelCloseVisible = viewModel.getCloseVisible();
                }
            }
        }
        // Example: a closeVisible event sets 0x2, and 0x2 & 0x23 is nonzero, so only the close
        // icon's visibility is reapplied while the logo and description are left alone.
        if ((dirtyFlags & 0x23L) != 0) {
            com.zennetor.util.BindingAdapter.visible(this.ivClose, viewModelCloseVisible);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            com.zennetor.util.BindingAdapter.loadImage(this.ivCompanyLogo, viewModelCompanyLogo, true, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCompanyLogo.getContext(), R.drawable.ic_zennetor_logo), (java.lang.Integer)null);
        }
        if ((dirtyFlags & 0x39L) != 0) {
            com.zennetor.util.BindingAdapter.setDoorOperationState(this.tvDescription, viewModelOperationState, viewModelDeviceCode);
        }
    }
}
