/*
 * Ties a settings view model to four seek bars, four value labels and a store-changes button, in
 * both directions. executeBindings reads pulseDuration1, pulseDuration2, startDelay1 and
 * startDelay2 from the view model, sets each seek bar's progress and formats each value into its
 * label; four inverse listeners write seek bar progress back through the matching setters. A long
 * bitmask, mDirtyFlags, guarded by synchronized(this), records what must be refreshed: 0x1 whole
 * view model, 0x2 pulseDuration1, 0x4 startDelay1, 0x8 pulseDuration2, 0x10 startDelay2, and 0x20
 * the one-time listener setup. Property change events set these bits through onFieldChange, and
 * executeBindings consumes and clears them.
 */
package com.zennetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennetor.BR;
import com.zennetor.R;

/**
 * Implementing the click Listener lets the button's click arrive in _internalCallbackOnClick,
 * tagged with the source id given when the callback object is created.
 */
public class FragmentDanalockUmSettingsBindingImpl extends FragmentDanalockUmSettingsBinding implements com.zennetor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions are mapped to fixed slots 10 to 14 of the
        // bindings array; slots 0 to 9 hold the root and the tagged views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 10);
        sViewsWithIds.put(R.id.tv_title_lock_settings, 11);
        sViewsWithIds.put(R.id.content_scroll_view, 12);
        sViewsWithIds.put(R.id.tv_relay_1_label, 13);
        sViewsWithIds.put(R.id.tv_relay_2_label, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDanalockUmSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, so it covers slots 0 through 14; each index used
        // in the cast list below must stay within it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentDanalockUmSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: only the view model, registered as local field
        // 0. The views must be passed in the same order as the superclass constructor's
        // parameters, or fields get the wrong widgets.
        super(bindingComponent, root, 1
            , (android.widget.ScrollView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[2]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers the layout used to locate the bound views, so they
        // no longer carry binding data.
        this.mboundView0.setTag(null);
        this.pulseDuration1SeekBar.setTag(null);
        this.pulseDuration2SeekBar.setTag(null);
        this.tvPulseDuration1Label.setTag(null);
        this.tvPulseDuration2Label.setTag(null);
        this.tvStartDelay1Label.setTag(null);
        this.tvStartDelay1LabelSeekBar.setTag(null);
        this.tvStartDelay2Label.setTag(null);
        this.tvStartDelay2LabelSeekBar.setTag(null);
        this.tvStoreChanges.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.zennetor.generated.callback.OnClickListener(this, 1);
        // Marks every binding dirty and schedules the first executeBindings, which installs the
        // listeners and reads all four values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x20 is enough for a full refresh: each value group's mask (0x23,
                // 0x29, 0x25, 0x31) contains 0x20, and 0x20 alone also selects the listener setup.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.zennetor.ui.door.settings.um.DanalockUMSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zennetor.ui.door.settings.um.DanalockUMSettingsViewModel ViewModel) {
        // Registers the new view model as observed field 0, so its property events reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every value mask, so a new view model, or null, re-reads all four
            // values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only observed field; other ids return false and trigger no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.zennetor.ui.door.settings.um.DanalockUMSettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.zennetor.ui.door.settings.um.DanalockUMSettingsViewModel ViewModel, int fieldId) {
        // BR._all signals that every property may have changed, so it maps to 0x1, which refreshes
        // all four groups.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.pulseDuration1) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.startDelay1) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.pulseDuration2) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.startDelay2) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Property ids not bound in this layout return false, so they cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // views are updated sets new bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelStartDelay1 = 0;
        java.lang.String viewModelStartDelay1Java = null;
        int viewModelStartDelay2 = 0;
        int viewModelPulseDuration1 = 0;
        int viewModelPulseDuration2 = 0;
        com.zennetor.ui.door.settings.um.DanalockUMSettingsViewModel viewModel = mViewModel;
        java.lang.String viewModelStartDelay2Java = null;
        java.lang.String viewModelPulseDuration2Java = null;
        java.lang.String viewModelPulseDuration1Java = null;

        // 0x3f is the union of all six bits; the four blocks inside it are skipped when nothing is
        // dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x23 is 0x20, 0x2 and 0x1. For example, a startDelay1 event sets only 0x4, and 0x4 &
            // 0x23 is 0, so pulseDuration1 is not read again.
            if ((dirtyFlags & 0x23L) != 0) {

                    // With a null view model the value stays 0, so the label is formatted with 0
                    // and the seek bar is set to 0.
                    if (viewModel != null) {
                        // read viewModel.pulseDuration1
                        viewModelPulseDuration1 = viewModel.getPulseDuration1();
                    }


                    // read String.format(@string/label_pulse_duration_tmp, viewModel.pulseDuration1)
                    viewModelPulseDuration1Java = java.lang.String.format(tvPulseDuration1Label.getResources().getString(R.string.label_pulse_duration_tmp), viewModelPulseDuration1);
            }
            // 0x29 is 0x20, 0x8 and 0x1: first pass, new view model or a pulseDuration2 event.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pulseDuration2
                        viewModelPulseDuration2 = viewModel.getPulseDuration2();
                    }


                    // read String.format(@string/label_pulse_duration_tmp, viewModel.pulseDuration2)
                    viewModelPulseDuration2Java = java.lang.String.format(tvPulseDuration2Label.getResources().getString(R.string.label_pulse_duration_tmp), viewModelPulseDuration2);
            }
            // 0x25 is 0x20, 0x4 and 0x1, which selects startDelay1.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startDelay1
                        viewModelStartDelay1 = viewModel.getStartDelay1();
                    }


                    // read String.format(@string/label_start_delay_tmp, viewModel.startDelay1)
                    viewModelStartDelay1Java = java.lang.String.format(tvStartDelay1Label.getResources().getString(R.string.label_start_delay_tmp), viewModelStartDelay1);
            }
            // 0x31 is 0x20, 0x10 and 0x1, which selects startDelay2.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startDelay2
                        viewModelStartDelay2 = viewModel.getStartDelay2();
                    }


                    // read String.format(@string/label_start_delay_tmp, viewModel.startDelay2)
                    viewModelStartDelay2Java = java.lang.String.format(tvStartDelay2Label.getResources().getString(R.string.label_start_delay_tmp), viewModelStartDelay2);
            }
        }
        // Uses the same mask as the read block, so the local values written here were just
        // computed, not left at their defaults.
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.pulseDuration1SeekBar, viewModelPulseDuration1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPulseDuration1Label, viewModelPulseDuration1Java);
        }
        // Listeners are installed only on the initial 0x20 pass. Replacing the view model does not
        // reinstall them, because they read mViewModel each time they run.
        if ((dirtyFlags & 0x20L) != 0) {

            // Only the inverse listener is given; the start, stop and progress callbacks are null,
            // so progress changes only feed back into the view model.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.pulseDuration1SeekBar, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, (androidx.databinding.InverseBindingListener)pulseDuration1SeekBarandroidProgressAttrChanged);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.pulseDuration2SeekBar, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, (androidx.databinding.InverseBindingListener)pulseDuration2SeekBarandroidProgressAttrChanged);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.tvStartDelay1LabelSeekBar, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, (androidx.databinding.InverseBindingListener)tvStartDelay1LabelSeekBarandroidProgressAttrChanged);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.tvStartDelay2LabelSeekBar, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, (androidx.databinding.InverseBindingListener)tvStartDelay2LabelSeekBarandroidProgressAttrChanged);
            // The click listener forwards to _internalCallbackOnClick with source id 1.
            this.tvStoreChanges.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.pulseDuration2SeekBar, viewModelPulseDuration2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPulseDuration2Label, viewModelPulseDuration2Java);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartDelay1Label, viewModelStartDelay1Java);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.tvStartDelay1LabelSeekBar, viewModelStartDelay1);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartDelay2Label, viewModelStartDelay2Java);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.tvStartDelay2LabelSeekBar, viewModelStartDelay2);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener pulseDuration1SeekBarandroidProgressAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the seek bar's progress changes and copies the progress into pulseDuration1.
        // It reads mViewModel into a local first so that the null check and the call use the same
        // object.
        @Override
        public void onChange() {
            // Inverse of viewModel.pulseDuration1
            //         is viewModel.setPulseDuration1((int) callbackArg_0)
            int callbackArg_0 = pulseDuration1SeekBar.getProgress();
            // localize variables for thread safety
            // viewModel
            com.zennetor.ui.door.settings.um.DanalockUMSettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // With no view model the new progress is dropped, and the model is not updated.
                viewModel.setPulseDuration1(((int) (callbackArg_0)));
            }
        }
    };
    /**
     * Same as the pulseDuration1 listener, but it writes the second seek bar's progress to
     * setPulseDuration2.
     */
    private androidx.databinding.InverseBindingListener pulseDuration2SeekBarandroidProgressAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.pulseDuration2
            //         is viewModel.setPulseDuration2((int) callbackArg_0)
            int callbackArg_0 = pulseDuration2SeekBar.getProgress();
            // localize variables for thread safety
            // viewModel
            com.zennetor.ui.door.settings.um.DanalockUMSettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPulseDuration2(((int) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the first start-delay seek bar's progress to setStartDelay1, and does nothing while
     * the view model is null.
     */
    private androidx.databinding.InverseBindingListener tvStartDelay1LabelSeekBarandroidProgressAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.startDelay1
            //         is viewModel.setStartDelay1((int) callbackArg_0)
            int callbackArg_0 = tvStartDelay1LabelSeekBar.getProgress();
            // localize variables for thread safety
            // viewModel
            com.zennetor.ui.door.settings.um.DanalockUMSettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setStartDelay1(((int) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the second start-delay seek bar's progress to setStartDelay2, and does nothing while
     * the view model is null.
     */
    private androidx.databinding.InverseBindingListener tvStartDelay2LabelSeekBarandroidProgressAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.startDelay2
            //         is viewModel.setStartDelay2((int) callbackArg_0)
            int callbackArg_0 = tvStartDelay2LabelSeekBar.getProgress();
            // localize variables for thread safety
            // viewModel
            com.zennetor.ui.door.settings.um.DanalockUMSettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setStartDelay2(((int) (callbackArg_0)));
            }
        }
    };
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.zennetor.ui.door.settings.um.DanalockUMSettingsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked, since the store-changes button is the only click callback; a
        // null view model makes the click do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Saving is left entirely to the view model.
            viewModel.onSaveClick();
        }
    }

}
