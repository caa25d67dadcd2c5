/*
 * Binds an edit-profile screen to an EditProfileViewModel using one long of dirty bits. Observed
 * view model properties, a new view model and full invalidation each set bits under a lock.
 * executeBindings then takes those bits and reruns only the blocks whose mask they hit. Edits
 * typed into the two name fields flow back through inverse binding listeners into the view model.
 * A tap on the save view runs editUserData. The listeners are installed only on a full refresh,
 * and they read mViewModel when they fire, so swapping the view model never needs them reattached.
 */
package com.zennetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;

/**
 * Binds the profile photo, first and last name (two-way, first name with error styling) and the save click to EditProfileViewModel.
 */
public class FragmentEditProfileBindingImpl extends FragmentEditProfileBinding  implements com.zennetor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression are found by id and put in fixed slots of the
        // bindings array: iv_back at 5 and tv_choose_photo at 6. The other views are found through
        // their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_choose_photo, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView2 and mboundView3 are the first and last name fields. mboundView4 is the view
     * whose click runs editUserData.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Copies each edit of mboundView2 into viewModel.firstName; with no view model the edit stays in the view.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // The view model is read from mViewModel each time the text changes, so after a
                // model swap the edits go to the new model.
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
                com.zennetor.ui.profile.edit.EditProfileViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setFirstName(callbackArg_0);
                }
            }
        };
    /**
     * Copies each edit of mboundView3 into viewModel.lastName; with no view model the edit stays in the view.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
                com.zennetor.ui.profile.edit.EditProfileViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setLastName(callbackArg_0);
                }
            }
        };
    /**
     * This one listener object is built once in the constructor with this binding and source id 1.
     * It is reused for every view model.
     */
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the inflated tree into a 7-slot array, using sViewsWithIds and the
     * layout's binding tags. The private constructor then casts each slot to its view type.
     */
    public FragmentEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Only the view model is observed, and it is
        // registered under local id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.ivProfileImg.setTag(null);
        // Stores this binding on the root so that a later lookup from the root view returns it.
        setRootTag(root);
        mCallback1 = new com.zennetor.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit so that the first executeBindings sets the text and styling
        // and installs both watchers and the click listener.
        invalidateAll();
    }

    /**
     * 0x40 is the full-refresh bit. Every value mask in executeBindings includes it, and the
     * listener blocks test for it alone, so listeners are attached only on this path.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, whether it came from invalidateAll, setViewModel or
     * an observed property change.
     */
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
     * 88 is the variable id that setViewModel also notifies. Any other id returns false so the
     * caller knows the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (88 == variableId) {
            setViewModel((com.zennetor.ui.profile.edit.EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves observation from the old model to the new one, so only the current
     * model's property changes reach onFieldChange. Bit 0x1 is in every value mask, so a new or
     * null model refreshes all values, but it leaves the listeners alone.
     */
    public void setViewModel(@Nullable com.zennetor.ui.profile.edit.EditProfileViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    /**
     * Local id 0 is the view model slot given to updateRegistration. Changes from any other slot
     * are ignored and return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.zennetor.ui.profile.edit.EditProfileViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a view model property id to its dirty bit and returns true so that a rebind is
     * scheduled; unknown ids return false. Id 0 means the whole object changed and sets the view
     * model bit, which reruns every value block.
     */
    private boolean onChangeViewModel(com.zennetor.ui.profile.edit.EditProfileViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 64: profileImg
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 34: firstName
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 44: isFirstNameValid
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // 89: wasError
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // 50: lastName
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step. A change that arrives during this
        // pass therefore sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennetor.ui.profile.edit.EditProfileViewModel viewModel = mViewModel;
        // 0x43 matches a change of the view model, a change of profileImg, or a full refresh. With
        // no model, a null image is passed to loadProfileImage.
        if ((dirtyFlags & 0x43L) != 0) {
            java.lang.String profileImg = viewModel != null ? viewModel.getProfileImg() : null;
            com.zennetor.util.BindingAdapter.loadProfileImage(this.ivProfileImg, profileImg);
        }
        // Example: a firstName change sets 0x4. Since 0x4 & 0x45 is nonzero, the text is
        // rewritten. Since 0x4 & 0x59 is zero, the error styling is left as it is.
        if ((dirtyFlags & 0x45L) != 0) {
            java.lang.String firstName = viewModel != null ? viewModel.getFirstName() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, firstName);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The watcher does not depend on which model is set, so it is installed only when the
            // full-refresh bit 0x40 is present.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        // 0x59 covers the view model, isFirstNameValid, wasError and a full refresh. With no model
        // the flag is false, so the normal background and primary text colour apply.
        if ((dirtyFlags & 0x59L) != 0) {
            // the error style shows only while the value is invalid and an error was flagged
            boolean mboundView2Error = viewModel != null && !viewModel.getIsFirstNameValid() && viewModel.getWasError();
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), mboundView2Error ? R.drawable.bg_input_edt_error : R.drawable.bg_input_edt_selector));
            this.mboundView2.setTextColor(getColorFromResource(mboundView2, mboundView2Error ? R.color.textColorError : R.color.textColorPrimary));
        }
        // 0x61 matches a change of the view model, a change of lastName, or a full refresh. With
        // no model the last name field is set to null.
        if ((dirtyFlags & 0x61L) != 0) {
            java.lang.String lastName = viewModel != null ? viewModel.getLastName() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, lastName);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // mboundView4 keeps the same listener object across view model swaps.
            this.mboundView4.setOnClickListener(mCallback1);
        }
    }
    /**
     * sourceId is never read, so any click routed here runs the same action. The view model is
     * read at click time, not when the listener was set.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.zennetor.ui.profile.edit.EditProfileViewModel viewModel = mViewModel;
        // taps before a view model is set do nothing
        if (viewModel == null) {
            return;
        }
        viewModel.editUserData();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.profileImg
        flag 2 (0x4L): viewModel.firstName
        flag 3 (0x8L): viewModel.isFirstNameValid
        flag 4 (0x10L): viewModel.wasError
        flag 5 (0x20L): viewModel.lastName
        flag 6 (0x40L): null
    flag mapping end*/
}
