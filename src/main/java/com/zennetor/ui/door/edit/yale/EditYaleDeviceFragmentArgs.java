/*
 * Carries one long deviceId between a navigation Bundle and a typed args object. fromBundle copies
 * the bundle value into a private map, falling back to -1 when it is absent. toBundle writes it
 * back with the same key and fallback, so values round-trip. Builder keeps its own map, and the
 * private constructor copies it when build runs. Equality, hashing and text output all use
 * getDeviceId.
 */
package com.zennetor.ui.door.edit.yale;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EditYaleDeviceFragmentArgs implements NavArgs {
    /**
     * Argument name to value; "deviceId" maps to a boxed Long once set by fromBundle or the
     * builder.
     */
    private final HashMap arguments = new HashMap();

    private EditYaleDeviceFragmentArgs() {
    }

    private EditYaleDeviceFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static EditYaleDeviceFragmentArgs fromBundle(@NonNull Bundle bundle) {
        EditYaleDeviceFragmentArgs __result = new EditYaleDeviceFragmentArgs();
        // Gives the bundle this class's loader before its contents are read.
        bundle.setClassLoader(EditYaleDeviceFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("deviceId")) {
            long deviceId;
            deviceId = bundle.getLong("deviceId");
            __result.arguments.put("deviceId", deviceId);
        } else {
            // An absent key stores -1, so getDeviceId returns -1 instead of failing.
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
            // Uses the same -1 fallback as fromBundle, keeping the two conversions symmetric.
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
        EditYaleDeviceFragmentArgs that = (EditYaleDeviceFragmentArgs) object;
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
        // Mixes the two 32-bit halves of the id by XOR: id 5 becomes 36, and id -1 becomes 31
        // because its halves cancel to 0.
        result = 31 * result + (int)(getDeviceId() ^ (getDeviceId() >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "EditYaleDeviceFragmentArgs{"
            + "deviceId=" + getDeviceId()
            + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        public Builder(EditYaleDeviceFragmentArgs original) {
            // Starts from a copy of the original's entries, so changes here don't alter the
            // original.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public EditYaleDeviceFragmentArgs build() {
            EditYaleDeviceFragmentArgs result = new EditYaleDeviceFragmentArgs(arguments);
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
