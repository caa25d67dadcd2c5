/*
 * Moves one long deviceId between a navigation Bundle and a typed object. fromBundle reads the
 * value into a private map, using -1 when the key is absent, and toBundle writes it back under the
 * same key, so the two round-trip. Builder fills its own map and passes it to the private
 * constructor, which copies it. equals, hashCode and toString all read the value through
 * getDeviceId.
 */
package com.zennetor.ui.door.details.users;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DeviceUsersFragmentArgs implements NavArgs {
    /**
     * Maps argument names to values; holds a boxed Long under "deviceId" once fromBundle or
     * Builder.setDeviceId has run.
     */
    private final HashMap arguments = new HashMap();

    private DeviceUsersFragmentArgs() {
    }

    private DeviceUsersFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static DeviceUsersFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DeviceUsersFragmentArgs __result = new DeviceUsersFragmentArgs();
        // Points the bundle at this class's loader before any value is read from it.
        bundle.setClassLoader(DeviceUsersFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("deviceId")) {
            long deviceId;
            deviceId = bundle.getLong("deviceId");
            __result.arguments.put("deviceId", deviceId);
        } else {
            // A missing key falls back to -1, so getDeviceId returns -1 rather than failing.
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
            // Writes the same -1 default that fromBundle uses, so a round trip keeps the value.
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
        DeviceUsersFragmentArgs that = (DeviceUsersFragmentArgs) object;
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
        // Folds the 64-bit id into an int by XORing its high and low halves: id 5 gives 31*1+5 =
        // 36, and for -1 the halves cancel to 0, giving 31.
        result = 31 * result + (int)(getDeviceId() ^ (getDeviceId() >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "DeviceUsersFragmentArgs{"
            + "deviceId=" + getDeviceId()
            + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        public Builder(DeviceUsersFragmentArgs original) {
            // Copies the original's entries, so setters on this builder leave the original
            // unchanged.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public DeviceUsersFragmentArgs build() {
            DeviceUsersFragmentArgs result = new DeviceUsersFragmentArgs(arguments);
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
