/*
 * Base binding for fragment_door_list, holding the door RecyclerView, a text view and the current
 * DoorListViewModel. Static inflate and bind methods create or attach instances through
 * ViewDataBinding, and FragmentDoorListBindingImpl supplies setViewModel.
 */
package com.zennetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetor.R;
import com.zennetor.ui.door.list.DoorListViewModel;

public abstract class FragmentDoorListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDoors;

  @NonNull
  public final TextView tvNoDoors;

  @Bindable
  protected DoorListViewModel mViewModel;

  /**
   * Views are assigned in parameter order; _localFieldCount passes straight to ViewDataBinding.
   */
  protected FragmentDoorListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDoors, TextView tvNoDoors) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDoors = rvDoors;
    this.tvNoDoors = tvNoDoors;
  }

  /**
   * Storing the model and tracking its changes are left to the subclass; getViewModel returns
   * whatever it last stored, or null before that.
   */
  public abstract void setViewModel(@Nullable DoorListViewModel viewModel);

  @Nullable
  public DoorListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. attachToRoot decides whether the layout is added to
   * root.
   */
  @NonNull
  public static FragmentDoorListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDoorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDoorListBinding>inflateInternal(inflater, R.layout.fragment_door_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller adds getRoot() to a container.
   */
  @NonNull
  public static FragmentDoorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDoorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDoorListBinding>inflateInternal(inflater, R.layout.fragment_door_list, null, false, component);
  }

  /**
   * Attaches to an already inflated fragment_door_list view; the cast in the two-argument form
   * assumes that layout.
   */
  public static FragmentDoorListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDoorListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDoorListBinding)bind(component, view, R.layout.fragment_door_list);
  }
}
