/*
 * Carries one long navigation argument, deviceId, in a HashMap keyed by its bundle name.
 * fromBundle reads it from a Bundle and falls back to -1 when the key is absent, and toBundle
 * writes it back with the same fallback. The nested Builder copies or fills its own map, and build
 * makes a new instance from it. equals and hashCode compare both whether the key is present and
 * its value.
 */
package com.zennetor.ui.activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ActivitiesFragmentArgs implements NavArgs {

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int result = 1;
        // Folds the 64-bit id into an int by XORing its high and low halves; for -1 that gives
        // 0xFFFFFFFF00000000, whose int cast is 0, so the hash is 31.
        result = 31 * result + (int)(getDeviceId() ^ (getDeviceId() >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "ActivitiesFragmentArgs{"
            + "deviceId=" + getDeviceId()
            + "}";
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActivitiesFragmentArgs that = (ActivitiesFragmentArgs) object;
        if (arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
            return false;
        }
        if (getDeviceId() != that.getDeviceId()) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    private ActivitiesFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private ActivitiesFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ActivitiesFragmentArgs fromBundle(Bundle bundle) {
        ActivitiesFragmentArgs result = new ActivitiesFragmentArgs();
        // Sets the class loader before any read, since Bundle contents may need it to unmarshal.
        bundle.setClassLoader(ActivitiesFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("deviceId")) {
            long deviceId;
            deviceId = bundle.getLong("deviceId");
            result.arguments.put("deviceId", deviceId);
        } else {
            // A missing key yields -1, so an instance from fromBundle always holds a value that
            // getDeviceId can unbox.
            result.arguments.put("deviceId", -1L);
        }

        return result;
    }

    @SuppressWarnings("unchecked")
    public long getDeviceId() {
        // Unboxing throws NullPointerException if nothing was stored, as with an instance from a
        // Builder whose setDeviceId was never called.
        return (long) arguments.get("deviceId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("deviceId")) {
            long deviceId = (long) arguments.get("deviceId");
            __outBundle.putLong("deviceId", deviceId);
        } else {
            __outBundle.putLong("deviceId", -1L);
        }

        return __outBundle;
    }

    public static class Builder {
        @SuppressWarnings("unchecked")
        private final HashMap arguments = new HashMap();

        public Builder(ActivitiesFragmentArgs original) {
            // Copies the entries, so later setters on this builder leave the original instance
            // untouched.
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @NonNull
        public ActivitiesFragmentArgs build() {
            // The new instance copies the map, so further builder calls don't change an instance
            // already built.
            ActivitiesFragmentArgs result = new ActivitiesFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setDeviceId(long deviceId) {
            this.arguments.put("deviceId", deviceId);
            return this;
        }

        /**
         * Throws NullPointerException on unboxing if deviceId was neither set nor copied in.
         */
        public long getDeviceId() {
            return (long) arguments.get("deviceId");
        }
    }
}
