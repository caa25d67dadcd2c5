/*
 * Carries the two required arguments of the lock/unlock operation dialog, a device id and a BLE
 * MAC address, between a Bundle and typed getters. fromBundle reads both keys and throws if either
 * is absent. toBundle writes back what the map holds under the same keys. The nested Builder fills
 * its own map, which build copies into a new instance. equals and hashCode use both values, so
 * args rebuilt from the same Bundle compare equal.
 */
package com.zennetor.ui.door.operation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LockUnlockOperationDialogArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * This constructor is used only by fromBundle, which fills the map itself.
   */
  private LockUnlockOperationDialogArgs() {
  }

  @SuppressWarnings("unchecked")
  private LockUnlockOperationDialogArgs(@NonNull HashMap argumentsMap) {
    // The constructor copies the entries, so later Builder setter calls do not change args that
    // were already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LockUnlockOperationDialogArgs fromBundle(@NonNull Bundle bundle) {
    LockUnlockOperationDialogArgs __result = new LockUnlockOperationDialogArgs();
    // Setting the class loader lets the Bundle unparcel its values with this app's classes before
    // any key is read.
    bundle.setClassLoader(LockUnlockOperationDialogArgs.class.getClassLoader());
    // Both arguments are required, so a missing key throws IllegalArgumentException instead of
    // falling back to a default; a present key is stored as read.
    if (bundle.containsKey("deviceId")) {
      long deviceId;
      deviceId = bundle.getLong("deviceId");
      __result.arguments.put("deviceId", deviceId);
    } else {
      throw new IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("bleMacAddress")) {
      String bleMacAddress;
      bleMacAddress = bundle.getString("bleMacAddress");
      __result.arguments.put("bleMacAddress", bleMacAddress);
    } else {
      throw new IllegalArgumentException("Required argument \"bleMacAddress\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getDeviceId() {
    return (long) arguments.get("deviceId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getBleMacAddress() {
    return (String) arguments.get("bleMacAddress");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("deviceId")) {
      long deviceId = (long) arguments.get("deviceId");
      __result.putLong("deviceId", deviceId);
    }
    if (arguments.containsKey("bleMacAddress")) {
      String bleMacAddress = (String) arguments.get("bleMacAddress");
      __result.putString("bleMacAddress", bleMacAddress);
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
    LockUnlockOperationDialogArgs that = (LockUnlockOperationDialogArgs) object;
    if (arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
      return false;
    }
    // The ids are compared as primitives after the presence check, and the MAC address is compared
    // with equals, with two nulls treated as equal.
    if (getDeviceId() != that.getDeviceId()) {
      return false;
    }
    if (arguments.containsKey("bleMacAddress") != that.arguments.containsKey("bleMacAddress")) {
      return false;
    }
    if (getBleMacAddress() != null ? !getBleMacAddress().equals(that.getBleMacAddress()) : that.getBleMacAddress() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // This uses the same hash scheme: the high and low 32 bits of the id are XORed, then combined
    // with the address hash by the multiply-by-31 step, and a null address adds 0.
    result = 31 * result + (int)(getDeviceId() ^ (getDeviceId() >>> 32));
    result = 31 * result + (getBleMacAddress() != null ? getBleMacAddress().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LockUnlockOperationDialogArgs{"
        + "deviceId=" + getDeviceId()
        + ", bleMacAddress=" + getBleMacAddress()
        + "}";
  }

  /**
   * The first constructor takes both required values. The second copies an existing instance's
   * map, so one field can be changed and a new args object built.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(long deviceId, @NonNull String bleMacAddress) {
      this.arguments.put("deviceId", deviceId);
      this.arguments.put("bleMacAddress", bleMacAddress);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull LockUnlockOperationDialogArgs original) {
      // The entries are copied, so changes made through this Builder leave the original instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public LockUnlockOperationDialogArgs build() {
      // build passes the current map to a constructor that copies it, so one Builder can produce
      // several independent instances.
      LockUnlockOperationDialogArgs result = new LockUnlockOperationDialogArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setDeviceId(long deviceId) {
      this.arguments.put("deviceId", deviceId);
      return this;
    }

    @NonNull
    public Builder setBleMacAddress(@NonNull String bleMacAddress) {
      this.arguments.put("bleMacAddress", bleMacAddress);
      return this;
    }

    @SuppressWarnings("unchecked")
    public long getDeviceId() {
      return (long) arguments.get("deviceId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBleMacAddress() {
      return (String) arguments.get("bleMacAddress");
    }
  }
}
