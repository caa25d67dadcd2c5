/*
 * Declares the typed view binding for the user-choosing step of key sharing, with final fields for
 * the back button, the invite list and three text views, and a slot for
 * ShareKeyChooseUsersViewModel. Every inflate and bind helper resolves to
 * R.layout.fragment_share_key_choose_users, and the subclass supplies the view model handling.
 */
package com.zennetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetor.R;
import com.zennetor.ui.door.share.choose.user.ShareKeyChooseUsersViewModel;

/**
 * The subclass constructor fills the view fields once, so they never change after the binding is
 * created.
 */
public abstract class FragmentShareKeyChooseUsersBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvUsersToInvite;

  @NonNull
  public final TextView tvSpecifyOptions;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read by getViewModel and written only by the subclass's setViewModel; it may be null.
   */
  @Bindable
  protected ShareKeyChooseUsersViewModel mViewModel;

  /**
   * Passes _localFieldCount on so the base class can size its observer slots.
   */
  protected FragmentShareKeyChooseUsersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, RecyclerView rvUsersToInvite, TextView tvSpecifyOptions,
      TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvUsersToInvite = rvUsersToInvite;
    this.tvSpecifyOptions = tvSpecifyOptions;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations must register the model for changes and schedule a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable ShareKeyChooseUsersViewModel viewModel);

  @Nullable
  public ShareKeyChooseUsersViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes the default binding component and the caller's attach choice.
   */
  @NonNull
  public static FragmentShareKeyChooseUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShareKeyChooseUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type.
    return ViewDataBinding.<FragmentShareKeyChooseUsersBinding>inflateInternal(inflater, R.layout.fragment_share_key_choose_users, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShareKeyChooseUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShareKeyChooseUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the caller places the returned root view.
    return ViewDataBinding.<FragmentShareKeyChooseUsersBinding>inflateInternal(inflater, R.layout.fragment_share_key_choose_users, null, false, component);
  }

  /**
   * Wraps a view tree that already exists instead of inflating one.
   */
  public static FragmentShareKeyChooseUsersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShareKeyChooseUsersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick the binding class for the view; the result is cast to
    // this type.
    return (FragmentShareKeyChooseUsersBinding)bind(component, view, R.layout.fragment_share_key_choose_users);
  }
}
