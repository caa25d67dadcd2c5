/*
 * Binds a device-choosing view model into a device list and an empty-state label, and rebinds them
 * when the view model reports a change. setViewModel registers the model as observed local field
 * 0. Change events reach onChangeViewModel, which maps them to dirty bits. executeBindings then
 * uses those bits to decide which views to refresh. The back button, title and refresh icon are
 * only looked up by id. Their values are set elsewhere.
 */
package com.zennetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;

/**
 * Binds viewModel.bleDanalockDevices into the list and bleDanalockDevicesIsEmpty into the empty text.
 */
public class FragmentChooseDanalockDeviceBindingImpl extends FragmentChooseDanalockDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The three id-only views get slots 3 to 5; the list and the empty label are found through
        // their binding expressions as slots 1 and 2.
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_refresh, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentChooseDanalockDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentChooseDanalockDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one observable slot that setViewModel registers
        // the view model in.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The list and the empty label carry binding tags used while mapping; clearing them leaves
        // their own tags free.
        this.rvBleDevices.setTag(null);
        this.tvNoDevices.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is invalidate-all, set apart from the per-field bits 0x1, 0x2 and 0x4,
                // so both refresh masks below include it.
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
        boolean variableSet = true;
        // Only id 88 is handled, routed to setViewModel; any other id returns false so the caller
        // knows the variable is not part of this layout.
        if (88 == variableId) {
            setViewModel((com.zennetor.ui.door.add.danalock.choose_device.ChooseDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zennetor.ui.door.add.danalock.choose_device.ChooseDeviceViewModel ViewModel) {
        // Moves the property listener from the previous view model to this one, or drops it when
        // ViewModel is null, before the field is replaced.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model sets bit 0x1, which both masks in executeBindings include, so the
            // list and the empty label are both recomputed.
            mDirtyFlags |= 0x1L;
        }
        // Notifies anything observing this binding that the id used for the view model has
        // changed.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.zennetor.ui.door.add.danalock.choose_device.ChooseDeviceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.zennetor.ui.door.add.danalock.choose_device.ChooseDeviceViewModel ViewModel, int fieldId) {
        // Field id 0 sets the same bit as a new view model, so both views are refreshed rather
        // than one.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 11: bleDanalockDevices
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 12: bleDanalockDevicesIsEmpty
        else if (fieldId == 12) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennetor.ui.door.add.danalock.choose_device.ChooseDeviceViewModel viewModel = mViewModel;
        // 0xb is 0x8, 0x2 and 0x1, so the list is pushed again on invalidate-all, a new view model
        // or a list change, but not when only the empty flag changes.
        if ((dirtyFlags & 0xbL) != 0) {
            java.util.List<com.zennetor.domain.model.DeviceInfoScanned> bleDanalockDevices = viewModel != null ? viewModel.getBleDanalockDevices() : null;
            // the adapter takes a non-null list, so nothing is passed before a view model is set
            if (bleDanalockDevices != null) {
                com.zennetor.util.BindingAdapter.setItems(this.rvBleDevices, bleDanalockDevices);
            }
        }
        // 0xd is 0x8, 0x4 and 0x1: for example, an empty-flag change alone gives 0x4, and 0x4 AND
        // 0xd is nonzero, so only the label is refreshed.
        if ((dirtyFlags & 0xdL) != 0) {
            // A missing view model yields false, so the empty label is handed false until a model
            // is set.
            boolean bleDanalockDevicesIsEmpty = viewModel != null ? viewModel.getBleDanalockDevicesIsEmpty() : false;
            com.zennetor.util.BindingAdapter.visible(this.tvNoDevices, bleDanalockDevicesIsEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.bleDanalockDevices
        flag 2 (0x4L): viewModel.bleDanalockDevicesIsEmpty
        flag 3 (0x8L): null
    flag mapping end*/
}
