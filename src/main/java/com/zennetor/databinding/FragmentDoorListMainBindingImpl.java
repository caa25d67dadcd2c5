/*
 * Connects the main door-list layout to a MainDoorListViewModel. It keeps the profile image, the
 * two list-size icons, the updating indicator and the size-change click in step with the model.
 * Changes are recorded as bits in mDirtyFlags: setViewModel and the property notifications routed
 * through onFieldChange set them, invalidateAll sets the full-refresh bit, and each is followed by
 * a rebind request. executeBindings takes and clears the bits under the lock, reads only the model
 * getters whose group is dirty, and pushes the results to the views. A tap on the size-change
 * container comes back through _internalCallbackOnClick, which asks the current model to change
 * the list size.
 */
package com.zennetor.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zennetor.R;
import com.zennetor.generated.callback.OnClickListener;
import com.zennetor.ui.door.list.main.MainDoorListViewModel;
import com.zennetor.util.BindingAdapter;

public class FragmentDoorListMainBindingImpl extends FragmentDoorListMainBinding implements OnClickListener.Listener {

    /**
     * Always null here: the layout includes no other layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding tag, keyed to their slots in the bindings array; slots
     * 0 to 6 come from tagged views and slots 7 to 10 from these ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_title, 7);
        sViewsWithIds.put(R.id.door_list_header_container, 8);
        sViewsWithIds.put(R.id.pull_to_refresh, 9);
        sViewsWithIds.put(R.id.tv_share_key, 10);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallbackOnClick;
    // runtime
    // 등록된 객체의 변경 사항을 추적합니다.
    private long mDirtyFlags = -1;

    public FragmentDoorListMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an 11-slot array, one more than the
        // highest slot 10; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentDoorListMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observable slot, id 0, that setViewModel
        // registers the model under; the argument order ties slots to fields, e.g. slot 4 becomes
        // changeListViewContainer and slot 9 becomes pullToRefresh.
        super(bindingComponent,
                root,
                1,
                (ConstraintLayout) bindings[4],
                (ConstraintLayout) bindings[8],
                (ImageView) bindings[5],
                (ImageView) bindings[6],
                (ImageView) bindings[1],
                (ImageView) bindings[7],
                (ProgressBar) bindings[3],
                (SwipeRefreshLayout) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[2]);

        // Binding tags are cleared once the views are mapped, and setRootTag below links this
        // binding to the root view instead.
        this.changeListViewContainer.setTag(null);
        this.ivDoorListSizeBig.setTag(null);
        this.ivDoorListSizeSmall.setTag(null);
        this.ivProfile.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressUpdatingData.setTag(null);
        this.tvUpdatingData.setTag(null);
        setRootTag(root);

        // The only click wrapper, with source id 1, serves the size-change container; it is
        // attached during a full refresh in executeBindings.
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
            // Assigns rather than ORs: 0x10 is the full-refresh bit, and every mask tested in
            // executeBindings (0x19, 0x13, 0x15, 0x10) contains it, so the next pass rewrites all
            // views and reattaches the click listener.
            mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings rather than running it here, so several invalidations before
        // the next frame share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // 확인되지 않은 변경이 가운데 하나라도 존재한다면 참을 반환합니다.
        synchronized(this) {
            // Stays true from construction until an executeBindings pass resets the field to 0.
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
        // 88 is the id of the viewModel variable; any other id leaves the binding untouched and
        // returns false, so the caller learns this layout has no such variable.
        boolean variableSet = true;
        // viewModel
        if (88 == variableId) {
            setViewModel((com.zennetor.ui.door.list.main.MainDoorListViewModel) variable);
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
    public void setViewModel(@Nullable com.zennetor.ui.door.list.main.MainDoorListViewModel ViewModel) {
        // Registers the new model as local field 0 so its property notifications reach
        // onFieldChange; a null model leaves slot 0 with nothing observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the whole model as changed and is part of every group mask, so all
            // model-backed views refresh, while the click listener (bit 0x10 only) is left as it
            // is.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel property (id 88) changed, before the
        // rebind request.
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
        // Only slot 0 is registered by this binding, so any other local id is reported as not
        // handled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.zennetor.ui.door.list.main.MainDoorListViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps each model property id to its own dirty bit: 0 (all properties) to 0x1, 64 to 0x2, 21
     * to 0x4 and 10 to 0x8; returning true tells the base class to schedule a rebind, while an
     * unknown id returns false and causes no work.
     */
    private boolean onChangeViewModel(com.zennetor.ui.door.list.main.MainDoorListViewModel ViewModel, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // profileImg
        else if (fieldId == 64) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // dataUpdating
        else if (fieldId == 21) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // bigSize
        else if (fieldId == 10) {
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
        // Copies and clears the flags in one locked step, so a change arriving while views are
        // being updated sets fresh bits for another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once into a local, so a concurrent setViewModel cannot swap the model partway
        // through this pass.
        final com.zennetor.ui.door.list.main.MainDoorListViewModel ViewModel = mViewModel;

        // Field
        @ColorInt int bigSizeTint  = 0;
        boolean isShownBig  = false;
        @ColorInt int smallSizeTint  = 0;
        boolean isShownSmall  = false;
        boolean dataUpdating  = false;
        java.lang.String profileImg  = null;

        // 0x1f is the union of bits 0x1 to 0x10, and the size group 0x19 covers whole model,
        // bigSize and full refresh: flags 0x8 give 0x8 & 0x19 = 0x8, so tints are recomputed,
        // whereas 0x4 alone gives 0 and the tints are not touched.
        if ((dirtyFlags & 0x1fL) != 0) {
            // viewModel.bigSize
            if ((dirtyFlags & 0x19L) != 0) {
                if(ViewModel != null) {
                    isShownBig = ViewModel.getBigSize();
                } else {
                    // A missing model counts as small size, so the small icon is highlighted.
                    isShownBig = false;
                }

                if ((dirtyFlags & 0x19L) != 0) {
                    if(isShownBig) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // The selected size gets colorAccent and the other gets colorAccentAlpha50;
                // because isShownSmall is the negation, exactly one icon is highlighted, e.g. true
                // gives big accent and small faded.
                if(isShownBig) {
                    bigSizeTint = getColorFromResource(ivDoorListSizeBig, R.color.colorAccent);
                } else {
                    bigSizeTint = getColorFromResource(ivDoorListSizeBig, R.color.colorAccentAlpha50);
                }

                isShownSmall = ! isShownBig;

                if ((dirtyFlags & 0x19L) != 0) {
                    if(isShownSmall) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                if(isShownSmall) {
                    smallSizeTint = getColorFromResource(ivDoorListSizeSmall, R.color.colorAccent);
                } else {
                    smallSizeTint = getColorFromResource(ivDoorListSizeSmall, R.color.colorAccentAlpha50);
                }
            }
        }

        // Profile group 0x13 covers whole model, profileImg and full refresh; a null model leaves
        // profileImg null, and that null is still passed on below.
        if ((dirtyFlags & 0x13L) != 0) {
            // read viewModel.profileImg
            if(ViewModel != null) {
                profileImg = ViewModel.getProfileImg();
            }
        }

        // Updating group 0x15; a null model leaves dataUpdating false.
        if ((dirtyFlags & 0x15L) != 0) {
            // read viewModel.dataUpdating
            if(ViewModel != null) {
                dataUpdating = ViewModel.getDataUpdating();
            }
        }

        // The click wrapper never changes, so it is attached only on a full refresh, which the
        // constructor triggers through invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            changeListViewContainer.setOnClickListener(mCallbackOnClick);
        }

        // Tint lists need API 21, so on older builds the icons keep their own drawable colors.
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 21
            if (getBuildSdkInt() >= Build.VERSION_CODES.LOLLIPOP) {
                ivDoorListSizeBig.setImageTintList(Converters.convertColorToColorStateList(bigSizeTint));
                ivDoorListSizeSmall.setImageTintList(Converters.convertColorToColorStateList(smallSizeTint));
            }
        }

        if ((dirtyFlags & 0x13L) != 0) {
            // The same string serves as the image source and as the shared-element transition
            // name; the transition name is set only on API 21 and up.
            BindingAdapter.loadProfileImage(ivProfile, profileImg);

            if (getBuildSdkInt() >= Build.VERSION_CODES.LOLLIPOP)
                ivProfile.setTransitionName(profileImg);
        }

        // The progress bar and its text share one flag, so they are shown or hidden together.
        if ((dirtyFlags & 0x15L) != 0) {
            // api target 1
            BindingAdapter.visible(progressUpdatingData, dataUpdating);
            BindingAdapter.visible(tvUpdatingData, dataUpdating);
        }
    }
    // ******************************************************************************** //
    // END EXECUTE BINDINGS
    // ******************************************************************************** //

    // ******************************************************************************** //
    // START LISTENERS
    // ******************************************************************************** //
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel.changeListViewSize()
        final com.zennetor.ui.door.list.main.MainDoorListViewModel ViewModel = mViewModel;

        // ViewModel != null
        if ((ViewModel != null) ? true : false) {
            // A tap before a model is set, or after it is set to null, does nothing; sourceId is
            // not checked because this binding creates only one click wrapper.
            ViewModel.changeListViewSize();
        }
    }
    // ******************************************************************************** //
    // END LISTENERS
    // ******************************************************************************** //
}
