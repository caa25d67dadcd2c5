/*
 * Holds the single string argument deviceIds for the door-choosing screen and converts it to and
 * from a Bundle. fromBundle reads the key, throws on a null value and uses the literal "[]" when
 * the key is missing. toBundle writes the value back with the same default. The Builder fills its
 * own map through a null-checked setter and hands a copy to the private constructor on build.
 */
package com.zennetor.ui.door.share.choose.door;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ShareKeyChooseDoorsFragmentArgs implements NavArgs {
    /**
     * Empty only for a Builder-built instance that never had setDeviceIds called, because
     * fromBundle always stores the key.
     */
    private final HashMap arguments = new HashMap();

    private ShareKeyChooseDoorsFragmentArgs() {
    }

    private ShareKeyChooseDoorsFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static ShareKeyChooseDoorsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ShareKeyChooseDoorsFragmentArgs __result = new ShareKeyChooseDoorsFragmentArgs();
        bundle.setClassLoader(ShareKeyChooseDoorsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("deviceIds")) {
            String deviceIds;
            // getString also returns null when the key holds a non-String value, so that case
            // throws too.
            deviceIds = bundle.getString("deviceIds");
            if (deviceIds == null) {
                throw new IllegalArgumentException("Argument \"deviceIds\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("deviceIds", deviceIds);
        } else {
            // With no deviceIds key, for example new Bundle(), getDeviceIds returns "[]".
            __result.arguments.put("deviceIds", "[]");
        }
        return __result;
    }

    @NonNull
    public String getDeviceIds() {
        // Returns null only for a Builder-built instance left without deviceIds, while toBundle
        // still writes "[]" for that instance.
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
        ShareKeyChooseDoorsFragmentArgs that = (ShareKeyChooseDoorsFragmentArgs) object;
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
        // Equals 31 plus the value's hash, so for "[]" it is 31 + 2914 = 2945.
        result = 31 * result + (getDeviceIds() != null ? getDeviceIds().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ShareKeyChooseDoorsFragmentArgs{"
                + "deviceIds=" + getDeviceIds()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        public Builder(@NonNull ShareKeyChooseDoorsFragmentArgs original) {
            // Copies the original's map, so setters here never alter the original.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public ShareKeyChooseDoorsFragmentArgs build() {
            // The constructor copies this map, so the built instance stays fixed if the Builder is
            // changed afterwards.
            ShareKeyChooseDoorsFragmentArgs result = new ShareKeyChooseDoorsFragmentArgs(arguments);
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
