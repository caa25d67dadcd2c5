/*
 * Ties the fragment_edit_profile layout to an EditProfileViewModel. The layout's back image,
 * profile image and choose-photo text are kept as public views. The view model is stored for a
 * subclass to bind. Static factories either inflate the layout or bind a view that is already
 * inflated, and both paths go through ViewDataBinding with the library's default component unless
 * one is passed in.
 */
package com.zennetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;

/**
 * Binding for fragment_edit_profile: photo, name fields and save.
 */
public abstract class FragmentEditProfileBinding extends ViewDataBinding {
    /**
     * The constructor takes these views in the order ivBack, ivProfileImg, tvChoosePhoto, so a
     * subclass must pass them in that same order.
     */
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivProfileImg;
    @NonNull
    public final android.widget.TextView tvChoosePhoto;
    /**
     * Only the subclass's setViewModel writes this field, so getViewModel returns null until a
     * model has been set.
     */
    @Bindable
    protected com.zennetor.ui.profile.edit.EditProfileViewModel mViewModel;

    protected FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivProfileImg
        , android.widget.TextView tvChoosePhoto
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivProfileImg = ivProfileImg;
        this.tvChoosePhoto = tvChoosePhoto;
    }
    public abstract void setViewModel(@Nullable com.zennetor.ui.profile.edit.EditProfileViewModel viewModel);
    @Nullable
    public com.zennetor.ui.profile.edit.EditProfileViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Delegates to the four-argument overload with the default binding component. When root is
     * null, attachToRoot has no parent to attach to.
     */
    @NonNull
    public static FragmentEditProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentEditProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentEditProfileBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentEditProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // No parent is given and attachToRoot is false, so the returned root view stays detached
        // and gets no layout params from a container.
        return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, null, false, component);
    }
    /**
     * Binds a view already inflated from fragment_edit_profile, using the default component.
     */
    public static FragmentEditProfileBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentEditProfileBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (FragmentEditProfileBinding)bind(component, view, R.layout.fragment_edit_profile);
    }
}
