/*
 * Typed holder for the activities list screen's layout. It exposes the back icon, the
 * pull-to-refresh container, the list, the empty-state text and the title, and it keeps the bound
 * ActivitiesViewModel. The static inflate and bind overloads all resolve to the same layout
 * resource. The subclass in this package supplies setViewModel and applies the list contents and
 * visibility.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zennetor.R;
import com.zennetor.ui.activities.ActivitiesViewModel;

public abstract class FragmentActivitiesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView rvActivities;

  @NonNull
  public final TextView tvNoActivities;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bindable, so a change notification can be raised when it is replaced. It is null until a view
   * model is set, and getViewModel returns it as is.
   */
  @Bindable
  protected ActivitiesViewModel mViewModel;

  /**
   * The subclass casts each view from its bindings array before passing it here. The local field
   * count sizes the base class's observer slots.
   */
  protected FragmentActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, SwipeRefreshLayout pullToRefresh, RecyclerView rvActivities,
      TextView tvNoActivities, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.pullToRefresh = pullToRefresh;
    this.rvActivities = rvActivities;
    this.tvNoActivities = tvNoActivities;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable ActivitiesViewModel viewModel);

  @Nullable
  public ActivitiesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. With attachToRoot false, the container only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentActivitiesBinding>inflateInternal(inflater, R.layout.fragment_activities, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view carries no parent layout parameters until it is
    // added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentActivitiesBinding>inflateInternal(inflater, R.layout.fragment_activities, null, false, component);
  }

  public static FragmentActivitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivitiesBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is keyed by the layout id, so the cast is valid only for a view inflated from
    // this layout.
    return (FragmentActivitiesBinding)bind(component, view, R.layout.fragment_activities);
  }
}
