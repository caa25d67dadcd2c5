/*
 * Declares the typed view binding for the door-choosing screen of key sharing, with one final
 * field per view that holds an id and an observable ShareKeyChooseDoorsViewModel slot. The static
 * inflate and bind methods all resolve to R.layout.fragment_share_key_choose_doors. Subclasses
 * store the view model and turn its changes into view updates.
 */
package com.zennetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zennetor.R;
import com.zennetor.ui.door.share.choose.door.ShareKeyChooseDoorsViewModel;

/**
 * Every view field is final and is filled once by the constructor, so the references stay fixed
 * for the life of the binding.
 */
public abstract class FragmentShareKeyChooseDoorsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressUpdatingData;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView rvDoors;

  @NonNull
  public final TextView tvNoDoors;

  @NonNull
  public final TextView tvSelectUser;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdatingData;

  /**
   * Holds the current model for getViewModel; it may be null, and only the subclass's setViewModel
   * writes it.
   */
  @Bindable
  protected ShareKeyChooseDoorsViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to allocate; the views arrive
   * already looked up by the subclass.
   */
  protected FragmentShareKeyChooseDoorsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ProgressBar progressUpdatingData,
      SwipeRefreshLayout pullToRefresh, RecyclerView rvDoors, TextView tvNoDoors,
      TextView tvSelectUser, TextView tvTitle, TextView tvUpdatingData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.progressUpdatingData = progressUpdatingData;
    this.pullToRefresh = pullToRefresh;
    this.rvDoors = rvDoors;
    this.tvNoDoors = tvNoDoors;
    this.tvSelectUser = tvSelectUser;
    this.tvTitle = tvTitle;
    this.tvUpdatingData = tvUpdatingData;
  }

  /**
   * Implementations store the model, observe it and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable ShareKeyChooseDoorsViewModel viewModel);

  @Nullable
  public ShareKeyChooseDoorsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app's default binding component and passes attachToRoot straight to the layout
   * inflater.
   */
  @NonNull
  public static FragmentShareKeyChooseDoorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShareKeyChooseDoorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that matches it, cast to this
    // type.
    return ViewDataBinding.<FragmentShareKeyChooseDoorsBinding>inflateInternal(inflater, R.layout.fragment_share_key_choose_doors, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShareKeyChooseDoorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShareKeyChooseDoorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view tree that the caller must add to a
    // parent.
    return ViewDataBinding.<FragmentShareKeyChooseDoorsBinding>inflateInternal(inflater, R.layout.fragment_share_key_choose_doors, null, false, component);
  }

  /**
   * Binds to a view tree that is already inflated, instead of inflating a new one.
   */
  public static FragmentShareKeyChooseDoorsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShareKeyChooseDoorsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library choose the binding class for the view; the result is cast to
    // this type.
    return (FragmentShareKeyChooseDoorsBinding)bind(component, view, R.layout.fragment_share_key_choose_doors);
  }
}
