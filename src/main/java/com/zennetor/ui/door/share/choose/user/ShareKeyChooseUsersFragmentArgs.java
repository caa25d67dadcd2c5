/*
 * Holds the string argument deviceIds for the user-choosing screen and moves it between a Bundle
 * and a typed getter. fromBundle reads the "deviceIds" key written by
 * ShareKeyChooseDoorsFragmentDirections, throws if the value is null and uses the literal "[]"
 * when the key is missing. toBundle applies the same default when writing back. The Builder
 * collects a value through a null-checked setter and copies it into a new instance on build.
 */
package com.zennetor.ui.door.share.choose.user;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ShareKeyChooseUsersFragmentArgs implements NavArgs {
    /**
     * fromBundle always puts the key here, while a Builder-built instance has it only if
     * setDeviceIds was called.
     */
    private final HashMap arguments = new HashMap();

    private ShareKeyChooseUsersFragmentArgs() {
    }

    private ShareKeyChooseUsersFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static ShareKeyChooseUsersFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ShareKeyChooseUsersFragmentArgs __result = new ShareKeyChooseUsersFragmentArgs();
        bundle.setClassLoader(ShareKeyChooseUsersFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("deviceIds")) {
            String deviceIds;
            // A non-String value stored under this key also makes getString return null, so it is
            // rejected here as well.
            deviceIds = bundle.getString("deviceIds");
            if (deviceIds == null) {
                throw new IllegalArgumentException("Argument \"deviceIds\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("deviceIds", deviceIds);
        } else {
            // An empty bundle therefore produces an instance whose getDeviceIds is "[]".
            __result.arguments.put("deviceIds", "[]");
        }
        return __result;
    }

    @NonNull
    public String getDeviceIds() {
        // Returns null when the key was never set through the Builder. toBundle writes "[]" in
        // that case, so a round trip replaces null with "[]".
        return (String) arguments.get("deviceIds");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("deviceIds")) {
            String deviceIds = (String) arguments.get("deviceIds");
            __result.putString("deviceIds", deviceIds);
        } else {
            __result.putString("deviceIds", "[]");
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
        ShareKeyChooseUsersFragmentArgs that = (ShareKeyChooseUsersFragmentArgs) object;
        if (arguments.containsKey("deviceIds") != that.arguments.containsKey("deviceIds")) {
            return false;
        }
        if (getDeviceIds() != null ? !getDeviceIds().equals(that.getDeviceIds()) : that.getDeviceIds() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For the default "[]" (hash 2914) the result is 31 + 2914 = 2945.
        result = 31 * result + (getDeviceIds() != null ? getDeviceIds().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ShareKeyChooseUsersFragmentArgs{"
                + "deviceIds=" + getDeviceIds()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        public Builder(@NonNull ShareKeyChooseUsersFragmentArgs original) {
            // Starts from a copy of the original's values, so changes here do not reach the
            // original.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public ShareKeyChooseUsersFragmentArgs build() {
            // build copies the map into the new instance, so one Builder can produce several
            // independent instances.
            ShareKeyChooseUsersFragmentArgs result = new ShareKeyChooseUsersFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setDeviceIds(@NonNull String deviceIds) {
            if (deviceIds == null) {
                throw new IllegalArgumentException("Argument \"deviceIds\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("deviceIds", deviceIds);
            return this;
        }

        @NonNull
        public String getDeviceIds() {
            return (String) arguments.get("deviceIds");
        }
    }
}
