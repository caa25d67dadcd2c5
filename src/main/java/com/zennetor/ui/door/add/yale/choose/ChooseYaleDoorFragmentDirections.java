/*
 * Supplies the one argument-free navigation action out of the door-choice screen, wrapping
 * R.id.to_addYaleDoorFragment.
 */
package com.zennetor.ui.door.add.yale.choose;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zennetor.R;

public class ChooseYaleDoorFragmentDirections {
  private ChooseYaleDoorFragmentDirections() {
  }

  public static NavDirections toAddYaleDoorFragment() {
    return new ActionOnlyNavDirections(R.id.to_addYaleDoorFragment);
  }
}
