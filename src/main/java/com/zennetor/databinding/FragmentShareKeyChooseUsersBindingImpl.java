/*
 * Keeps the user-choosing screen in sync with ShareKeyChooseUsersViewModel using dirty bits.
 * Property callbacks and setViewModel mark bits and request a rebind. executeBindings clears them
 * and recomputes only what is affected. deviceNames feeds the subtitle text and whether the
 * subtitle is visible, and userToInviteViewModels feeds the invite list.
 */
package com.zennetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;

public class FragmentShareKeyChooseUsersBindingImpl extends FragmentShareKeyChooseUsersBinding  {

    /**
     * No included layouts, so no nested bindings are set up.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found only by id fill slots 3–5; the layout's binding tags fill slots 0–2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_specify_options, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentShareKeyChooseUsersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indexes 0–5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentShareKeyChooseUsersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observable slot, index 0, holds the view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags that mapBindings used to find these views.
        this.rvUsersToInvite.setTag(null);
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in every mask (0xf, 0xb, 0xd), so the first pass updates all views.
                mDirtyFlags = 0x8L;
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
        // Only id 88 (viewModel) is accepted; any other id returns false.
        boolean variableSet = true;
        // 88: viewModel
        if (88 == variableId) {
            setViewModel((com.zennetor.ui.door.share.choose.user.ShareKeyChooseUsersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zennetor.ui.door.share.choose.user.ShareKeyChooseUsersViewModel ViewModel) {
        // Observes the model as local field 0; a null model removes the old registration.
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
                return onChangeViewModel((com.zennetor.ui.door.share.choose.user.ShareKeyChooseUsersViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * deviceNames (25) sets 0x2 and userToInviteViewModels (86) sets 0x4; field 0 means the whole
     * model changed; an unknown id returns false and causes no rebind.
     */
    private boolean onChangeViewModel(com.zennetor.ui.door.share.choose.user.ShareKeyChooseUsersViewModel ViewModel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // deviceNames
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // userToInviteViewModels
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and resets them atomically, so updates that arrive mid-pass are kept for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDeviceNames = null;
        java.lang.String subtitleText = null;
        java.util.List viewModelUserToInviteViewModels = null;
        boolean viewModelDeviceNamesIsEmpty = false;
        com.zennetor.ui.door.share.choose.user.ShareKeyChooseUsersViewModel viewModel = mViewModel;

        // 0xf covers all four bits; with none set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is viewModel, deviceNames and the full refresh bit; a deviceNames change (0x2)
            // passes this test but not 0xd, so the list is not reset.
            if ((dirtyFlags & 0xbL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.deviceNames
                        viewModelDeviceNames = viewModel.getDeviceNames();
                    }


                    // read viewModel.deviceNames.isEmpty()
                    viewModelDeviceNamesIsEmpty = viewModelDeviceNames != null ? viewModelDeviceNames.isEmpty() : false;

                    // The subtitle is formatted whenever this block runs, even when the names are
                    // null.
                    subtitleText = java.lang.String.format(tvSubtitle.getResources().getString(R.string.subtitle_share_key_tmp), viewModelDeviceNames);
            }
            // 0xd is viewModel, userToInviteViewModels and the full refresh bit.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.userToInviteViewModels
                        viewModelUserToInviteViewModels = viewModel.getUserToInviteViewModels();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Hands the invite item models to the list helper; with no model this is null.
            com.zennetor.util.BindingAdapter.setItems(this.rvUsersToInvite, viewModelUserToInviteViewModels);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, subtitleText);
            // Null names count as not empty, so the subtitle is made visible unless deviceNames is
            // an empty string.
            com.zennetor.util.BindingAdapter.visible(this.tvSubtitle, !viewModelDeviceNamesIsEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x2L: viewModel.deviceNames
        0x4L: viewModel.userToInviteViewModels
        0x8L: null
    flag mapping end*/
}
