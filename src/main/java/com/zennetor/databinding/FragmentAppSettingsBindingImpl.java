/*
 * Binds the app-settings layout to an AppSettingsViewModel. A switch shows and edits the view
 * model's lockUnlockNotifications value, and a tap on tvSave calls
 * changeLockUnlockNotificationStateSettings. setViewModel and onChangeViewModel OR bits into
 * mDirtyFlags and request a rebind; executeBindings later consumes those bits and pushes values
 * into the views. In the other direction, the switch's inverse listener writes the checked state
 * back through setLockUnlockNotifications. Every read and write of mDirtyFlags happens under the
 * instance lock.
 */
package com.zennetor.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.zennetor.R;

public class FragmentAppSettingsBindingImpl extends FragmentAppSettingsBinding implements com.zennetor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id, and each value is their slot in the
        // array that mapBindings fills. For example, iv_back lands in bindings[3], which the
        // constructor passes as the ImageView argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_testing, 4);
        sViewsWithIds.put(R.id.tv_lock_providers, 5);
        sViewsWithIds.put(R.id.tv_upgrade_user, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor with source id 1; a click forwards to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentAppSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills 7 slots. Slot 0 is the root layout, 1 the switch and 2
        // tvSave, all found by their tags; slots 3 to 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAppSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; slot 0 is the view model that
        // setViewModel registers.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // These views were located through their lookup tags, which are cleared now that they are
        // held in fields.
        this.mboundView0.setTag(null);
        this.switchLockUnlockNotifications.setTag(null);
        this.tvSave.setTag(null);
        // Stores this binding on root, so a later lookup of the binding from that view returns
        // this instance.
        setRootTag(root);
        // listeners
        mCallback2 = new com.zennetor.generated.callback.OnClickListener(this, 1);
        // Starts the first pass with only 0x4 set, which both reads the switch value and installs
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Pending bits are replaced by 0x4 alone, which
                // still reaches every binding because both masks in executeBindings (0x7 and 0x4)
                // include 0x4.
                mDirtyFlags = 0x4L;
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
        // Only variable id 88 is handled. Any other id changes nothing and returns false, so the
        // caller knows the variable was not applied.
        if (88 == variableId) {
            setViewModel((com.zennetor.ui.profile.settings.AppSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zennetor.ui.profile.settings.AppSettingsViewModel ViewModel) {
        // Registration moves change tracking to the new object before it is stored, so the
        // previous view model no longer reports into local field 0. Passing null just drops the
        // registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 88 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the registered view model; any other local field id returns
                // false and causes no rebind.
                return onChangeViewModel((com.zennetor.ui.profile.settings.AppSettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.zennetor.ui.profile.settings.AppSettingsViewModel ViewModel, int fieldId) {
        // Field id 0 is a change of the whole object and marks 0x1. Id 55 marks 0x2, the bit the
        // flag mapping lists for lockUnlockNotifications. Other ids return false, so no rebind
        // follows.
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            case 55 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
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
            // The flags are snapshotted and cleared under the lock. A change that arrives during
            // this pass therefore sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLockUnlockNotifications = false;
        com.zennetor.ui.profile.settings.AppSettingsViewModel viewModel = mViewModel;

        // With a null view model the local keeps false, so the switch is shown unchecked.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.lockUnlockNotifications
                    viewModelLockUnlockNotifications = viewModel.getLockUnlockNotifications();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // setChecked leaves the switch alone when it already shows the value, so the
            // write-back from the inverse listener does not start a loop.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchLockUnlockNotifications, viewModelLockUnlockNotifications);
        }
        // Listeners are installed only under 0x4, that is, on the first pass or after
        // invalidateAll, not on every property change.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchLockUnlockNotifications, (CompoundButton.OnCheckedChangeListener)null, (androidx.databinding.InverseBindingListener)switchLockUnlockNotificationsandroidCheckedAttrChanged);
            this.tvSave.setOnClickListener(mCallback2);
        }
    }

    /**
     * sourceId is not checked because mCallback2 is the only click callback here. The call is
     * skipped while no view model is set.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zennetor.ui.profile.settings.AppSettingsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.changeLockUnlockNotificationStateSettings();
        }
    }
    /**
     * Runs when the switch's checked state changes. It reads isChecked and stores it with
     * setLockUnlockNotifications, and does nothing while no view model is set.
     */
    private InverseBindingListener switchLockUnlockNotificationsandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getLockUnlockNotifications()
            //         is viewModel.setLockUnlockNotifications((boolean) callbackArg_0)
            boolean callbackArg_0 = switchLockUnlockNotifications.isChecked();
            // localize variables for thread safety
            com.zennetor.ui.profile.settings.AppSettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setLockUnlockNotifications(callbackArg_0);
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4 before
     * any binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.lockUnlockNotifications
        flag 2 (0x4L): null
    flag mapping end*/
}
