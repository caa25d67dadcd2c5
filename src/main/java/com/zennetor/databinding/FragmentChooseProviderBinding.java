/*
 * Holds the back-arrow ImageView of the provider-choice screen and offers static factories that
 * either inflate R.layout.fragment_choose_provider or bind a view that is already inflated. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id,
 * so the data binding library picks the concrete subclass that fills ivBack from the layout, not
 * from the caller. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.zennetor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;

/**
 * Binding for fragment_choose_provider: the back icon; the provider list is a child fragment.
 */
public abstract class FragmentChooseProviderBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the view the subclass found by id; no binding expression
     * writes to it.
     */
    @NonNull
    public final android.widget.ImageView ivBack;

    /**
     * _localFieldCount tells the base class how many observable fields to track; the subclass
     * passes 0 for this layout.
     */
    protected FragmentChooseProviderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
    }
    @NonNull
    public static FragmentChooseProviderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component, so a component installed
        // through DataBindingUtil still applies.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentChooseProviderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return ViewDataBinding.<FragmentChooseProviderBinding>inflateInternal(inflater, R.layout.fragment_choose_provider, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentChooseProviderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentChooseProviderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With a null parent and no attaching, the root's layout_ attributes have no parent to
        // apply to, and the caller adds the returned root itself.
        return ViewDataBinding.<FragmentChooseProviderBinding>inflateInternal(inflater, R.layout.fragment_choose_provider, null, false, component);
    }
    public static FragmentChooseProviderBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChooseProviderBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast relies on this layout id mapping to this binding type.
        return (FragmentChooseProviderBinding)bind(component, view, R.layout.fragment_choose_provider);
    }
}
