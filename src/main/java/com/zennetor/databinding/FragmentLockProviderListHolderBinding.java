/*
 * Declares the binding for the fragment_lock_provider_list_holder layout. It exposes the back icon
 * and the title text, and offers static factories that either inflate the layout or attach to a
 * view that is already inflated. The overloads that take no component fill in DataBindingUtil's
 * default component and delegate to the form that calls inflateInternal with this layout's id.
 * bind goes through ViewDataBinding.bind and casts the result.
 */
package com.zennetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;

@SuppressWarnings("unchecked")
public abstract class FragmentLockProviderListHolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views a subclass has already located and passes the local observable field count up;
   * the view fields are final, so they stay fixed for the life of the binding.
   */
  protected FragmentLockProviderListHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentLockProviderListHolderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLockProviderListHolderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentLockProviderListHolderBinding>inflateInternal(inflater, R.layout.fragment_lock_provider_list_holder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLockProviderListHolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLockProviderListHolderBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, the root is inflated detached, so attachToRoot is always false here.
    return ViewDataBinding.<FragmentLockProviderListHolderBinding>inflateInternal(inflater, R.layout.fragment_lock_provider_list_holder, null, false, component);
  }

  public static FragmentLockProviderListHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLockProviderListHolderBinding bind(@NonNull View view, Object component) {
    return (FragmentLockProviderListHolderBinding)bind(component, view, R.layout.fragment_lock_provider_list_holder);
  }
}
