/*
 * Declares the binding for the Danalock device edit layout. It holds public references to the name
 * input layout, name field, back button, enroll text and title, plus the bindable view model a
 * subclass sets. Its static inflate and bind overloads inflate
 * R.layout.fragment_edit_danalock_device or wrap an existing view. The overloads without a
 * component forward DataBindingUtil's default component to the deprecated ones.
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

import com.google.android.material.textfield.TextInputLayout;
import com.zennetor.R;
import com.zennetor.ui.door.edit.danalock.EditDanalockDeviceViewModel;

public abstract class FragmentEditDanalockDeviceBinding extends ViewDataBinding {

    @NonNull
    public final TextInputLayout edtNameLayout;
    @NonNull
    public final AppCompatEditText etName;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvEnroll;
    @NonNull
    public final TextView tvTitle;
    /**
     * Protected so the subclass can read it while binding and in its callbacks; getViewModel
     * exposes it without a setter here.
     */
    @Bindable
    protected EditDanalockDeviceViewModel mViewModel;

    /**
     * The five views are passed in already cast from the bindings array, and localFieldCount sizes
     * the observable slots the subclass registers.
     */
    protected FragmentEditDanalockDeviceBinding(Object bindingComponent, View root, int localFieldCount,
                                                TextInputLayout edtNameLayout, AppCompatEditText etName, ImageView ivBack,
                                                TextView tvEnroll, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.edtNameLayout = edtNameLayout;
        this.etName = etName;
        this.ivBack = ivBack;
        this.tvEnroll = tvEnroll;
        this.tvTitle = tvTitle;
    }

    //----------------------------------------------------
    // Get
    //----------------------------------------------------
    @Nullable
    public EditDanalockDeviceViewModel getViewModel() {
        // Null until setViewModel has run.
        return mViewModel;
    }
    //----------------------------------------------------
    // Set
    //----------------------------------------------------
    public abstract void setViewModel(@Nullable EditDanalockDeviceViewModel viewModel);

    //----------------------------------------------------
    // -- inflate --
    // create
    //----------------------------------------------------
    @NonNull
    public static FragmentEditDanalockDeviceBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root,
                                                            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * root and attachToRoot act as in LayoutInflater.inflate; the result is cast to this binding
     * type.
     */
    @NonNull
    @Deprecated
    public static FragmentEditDanalockDeviceBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root,
                                                            boolean attachToRoot,
                                                            @Nullable Object component) {return (FragmentEditDanalockDeviceBinding) inflateInternal(
            inflater, R.layout.fragment_edit_danalock_device, root, attachToRoot, component
        );}

    //----------------------------------------------------
    // create
    //----------------------------------------------------
    @NonNull
    public static FragmentEditDanalockDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEditDanalockDeviceBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        // No parent and no attach, so the caller adds the returned root to its own container.
        return (FragmentEditDanalockDeviceBinding) inflateInternal(inflater,
                R.layout.fragment_edit_danalock_device, null, false, component);
    }

    //----------------------------------------------------
    // bind
    //----------------------------------------------------
    public static FragmentEditDanalockDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditDanalockDeviceBinding bind(@NonNull View view,
                                                         @Nullable Object component) {
        // Valid only for a view inflated from fragment_edit_danalock_device, since the base bind
        // chooses the binding class by that layout id.
        return (FragmentEditDanalockDeviceBinding)bind(component, view, R.layout.fragment_edit_danalock_device);
    }
    //----------------------------------------------------
}
