/*
 * Supplies the one argument-free navigation action out of the device-choice screen, wrapping
 * R.id.to_enrollDoorFragment.
 */
package com.zennetor.ui.door.add.danalock.choose_device;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zennetor.R;

public class ChooseDeviceFragmentDirections {
  private ChooseDeviceFragmentDirections() {
  }

  public static NavDirections toEnrollDoorFragment() {
    return new ActionOnlyNavDirections(R.id.to_enrollDoorFragment);
  }
}
