/*
 * Converts a single long deviceId between a navigation Bundle and a typed object. fromBundle
 * stores the bundle's value in a private map, or -1 when the key is missing. toBundle reverses
 * this with the same key and default. Builder collects values in its own map, which the private
 * constructor copies on build. equals, hashCode and toString depend only on getDeviceId.
 */
package com.zennetor.ui.door.edit.danalock;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EditDanalockDeviceFragmentArgs implements NavArgs {
    /**
     * Maps argument names to values; "deviceId" holds a boxed Long after fromBundle or the builder
     * setter.
     */
    private final HashMap arguments = new HashMap();

    private EditDanalockDeviceFragmentArgs() {
    }

    private EditDanalockDeviceFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static EditDanalockDeviceFragmentArgs fromBundle(@NonNull Bundle bundle) {
        EditDanalockDeviceFragmentArgs __result = new EditDanalockDeviceFragmentArgs();
        // Sets this class's loader on the bundle before reading from it.
        bundle.setClassLoader(EditDanalockDeviceFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("deviceId")) {
            long deviceId;
            deviceId = bundle.getLong("deviceId");
            __result.arguments.put("deviceId", deviceId);
        } else {
            // No "deviceId" key yields -1 instead of an error, so callers can test for -1.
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
            // Mirrors the fromBundle default, so bundle to args to bundle keeps the same value.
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
        EditDanalockDeviceFragmentArgs that = (EditDanalockDeviceFragmentArgs) object;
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
        // XORs the high and low 32 bits of the id before narrowing to int: id 5 hashes to 31+5 =
        // 36, and id -1 hashes to 31 because its halves cancel.
        result = 31 * result + (int)(getDeviceId() ^ (getDeviceId() >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "EditDanalockDeviceFragmentArgs{"
            + "deviceId=" + getDeviceId()
            + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        public Builder(EditDanalockDeviceFragmentArgs original) {
            // Builds from a copy of the original's map, so later setDeviceId calls don't reach the
            // original.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public EditDanalockDeviceFragmentArgs build() {
            EditDanalockDeviceFragmentArgs result = new EditDanalockDeviceFragmentArgs(arguments);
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
