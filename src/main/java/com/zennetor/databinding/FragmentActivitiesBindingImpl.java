/*
 * Drives the activities screen from ActivitiesViewModel. The list of ActivityInfo items goes to
 * the RecyclerView, and the empty-list flag chooses between the empty-state container and the
 * pull-to-refresh wrapper. setViewModel, property notifications through onFieldChange, and
 * invalidateAll each set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the bits and updates only the views whose inputs changed, with flag access guarded by the
 * instance lock.
 */
package com.zennetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;

public class FragmentActivitiesBindingImpl extends FragmentActivitiesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4, 5 and 6 hold the back icon, the title and the empty-state text. The constructor
        // reads slots 0 to 3 as the root, the refresh layout, the list and the empty-state
        // container.
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_no_activities, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Receives the empty-list flag through visible, always the opposite value to pullToRefresh.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentActivitiesBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6, covering the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentActivitiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, the view model, observed in slot 0. The title is bindings[5]
        // and the empty-state text is bindings[6].
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.pullToRefresh.setTag(null);
        this.rvActivities.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both 0xb and 0xd, so a full invalidation refreshes the list and
                // both visibilities.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 88: viewModel
        if (88 == variableId) {
            setViewModel((com.zennetor.ui.activities.ActivitiesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zennetor.ui.activities.ActivitiesViewModel ViewModel) {
        // Moves observation to the new view model, so its list and empty-flag notifications reach
        // onFieldChange from then on.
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
                return onChangeViewModel((com.zennetor.ui.activities.ActivitiesViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handled id sets its own bit and returns true so the base class schedules a rebind. Any
     * other id returns false and changes nothing. Example: an activitiesListIsEmpty change sets
     * 0x2, which only the 0xb mask includes, so visibility is updated without resetting the list
     * items.
     */
    private boolean onChangeViewModel(com.zennetor.ui.activities.ActivitiesViewModel ViewModel, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 5: activitiesListIsEmpty
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 4: activities
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock means a notification that arrives during this
            // pass sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelActivitiesListIsEmptyInverse = false;
        java.util.List<com.zennetor.domain.model.ActivityInfo> viewModelActivities = null;
        com.zennetor.ui.activities.ActivitiesViewModel viewModel = mViewModel;
        // Stays false when no view model is bound, which makes the inverse true: pullToRefresh is
        // passed true and the empty container false.
        boolean viewModelActivitiesListIsEmpty = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is the view model, the empty flag and full invalidation together.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.activitiesListIsEmpty
                        viewModelActivitiesListIsEmpty = viewModel.getActivitiesListIsEmpty();
                    }


                    // read !viewModel.activitiesListIsEmpty
                    viewModelActivitiesListIsEmptyInverse = !viewModelActivitiesListIsEmpty;
            }
            // 0xd is the view model, the list and full invalidation together. With no view model
            // the list stays null, and that null is what setItems receives.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.activities
                        viewModelActivities = viewModel.getActivities();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.zennetor.util.BindingAdapter.setItems(this.rvActivities, viewModelActivities);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The two calls always get opposite values, so exactly one of the two containers is
            // passed true.
            com.zennetor.util.BindingAdapter.visible(this.mboundView3, viewModelActivitiesListIsEmpty);
            com.zennetor.util.BindingAdapter.visible(this.pullToRefresh, viewModelActivitiesListIsEmptyInverse);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.activitiesListIsEmpty
        flag 2 (0x4L): viewModel.activities
        flag 3 (0x8L): null
    flag mapping end*/
}
