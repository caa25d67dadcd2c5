/*
 * Supplies the single argument-free navigation action from the app settings screen to the lock
 * provider list holder.
 */
package com.zennetor.ui.profile.settings;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zennetor.R;

public class AppSettingsFragmentDirections {
  private AppSettingsFragmentDirections() {
  }

  public static NavDirections toLockProviderListHolderFragment() {
    return new ActionOnlyNavDirections(R.id.to_lockProviderListHolderFragment);
  }
}
