/*
 * Holds the single long deviceId argument for the screen that adds or edits a doorpad. fromBundle
 * turns a Bundle into an instance and puts -1 in place of a missing id, and toBundle reverses this
 * with the same default. Builder starts from nothing or from a copy of an existing instance, and
 * build() copies its map into a new instance.
 */
package com.zennetor.ui.door.add.doorpad;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AddOrEditDoorpadFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AddOrEditDoorpadFragmentArgs() {
  }

  private AddOrEditDoorpadFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static AddOrEditDoorpadFragmentArgs fromBundle(Bundle bundle) {
    AddOrEditDoorpadFragmentArgs __result = new AddOrEditDoorpadFragmentArgs();
    // Sets this class's loader on the bundle before reading from it.
    bundle.setClassLoader(AddOrEditDoorpadFragmentArgs.class.getClassLoader());
    // With no "deviceId" the stored value is -1, so the key is never missing after fromBundle.
    if (bundle.containsKey("deviceId")) {
      long deviceId;
      deviceId = bundle.getLong("deviceId");
      __result.arguments.put("deviceId", deviceId);
    } else {
      __result.arguments.put("deviceId", -1L);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getDeviceId() {
    // Unboxes with no default, so the key must already be in the map, as fromBundle and
    // setDeviceId ensure.
    return (long) arguments.get("deviceId");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("deviceId")) {
      long deviceId = (long) arguments.get("deviceId");
      __result.putLong("deviceId", deviceId);
    } else {
      __result.putLong("deviceId", -1L);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AddOrEditDoorpadFragmentArgs that = (AddOrEditDoorpadFragmentArgs) object;
    // Key presence is compared before the values, so a missing id and a stored -1 count as
    // different.
    if (arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
      return false;
    }
    if (getDeviceId() != that.getDeviceId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // XORs the high 32 bits into the low 32 before the int cast; deviceId 7 gives 31 + 7 = 38.
    result = 31 * result + (int)(getDeviceId() ^ (getDeviceId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "AddOrEditDoorpadFragmentArgs{"
        + "deviceId=" + getDeviceId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(AddOrEditDoorpadFragmentArgs original) {
      // Takes a copy of the original's entries, so the source instance stays unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    public AddOrEditDoorpadFragmentArgs build() {
      // build copies the map, so each built instance is cut off from later Builder changes.
      AddOrEditDoorpadFragmentArgs result = new AddOrEditDoorpadFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setDeviceId(long deviceId) {
      this.arguments.put("deviceId", deviceId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public long getDeviceId() {
      return (long) arguments.get("deviceId");
    }
  }
}
