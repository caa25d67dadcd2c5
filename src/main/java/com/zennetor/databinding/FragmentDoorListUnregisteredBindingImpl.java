/*
 * Binds the unregistered door-list layout, which has no bound expressions on its views. The
 * constructor maps the root and three id-only views, clears the root's binding tag and marks a
 * full refresh; executeBindings then only clears mDirtyFlags. setViewModel stores the model
 * without registering an observer or requesting a rebind. onChangeViewModel sets bit 0x1 for an
 * all-properties notification on local field 0.
 */
package com.zennetor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zennetor.R;
import com.zennetor.ui.door.list.unregistered.UnregisteredDoorListViewModel;

@SuppressWarnings("ALL")
public class FragmentDoorListUnregisteredBindingImpl extends FragmentDoorListUnregisteredBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The back button, title and pull-to-refresh have ids but no binding tags, so they are
        // placed by id at slots 1, 2 and 3; slot 0 holds the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.pull_to_refresh, 3);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // runtime
    // 등록된 객체의 변경 사항을 추적합니다.
    private long mDirtyFlags = -1;

    public FragmentDoorListUnregisteredBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentDoorListUnregisteredBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, matching the single case handled in onFieldChange.
        super(bindingComponent,
                root,
                1,
                (ImageView) bindings[1],
                (SwipeRefreshLayout) bindings[3],
                (TextView) bindings[2]);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's binding tag is cleared once mapped, and setRootTag attaches this binding to
        // the root view instead.
        this.mboundView0.setTag(null);
        setRootTag(root);

        // invalidate all data bindings, if any
        invalidateAll();
    }

    // ******************************************************************************** //
    // START INVALIDATE ALL
    // ******************************************************************************** //
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit here; its only effect is that hasPendingBindings reports
            // true until executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // 확인되지 않은 변경이 가운데 하나라도 존재한다면 참을 반환합니다.
        synchronized(this) {
            // True after construction and until the next executeBindings pass zeroes the flags.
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
        // 88 is the viewModel variable id; other ids leave variableSet false and the binding
        // untouched.
        boolean variableSet = true;
        // viewModel
        if (88 == variableId) {
            setViewModel((com.zennetor.ui.door.list.unregistered.UnregisteredDoorListViewModel) variable);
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
    public void setViewModel(@Nullable com.zennetor.ui.door.list.unregistered.UnregisteredDoorListViewModel ViewModel) {
        // Only stores the reference for getViewModel; no dirty bit or rebind follows, as nothing
        // in the layout reads the model.
        this.mViewModel = ViewModel;
    }
    // ******************************************************************************** //
    // END SET VIEW MODEL
    // ******************************************************************************** //

    // ******************************************************************************** //
    // START ON
    // ******************************************************************************** //
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one dispatched; any other local id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.zennetor.ui.door.list.unregistered.UnregisteredDoorListViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only the all-properties id 0 is handled, setting bit 0x1; any specific property id returns
     * false.
     */
    private boolean onChangeViewModel(com.zennetor.ui.door.list.unregistered.UnregisteredDoorListViewModel ViewModel, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
        // the layout has no bound expressions, so only the flags are cleared
        synchronized(this) {
            // Zeroing here is what turns hasPendingBindings false after the first pass.
            this.mDirtyFlags = 0;
        }
    }
    // ******************************************************************************** //
    // END EXECUTE BINDINGS
    // ******************************************************************************** //
}
