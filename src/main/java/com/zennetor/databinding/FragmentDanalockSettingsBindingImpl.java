/*
 * Connects DanalockSettingsViewModel to the lock settings views in both directions. Model values
 * flow into three seek bars, two switches and three formatted labels, and user edits flow back
 * through inverse listeners that call the model's setters. setViewModel, onChangeViewModel and
 * invalidateAll record changes as bits in mDirtyFlags under the object's lock and request a
 * rebind. executeBindings later takes and clears those bits and updates only the views they mark.
 * The constructor has to end with invalidateAll, because only that full pass attaches the
 * listeners; clicks on the auto calibration and store changes texts then reach the model through
 * _internalCallbackOnClick.
 */
package com.zennetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennetor.R;
import com.zennetor.generated.callback.OnClickListener;
import com.zennetor.ui.door.settings.lock.DanalockSettingsViewModel;

public class FragmentDanalockSettingsBindingImpl extends FragmentDanalockSettingsBinding implements com.zennetor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, mapped to bindings slots 11 to 14.
     * mapBindings uses it to find the back button, the title, the scroll view and the manual
     * calibration text.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 11);
        sViewsWithIds.put(R.id.textView4, 12);
        sViewsWithIds.put(R.id.content_scroll_view, 13);
        sViewsWithIds.put(R.id.tv_manual_calibration, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListener mCallback26;
    /**
     * Click forwarders built with source ids 1 and 2. Their clicks come back to
     * _internalCallbackOnClick carrying that id, which chooses auto calibration or save.
     */
    private OnClickListener mCallback27;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener autolockSeekBarandroidProgressAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the autolock seek bar's progress changes, through the seek bar listener
        // attached in executeBindings. It copies the progress into the model unchanged and drops
        // it when no model is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.getAutolock()
            //         is viewModel.setAutolock((int) callbackArg_0)
            int callbackArg_0 = autolockSeekBar.getProgress();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            DanalockSettingsViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null
            if (viewModelJavaLangObjectNull) {
                viewModel.setAutolock(((int) (callbackArg_0)));
            }
        }
    };
    /**
     * Same path as the autolock listener: the brake-and-go-back bar's progress is stored one to
     * one.
     */
    private androidx.databinding.InverseBindingListener brakeAndGoBackSeekBarandroidProgressAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getBrakeAndGoBack()
            //         is viewModel.setBrakeAndGoBack((int) callbackArg_0)
            int callbackArg_0 = brakeAndGoBackSeekBar.getProgress();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            DanalockSettingsViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null
            if (viewModelJavaLangObjectNull) {
                viewModel.setBrakeAndGoBack(((int) (callbackArg_0)));
            }
        }
    };
    /**
     * Unlike the other bars, speed is shifted by one: the bar's progress is zero based and the
     * model value is one higher. Progress 0 stores speed 1 and progress 4 stores speed 5;
     * executeBindings applies the reverse shift.
     */
    private androidx.databinding.InverseBindingListener speedSeekBarandroidProgressAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getSpeed() - 1
            //         is viewModel.setSpeed((int) callbackArg_0 + 1)
            int callbackArg_0 = speedSeekBar.getProgress();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            DanalockSettingsViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null
            if (viewModelJavaLangObjectNull) {
                viewModel.setSpeed(((int) (((callbackArg_0) + (1)))));
            }
        }
    };
    /**
     * Fires on a check change of the blocked-to-blocked switch, through the listener set by
     * CompoundButtonBindingAdapter.setListeners, and copies isChecked into the model. The twist
     * assist switch below follows the same path into setTwistAssist.
     */
    private androidx.databinding.InverseBindingListener switchBlockedToBlockedandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getBlockedToBlocked()
            //         is viewModel.setBlockedToBlocked((boolean) callbackArg_0)
            boolean callbackArg_0 = switchBlockedToBlocked.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            DanalockSettingsViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null
            if (viewModelJavaLangObjectNull) {
                viewModel.setBlockedToBlocked((callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener switchTwistAssistandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getTwistAssist()
            //         is viewModel.setTwistAssist((boolean) callbackArg_0)
            boolean callbackArg_0 = switchTwistAssist.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            DanalockSettingsViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null
            if (viewModelJavaLangObjectNull) {
                viewModel.setTwistAssist((callbackArg_0));
            }
        }
    };
    /**
     * Bit set of pending updates: 0x1 a new model or all of its properties, 0x2 speed, 0x4
     * autolock, 0x8 brake and go back, 0x10 twist assist, 0x20 blocked to blocked, and 0x40 a full
     * pass that also attaches listeners. It starts at -1, so every bit is pending until the
     * constructor's invalidateAll narrows it to 0x40. Every read and write happens inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public FragmentDanalockSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 15-slot array. Slots 0 to 10 come from the
        // layout's binding tags and slots 11 to 14 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentDanalockSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed slot 0 for the view model. The indices fix
        // which view is which: slot 2 is the speed seek bar, slot 9 the auto calibration text and
        // slot 12 the title.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[4]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[6]
            , (android.widget.ScrollView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[2]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[8]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags that mapBindings used to find the expression-bound views. The four views
        // found by id are not touched here.
        this.autolockSeekBar.setTag(null);
        this.brakeAndGoBackSeekBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.speedSeekBar.setTag(null);
        this.switchBlockedToBlocked.setTag(null);
        this.switchTwistAssist.setTag(null);
        this.tvAutoCalibration.setTag(null);
        this.tvAutolockLabel.setTag(null);
        this.tvBrakeAndGoBackLabel.setTag(null);
        this.tvSpeedLabel.setTag(null);
        this.tvStoreChanges.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback26 = new OnClickListener(this, 1);
        mCallback27 = new OnClickListener(this, 2);
        // Must follow the creation of mCallback26 and mCallback27, since the full pass it
        // schedules hands them to the text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Because 0x40 is in every update mask in
                // executeBindings, this single bit refreshes every view and also reattaches the
                // listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including a lone 0x40.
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
            setViewModel((com.zennetor.ui.door.settings.lock.DanalockSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zennetor.ui.door.settings.lock.DanalockSettingsViewModel ViewModel) {
        // Moves the observation in slot 0 to the new model, so its property changes reach
        // onFieldChange; a null model ends the observation.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every value mask, so swapping the model rereads all five properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the model, is the only observed object. Returning true tells the base class that
        // a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.zennetor.ui.door.settings.lock.DanalockSettingsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the model's property ids to dirty bits. Field id 0 means every property changed and
     * sets 0x1, which covers all of them. Unknown ids return false and request nothing.
     */
    private boolean onChangeViewModel(com.zennetor.ui.door.settings.lock.DanalockSettingsViewModel ViewModel, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // speed
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // autolock
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // brakeAndGoBack
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // twistAssist
        else if (fieldId == 79) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // blockedToBlocked
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change reported while this pass
        // runs therefore sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once. When it is null every value keeps its default: labels are
        // formatted with 0, switches are set off and the speed bar is given -1.
        com.zennetor.ui.door.settings.lock.DanalockSettingsViewModel viewModel = mViewModel;
        boolean viewModelTwistAssist = false;
        java.lang.String viewModelBrakeAndGoBackStringFormatTvBrakeAndGoBackLabelAndroidStringLabelBrakeAndGoBackTmp = null;
        int viewModelSpeed = 0;
        int viewModelSpeedInt1 = 0;
        boolean viewModelBlockedToBlocked = false;
        int viewModelBrakeAndGoBack = 0;
        java.lang.String viewModelSpeedStringFormatTvSpeedLabelAndroidStringLabelSpeedTmp = null;
        int viewModelAutolock = 0;
        java.lang.String viewModelAutolockStringFormatTvAutolockLabelAndroidStringLabelAutolockTmp = null;

        // 0x7f covers all seven bits. Each inner mask joins one property bit with 0x1 and 0x40,
        // for example 0x49 = 0x40 | 0x8 | 0x1 for brake and go back.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x49L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.brakeAndGoBack
                        viewModelBrakeAndGoBack = viewModel.getBrakeAndGoBack();
                    }
                    // The label's pattern comes from its own resources, with the model value as
                    // the only argument, formatted in the default locale.
                    viewModelBrakeAndGoBackStringFormatTvBrakeAndGoBackLabelAndroidStringLabelBrakeAndGoBackTmp = java.lang.String.format(tvBrakeAndGoBackLabel.getResources().getString(R.string.label_brake_and_go_back_tmp), viewModelBrakeAndGoBack);
            }
            if ((dirtyFlags & 0x43L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.speed
                        viewModelSpeed = viewModel.getSpeed();
                    }
                    // The label shows the model speed itself, while the bar gets speed minus one.
                    // For speed 3 the label is formatted with 3 and the bar is set to 2, matching
                    // the +1 in the speed inverse listener.
                    viewModelSpeedStringFormatTvSpeedLabelAndroidStringLabelSpeedTmp = java.lang.String.format(tvSpeedLabel.getResources().getString(R.string.label_speed_tmp), viewModelSpeed);

                    // read viewModel.speed - 1
                    viewModelSpeedInt1 = viewModelSpeed - 1;
            }
            if ((dirtyFlags & 0x45L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.autolock
                        viewModelAutolock = viewModel.getAutolock();
                    }
                    viewModelAutolockStringFormatTvAutolockLabelAndroidStringLabelAutolockTmp = java.lang.String.format(tvAutolockLabel.getResources().getString(R.string.label_autolock_tmp), viewModelAutolock);
            }
            // The switch flags are only read here; they are applied at the end, after the listener
            // block.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.twistAssist
                        viewModelTwistAssist = viewModel.getTwistAssist();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.blockedToBlocked
                        viewModelBlockedToBlocked = viewModel.getBlockedToBlocked();
                    }
            }
        }
        // SeekBarBindingAdapter.setProgress skips the call when the bar already shows the value.
        // Writing back a value the inverse listener just stored therefore does not start another
        // round.
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.autolockSeekBar, viewModelAutolock);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAutolockLabel, viewModelAutolockStringFormatTvAutolockLabelAndroidStringLabelAutolockTmp);
        }
        // Runs only on full passes from invalidateAll and attaches the inverse listeners and the
        // two click forwarders. The back button and the manual calibration text get no listener
        // here.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.autolockSeekBar, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, autolockSeekBarandroidProgressAttrChanged);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.brakeAndGoBackSeekBar, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, brakeAndGoBackSeekBarandroidProgressAttrChanged);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.speedSeekBar, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, speedSeekBarandroidProgressAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchBlockedToBlocked, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchBlockedToBlockedandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchTwistAssist, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchTwistAssistandroidCheckedAttrChanged);
            this.tvAutoCalibration.setOnClickListener(mCallback26);
            this.tvStoreChanges.setOnClickListener(mCallback27);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.brakeAndGoBackSeekBar, viewModelBrakeAndGoBack);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrakeAndGoBackLabel, viewModelBrakeAndGoBackStringFormatTvBrakeAndGoBackLabelAndroidStringLabelBrakeAndGoBackTmp);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.speedSeekBar, viewModelSpeedInt1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpeedLabel, viewModelSpeedStringFormatTvSpeedLabelAndroidStringLabelSpeedTmp);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // CompoundButtonBindingAdapter.setChecked changes the switch only when its state
            // differs, so reapplying the model's own value does not fire the inverse listener
            // again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchBlockedToBlocked, viewModelBlockedToBlocked);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchTwistAssist, viewModelTwistAssist);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener was built with: 1 for the auto calibration text
        // and 2 for store changes.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.zennetor.ui.door.settings.lock.DanalockSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // mViewModel is copied to a local first, so the null check and the call use
                    // the same reference. With no model the click is ignored.
                    viewModel.onAutoCalibrateClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.zennetor.ui.door.settings.lock.DanalockSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // Saving is left entirely to the model; this binding writes no settings
                    // itself.
                    viewModel.onSaveClick();
                }
                break;
            }
        }
    }
}
