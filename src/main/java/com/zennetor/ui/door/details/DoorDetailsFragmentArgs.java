/*
 * Carries two arguments for the door details screen: a long deviceId and a non-null String
 * deviceSerialNumber. fromBundle reads both from a Bundle, putting -1 and an empty string in place
 * of missing keys, and rejects a serial key whose value is null. toBundle writes both back with
 * the same defaults. Builder assembles or copies the argument map, and build() copies it into a
 * new instance; the Builder's serial setter rejects null the same way fromBundle does.
 */
package com.zennetor.ui.door.details;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DoorDetailsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private DoorDetailsFragmentArgs() {
  }

  private DoorDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static DoorDetailsFragmentArgs fromBundle(Bundle bundle) {
    DoorDetailsFragmentArgs __result = new DoorDetailsFragmentArgs();
    // The class loader is set on the bundle before reading, matching how the bundle's values get
    // resolved.
    bundle.setClassLoader(DoorDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("deviceId")) {
      long deviceId;
      deviceId = bundle.getLong("deviceId");
      __result.arguments.put("deviceId", deviceId);
    } else {
      __result.arguments.put("deviceId", -1L);
    }
    // A key that is present with a null value counts as an error, not as missing; only an absent
    // key falls back to the empty string.
    if (bundle.containsKey("deviceSerialNumber")) {
      String deviceSerialNumber;
      deviceSerialNumber = bundle.getString("deviceSerialNumber");
      if (deviceSerialNumber == null) {
        throw new IllegalArgumentException("Argument \"deviceSerialNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("deviceSerialNumber", deviceSerialNumber);
    } else {
      __result.arguments.put("deviceSerialNumber", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getDeviceId() {
    // Unlike the serial getter, this falls back to -1 when the key is absent, so it works on
    // instances built without setDeviceId.
    Object deviceId = arguments.get("deviceId");
    return deviceId != null ? (long) deviceId : -1L;
  }

  @SuppressWarnings("unchecked")
  public String getDeviceSerialNumber() {
    // Returns null when the instance was built without setDeviceSerialNumber, since only
    // fromBundle fills in a default.
    return (String) arguments.get("deviceSerialNumber");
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
    // A serial absent from the map is written as an empty string, so a null serial never reaches
    // the bundle.
    if (arguments.containsKey("deviceSerialNumber")) {
      String deviceSerialNumber = (String) arguments.get("deviceSerialNumber");
      __result.putString("deviceSerialNumber", deviceSerialNumber);
    } else {
      __result.putString("deviceSerialNumber", "");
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
    DoorDetailsFragmentArgs that = (DoorDetailsFragmentArgs) object;
    // Each argument is compared for presence and then for value, so an unset id and an explicit -1
    // are unequal.
    if (arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
      return false;
    }
    if (getDeviceId() != that.getDeviceId()) {
      return false;
    }
    if (arguments.containsKey("deviceSerialNumber") != that.arguments.containsKey("deviceSerialNumber")) {
      return false;
    }
    // The null branch covers Builder-made instances with no serial; two such instances are equal
    // on this field.
    if (getDeviceSerialNumber() != null ? !getDeviceSerialNumber().equals(that.getDeviceSerialNumber()) : that.getDeviceSerialNumber() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For deviceId 3 and serial "A" this is 31*(31*1 + 3) + "A".hashCode() = 31*34 + 65 = 1119; a
    // missing serial adds 0.
    result = 31 * result + (int)(getDeviceId() ^ (getDeviceId() >>> 32));
    result = 31 * result + (getDeviceSerialNumber() != null ? getDeviceSerialNumber().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DoorDetailsFragmentArgs{"
        + "deviceId=" + getDeviceId()
        + ", deviceSerialNumber=" + getDeviceSerialNumber()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(DoorDetailsFragmentArgs original) {
      // Takes a copy of the original's entries so changes made through this Builder stay local.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    public DoorDetailsFragmentArgs build() {
      // The constructor copies the map, so instances already built do not change when the Builder
      // is used again.
      DoorDetailsFragmentArgs result = new DoorDetailsFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setDeviceId(long deviceId) {
      this.arguments.put("deviceId", deviceId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setDeviceSerialNumber(String deviceSerialNumber) {
      // Rejects null up front so the non-null rule holds for serials set here as well as for those
      // read by fromBundle.
      if (deviceSerialNumber == null) {
        throw new IllegalArgumentException("Argument \"deviceSerialNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("deviceSerialNumber", deviceSerialNumber);
      return this;
    }

    @SuppressWarnings("unchecked")
    public long getDeviceId() {
      Object deviceId = arguments.get("deviceId");
      // Uses the same -1 fallback as the outer getter, so it can be read before setDeviceId is
      // called.
      return deviceId != null ? (long) deviceId : -1L;
    }

    @SuppressWarnings("unchecked")
    public String getDeviceSerialNumber() {
      // Gives null until setDeviceSerialNumber is called or the Builder copies an instance that
      // has a serial.
      return (String) arguments.get("deviceSerialNumber");
    }
  }
}
