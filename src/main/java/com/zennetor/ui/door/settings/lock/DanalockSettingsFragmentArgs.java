/*
 * Holds the single optional argument of the lock settings screen, a device id that falls back to
 * -1 when absent. fromBundle reads deviceId or stores -1, and toBundle writes the stored id or -1,
 * so a Bundle round trip yields an id. The nested Builder's map is copied into each built
 * instance. equals, hashCode and toString all read the id through getDeviceId.
 */
package com.zennetor.ui.door.settings.lock;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DanalockSettingsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private DanalockSettingsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private DanalockSettingsFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DanalockSettingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DanalockSettingsFragmentArgs __result = new DanalockSettingsFragmentArgs();
    bundle.setClassLoader(DanalockSettingsFragmentArgs.class.getClassLoader());
    // -1L is the default when the key is missing, so an empty Bundle gives getDeviceId() == -1.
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
    return (long) arguments.get("deviceId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("deviceId")) {
      long deviceId = (long) arguments.get("deviceId");
      __result.putLong("deviceId", deviceId);
    } else {
      // This mirrors the default in fromBundle, so the written Bundle always carries deviceId.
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
    DanalockSettingsFragmentArgs that = (DanalockSettingsFragmentArgs) object;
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
    // The 64-bit id is folded into an int by XORing its high and low halves. For the default -1,
    // the int cast keeps only the low half, which XORs to 0, so the hash is 31 * 1 + 0 = 31.
    result = 31 * result + (int)(getDeviceId() ^ (getDeviceId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "DanalockSettingsFragmentArgs{"
        + "deviceId=" + getDeviceId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * The Builder starts with an empty map, and setDeviceId puts the id into it before build.
     */
    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull DanalockSettingsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public DanalockSettingsFragmentArgs build() {
      // The map is copied, so later setDeviceId calls on this Builder do not change args that were
      // already built.
      DanalockSettingsFragmentArgs result = new DanalockSettingsFragmentArgs(arguments);
      return result;
    }

    @NonNull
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
