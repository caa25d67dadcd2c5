/*
 * Binds a share-key screen's views to a ShareKeyViewModel in both directions: view-model values
 * fill the message box, two switches, seven weekday circles with their time labels, the start and
 * end date and time labels, and the visibility of the recurring and sharing sections. Edits to the
 * message box and the two switches are written back through inverse listeners, and a tap on the
 * share view calls shareKey. Every change is recorded as a bit in mDirtyFlags, by setViewModel,
 * onChangeViewModel or invalidateAll. A rebind is then requested, and executeBindings reads and
 * clears the bits in one step. It refreshes only the views whose bits are set, so each mask there
 * must cover every bit that feeds its value.
 */
package com.zennetor.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zennetor.R;
import com.zennetor.util.BindingAdapter;

/**
 * Implements the click-callback listener so that the OnClickListener built in the constructor
 * reports taps back to _internalCallbackOnClick on this object.
 */
public class FragmentShareKeyBindingImpl extends FragmentShareKeyBinding implements com.zennetor.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots 27 to 32 for views that have an id but no bound
     * expression, so mapBindings still stores them where the superclass constructor reads them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 27);
        sViewsWithIds.put(R.id.tv_set_schedule_label, 28);
        sViewsWithIds.put(R.id.tv_set_time_label, 29);
        sViewsWithIds.put(R.id.tv_label_from, 30);
        sViewsWithIds.put(R.id.tv_label_to, 31);
        sViewsWithIds.put(R.id.edt_message_layout, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    // Inverse Binding Event Handlers
    private InverseBindingListener etHintMessageandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the user edits etHintMessage. If no view model is set, the edit is dropped
        // rather than stored anywhere.
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.message
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etHintMessage);
            com.zennetor.ui.door.share.ShareKeyViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setMessage(callbackArg_0);
            }
        }
    };
    /**
     * Fired through the checked-change listener attached in executeBindings. With a null
     * mViewModel the new switch state is not kept.
     */
    private InverseBindingListener switchMayShareandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the switch state back to viewModel.mayShare
            boolean callbackArg_0 = switchMayShare.isChecked();
            com.zennetor.ui.door.share.ShareKeyViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setMayShare(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern as the mayShare listener, but for switchTimeLimit. Nothing is written while no
     * view model is bound.
     */
    private InverseBindingListener switchTimeLimitandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the switch state back to viewModel.timeLimit
            boolean callbackArg_0 = switchTimeLimit.isChecked();
            com.zennetor.ui.door.share.ShareKeyViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setTimeLimit(callbackArg_0);
            }
        }
    };

    /**
     * Bit set of pending work: bit 0x1 is the view model itself, bits 0x2 to 0x4000 are single
     * view-model properties, and 0x8000 is a full refresh. Starting at -1 makes hasPendingBindings
     * report true before the constructor's invalidateAll narrows it to 0x8000.
     */
    private long mDirtyFlags = -1L;

    /**
     * The view tree has 33 binding slots (0 to 32). Slots 0 to 26 are found through binding tags,
     * and the rest come from sViewsWithIds.
     */
    public FragmentShareKeyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each binding slot to the view type the superclass expects, in its parameter order. The
     * 1 passed first is the number of observed objects, matching the single registration slot 0
     * used by setViewModel.
     */
    private FragmentShareKeyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputLayout) bindings[32]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            );
        // Each bound view's tag is cleared after mapping, so the tag no longer holds binding data
        // once the view has been found.
        this.etHintMessage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recurringContainer.setTag(null);
        this.startEndDatesContainer.setTag(null);
        this.switchMayShare.setTag(null);
        this.switchTimeLimit.setTag(null);
        this.tvFriday.setTag(null);
        this.tvFridayTime.setTag(null);
        this.tvMonday.setTag(null);
        this.tvMondayTime.setTag(null);
        this.tvRecurringLabel.setTag(null);
        this.tvSaturday.setTag(null);
        this.tvSaturdayTime.setTag(null);
        this.tvShare.setTag(null);
        this.tvSharingOptions.setTag(null);
        this.tvSunday.setTag(null);
        this.tvSundayTime.setTag(null);
        this.tvThursday.setTag(null);
        this.tvThursdayTime.setTag(null);
        this.tvTuesday.setTag(null);
        this.tvTuesdayTime.setTag(null);
        this.tvValueEndDate.setTag(null);
        this.tvValueEndTime.setTag(null);
        this.tvValueStartDate.setTag(null);
        this.tvValueStartTime.setTag(null);
        this.tvWednesday.setTag(null);
        this.tvWednesdayTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.zennetor.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, so every view is filled and every listener attached even
        // before a view model is set.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x8000, which drops any single-property bits. This is enough because
     * every mask tested in executeBindings includes 0x8000.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set, read under the same lock the writers
     * use.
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
     * Only variable id 88 is accepted. It is the id setViewModel also announces through
     * notifyPropertyChanged, and any other id returns false without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (88 == variableId) {
            setViewModel((com.zennetor.ui.door.share.ShareKeyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which every property mask contains. Swapping the view model therefore
     * refreshes all bound values, but not the listeners, which hang only on 0x8000.
     */
    @Override
    public void setViewModel(@Nullable com.zennetor.ui.door.share.ShareKeyViewModel ViewModel) {
        // Registering slot 0 before storing the field moves observation from any old view model to
        // the new one. Later property changes then arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only observed object, so any other localFieldId is ignored and causes no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.zennetor.ui.door.share.ShareKeyViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Translates a changed property id into its dirty bit; returning true tells the framework to
     * schedule a rebind. Ids not listed return false, so changes to those properties never update
     * the views. For example, id 77 sets 0x2, which only the timeLimit mask 0x8003 tests.
     */
    private boolean onChangeViewModel(com.zennetor.ui.door.share.ShareKeyViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case com.zennetor.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 77: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 3: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 61: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 56: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 2: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 1: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 58: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 78: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 90: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 76: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 35: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case 70: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case 75: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            case 57: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Refreshes only the views whose bits are dirty. Values are first read from the view model
     * into locals, then applied to views in a second pass, so each getter is called at most once
     * per pass.
     */
    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a property change that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so a concurrent setViewModel cannot swap the object halfway
        // through the pass.
        com.zennetor.ui.door.share.ShareKeyViewModel viewModel = mViewModel;
        java.lang.String viewModelThursdayTimeStr = null;
        java.lang.String viewModelSaturdayTimeStr = null;
        android.graphics.drawable.Drawable viewModelTuesdayBackground = null;
        java.lang.String viewModelSundayTimeStr = null;
        java.lang.String viewModelWednesdayTimeStr = null;
        java.util.Calendar viewModelAccessEndCalendar = null;
        java.lang.String viewModelTuesdayTimeStr = null;
        android.graphics.drawable.Drawable viewModelWednesdayBackground = null;
        android.graphics.drawable.Drawable viewModelFridayBackground = null;
        boolean viewModelMayShare = false;
        android.graphics.drawable.Drawable viewModelThursdayBackground = null;
        java.lang.String viewModelMessage = null;
        java.util.Calendar viewModelAccessStartCalendar = null;
        boolean viewModelOwnerOrManagerOfDevices = false;
        java.lang.String viewModelFridayTimeStr = null;
        android.graphics.drawable.Drawable viewModelSundayBackground = null;
        boolean viewModelTimeLimit = false;
        android.graphics.drawable.Drawable viewModelSaturdayBackground = null;
        android.graphics.drawable.Drawable viewModelMondayBackground = null;
        java.lang.String viewModelMondayTimeStr = null;
        boolean viewModelAccessTypeTemporary = false;
        boolean viewModelAccessTypeRecurringTime = false;
        boolean viewModelAccessTypePermanent = false;
        boolean startEndDatesVisible = false;
        boolean sharingOptionsVisible = false;

        // 0xffff covers every bit the setters and invalidateAll can set, so the read phase is
        // skipped when nothing is dirty.
        if ((dirtyFlags & 0xffffL) != 0) {

                // 0x800d adds the owner bit 0x8 to the access-type bits. When only 0x8 changed,
                // the Temporary and RecurringTime flags below stay false, but that is harmless
                // because the views that use them are guarded by 0x8005 and are not touched.
                if ((dirtyFlags & 0x800dL) != 0) {
                        com.zennetor.ui.door.share.ShareKeyViewModel.AccessType viewModelAccessType = null;

                        // A null view model leaves accessType null, so all three access-type
                        // booleans come out false and every section driven by them gets false.
                        if (viewModel != null) {
                            // read viewModel.accessType
                            viewModelAccessType = viewModel.getAccessType();
                        }
                        if ((dirtyFlags & 0x8005L) != 0) {
                            viewModelAccessTypeTemporary = (viewModelAccessType == com.zennetor.ui.door.share.ShareKeyViewModel.AccessType.Temporary);
                            viewModelAccessTypeRecurringTime = (viewModelAccessType == com.zennetor.ui.door.share.ShareKeyViewModel.AccessType.RecurringTime);
                            if(viewModelAccessTypeTemporary) {
                                    dirtyFlags |= 0x80000000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000000L;
                            }
                        }
                        viewModelAccessTypePermanent = (viewModelAccessType == com.zennetor.ui.door.share.ShareKeyViewModel.AccessType.Permanent);
                        // 0x80000L marks that ownerOrManagerOfDevices has to be read below
                        if(viewModelAccessTypePermanent) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                }
                if ((dirtyFlags & 0xc001L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.message
                            viewModelMessage = viewModel.getMessage();
                        }
                }
                if ((dirtyFlags & 0xa001L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.sundayTimeStr
                            viewModelSundayTimeStr = viewModel.getSundayTimeStr();
                        }
                        // A null string counts as not empty. For example, null selects
                        // bg_button_circle, "" selects bg_button_circle_deselect, and any
                        // non-empty time string also selects bg_button_circle.
                        boolean viewModelSundayTimeStrIsEmpty = ((viewModelSundayTimeStr) != null) ? (viewModelSundayTimeStr).isEmpty() : false;
                        if(viewModelSundayTimeStrIsEmpty) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                        viewModelSundayBackground = viewModelSundayTimeStrIsEmpty ? AppCompatResources.getDrawable(tvSunday.getContext(), R.drawable.bg_button_circle_deselect) : AppCompatResources.getDrawable(tvSunday.getContext(), R.drawable.bg_button_circle);
                }
                // Each read below is guarded by the view-model bit 0x1, its own property bit and
                // 0x8000. That way a change to one property, such as mayShare (0x10), rereads only
                // that property.
                if ((dirtyFlags & 0x8011L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mayShare
                            viewModelMayShare = viewModel.getMayShare();
                        }
                }
                if ((dirtyFlags & 0x8003L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.timeLimit
                            viewModelTimeLimit = viewModel.getTimeLimit();
                        }
                }
                if ((dirtyFlags & 0x9001L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.saturdayTimeStr
                            viewModelSaturdayTimeStr = viewModel.getSaturdayTimeStr();
                        }
                        boolean viewModelSaturdayTimeStrIsEmpty = ((viewModelSaturdayTimeStr) != null) ? (viewModelSaturdayTimeStr).isEmpty() : false;
                        if(viewModelSaturdayTimeStrIsEmpty) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                        viewModelSaturdayBackground = viewModelSaturdayTimeStrIsEmpty ? AppCompatResources.getDrawable(tvSaturday.getContext(), R.drawable.bg_button_circle_deselect) : AppCompatResources.getDrawable(tvSaturday.getContext(), R.drawable.bg_button_circle);
                }
                if ((dirtyFlags & 0x8081L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mondayTimeStr
                            viewModelMondayTimeStr = viewModel.getMondayTimeStr();
                        }
                        boolean viewModelMondayTimeStrIsEmpty = ((viewModelMondayTimeStr) != null) ? (viewModelMondayTimeStr).isEmpty() : false;
                        if(viewModelMondayTimeStrIsEmpty) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                        viewModelMondayBackground = viewModelMondayTimeStrIsEmpty ? AppCompatResources.getDrawable(tvMonday.getContext(), R.drawable.bg_button_circle_deselect) : AppCompatResources.getDrawable(tvMonday.getContext(), R.drawable.bg_button_circle);
                }
                if ((dirtyFlags & 0x8401L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.thursdayTimeStr
                            viewModelThursdayTimeStr = viewModel.getThursdayTimeStr();
                        }
                        boolean viewModelThursdayTimeStrIsEmpty = ((viewModelThursdayTimeStr) != null) ? (viewModelThursdayTimeStr).isEmpty() : false;
                        if(viewModelThursdayTimeStrIsEmpty) {
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }
                        viewModelThursdayBackground = viewModelThursdayTimeStrIsEmpty ? AppCompatResources.getDrawable(tvThursday.getContext(), R.drawable.bg_button_circle_deselect) : AppCompatResources.getDrawable(tvThursday.getContext(), R.drawable.bg_button_circle);
                }
                if ((dirtyFlags & 0x8201L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.wednesdayTimeStr
                            viewModelWednesdayTimeStr = viewModel.getWednesdayTimeStr();
                        }
                        boolean viewModelWednesdayTimeStrIsEmpty = ((viewModelWednesdayTimeStr) != null) ? (viewModelWednesdayTimeStr).isEmpty() : false;
                        if(viewModelWednesdayTimeStrIsEmpty) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                        viewModelWednesdayBackground = viewModelWednesdayTimeStrIsEmpty ? AppCompatResources.getDrawable(tvWednesday.getContext(), R.drawable.bg_button_circle_deselect) : AppCompatResources.getDrawable(tvWednesday.getContext(), R.drawable.bg_button_circle);
                }
                // The start and end calendars only feed text and are passed on unchanged, null
                // included, to the BindingAdapter helpers.
                if ((dirtyFlags & 0x8041L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.accessEndCalendar
                            viewModelAccessEndCalendar = viewModel.getAccessEndCalendar();
                        }
                }
                if ((dirtyFlags & 0x8801L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.fridayTimeStr
                            viewModelFridayTimeStr = viewModel.getFridayTimeStr();
                        }
                        boolean viewModelFridayTimeStrIsEmpty = ((viewModelFridayTimeStr) != null) ? (viewModelFridayTimeStr).isEmpty() : false;
                        if(viewModelFridayTimeStrIsEmpty) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                        viewModelFridayBackground = viewModelFridayTimeStrIsEmpty ? AppCompatResources.getDrawable(tvFriday.getContext(), R.drawable.bg_button_circle_deselect) : AppCompatResources.getDrawable(tvFriday.getContext(), R.drawable.bg_button_circle);
                }
                if ((dirtyFlags & 0x8021L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.accessStartCalendar
                            viewModelAccessStartCalendar = viewModel.getAccessStartCalendar();
                        }
                }
                if ((dirtyFlags & 0x8101L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.tuesdayTimeStr
                            viewModelTuesdayTimeStr = viewModel.getTuesdayTimeStr();
                        }
                        boolean viewModelTuesdayTimeStrIsEmpty = ((viewModelTuesdayTimeStr) != null) ? (viewModelTuesdayTimeStr).isEmpty() : false;
                        if(viewModelTuesdayTimeStrIsEmpty) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                        viewModelTuesdayBackground = viewModelTuesdayTimeStrIsEmpty ? AppCompatResources.getDrawable(tvTuesday.getContext(), R.drawable.bg_button_circle_deselect) : AppCompatResources.getDrawable(tvTuesday.getContext(), R.drawable.bg_button_circle);
                }
        }
        // For example, Temporary gives true, RecurringTime gives true, and Permanent or a null
        // type gives false.
        if ((dirtyFlags & 0x8005L) != 0) {
                // start and end dates are shown for temporary and recurring access
                startEndDatesVisible = ((viewModelAccessTypeTemporary) ? (true) : (viewModelAccessTypeRecurringTime));
        }
        // The bit is set above only for Permanent access, so ownerOrManagerOfDevices is not read
        // for other access types and stays false.
        if ((dirtyFlags & 0x80000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ownerOrManagerOfDevices
                    viewModelOwnerOrManagerOfDevices = viewModel.getOwnerOrManagerOfDevices();
                }
        }
        // For example, Permanent with an owner or manager gives true, Permanent without one gives
        // false, and Temporary gives false whatever the owner value.
        if ((dirtyFlags & 0x800dL) != 0) {
                // sharing options are shown only for permanent access granted by an owner or manager
                sharingOptionsVisible = ((viewModelAccessTypePermanent) ? (viewModelOwnerOrManagerOfDevices) : (false));
        }

        // Text is written only when the message or the whole view model changed. The user's own
        // typing therefore does not come back here unless the view model reports message as
        // changed.
        if ((dirtyFlags & 0xc001L) != 0) {
            TextViewBindingAdapter.setText(this.etHintMessage, viewModelMessage);
        }
        // Listeners are attached only on a full refresh, so they are set once after construction
        // or after invalidateAll rather than on every property change.
        if ((dirtyFlags & 0x8000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etHintMessage, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etHintMessageandroidTextAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.switchMayShare, (CompoundButton.OnCheckedChangeListener)null, switchMayShareandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.switchTimeLimit, (CompoundButton.OnCheckedChangeListener)null, switchTimeLimitandroidCheckedAttrChanged);
            this.tvShare.setOnClickListener(mCallback16);
        }
        // The recurring container and its label follow RecurringTime alone. The date container
        // also shows for Temporary, using the value worked out above.
        if ((dirtyFlags & 0x8005L) != 0) {
            BindingAdapter.visible(this.recurringContainer, viewModelAccessTypeRecurringTime);
            BindingAdapter.visible(this.startEndDatesContainer, startEndDatesVisible);
            BindingAdapter.visible(this.tvRecurringLabel, viewModelAccessTypeRecurringTime);
        }
        // Setting the switch from the view model can fire the inverse listener, which writes the
        // same value back through setMayShare.
        if ((dirtyFlags & 0x8011L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchMayShare, viewModelMayShare);
        }
        // The mayShare switch and its sharing-options label share one visibility. Their guard
        // includes the owner bit 0x8, so a change in owner status alone can show or hide them.
        if ((dirtyFlags & 0x800dL) != 0) {
            BindingAdapter.visible(this.switchMayShare, sharingOptionsVisible);
            BindingAdapter.visible(this.tvSharingOptions, sharingOptionsVisible);
        }
        if ((dirtyFlags & 0x8003L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchTimeLimit, viewModelTimeLimit);
        }
        // Each weekday pairs a circle background, picked by whether its time string is empty, with
        // a label showing that same string. Both use one mask so they always change together.
        if ((dirtyFlags & 0x8801L) != 0) {
            ViewBindingAdapter.setBackground(this.tvFriday, viewModelFridayBackground);
            TextViewBindingAdapter.setText(this.tvFridayTime, viewModelFridayTimeStr);
        }
        if ((dirtyFlags & 0x8081L) != 0) {
            ViewBindingAdapter.setBackground(this.tvMonday, viewModelMondayBackground);
            TextViewBindingAdapter.setText(this.tvMondayTime, viewModelMondayTimeStr);
        }
        if ((dirtyFlags & 0x9001L) != 0) {
            ViewBindingAdapter.setBackground(this.tvSaturday, viewModelSaturdayBackground);
            TextViewBindingAdapter.setText(this.tvSaturdayTime, viewModelSaturdayTimeStr);
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            ViewBindingAdapter.setBackground(this.tvSunday, viewModelSundayBackground);
            TextViewBindingAdapter.setText(this.tvSundayTime, viewModelSundayTimeStr);
        }
        if ((dirtyFlags & 0x8401L) != 0) {
            ViewBindingAdapter.setBackground(this.tvThursday, viewModelThursdayBackground);
            TextViewBindingAdapter.setText(this.tvThursdayTime, viewModelThursdayTimeStr);
        }
        if ((dirtyFlags & 0x8101L) != 0) {
            ViewBindingAdapter.setBackground(this.tvTuesday, viewModelTuesdayBackground);
            TextViewBindingAdapter.setText(this.tvTuesdayTime, viewModelTuesdayTimeStr);
        }
        // The same end calendar fills a date label and a time label, so both are refreshed
        // together whenever accessEndCalendar changes.
        if ((dirtyFlags & 0x8041L) != 0) {
            BindingAdapter.setDateByCalendar(this.tvValueEndDate, viewModelAccessEndCalendar);
            BindingAdapter.setTimeByCalendar(this.tvValueEndTime, viewModelAccessEndCalendar);
        }
        // Start values use bit 0x20, separate from the end's 0x40, so changing one end of the
        // range does not redraw the other.
        if ((dirtyFlags & 0x8021L) != 0) {
            BindingAdapter.setDateByCalendar(this.tvValueStartDate, viewModelAccessStartCalendar);
            BindingAdapter.setTimeByCalendar(this.tvValueStartTime, viewModelAccessStartCalendar);
        }
        if ((dirtyFlags & 0x8201L) != 0) {
            ViewBindingAdapter.setBackground(this.tvWednesday, viewModelWednesdayBackground);
            TextViewBindingAdapter.setText(this.tvWednesdayTime, viewModelWednesdayTimeStr);
        }
    }

    /**
     * The click arrives through mCallback16. The view model is copied to a local first, so the
     * null test and the call use the same object.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zennetor.ui.door.share.ShareKeyViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        // When no view model is bound, the tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.shareKey();
        }
    }
}
