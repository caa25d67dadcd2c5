/*
 * Defines the typed view holder for the fragment_add_or_edit_doorpad layout: public final
 * references to its tab layout, tabs, input fields and text views, plus the
 * AddOrEditDoorpadViewModel it displays. The static inflate and bind methods create or attach a
 * binding through ViewDataBinding and cast the result to this type, while setViewModel and the
 * actual view updates are left to a concrete subclass.
 */
package com.zennetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.zennetor.R;
import com.zennetor.ui.door.add.doorpad.AddOrEditDoorpadViewModel;

public abstract class FragmentAddOrEditDoorpadBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout doorpadTypeTabLayout;

    @NonNull
    public final TextInputLayout edtCodeLayout;

    @NonNull
    public final TextInputLayout edtInstructionLayout;

    @NonNull
    public final TextInputLayout edtNameLayout;

    @NonNull
    public final AppCompatEditText etCode;

    @NonNull
    public final AppCompatEditText etInstruction;

    @NonNull
    public final AppCompatEditText etName;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TabItem tabPermanent;

    @NonNull
    public final TabItem tabRecurringTime;

    @NonNull
    public final TabItem tabTemporary;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTitle;

    /**
     * Assigned by the subclass's setViewModel; getViewModel returns it as is, which is null until
     * a model has been set.
     */
    @Bindable
    protected AddOrEditDoorpadViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
     * The views must be passed in the declared order, because several share a type and a swap
     * would still compile.
     */
    protected FragmentAddOrEditDoorpadBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TabLayout doorpadTypeTabLayout, TextInputLayout edtCodeLayout, TextInputLayout edtInstructionLayout,
        TextInputLayout edtNameLayout, AppCompatEditText etCode, AppCompatEditText etInstruction,
        AppCompatEditText etName, ImageView ivBack, TabItem tabPermanent, TabItem tabRecurringTime,
        TabItem tabTemporary, TextView tvAddress, TextView tvSave, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doorpadTypeTabLayout = doorpadTypeTabLayout;
        this.edtCodeLayout = edtCodeLayout;
        this.edtInstructionLayout = edtInstructionLayout;
        this.edtNameLayout = edtNameLayout;
        this.etCode = etCode;
        this.etInstruction = etInstruction;
        this.etName = etName;
        this.ivBack = ivBack;
        this.tabPermanent = tabPermanent;
        this.tabRecurringTime = tabRecurringTime;
        this.tabTemporary = tabTemporary;
        this.tvAddress = tvAddress;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable AddOrEditDoorpadViewModel viewModel);

    @Nullable
    public AddOrEditDoorpadViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAddOrEditDoorpadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent; when attachToRoot is false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddOrEditDoorpadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which layout is inflated; the cast relies on that layout producing a
        // binding of this type.
        return (FragmentAddOrEditDoorpadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_or_edit_doorpad, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAddOrEditDoorpadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddOrEditDoorpadBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the inflated root is not attached to anything and receives no layout
        // parameters from a container.
        return (FragmentAddOrEditDoorpadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_or_edit_doorpad, null, false, component);
    }

    public static FragmentAddOrEditDoorpadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAddOrEditDoorpadBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which layout the view belongs to; the cast assumes
        // view is the root of fragment_add_or_edit_doorpad.
        return (FragmentAddOrEditDoorpadBinding)bind(component, view, R.layout.fragment_add_or_edit_doorpad);
    }
}
