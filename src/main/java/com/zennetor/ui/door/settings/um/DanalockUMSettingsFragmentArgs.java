/*
 * Holds the one argument of the user-management settings screen, a device id whose default is -1.
 * fromBundle stores the Bundle's deviceId or -1 when the key is missing. toBundle writes the
 * stored id or that same -1, so reading and writing agree on the default. The Builder prepares a
 * map that build copies into a new instance. Equality and hashing depend only on the id.
 */
package com.zennetor.ui.door.settings.um;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DanalockUMSettingsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private DanalockUMSettingsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private DanalockUMSettingsFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DanalockUMSettingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DanalockUMSettingsFragmentArgs __result = new DanalockUMSettingsFragmentArgs();
    bundle.setClassLoader(DanalockUMSettingsFragmentArgs.class.getClassLoader());
    // If the key is absent, -1L is used, so fromBundle(new Bundle()).getDeviceId() returns -1
    // instead of throwing.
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
      // The fallback uses the same -1 as fromBundle, so toBundle always emits a deviceId key.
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
    DanalockUMSettingsFragmentArgs that = (DanalockUMSettingsFragmentArgs) object;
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
    // The XOR of the upper and lower 32 bits keeps both halves in the int hash; an id of 5 gives
    // 31 + 5 = 36.
    result = 31 * result + (int)(getDeviceId() ^ (getDeviceId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "DanalockUMSettingsFragmentArgs{"
        + "deviceId=" + getDeviceId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull DanalockUMSettingsFragmentArgs original) {
      // Copying the original's entries lets one value be changed without affecting the source
      // instance.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public DanalockUMSettingsFragmentArgs build() {
      // Each call copies the Builder's current map, so reusing the Builder after build does not
      // alter earlier results.
      DanalockUMSettingsFragmentArgs result = new DanalockUMSettingsFragmentArgs(arguments);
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
