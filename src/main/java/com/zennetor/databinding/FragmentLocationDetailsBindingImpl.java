/*
 * Binds a location details screen to a LocationDetailsViewModel: the name goes to the title, the
 * address to its text view, and userCanEditLocation to the edit icon. Observed property changes
 * and a new model set dirty bits under a lock. executeBindings then takes the bits and updates
 * only the views whose mask they hit. The screen has no listeners or two-way fields, so a full
 * refresh only rewrites these three values.
 */
package com.zennetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;

/**
 * Binds the location name to the title, the address, and shows the edit icon when userCanEditLocation.
 */
public class FragmentLocationDetailsBindingImpl extends FragmentLocationDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Seven views are found by id and put in slots 4 to 10. The root and the three views with
        // expressions are found through their binding tags in slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.pull_to_refresh, 5);
        sViewsWithIds.put(R.id.tv_address_label, 6);
        sViewsWithIds.put(R.id.divider_address, 7);
        sViewsWithIds.put(R.id.map_container, 8);
        sViewsWithIds.put(R.id.map_click_area, 9);
        sViewsWithIds.put(R.id.tv_label_doors, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLocationDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array covering every id in sViewsWithIds plus the tagged
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentLocationDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. The slots are passed in the order the
        // superclass constructor declares its views, which is not the slot order.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing these tags removes the markers mapBindings used to find the bound views.
        this.tvTitle.setTag(null);
        this.ivEdit.setTag(null);
        this.tvAddress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x10 is the full-refresh bit. Every mask in executeBindings contains it, so all three views
     * are rewritten.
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
     * 88 is the id that setViewModel notifies. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (88 == variableId) {
            setViewModel((com.zennetor.ui.location.details.LocationDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves observation to the new model and sets bit 0x1, which every mask contains, so the
     * title, address and edit icon all refresh. A null model clears both texts and passes false
     * for the icon.
     */
    public void setViewModel(@Nullable com.zennetor.ui.location.details.LocationDetailsViewModel ViewModel) {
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
                return onChangeViewModel((com.zennetor.ui.location.details.LocationDetailsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id to its dirty bit and returns true to request a rebind. Id 0 means the
     * whole object changed and sets the view model bit, while unknown ids return false.
     */
    private boolean onChangeViewModel(com.zennetor.ui.location.details.LocationDetailsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 59: name
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 81: userCanEditLocation
        else if (fieldId == 81) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 6: address
        else if (fieldId == 6) {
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
        // The flags are read and cleared in one locked step, so a change that lands mid-pass is
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennetor.ui.location.details.LocationDetailsViewModel viewModel = mViewModel;
        // 0x13 is the view model, name or full refresh. Example: a name change sets 0x2, which
        // hits 0x13 but neither 0x15 nor 0x19, so only the title is rewritten.
        if ((dirtyFlags & 0x13L) != 0) {
            java.lang.String name = viewModel != null ? viewModel.getName() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, name);
        }
        // 0x15 is the view model, userCanEditLocation or full refresh. Without a model, false is
        // passed to BindingAdapter.visible.
        if ((dirtyFlags & 0x15L) != 0) {
            boolean userCanEditLocation = viewModel != null ? viewModel.getUserCanEditLocation() : false;
            com.zennetor.util.BindingAdapter.visible(this.ivEdit, userCanEditLocation);
        }
        // 0x19 is the view model, address or full refresh.
        if ((dirtyFlags & 0x19L) != 0) {
            java.lang.String address = viewModel != null ? viewModel.getAddress() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, address);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel.userCanEditLocation
        flag 3 (0x8L): viewModel.address
        flag 4 (0x10L): null
    flag mapping end*/
}
