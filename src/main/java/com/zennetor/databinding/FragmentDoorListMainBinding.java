/*
 * Base binding for fragment_door_list_main, exposing ten views of that layout, among them a
 * SwipeRefreshLayout and a ProgressBar, plus the current MainDoorListViewModel. Static inflate and
 * bind methods create or attach instances through ViewDataBinding with
 * R.layout.fragment_door_list_main. A subclass must implement setViewModel, whose stored value
 * getViewModel returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zennetor.R;
import com.zennetor.ui.door.list.main.MainDoorListViewModel;

public abstract class FragmentDoorListMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout changeListViewContainer;

  @NonNull
  public final ConstraintLayout doorListHeaderContainer;

  @NonNull
  public final ImageView ivDoorListSizeBig;

  @NonNull
  public final ImageView ivDoorListSizeSmall;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ProgressBar progressUpdatingData;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final TextView tvShareKey;

  @NonNull
  public final TextView tvUpdatingData;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel reads it directly.
   */
  @Bindable
  protected MainDoorListViewModel mViewModel;

  /**
   * Each view parameter lands in the field of the same name, so callers must pass them in
   * declaration order; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentDoorListMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout changeListViewContainer, ConstraintLayout doorListHeaderContainer,
      ImageView ivDoorListSizeBig, ImageView ivDoorListSizeSmall, ImageView ivProfile,
      ImageView ivTitle, ProgressBar progressUpdatingData, SwipeRefreshLayout pullToRefresh,
      TextView tvShareKey, TextView tvUpdatingData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeListViewContainer = changeListViewContainer;
    this.doorListHeaderContainer = doorListHeaderContainer;
    this.ivDoorListSizeBig = ivDoorListSizeBig;
    this.ivDoorListSizeSmall = ivDoorListSizeSmall;
    this.ivProfile = ivProfile;
    this.ivTitle = ivTitle;
    this.progressUpdatingData = progressUpdatingData;
    this.pullToRefresh = pullToRefresh;
    this.tvShareKey = tvShareKey;
    this.tvUpdatingData = tvUpdatingData;
  }

  /**
   * Abstract: storing the model and registering for its changes are left to the subclass.
   */
  public abstract void setViewModel(@Nullable MainDoorListViewModel viewModel);

  @Nullable
  public MainDoorListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentDoorListMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDoorListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDoorListMainBinding>inflateInternal(inflater, R.layout.fragment_door_list_main, root, attachToRoot, component);
  }

  /**
   * Parentless inflate: root is null and attachToRoot is false, so the caller must add getRoot()
   * to a container.
   */
  @NonNull
  public static FragmentDoorListMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDoorListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDoorListMainBinding>inflateInternal(inflater, R.layout.fragment_door_list_main, null, false, component);
  }

  public static FragmentDoorListMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to an existing view; the cast assumes it was inflated from fragment_door_list_main.
   */
  @Deprecated
  public static FragmentDoorListMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDoorListMainBinding)bind(component, view, R.layout.fragment_door_list_main);
  }
}
