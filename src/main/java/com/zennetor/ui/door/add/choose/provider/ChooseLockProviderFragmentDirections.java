/*
 * Builds the navigation actions that leave the lock-provider choice screen. Two actions take no
 * arguments and wrap a fixed action id in ActionOnlyNavDirections. The third returns a
 * ToAddDanalockDoor, which a caller can give a locationId before passing it on to navigation,
 * where getActionId and getArguments are read.
 */
package com.zennetor.ui.door.add.choose.provider;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zennetor.R;

import java.util.HashMap;

public class ChooseLockProviderFragmentDirections {
  private ChooseLockProviderFragmentDirections() {
  }

  /**
   * Each call returns a new mutable object, so setting a location on one does not change another.
   */
  public static ToAddDanalockDoor toAddDanalockDoor() {
    return new ToAddDanalockDoor();
  }

  public static NavDirections toChooseYaleDoorFragment() {
    return new ActionOnlyNavDirections(R.id.to_chooseYaleDoorFragment);
  }

  public static NavDirections toAddDoorpad() {
    return new ActionOnlyNavDirections(R.id.to_add_doorpad);
  }

  public static class ToAddDanalockDoor implements NavDirections {
    /**
     * Holds only keys that were set; both getArguments and getLocationId read a missing
     * "locationId" as -1.
     */
    private final HashMap arguments = new HashMap();

    private ToAddDanalockDoor() {
    }

    public ToAddDanalockDoor setLocationId(long locationId) {
      this.arguments.put("locationId", locationId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Always writes "locationId", using -1 when setLocationId was never called.
      Bundle __result = new Bundle();
      if (arguments.containsKey("locationId")) {
        long locationId = (long) arguments.get("locationId");
        __result.putLong("locationId", locationId);
      } else {
        __result.putLong("locationId", -1L);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public long getLocationId() {
      if (!arguments.containsKey("locationId")) {
        return -1L;
      }
      return (long) arguments.get("locationId");
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.to_add_danalock_door;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToAddDanalockDoor that = (ToAddDanalockDoor) object;
      // Presence is compared before value, so an unset object and one set to -1 are unequal even
      // though both report -1.
      if (arguments.containsKey("locationId") != that.arguments.containsKey("locationId")) {
        return false;
      }
      if (getLocationId() != that.getLocationId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the 64-bit id into an int; for -1 the two halves cancel to 0, giving 31, then 31*31
      // plus the action id.
      result = 31 * result + (int)(getLocationId() ^ (getLocationId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToAddDanalockDoor(actionId=" + getActionId() + "){"
          + "locationId=" + getLocationId()
          + "}";
    }
  }
}
