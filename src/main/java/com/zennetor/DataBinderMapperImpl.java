/*
 * Picks the binding class to build for an inflated layout, and converts between layout resource
 * ids, layout tag strings, and binding-variable ids and names. A static table first maps a layout
 * resource id to a local number from 1 to 57. That number selects a switch branch, which checks
 * the root view's tag string and then builds the matching binding class from the given component
 * and view. A second table maps each tag string back to its resource id, and a third maps variable
 * ids 0 to 94 to their names. All three tables are filled once, when their class is initialized,
 * and are only read after that, so they must change together whenever a layout is added, renamed
 * or removed.
 */
package com.zennetor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetor.databinding.ActivityAddDoorBindingImpl;
import com.zennetor.databinding.ActivityAuthBindingImpl;
import com.zennetor.databinding.ActivityMainBindingImpl;
import com.zennetor.databinding.ActivitySelectAddressBindingImpl;
import com.zennetor.databinding.ActivityUpgradeAccountBindingImpl;
import com.zennetor.databinding.ActivityWriteNfcTagForDeviceBindingImpl;
import com.zennetor.databinding.FragmentActivitiesBindingImpl;
import com.zennetor.databinding.FragmentAddEditLocationBindingImpl;
import com.zennetor.databinding.FragmentAddOrEditDoorpadBindingImpl;
import com.zennetor.databinding.FragmentAddYaleDoorBindingImpl;
import com.zennetor.databinding.FragmentAppSettingsBindingImpl;
import com.zennetor.databinding.FragmentAuthFillProfileBindingImpl;
import com.zennetor.databinding.FragmentAuthResetPasswordBindingImpl;
import com.zennetor.databinding.FragmentAuthSubmitCodeBindingImpl;
import com.zennetor.databinding.FragmentAuthWelcomeBindingImpl;
import com.zennetor.databinding.FragmentChooseDanalockDeviceBindingImpl;
import com.zennetor.databinding.FragmentChooseLocationBindingImpl;
import com.zennetor.databinding.FragmentChooseProviderBindingImpl;
import com.zennetor.databinding.FragmentChooseYaleDeviceBindingImpl;
import com.zennetor.databinding.FragmentDanalockSettingsBindingImpl;
import com.zennetor.databinding.FragmentDanalockUmSettingsBindingImpl;
import com.zennetor.databinding.FragmentDanalokLoginDialogBindingImpl;
import com.zennetor.databinding.FragmentDeviceUsersBindingImpl;
import com.zennetor.databinding.FragmentDoorDetailsBindingImpl;
import com.zennetor.databinding.FragmentDoorListBindingImpl;
import com.zennetor.databinding.FragmentDoorListMainBindingImpl;
import com.zennetor.databinding.FragmentDoorListUnregisteredBindingImpl;
import com.zennetor.databinding.FragmentEditDanalockDeviceBindingImpl;
import com.zennetor.databinding.FragmentEditProfileBindingImpl;
import com.zennetor.databinding.FragmentEditYaleDeviceBindingImpl;
import com.zennetor.databinding.FragmentEnrollDeviceBindingImpl;
import com.zennetor.databinding.FragmentHelpBindingImpl;
import com.zennetor.databinding.FragmentLocationDetailsBindingImpl;
import com.zennetor.databinding.FragmentLocationListBindingImpl;
import com.zennetor.databinding.FragmentLocationListHolderBindingImpl;
import com.zennetor.databinding.FragmentLockProviderListBindingImpl;
import com.zennetor.databinding.FragmentLockProviderListHolderBindingImpl;
import com.zennetor.databinding.FragmentLockUnlockOperationDialogBindingImpl;
import com.zennetor.databinding.FragmentLoginBindingImpl;
import com.zennetor.databinding.FragmentProfileBindingImpl;
import com.zennetor.databinding.FragmentShareKeyBindingImpl;
import com.zennetor.databinding.FragmentShareKeyChooseDoorsBindingImpl;
import com.zennetor.databinding.FragmentShareKeyChooseUsersBindingImpl;
import com.zennetor.databinding.FragmentYaleLoginDialogBindingImpl;
import com.zennetor.databinding.ItemActivityBindingImpl;
import com.zennetor.databinding.ItemAddDoorBindingImpl;
import com.zennetor.databinding.ItemAddUserToShareBindingImpl;
import com.zennetor.databinding.ItemBleDeviceBindingImpl;
import com.zennetor.databinding.ItemChooseYaleDeviceBindingImpl;
import com.zennetor.databinding.ItemDeviceToShareBindingImpl;
import com.zennetor.databinding.ItemDeviceUserBindingImpl;
import com.zennetor.databinding.ItemDoorBindingImpl;
import com.zennetor.databinding.ItemLocationBindingImpl;
import com.zennetor.databinding.ItemUnknownDoorBindingImpl;
import com.zennetor.databinding.ItemUserToShareBindingImpl;
import com.zennetor.databinding.ManualCalibrationDialogBindingImpl;
import com.zennetor.databinding.ProgressBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Handles the layouts of this module through four overridden lookups, and returns one further
 * mapper, from the base adapters library, as its only dependency.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder tests for a value above 0 to tell a known layout from an unknown one. The
   * numbers follow the alphabetical order of the layout names, and the six activity layouts take 1
   * to 6.
   */
  private static final int LAYOUT_ACTIVITYADDDOOR = 1;

  private static final int LAYOUT_ACTIVITYAUTH = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYSELECTADDRESS = 4;

  private static final int LAYOUT_ACTIVITYUPGRADEACCOUNT = 5;

  private static final int LAYOUT_ACTIVITYWRITENFCTAGFORDEVICE = 6;

  /**
   * Numbers 7 to 44 cover the fragment layouts, which come right after the activity layouts.
   */
  private static final int LAYOUT_FRAGMENTACTIVITIES = 7;

  private static final int LAYOUT_FRAGMENTADDEDITLOCATION = 8;

  private static final int LAYOUT_FRAGMENTADDOREDITDOORPAD = 9;

  private static final int LAYOUT_FRAGMENTADDYALEDOOR = 10;

  private static final int LAYOUT_FRAGMENTAPPSETTINGS = 11;

  private static final int LAYOUT_FRAGMENTAUTHFILLPROFILE = 12;

  private static final int LAYOUT_FRAGMENTAUTHRESETPASSWORD = 13;

  private static final int LAYOUT_FRAGMENTAUTHSUBMITCODE = 14;

  private static final int LAYOUT_FRAGMENTAUTHWELCOME = 15;

  private static final int LAYOUT_FRAGMENTCHOOSEDANALOCKDEVICE = 16;

  private static final int LAYOUT_FRAGMENTCHOOSELOCATION = 17;

  private static final int LAYOUT_FRAGMENTCHOOSEPROVIDER = 18;

  private static final int LAYOUT_FRAGMENTCHOOSEYALEDEVICE = 19;

  private static final int LAYOUT_FRAGMENTDANALOCKSETTINGS = 20;

  private static final int LAYOUT_FRAGMENTDANALOCKUMSETTINGS = 21;

  private static final int LAYOUT_FRAGMENTDANALOKLOGINDIALOG = 22;

  private static final int LAYOUT_FRAGMENTDEVICEUSERS = 23;

  private static final int LAYOUT_FRAGMENTDOORDETAILS = 24;

  private static final int LAYOUT_FRAGMENTDOORLIST = 25;

  private static final int LAYOUT_FRAGMENTDOORLISTMAIN = 26;

  private static final int LAYOUT_FRAGMENTDOORLISTUNREGISTERED = 27;

  private static final int LAYOUT_FRAGMENTEDITDANALOCKDEVICE = 28;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 29;

  private static final int LAYOUT_FRAGMENTEDITYALEDEVICE = 30;

  private static final int LAYOUT_FRAGMENTENROLLDEVICE = 31;

  private static final int LAYOUT_FRAGMENTHELP = 32;

  private static final int LAYOUT_FRAGMENTLOCATIONDETAILS = 33;

  private static final int LAYOUT_FRAGMENTLOCATIONLIST = 34;

  private static final int LAYOUT_FRAGMENTLOCATIONLISTHOLDER = 35;

  private static final int LAYOUT_FRAGMENTLOCKPROVIDERLIST = 36;

  private static final int LAYOUT_FRAGMENTLOCKPROVIDERLISTHOLDER = 37;

  private static final int LAYOUT_FRAGMENTLOCKUNLOCKOPERATIONDIALOG = 38;

  private static final int LAYOUT_FRAGMENTLOGIN = 39;

  private static final int LAYOUT_FRAGMENTPROFILE = 40;

  private static final int LAYOUT_FRAGMENTSHAREKEY = 41;

  private static final int LAYOUT_FRAGMENTSHAREKEYCHOOSEDOORS = 42;

  private static final int LAYOUT_FRAGMENTSHAREKEYCHOOSEUSERS = 43;

  private static final int LAYOUT_FRAGMENTYALELOGINDIALOG = 44;

  /**
   * Numbers 45 to 55 cover the list item layouts.
   */
  private static final int LAYOUT_ITEMACTIVITY = 45;

  private static final int LAYOUT_ITEMADDDOOR = 46;

  private static final int LAYOUT_ITEMADDUSERTOSHARE = 47;

  private static final int LAYOUT_ITEMBLEDEVICE = 48;

  private static final int LAYOUT_ITEMCHOOSEYALEDEVICE = 49;

  private static final int LAYOUT_ITEMDEVICETOSHARE = 50;

  private static final int LAYOUT_ITEMDEVICEUSER = 51;

  private static final int LAYOUT_ITEMDOOR = 52;

  private static final int LAYOUT_ITEMLOCATION = 53;

  private static final int LAYOUT_ITEMUNKNOWNDOOR = 54;

  private static final int LAYOUT_ITEMUSERTOSHARE = 55;

  /**
   * The two remaining layouts, a dialog and a progress bar, take 56 and 57. 57 is the highest
   * local number and also the entry count used to size both layout tables.
   */
  private static final int LAYOUT_MANUALCALIBRATIONDIALOG = 56;

  private static final int LAYOUT_PROGRESSBAR = 57;

  /**
   * Maps each R.layout resource id to its local number. The capacity of 57 equals the number of
   * puts in the static block below, so the table does not grow while it is filled. Resource ids
   * are large, sparse values, so they serve as keys here rather than as array indexes. Nothing
   * outside this class can reach the field, and only the static block writes to it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(57);

  static {
    // Each put pairs one layout resource with its local number. For example,
    // R.layout.activity_add_door goes to 1, so a later get with that resource id returns 1 and
    // selects the first switch branch in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.activity_add_door, LAYOUT_ACTIVITYADDDOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.activity_select_address, LAYOUT_ACTIVITYSELECTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.activity_upgrade_account, LAYOUT_ACTIVITYUPGRADEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.activity_write_nfc_tag_for_device, LAYOUT_ACTIVITYWRITENFCTAGFORDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.fragment_activities, LAYOUT_FRAGMENTACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.fragment_add_edit_location, LAYOUT_FRAGMENTADDEDITLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.fragment_add_or_edit_doorpad, LAYOUT_FRAGMENTADDOREDITDOORPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.fragment_add_yale_door, LAYOUT_FRAGMENTADDYALEDOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.fragment_app_settings, LAYOUT_FRAGMENTAPPSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.fragment_auth_fill_profile, LAYOUT_FRAGMENTAUTHFILLPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.fragment_auth_reset_password, LAYOUT_FRAGMENTAUTHRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.fragment_auth_submit_code, LAYOUT_FRAGMENTAUTHSUBMITCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.fragment_auth_welcome, LAYOUT_FRAGMENTAUTHWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.fragment_choose_danalock_device, LAYOUT_FRAGMENTCHOOSEDANALOCKDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.fragment_choose_location, LAYOUT_FRAGMENTCHOOSELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.fragment_choose_provider, LAYOUT_FRAGMENTCHOOSEPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.fragment_choose_yale_device, LAYOUT_FRAGMENTCHOOSEYALEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.fragment_danalock_settings, LAYOUT_FRAGMENTDANALOCKSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.fragment_danalock_um_settings, LAYOUT_FRAGMENTDANALOCKUMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.fragment_danalok_login_dialog, LAYOUT_FRAGMENTDANALOKLOGINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.fragment_device_users, LAYOUT_FRAGMENTDEVICEUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.fragment_door_details, LAYOUT_FRAGMENTDOORDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.fragment_door_list, LAYOUT_FRAGMENTDOORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.fragment_door_list_main, LAYOUT_FRAGMENTDOORLISTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.fragment_door_list_unregistered, LAYOUT_FRAGMENTDOORLISTUNREGISTERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.fragment_edit_danalock_device, LAYOUT_FRAGMENTEDITDANALOCKDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.fragment_edit_yale_device, LAYOUT_FRAGMENTEDITYALEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.fragment_enroll_device, LAYOUT_FRAGMENTENROLLDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.fragment_help, LAYOUT_FRAGMENTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.fragment_location_details, LAYOUT_FRAGMENTLOCATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.fragment_location_list, LAYOUT_FRAGMENTLOCATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.fragment_location_list_holder, LAYOUT_FRAGMENTLOCATIONLISTHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.fragment_lock_provider_list, LAYOUT_FRAGMENTLOCKPROVIDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.fragment_lock_provider_list_holder, LAYOUT_FRAGMENTLOCKPROVIDERLISTHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.fragment_lock_unlock_operation_dialog, LAYOUT_FRAGMENTLOCKUNLOCKOPERATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.fragment_share_key, LAYOUT_FRAGMENTSHAREKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.fragment_share_key_choose_doors, LAYOUT_FRAGMENTSHAREKEYCHOOSEDOORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.fragment_share_key_choose_users, LAYOUT_FRAGMENTSHAREKEYCHOOSEUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.fragment_yale_login_dialog, LAYOUT_FRAGMENTYALELOGINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.item_activity, LAYOUT_ITEMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.item_add_door, LAYOUT_ITEMADDDOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.item_add_user_to_share, LAYOUT_ITEMADDUSERTOSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.item_ble_device, LAYOUT_ITEMBLEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.item_choose_yale_device, LAYOUT_ITEMCHOOSEYALEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.item_device_to_share, LAYOUT_ITEMDEVICETOSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.item_device_user, LAYOUT_ITEMDEVICEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.item_door, LAYOUT_ITEMDOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.item_location, LAYOUT_ITEMLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.item_unknown_door, LAYOUT_ITEMUNKNOWNDOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.item_user_to_share, LAYOUT_ITEMUSERTOSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.manual_calibration_dialog, LAYOUT_MANUALCALIBRATIONDIALOG);
    // Last entry. If a layout is left out of this block, get returns 0 for its id, and both
    // getDataBinder methods return null for it even if a switch branch for it exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennetor.R.layout.progress_bar, LAYOUT_PROGRESSBAR);
  }

  /**
   * Builds the binding for a layout whose root is a single view. The resource id is first turned
   * into a local number, and an unknown id reaches the final return null without the view being
   * examined. For a known id, the view's tag must be present and must equal that layout's exact
   * key string, or the method throws. For example, R.layout.item_door requires the tag
   * layout/item_door_0 and then yields a new ItemDoorBindingImpl. The component and view go to the
   * binding constructor unchanged.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id that is not in the table this is 0, the SparseIntArray default, which the next
    // test treats as unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The table only holds the values 1 to 57, so this test is the only filter before the switch,
    // and every positive result has a branch below.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views of other layouts may carry any tag or
      // none without causing an error here.
      final Object tag = view.getTag();
      // A missing tag throws a RuntimeException before the switch is reached. A known layout whose
      // root has no tag therefore gets this exception, never the IllegalArgumentException from its
      // own branch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each branch compares the tag with equals called on a string literal, so the test is exact
      // and never throws on the tag's type. A tag with another suffix, such as _1 instead of _0,
      // or a tag that is not a String at all, fails the match and leads to that branch's
      // IllegalArgumentException, whose message includes the tag received.
      switch(localizedLayoutId) {
        // Local number 1 accepts only layout/activity_add_door_0 and returns a new
        // ActivityAddDoorBindingImpl built on this view. Every branch below follows the same
        // pattern with its own layout name and binding class.
        case  LAYOUT_ACTIVITYADDDOOR: {
          if ("layout/activity_add_door_0".equals(tag)) {
            return new ActivityAddDoorBindingImpl(component, view);
          }
          // Throwing here instead of falling out of the switch keeps a wrong tag from reaching the
          // shared return null, so a known layout with a bad tag is never mistaken for an unknown
          // layout.
          throw new IllegalArgumentException("The tag for activity_add_door is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTH: {
          if ("layout/activity_auth_0".equals(tag)) {
            return new ActivityAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
        }
        // The main activity layout is matched like every other layout: its tag must end in _0, and
        // only a single-view root reaches this branch.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTADDRESS: {
          if ("layout/activity_select_address_0".equals(tag)) {
            return new ActivitySelectAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPGRADEACCOUNT: {
          if ("layout/activity_upgrade_account_0".equals(tag)) {
            return new ActivityUpgradeAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upgrade_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWRITENFCTAGFORDEVICE: {
          if ("layout/activity_write_nfc_tag_for_device_0".equals(tag)) {
            return new ActivityWriteNfcTagForDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_write_nfc_tag_for_device is invalid. Received: " + tag);
        }
        // The fragment layouts start here, at local number 7.
        case  LAYOUT_FRAGMENTACTIVITIES: {
          if ("layout/fragment_activities_0".equals(tag)) {
            return new FragmentActivitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activities is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDEDITLOCATION: {
          if ("layout/fragment_add_edit_location_0".equals(tag)) {
            return new FragmentAddEditLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_edit_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDOREDITDOORPAD: {
          if ("layout/fragment_add_or_edit_doorpad_0".equals(tag)) {
            return new FragmentAddOrEditDoorpadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_or_edit_doorpad is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDYALEDOOR: {
          if ("layout/fragment_add_yale_door_0".equals(tag)) {
            return new FragmentAddYaleDoorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_yale_door is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPSETTINGS: {
          if ("layout/fragment_app_settings_0".equals(tag)) {
            return new FragmentAppSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_settings is invalid. Received: " + tag);
        }
        // The auth fill-profile, reset-password, submit-code and welcome layouts are four separate
        // entries, each with its own tag and binding class. A view inflated from one of them
        // cannot satisfy another's branch.
        case  LAYOUT_FRAGMENTAUTHFILLPROFILE: {
          if ("layout/fragment_auth_fill_profile_0".equals(tag)) {
            return new FragmentAuthFillProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_fill_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHRESETPASSWORD: {
          if ("layout/fragment_auth_reset_password_0".equals(tag)) {
            return new FragmentAuthResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHSUBMITCODE: {
          if ("layout/fragment_auth_submit_code_0".equals(tag)) {
            return new FragmentAuthSubmitCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_submit_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHWELCOME: {
          if ("layout/fragment_auth_welcome_0".equals(tag)) {
            return new FragmentAuthWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEDANALOCKDEVICE: {
          if ("layout/fragment_choose_danalock_device_0".equals(tag)) {
            return new FragmentChooseDanalockDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_danalock_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSELOCATION: {
          if ("layout/fragment_choose_location_0".equals(tag)) {
            return new FragmentChooseLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEPROVIDER: {
          if ("layout/fragment_choose_provider_0".equals(tag)) {
            return new FragmentChooseProviderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_provider is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEYALEDEVICE: {
          if ("layout/fragment_choose_yale_device_0".equals(tag)) {
            return new FragmentChooseYaleDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_yale_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDANALOCKSETTINGS: {
          if ("layout/fragment_danalock_settings_0".equals(tag)) {
            return new FragmentDanalockSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_danalock_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDANALOCKUMSETTINGS: {
          if ("layout/fragment_danalock_um_settings_0".equals(tag)) {
            return new FragmentDanalockUmSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_danalock_um_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDANALOKLOGINDIALOG: {
          if ("layout/fragment_danalok_login_dialog_0".equals(tag)) {
            return new FragmentDanalokLoginDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_danalok_login_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEUSERS: {
          if ("layout/fragment_device_users_0".equals(tag)) {
            return new FragmentDeviceUsersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_users is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOORDETAILS: {
          if ("layout/fragment_door_details_0".equals(tag)) {
            return new FragmentDoorDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_door_details is invalid. Received: " + tag);
        }
        // fragment_door_list and fragment_door_list_main share a prefix but are separate layouts.
        // Because whole strings are compared, layout/fragment_door_list_0 never matches the main
        // layout's branch, and the reverse holds too.
        case  LAYOUT_FRAGMENTDOORLIST: {
          if ("layout/fragment_door_list_0".equals(tag)) {
            return new FragmentDoorListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_door_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOORLISTMAIN: {
          if ("layout/fragment_door_list_main_0".equals(tag)) {
            return new FragmentDoorListMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_door_list_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOORLISTUNREGISTERED: {
          if ("layout/fragment_door_list_unregistered_0".equals(tag)) {
            return new FragmentDoorListUnregisteredBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_door_list_unregistered is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITDANALOCKDEVICE: {
          if ("layout/fragment_edit_danalock_device_0".equals(tag)) {
            return new FragmentEditDanalockDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_danalock_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPROFILE: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new FragmentEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITYALEDEVICE: {
          if ("layout/fragment_edit_yale_device_0".equals(tag)) {
            return new FragmentEditYaleDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_yale_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENROLLDEVICE: {
          if ("layout/fragment_enroll_device_0".equals(tag)) {
            return new FragmentEnrollDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enroll_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELP: {
          if ("layout/fragment_help_0".equals(tag)) {
            return new FragmentHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCATIONDETAILS: {
          if ("layout/fragment_location_details_0".equals(tag)) {
            return new FragmentLocationDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_location_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCATIONLIST: {
          if ("layout/fragment_location_list_0".equals(tag)) {
            return new FragmentLocationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_location_list is invalid. Received: " + tag);
        }
        // The list and list-holder layouts for locations, and those for lock providers further
        // down, are likewise distinct entries whose tags differ only by the holder suffix. Exact
        // comparison keeps them apart.
        case  LAYOUT_FRAGMENTLOCATIONLISTHOLDER: {
          if ("layout/fragment_location_list_holder_0".equals(tag)) {
            return new FragmentLocationListHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_location_list_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCKPROVIDERLIST: {
          if ("layout/fragment_lock_provider_list_0".equals(tag)) {
            return new FragmentLockProviderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lock_provider_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCKPROVIDERLISTHOLDER: {
          if ("layout/fragment_lock_provider_list_holder_0".equals(tag)) {
            return new FragmentLockProviderListHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lock_provider_list_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCKUNLOCKOPERATIONDIALOG: {
          if ("layout/fragment_lock_unlock_operation_dialog_0".equals(tag)) {
            return new FragmentLockUnlockOperationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lock_unlock_operation_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHAREKEY: {
          if ("layout/fragment_share_key_0".equals(tag)) {
            return new FragmentShareKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_key is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHAREKEYCHOOSEDOORS: {
          if ("layout/fragment_share_key_choose_doors_0".equals(tag)) {
            return new FragmentShareKeyChooseDoorsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_key_choose_doors is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHAREKEYCHOOSEUSERS: {
          if ("layout/fragment_share_key_choose_users_0".equals(tag)) {
            return new FragmentShareKeyChooseUsersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_key_choose_users is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTYALELOGINDIALOG: {
          if ("layout/fragment_yale_login_dialog_0".equals(tag)) {
            return new FragmentYaleLoginDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_yale_login_dialog is invalid. Received: " + tag);
        }
        // The item layouts start here, at local number 45, and each one builds its own binding in
        // the same way.
        case  LAYOUT_ITEMACTIVITY: {
          if ("layout/item_activity_0".equals(tag)) {
            return new ItemActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDDOOR: {
          if ("layout/item_add_door_0".equals(tag)) {
            return new ItemAddDoorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_door is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDUSERTOSHARE: {
          if ("layout/item_add_user_to_share_0".equals(tag)) {
            return new ItemAddUserToShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_user_to_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLEDEVICE: {
          if ("layout/item_ble_device_0".equals(tag)) {
            return new ItemBleDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ble_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSEYALEDEVICE: {
          if ("layout/item_choose_yale_device_0".equals(tag)) {
            return new ItemChooseYaleDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_yale_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICETOSHARE: {
          if ("layout/item_device_to_share_0".equals(tag)) {
            return new ItemDeviceToShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_to_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEUSER: {
          if ("layout/item_device_user_0".equals(tag)) {
            return new ItemDeviceUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOOR: {
          if ("layout/item_door_0".equals(tag)) {
            return new ItemDoorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_door is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOCATION: {
          if ("layout/item_location_0".equals(tag)) {
            return new ItemLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUNKNOWNDOOR: {
          if ("layout/item_unknown_door_0".equals(tag)) {
            return new ItemUnknownDoorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_unknown_door is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERTOSHARE: {
          if ("layout/item_user_to_share_0".equals(tag)) {
            return new ItemUserToShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_to_share is invalid. Received: " + tag);
        }
        case  LAYOUT_MANUALCALIBRATIONDIALOG: {
          if ("layout/manual_calibration_dialog_0".equals(tag)) {
            return new ManualCalibrationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for manual_calibration_dialog is invalid. Received: " + tag);
        }
        // Last branch, local number 57. No local number outside 1 to 57 can reach the switch, so
        // no default branch is reached.
        case  LAYOUT_PROGRESSBAR: {
          if ("layout/progress_bar_0".equals(tag)) {
            return new ProgressBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the table lookup gave 0, because every branch for a known layout either
    // returns a binding or throws.
    return null;
  }

  /**
   * Builds the binding for a layout inflated as several root views. A null or empty array returns
   * null before any lookup. For a known layout only the first view's tag is checked, and a missing
   * tag throws. The switch below holds no branches, so every present tag and every unknown layout
   * id ends at return null, and no layout in this mapper gets a binding through this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard runs first, so an empty array gives null even for a known layout id, and views[0]
    // below is never read from an empty or null array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view method: 0 means the layout is unknown and skips the tag
    // check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and the length check above ensures that index 0 exists.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view method, a known layout whose first root has no tag throws here,
        // even though no binding would be built for it anyway.
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, control always leaves the switch and falls through to the return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a layout tag string back into its R.layout resource id, the reverse of the tag checks in
   * getDataBinder. A null tag and a tag not in the table both give 0. For example,
   * layout/progress_bar_0 gives R.layout.progress_bar, while layout/progress_bar_1 or plain
   * progress_bar gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key and would return null for it, which the line below also turns
    // into 0. This test only returns the same result earlier, without touching the nested table.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys triggers that class's static block. The table is
    // therefore filled on the first call to this method, not when this mapper's class is
    // initialized.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so the missing-key case becomes
    // 0 before any unboxing, and only a found value is unboxed to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives a binding variable's name from its numeric id, using InnerBrLookup. Ids 0 to 94 have
   * names. Any other id, including negative ones and 95 or above, returns null, because
   * SparseArray.get returns null for a key it does not hold. For example, 88 gives viewModel and 0
   * gives _all.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first read of InnerBrLookup.sKeys initializes that nested class and fills its 95
    // entries, so the table is built on first use of this method.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding a single new mapper from the data binding base
   * adapters library. Callers get a fresh list and a fresh mapper instance every time, and changes
   * to a returned list do not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized 1 because exactly one mapper is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that mapper has the same simple name,
    // DataBinderMapperImpl, as this class, and an import of it would clash with this class's own
    // name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps variable names in a nested class so the table is built only when convertBrIdToString
   * first reads it. The ids run without gaps from 0 to 94, so the initial capacity of 95 fits them
   * exactly.
   */
  private static class InnerBrLookup {
    /**
     * A SparseArray keyed by int id stores its keys unboxed, and get returns null for any id that
     * is not present.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(95);

    static {
      // Id 0 holds the name _all. The names from id 1 onward are in alphabetical order, so a name
      // added in the middle would shift every later id in this table by one.
      sKeys.put(0, "_all");
      sKeys.put(1, "accessEndCalendar");
      sKeys.put(2, "accessStartCalendar");
      sKeys.put(3, "accessType");
      sKeys.put(4, "activities");
      sKeys.put(5, "activitiesListIsEmpty");
      sKeys.put(6, "address");
      sKeys.put(7, "addressName");
      sKeys.put(8, "addressNameToDisplay");
      sKeys.put(9, "autolock");
      sKeys.put(10, "bigSize");
      sKeys.put(11, "bleDanalockDevices");
      sKeys.put(12, "bleDanalockDevicesIsEmpty");
      sKeys.put(13, "blockedToBlocked");
      sKeys.put(14, "brakeAndGoBack");
      sKeys.put(15, "canBeDeleted");
      sKeys.put(16, "closeVisible");
      sKeys.put(17, "code");
      sKeys.put(18, "codeWrong");
      sKeys.put(19, "companyLogo");
      sKeys.put(20, "confirmCode");
      sKeys.put(21, "dataUpdating");
      sKeys.put(22, "deviceCode");
      sKeys.put(23, "deviceInfo");
      sKeys.put(24, "deviceInfoScanned");
      sKeys.put(25, "deviceNames");
      sKeys.put(26, "deviceSerialNumber");
      sKeys.put(27, "deviceUsersIsEmpty");
      sKeys.put(28, "devices");
      sKeys.put(29, "devicesToShareIsEmpty");
      sKeys.put(30, "doorCodeDescription");
      sKeys.put(31, "doorImgUrl");
      sKeys.put(32, "email");
      sKeys.put(33, "favoriteDoor");
      sKeys.put(34, "firstName");
      sKeys.put(35, "fridayTimeStr");
      sKeys.put(36, "fullName");
      sKeys.put(37, "haveUnregisteredDoors");
      sKeys.put(38, "imageUrl");
      sKeys.put(39, "isAddressNameValid");
      sKeys.put(40, "isAddressValid");
      sKeys.put(41, "isCodeValid");
      sKeys.put(42, "isEditMode");
      sKeys.put(43, "isEmailValid");
      sKeys.put(44, "isFirstNameValid");
      sKeys.put(45, "isNameValid");
      sKeys.put(46, "isOwner");
      sKeys.put(47, "isPasswordValid");
      sKeys.put(48, "isPhoneNumberValid");
      sKeys.put(49, "isShareKeyState");
      sKeys.put(50, "lastName");
      sKeys.put(51, "locationAdmin");
      sKeys.put(52, "locationId");
      sKeys.put(53, "locationInfo");
      sKeys.put(54, "locationInstaller");
      sKeys.put(55, "lockUnlockNotifications");
      sKeys.put(56, "mayShare");
      sKeys.put(57, "message");
      sKeys.put(58, "mondayTimeStr");
      sKeys.put(59, "name");
      sKeys.put(60, "operationState");
      sKeys.put(61, "ownerOrManagerOfDevices");
      sKeys.put(62, "password");
      sKeys.put(63, "phoneNumber");
      sKeys.put(64, "profileImg");
      sKeys.put(65, "pulseDuration1");
      sKeys.put(66, "pulseDuration2");
      sKeys.put(67, "rePassword");
      sKeys.put(68, "readOnly");
      sKeys.put(69, "resendCodeSecondsLeft");
      sKeys.put(70, "saturdayTimeStr");
      sKeys.put(71, "selectedDevicesListNotEmpty");
      sKeys.put(72, "speed");
      sKeys.put(73, "startDelay1");
      sKeys.put(74, "startDelay2");
      sKeys.put(75, "sundayTimeStr");
      sKeys.put(76, "thursdayTimeStr");
      sKeys.put(77, "timeLimit");
      sKeys.put(78, "tuesdayTimeStr");
      sKeys.put(79, "twistAssist");
      sKeys.put(80, "userCanDeleteLocation");
      sKeys.put(81, "userCanEditLocation");
      sKeys.put(82, "userDevicesIsEmpty");
      sKeys.put(83, "userLocations");
      sKeys.put(84, "userLocationsIsEmpty");
      sKeys.put(85, "userName");
      sKeys.put(86, "userToInviteViewModels");
      sKeys.put(87, "users");
      // Id 88, so convertBrIdToString(88) returns viewModel.
      sKeys.put(88, "viewModel");
      sKeys.put(89, "wasError");
      sKeys.put(90, "wednesdayTimeStr");
      sKeys.put(91, "yaleDeviceInfo");
      sKeys.put(92, "yaleDevices");
      sKeys.put(93, "yaleDevicesIsEmpty");
      // Id 94 is the highest one, and convertBrIdToString(95) returns null.
      sKeys.put(94, "yalePinAdded");
    }
  }

  /**
   * Holds the tag-to-resource pairs for getLayoutId and is filled when that method first reads
   * sKeys. It has one entry per layout, the same 57 as INTERNAL_LAYOUT_ID_LOOKUP, and each key is
   * exactly the string that the matching getDataBinder branch accepts.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the tag string. get returns null for a missing tag, and getLayoutId turns that into
     * 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(57);

    static {
      // Each key is the layout name prefixed with layout/ and followed by _0, and the value is
      // that layout's resource id. INTERNAL_LAYOUT_ID_LOOKUP turns the value into a local number,
      // so layout/activity_add_door_0 leads, through getLayoutId and that table, to local number
      // 1.
      sKeys.put("layout/activity_add_door_0", com.zennetor.R.layout.activity_add_door);
      sKeys.put("layout/activity_auth_0", com.zennetor.R.layout.activity_auth);
      sKeys.put("layout/activity_main_0", com.zennetor.R.layout.activity_main);
      sKeys.put("layout/activity_select_address_0", com.zennetor.R.layout.activity_select_address);
      sKeys.put("layout/activity_upgrade_account_0", com.zennetor.R.layout.activity_upgrade_account);
      sKeys.put("layout/activity_write_nfc_tag_for_device_0", com.zennetor.R.layout.activity_write_nfc_tag_for_device);
      sKeys.put("layout/fragment_activities_0", com.zennetor.R.layout.fragment_activities);
      sKeys.put("layout/fragment_add_edit_location_0", com.zennetor.R.layout.fragment_add_edit_location);
      sKeys.put("layout/fragment_add_or_edit_doorpad_0", com.zennetor.R.layout.fragment_add_or_edit_doorpad);
      sKeys.put("layout/fragment_add_yale_door_0", com.zennetor.R.layout.fragment_add_yale_door);
      sKeys.put("layout/fragment_app_settings_0", com.zennetor.R.layout.fragment_app_settings);
      sKeys.put("layout/fragment_auth_fill_profile_0", com.zennetor.R.layout.fragment_auth_fill_profile);
      sKeys.put("layout/fragment_auth_reset_password_0", com.zennetor.R.layout.fragment_auth_reset_password);
      sKeys.put("layout/fragment_auth_submit_code_0", com.zennetor.R.layout.fragment_auth_submit_code);
      sKeys.put("layout/fragment_auth_welcome_0", com.zennetor.R.layout.fragment_auth_welcome);
      sKeys.put("layout/fragment_choose_danalock_device_0", com.zennetor.R.layout.fragment_choose_danalock_device);
      sKeys.put("layout/fragment_choose_location_0", com.zennetor.R.layout.fragment_choose_location);
      sKeys.put("layout/fragment_choose_provider_0", com.zennetor.R.layout.fragment_choose_provider);
      sKeys.put("layout/fragment_choose_yale_device_0", com.zennetor.R.layout.fragment_choose_yale_device);
      sKeys.put("layout/fragment_danalock_settings_0", com.zennetor.R.layout.fragment_danalock_settings);
      sKeys.put("layout/fragment_danalock_um_settings_0", com.zennetor.R.layout.fragment_danalock_um_settings);
      sKeys.put("layout/fragment_danalok_login_dialog_0", com.zennetor.R.layout.fragment_danalok_login_dialog);
      sKeys.put("layout/fragment_device_users_0", com.zennetor.R.layout.fragment_device_users);
      sKeys.put("layout/fragment_door_details_0", com.zennetor.R.layout.fragment_door_details);
      sKeys.put("layout/fragment_door_list_0", com.zennetor.R.layout.fragment_door_list);
      sKeys.put("layout/fragment_door_list_main_0", com.zennetor.R.layout.fragment_door_list_main);
      sKeys.put("layout/fragment_door_list_unregistered_0", com.zennetor.R.layout.fragment_door_list_unregistered);
      sKeys.put("layout/fragment_edit_danalock_device_0", com.zennetor.R.layout.fragment_edit_danalock_device);
      sKeys.put("layout/fragment_edit_profile_0", com.zennetor.R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_edit_yale_device_0", com.zennetor.R.layout.fragment_edit_yale_device);
      sKeys.put("layout/fragment_enroll_device_0", com.zennetor.R.layout.fragment_enroll_device);
      sKeys.put("layout/fragment_help_0", com.zennetor.R.layout.fragment_help);
      sKeys.put("layout/fragment_location_details_0", com.zennetor.R.layout.fragment_location_details);
      sKeys.put("layout/fragment_location_list_0", com.zennetor.R.layout.fragment_location_list);
      sKeys.put("layout/fragment_location_list_holder_0", com.zennetor.R.layout.fragment_location_list_holder);
      sKeys.put("layout/fragment_lock_provider_list_0", com.zennetor.R.layout.fragment_lock_provider_list);
      sKeys.put("layout/fragment_lock_provider_list_holder_0", com.zennetor.R.layout.fragment_lock_provider_list_holder);
      sKeys.put("layout/fragment_lock_unlock_operation_dialog_0", com.zennetor.R.layout.fragment_lock_unlock_operation_dialog);
      sKeys.put("layout/fragment_login_0", com.zennetor.R.layout.fragment_login);
      sKeys.put("layout/fragment_profile_0", com.zennetor.R.layout.fragment_profile);
      sKeys.put("layout/fragment_share_key_0", com.zennetor.R.layout.fragment_share_key);
      sKeys.put("layout/fragment_share_key_choose_doors_0", com.zennetor.R.layout.fragment_share_key_choose_doors);
      sKeys.put("layout/fragment_share_key_choose_users_0", com.zennetor.R.layout.fragment_share_key_choose_users);
      sKeys.put("layout/fragment_yale_login_dialog_0", com.zennetor.R.layout.fragment_yale_login_dialog);
      sKeys.put("layout/item_activity_0", com.zennetor.R.layout.item_activity);
      sKeys.put("layout/item_add_door_0", com.zennetor.R.layout.item_add_door);
      sKeys.put("layout/item_add_user_to_share_0", com.zennetor.R.layout.item_add_user_to_share);
      sKeys.put("layout/item_ble_device_0", com.zennetor.R.layout.item_ble_device);
      sKeys.put("layout/item_choose_yale_device_0", com.zennetor.R.layout.item_choose_yale_device);
      sKeys.put("layout/item_device_to_share_0", com.zennetor.R.layout.item_device_to_share);
      sKeys.put("layout/item_device_user_0", com.zennetor.R.layout.item_device_user);
      sKeys.put("layout/item_door_0", com.zennetor.R.layout.item_door);
      sKeys.put("layout/item_location_0", com.zennetor.R.layout.item_location);
      sKeys.put("layout/item_unknown_door_0", com.zennetor.R.layout.item_unknown_door);
      sKeys.put("layout/item_user_to_share_0", com.zennetor.R.layout.item_user_to_share);
      sKeys.put("layout/manual_calibration_dialog_0", com.zennetor.R.layout.manual_calibration_dialog);
      // Last key. If any key here differed from the literal in its getDataBinder branch,
      // getLayoutId would accept a tag that getDataBinder rejects for that layout, or the other
      // way round.
      sKeys.put("layout/progress_bar_0", com.zennetor.R.layout.progress_bar);
    }
  }
}
