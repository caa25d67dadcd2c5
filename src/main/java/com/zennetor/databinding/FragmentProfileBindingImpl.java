/*
 * Implements the profile binding by tracking which inputs changed in a bit mask and pushing only
 * the affected values into three views. setViewModel and change events from the observed
 * ProfileViewModel set bits in mDirtyFlags and request a rebind. executeBindings later snapshots
 * and clears the mask, reads the needed getters, and writes to tvPhone, tvUserName and
 * tvUnregisteredDoors. Every access to the mask happens under the instance lock, so a change that
 * arrives during a rebind sets fresh bits instead of being lost.
 */
package com.zennetor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.iv_profile, 6);
        sViewsWithIds.put(R.id.tv_edit_profile, 7);
        sViewsWithIds.put(R.id.tv_add_door, 8);
        sViewsWithIds.put(R.id.tv_app_settings, 9);
        sViewsWithIds.put(R.id.tv_activity_logs, 10);
        sViewsWithIds.put(R.id.tv_help_chat, 11);
        sViewsWithIds.put(R.id.tv_app_version_label_text, 12);
        sViewsWithIds.put(R.id.tv_app_version_value_text, 13);
        sViewsWithIds.put(R.id.tv_logout, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty bits: 0x1 viewModel, 0x2 fullName, 0x4 phoneNumber, 0x8 haveUnregisteredDoors, 0x10 all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots cover indices 0 through 14, which the cast list below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field, index 0, which setViewModel uses for the view
        // model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the bound views are cleared once the views are captured; setRootTag then ties
        // the root view to this binding.
        this.mboundView0.setTag(null);
        this.tvPhone.setTag(null);
        this.tvUnregisteredDoors.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the all bit, and every mask in executeBindings includes it, so the next
                // pass refreshes all three views.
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
        // 88: viewModel
        if (88 == variableId) {
            // Only id 88 is accepted; any other id returns false, telling the caller this layout
            // has no such variable.
            setViewModel((com.zennetor.ui.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zennetor.ui.profile.ProfileViewModel ViewModel) {
        // Registers the new model as local field 0, so its property changes reach onFieldChange.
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
                return onChangeViewModel((com.zennetor.ui.profile.ProfileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.zennetor.ui.profile.ProfileViewModel ViewModel, int fieldId) {
        // Each property id sets its own dirty bit. Id 0 marks the whole model as changed and
        // reuses the view-model bit, which every mask covers. Unknown ids return false and leave
        // the mask untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 37) {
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
        // Copying and zeroing the mask in one locked block means bits set by later events wait for
        // the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when viewModel is null, so the text views then get null and
        // tvUnregisteredDoors gets false.
        boolean haveUnregisteredDoorsViewModel = false;
        com.zennetor.ui.profile.ProfileViewModel viewModel = mViewModel;
        java.lang.String phoneNumberViewModel = null;
        java.lang.String fullNameViewModel = null;

        // Each mask combines one property bit with 0x1 and 0x10, for example 0x19 = 0x10|0x8|0x1.
        // If only phoneNumber changed, dirtyFlags is 0x4, so only the 0x15 checks pass and tvPhone
        // alone is updated.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.haveUnregisteredDoors
                    haveUnregisteredDoorsViewModel = viewModel.getHaveUnregisteredDoors();
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {

                if (viewModel != null) {
                    // read viewModel.fullName
                    fullNameViewModel = viewModel.getFullName();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phoneNumber
                    phoneNumberViewModel = viewModel.getPhoneNumber();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, phoneNumberViewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.zennetor.util.BindingAdapter.visible(this.tvUnregisteredDoors, haveUnregisteredDoorsViewModel);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, fullNameViewModel);
        }
    }
}
