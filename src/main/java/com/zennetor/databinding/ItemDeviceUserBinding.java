/*
 * Wraps item_device_user in a typed binding that exposes the row's section header, profile image,
 * delete icon, and the name, owner and phone text views. It also holds four bindable values: an
 * owner flag, an image URL, a user name and a phone number. Instances are created through the
 * static inflate or bind factories. Each value then goes in through its abstract setter, and the
 * matching getter returns the stored field.
 */
package com.zennetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennetor.R;

public abstract class ItemDeviceUserBinding extends ViewDataBinding {
  /**
   * Header container, background and header text are exposed together, so callers can set up the
   * section header directly.
   */
  @NonNull
  public final View headerBackground;

  /**
   * The delete icon and profile image are public final fields, so callers can reach them without
   * looking them up by id.
   */
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivProfileImg;

  @NonNull
  public final ConstraintLayout recyclerSectionHeaderContainer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRecyclerSectionHeader;

  /**
   * A boxed Boolean: it is null until setIsOwner is called, so a caller that unboxes getIsOwner
   * must handle null.
   */
  @Bindable
  protected Boolean mIsOwner;

  /**
   * Image URL, user name and phone number are plain strings held exactly as set; each one is null
   * until its setter runs.
   */
  @Bindable
  protected String mImageUrl;

  @Bindable
  protected String mUserName;

  @Bindable
  protected String mPhoneNumber;

  /**
   * View arguments arrive in a fixed order that a subclass must match, and each one is assigned
   * unchanged to its public field.
   */
  protected ItemDeviceUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerBackground, ImageView ivDelete, ImageView ivProfileImg,
      ConstraintLayout recyclerSectionHeaderContainer, TextView tvName, TextView tvOwner,
      TextView tvPhone, TextView tvRecyclerSectionHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBackground = headerBackground;
    this.ivDelete = ivDelete;
    this.ivProfileImg = ivProfileImg;
    this.recyclerSectionHeaderContainer = recyclerSectionHeaderContainer;
    this.tvName = tvName;
    this.tvOwner = tvOwner;
    this.tvPhone = tvPhone;
    this.tvRecyclerSectionHeader = tvRecyclerSectionHeader;
  }

  /**
   * getIsOwner reads mIsOwner, so an implementation must store the value there for the getter to
   * reflect it; the same holds for the other three setters.
   */
  public abstract void setIsOwner(@Nullable Boolean isOwner);

  @Nullable
  public Boolean getIsOwner() {
    return mIsOwner;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  public abstract void setUserName(@Nullable String userName);

  @Nullable
  public String getUserName() {
    return mUserName;
  }

  public abstract void setPhoneNumber(@Nullable String phoneNumber);

  @Nullable
  public String getPhoneNumber() {
    return mPhoneNumber;
  }

  /**
   * Uses root for layout params and attaches the view only when attachToRoot is true, with the
   * default binding component.
   */
  @NonNull
  public static ItemDeviceUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceUserBinding>inflateInternal(inflater, R.layout.item_device_user, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view later.
   */
  @NonNull
  public static ItemDeviceUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceUserBinding>inflateInternal(inflater, R.layout.item_device_user, null, false, component);
  }

  /**
   * Binds an already inflated item_device_user view rather than creating a new one.
   */
  public static ItemDeviceUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDeviceUserBinding)bind(component, view, R.layout.item_device_user);
  }
}
