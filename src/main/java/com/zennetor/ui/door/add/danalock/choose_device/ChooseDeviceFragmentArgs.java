/*
 * Holds the single long locationId argument for the device-choice screen. fromBundle reads it from
 * a Bundle and stores -1 when it is missing, and toBundle writes it back the same way. Builder
 * copies or assembles an argument map, and build() copies that map into a new instance. equals,
 * hashCode and toString all read the value through getLocationId.
 */
package com.zennetor.ui.door.add.danalock.choose_device;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ChooseDeviceFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ChooseDeviceFragmentArgs() {
  }

  private ChooseDeviceFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ChooseDeviceFragmentArgs fromBundle(Bundle bundle) {
    ChooseDeviceFragmentArgs __result = new ChooseDeviceFragmentArgs();
    // The bundle's class loader is set to this class's loader before any value is read from it.
    bundle.setClassLoader(ChooseDeviceFragmentArgs.class.getClassLoader());
    // A missing key is stored as -1 rather than left out, so every instance made by fromBundle
    // holds the key.
    if (bundle.containsKey("locationId")) {
      long locationId;
      locationId = bundle.getLong("locationId");
      __result.arguments.put("locationId", locationId);
    } else {
      __result.arguments.put("locationId", -1L);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getLocationId() {
    // Unboxes the stored value with no fallback, so the key must be present, as fromBundle
    // ensures.
    return (long) arguments.get("locationId");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("locationId")) {
      long locationId = (long) arguments.get("locationId");
      __result.putLong("locationId", locationId);
    } else {
      __result.putLong("locationId", -1L);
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
    ChooseDeviceFragmentArgs that = (ChooseDeviceFragmentArgs) object;
    if (arguments.containsKey("locationId") != that.arguments.containsKey("locationId")) {
      return false;
    }
    if (getLocationId() != that.getLocationId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For locationId 5 this is 31*1 + (5 ^ 0) = 36; for -1 the high and low halves cancel to 0,
    // giving 31.
    result = 31 * result + (int)(getLocationId() ^ (getLocationId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "ChooseDeviceFragmentArgs{"
        + "locationId=" + getLocationId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(ChooseDeviceFragmentArgs original) {
      // Copies the entries rather than sharing the map, so setters on this Builder leave the
      // original unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    public ChooseDeviceFragmentArgs build() {
      // The constructor copies the map again, so later setLocationId calls on this Builder do not
      // reach instances already built.
      ChooseDeviceFragmentArgs result = new ChooseDeviceFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setLocationId(long locationId) {
      this.arguments.put("locationId", locationId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public long getLocationId() {
      return (long) arguments.get("locationId");
    }
  }
}
