/*
 * Builds the argument-free navigation actions that lead away from the profile screen, each
 * wrapping one fixed action id, for handing to a NavController's navigate call.
 */
package com.zennetor.ui.profile;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zennetor.R;

public class ProfileFragmentDirections {
  /**
   * Private so the class only serves as a holder of static factories.
   */
  private ProfileFragmentDirections() {
  }

  public static NavDirections toEditProfileFragment() {
    return new ActionOnlyNavDirections(R.id.to_editProfileFragment);
  }

  public static NavDirections toUnregisteredDoorListFragment() {
    return new ActionOnlyNavDirections(R.id.to_unregisteredDoorListFragment);
  }

  public static NavDirections toHelpFragment() {
    return new ActionOnlyNavDirections(R.id.to_helpFragment);
  }

  public static NavDirections toActivitiesFragment() {
    return new ActionOnlyNavDirections(R.id.to_activitiesFragment);
  }

  public static NavDirections toAppSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.to_appSettingsFragment);
  }
}
