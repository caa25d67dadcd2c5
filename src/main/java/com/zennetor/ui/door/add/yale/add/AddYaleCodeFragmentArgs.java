/*
 * Holds the single long deviceId argument for the screen that adds a lock code. fromBundle reads
 * the id from a Bundle and uses -1 when it is absent, and toBundle writes the id back with the
 * same default. Builder collects values into its own map, which build() copies into a fresh
 * instance, and equals, hashCode and toString read through getDeviceId.
 */
package com.zennetor.ui.door.add.yale.add;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AddYaleCodeFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AddYaleCodeFragmentArgs() {
  }

  private AddYaleCodeFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static AddYaleCodeFragmentArgs fromBundle(Bundle bundle) {
    AddYaleCodeFragmentArgs __result = new AddYaleCodeFragmentArgs();
    // The bundle gets this class's loader before any value is taken from it.
    bundle.setClassLoader(AddYaleCodeFragmentArgs.class.getClassLoader());
    // A missing id is stored as -1, so the key is always present after fromBundle.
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
    // Returns the boxed value unboxed with no fallback, so callers need the key to be set first.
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
    AddYaleCodeFragmentArgs that = (AddYaleCodeFragmentArgs) object;
    // An instance lacking the key differs from one holding -1, even though toBundle writes -1 for
    // both.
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
    // For deviceId -1 the XOR of the halves is 0, so the hash is 31; for 2 it is 33.
    result = 31 * result + (int)(getDeviceId() ^ (getDeviceId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "AddYaleCodeFragmentArgs{"
        + "deviceId=" + getDeviceId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(AddYaleCodeFragmentArgs original) {
      // Copies the original's entries so edits on the Builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    public AddYaleCodeFragmentArgs build() {
      // The new instance copies the map, so it does not share state with this Builder.
      AddYaleCodeFragmentArgs result = new AddYaleCodeFragmentArgs(arguments);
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
