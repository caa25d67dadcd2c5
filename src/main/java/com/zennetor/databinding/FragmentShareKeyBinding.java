/*
 * Defines the typed view holder for the fragment_share_key layout. Its public final fields expose
 * the message input, two switches, two containers, and the weekday and date/time text views,
 * alongside a bindable ShareKeyViewModel. inflate creates the views for that layout, while bind
 * wraps a view that was already inflated from it. Every overload ends in inflateInternal or the
 * base bind with R.layout.fragment_share_key. The subclass passes the views into the constructor
 * and implements setViewModel, after which getViewModel returns the stored model.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.zennetor.R;
import com.zennetor.ui.door.share.ShareKeyViewModel;

public abstract class FragmentShareKeyBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout edtMessageLayout;

  @NonNull
  public final AppCompatEditText etHintMessage;

  @NonNull
  public final ImageView ivBack;

  /**
   * Both ConstraintLayout fields are typed as the container class, so callers can show, hide or
   * edit them without casting.
   */
  @NonNull
  public final ConstraintLayout recurringContainer;

  @NonNull
  public final ConstraintLayout startEndDatesContainer;

  @NonNull
  public final SwitchMaterial switchMayShare;

  @NonNull
  public final SwitchMaterial switchTimeLimit;

  /**
   * Each weekday appears as a pair of plain TextViews: a day field and a matching Time field. The
   * pairs are declared in alphabetical order with the other fields, not in calendar order.
   */
  @NonNull
  public final TextView tvFriday;

  @NonNull
  public final TextView tvFridayTime;

  @NonNull
  public final TextView tvLabelFrom;

  @NonNull
  public final TextView tvLabelTo;

  @NonNull
  public final TextView tvMonday;

  @NonNull
  public final TextView tvMondayTime;

  @NonNull
  public final TextView tvRecurringLabel;

  @NonNull
  public final TextView tvSaturday;

  @NonNull
  public final TextView tvSaturdayTime;

  @NonNull
  public final TextView tvSetTimeLabel;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSharingOptions;

  @NonNull
  public final TextView tvSunday;

  @NonNull
  public final TextView tvSundayTime;

  @NonNull
  public final TextView tvThursday;

  @NonNull
  public final TextView tvThursdayTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTuesday;

  @NonNull
  public final TextView tvTuesdayTime;

  /**
   * Start and end each have separate date and time views, four in all.
   */
  @NonNull
  public final TextView tvValueEndDate;

  @NonNull
  public final TextView tvValueEndTime;

  @NonNull
  public final TextView tvValueStartDate;

  @NonNull
  public final TextView tvValueStartTime;

  @NonNull
  public final TextView tvWednesday;

  @NonNull
  public final TextView tvWednesdayTime;

  /**
   * Set by the subclass's setViewModel and null until then, so getViewModel can return null.
   */
  @Bindable
  protected ShareKeyViewModel mViewModel;

  /**
   * Thirty-two views arrive by position, twenty-five of them TextViews. A swapped pair in the
   * caller compiles yet ties fields to the wrong widgets.
   */
  protected FragmentShareKeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout edtMessageLayout, AppCompatEditText etHintMessage, ImageView ivBack,
      ConstraintLayout recurringContainer, ConstraintLayout startEndDatesContainer,
      SwitchMaterial switchMayShare, SwitchMaterial switchTimeLimit, TextView tvFriday,
      TextView tvFridayTime, TextView tvLabelFrom, TextView tvLabelTo, TextView tvMonday,
      TextView tvMondayTime, TextView tvRecurringLabel, TextView tvSaturday,
      TextView tvSaturdayTime, TextView tvSetTimeLabel, TextView tvShare, TextView tvSharingOptions,
      TextView tvSunday, TextView tvSundayTime, TextView tvThursday, TextView tvThursdayTime,
      TextView tvTitle, TextView tvTuesday, TextView tvTuesdayTime, TextView tvValueEndDate,
      TextView tvValueEndTime, TextView tvValueStartDate, TextView tvValueStartTime,
      TextView tvWednesday, TextView tvWednesdayTime) {
    // The base constructor runs before any field is assigned, so its setup sees every view field
    // still unset.
    super(_bindingComponent, _root, _localFieldCount);
    this.edtMessageLayout = edtMessageLayout;
    this.etHintMessage = etHintMessage;
    this.ivBack = ivBack;
    this.recurringContainer = recurringContainer;
    this.startEndDatesContainer = startEndDatesContainer;
    this.switchMayShare = switchMayShare;
    this.switchTimeLimit = switchTimeLimit;
    this.tvFriday = tvFriday;
    this.tvFridayTime = tvFridayTime;
    this.tvLabelFrom = tvLabelFrom;
    this.tvLabelTo = tvLabelTo;
    this.tvMonday = tvMonday;
    this.tvMondayTime = tvMondayTime;
    this.tvRecurringLabel = tvRecurringLabel;
    this.tvSaturday = tvSaturday;
    this.tvSaturdayTime = tvSaturdayTime;
    this.tvSetTimeLabel = tvSetTimeLabel;
    this.tvShare = tvShare;
    this.tvSharingOptions = tvSharingOptions;
    this.tvSunday = tvSunday;
    this.tvSundayTime = tvSundayTime;
    this.tvThursday = tvThursday;
    this.tvThursdayTime = tvThursdayTime;
    this.tvTitle = tvTitle;
    this.tvTuesday = tvTuesday;
    this.tvTuesdayTime = tvTuesdayTime;
    this.tvValueEndDate = tvValueEndDate;
    this.tvValueEndTime = tvValueEndTime;
    this.tvValueStartDate = tvValueStartDate;
    this.tvValueStartTime = tvValueStartTime;
    this.tvWednesday = tvWednesday;
    this.tvWednesdayTime = tvWednesdayTime;
  }

  /**
   * The subclass stores the model in mViewModel and handles any change registration.
   */
  public abstract void setViewModel(@Nullable ShareKeyViewModel viewModel);

  @Nullable
  public ShareKeyViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Convenience form using the default component; with attachToRoot true, the inflated view is
   * added to root at once.
   */
  @NonNull
  public static FragmentShareKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShareKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShareKeyBinding>inflateInternal(inflater, R.layout.fragment_share_key, root, attachToRoot, component);
  }

  /**
   * No parent is given, so root is null and attachToRoot is false; the caller adds getRoot() to a
   * container later.
   */
  @NonNull
  public static FragmentShareKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShareKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShareKeyBinding>inflateInternal(inflater, R.layout.fragment_share_key, null, false, component);
  }

  /**
   * Wraps an existing fragment_share_key view without inflating new ones, using the default
   * component.
   */
  public static FragmentShareKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShareKeyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShareKeyBinding)bind(component, view, R.layout.fragment_share_key);
  }
}
