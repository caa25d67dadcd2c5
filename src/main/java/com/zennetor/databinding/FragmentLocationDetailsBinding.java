/*
 * Typed access to the location-details layout: ten views, among them a pull-to-refresh container,
 * a map card with its own click area, and address texts, plus a nullable LocationDetailsViewModel.
 * Every static inflate and bind helper resolves R.layout.fragment_location_details through
 * ViewDataBinding. A concrete subclass provides setViewModel and the view updates that depend on
 * it, so callers inflate first and then set the view model.
 */
package com.zennetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zennetor.R;
import com.zennetor.ui.location.details.LocationDetailsViewModel;

/**
 * Abstract so the concrete subclass supplies the view model wiring; this type fixes only the view
 * fields and the entry points.
 */
public abstract class FragmentLocationDetailsBinding extends ViewDataBinding {
  @NonNull
  public final View dividerAddress;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final View mapClickArea;

  @NonNull
  public final CardView mapContainer;

  /**
   * Exposed so the hosting screen can attach its own refresh handling and stop the spinner.
   */
  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressLabel;

  @NonNull
  public final TextView tvLabelDoors;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected LocationDetailsViewModel mViewModel;

  /**
   * The ten views are passed positionally by the subclass, so the parameter order must match how
   * it casts its bindings array. _localFieldCount tells the base class how many observed objects
   * it tracks.
   */
  protected FragmentLocationDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerAddress, ImageView ivBack, ImageView ivEdit,
      View mapClickArea, CardView mapContainer, SwipeRefreshLayout pullToRefresh,
      TextView tvAddress, TextView tvAddressLabel, TextView tvLabelDoors, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerAddress = dividerAddress;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.mapClickArea = mapClickArea;
    this.mapContainer = mapContainer;
    this.pullToRefresh = pullToRefresh;
    this.tvAddress = tvAddress;
    this.tvAddressLabel = tvAddressLabel;
    this.tvLabelDoors = tvLabelDoors;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the concrete binding; null is permitted and clears the bound view model.
   */
  public abstract void setViewModel(@Nullable LocationDetailsViewModel viewModel);

  @Nullable
  public LocationDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, the root only supplies layout parameters and the new view is not
   * added to it.
   */
  @NonNull
  public static FragmentLocationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant taking an explicit component; the three-argument form passes the default
   * component here.
   */
  @NonNull
  @Deprecated
  public static FragmentLocationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLocationDetailsBinding>inflateInternal(inflater, R.layout.fragment_location_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout parameters.
   */
  @NonNull
  public static FragmentLocationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLocationDetailsBinding>inflateInternal(inflater, R.layout.fragment_location_details, null, false, component);
  }

  /**
   * The view is expected to be the root of fragment_location_details, already inflated elsewhere.
   */
  public static FragmentLocationDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant taking an explicit component; the cast assumes the base lookup returns this
   * binding type for the given layout.
   */
  @Deprecated
  public static FragmentLocationDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLocationDetailsBinding)bind(component, view, R.layout.fragment_location_details);
  }
}
