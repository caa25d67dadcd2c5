/*
 * Carries the two string arguments deviceIds and usersToInvite between a Bundle and typed getters
 * for the share-key screen. fromBundle reads each key. It rejects a null value and uses the
 * literal "[]" when a key is missing. toBundle writes the same keys back with the same default, so
 * a round trip keeps both values. The Builder is the other way in: it fills its own map through
 * null-checked setters and copies that map into a new instance on build. The key strings must
 * match the ones written by ShareKeyChooseUsersFragmentDirections.ToShareKeyFragment.getArguments.
 */
package com.zennetor.ui.door.share;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ShareKeyFragmentArgs implements NavArgs {
    /**
     * Maps each bundle key to its String value. An instance from fromBundle always holds both
     * keys, while an instance from Builder.build holds only the keys whose setters were called.
     */
    private final HashMap arguments = new HashMap();

    private ShareKeyFragmentArgs() {
    }

    private ShareKeyFragmentArgs(HashMap argumentsMap) {
        // Copies the builder's map, so later setter calls on that Builder do not change this
        // instance.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static ShareKeyFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ShareKeyFragmentArgs __result = new ShareKeyFragmentArgs();
        bundle.setClassLoader(ShareKeyFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("deviceIds")) {
            String deviceIds;
            // Bundle.getString returns null both for a stored null and for a non-String value
            // under this key, so either case reaches the throw below instead of storing null.
            deviceIds = bundle.getString("deviceIds");
            if (deviceIds == null) {
                throw new IllegalArgumentException("Argument \"deviceIds\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("deviceIds", deviceIds);
        } else {
            // A missing key falls back to the literal "[]", so fromBundle(new Bundle()) yields
            // "[]" from both getters.
            __result.arguments.put("deviceIds", "[]");
        }
        if (bundle.containsKey("usersToInvite")) {
            String usersToInvite;
            usersToInvite = bundle.getString("usersToInvite");
            if (usersToInvite == null) {
                throw new IllegalArgumentException("Argument \"usersToInvite\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("usersToInvite", usersToInvite);
        } else {
            __result.arguments.put("usersToInvite", "[]");
        }
        return __result;
    }

    @NonNull
    public String getDeviceIds() {
        // Returns null only when the key is absent, which happens for a Builder-built instance
        // whose setDeviceIds was never called.
        return (String) arguments.get("deviceIds");
    }

    @NonNull
    public String getUsersToInvite() {
        return (String) arguments.get("usersToInvite");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // An absent key is written as "[]", so a Builder-built instance with no values still
        // produces a bundle that fromBundle accepts.
        if (arguments.containsKey("deviceIds")) {
            String deviceIds = (String) arguments.get("deviceIds");
            __result.putString("deviceIds", deviceIds);
        } else {
            __result.putString("deviceIds", "[]");
        }
        if (arguments.containsKey("usersToInvite")) {
            String usersToInvite = (String) arguments.get("usersToInvite");
            __result.putString("usersToInvite", usersToInvite);
        } else {
            __result.putString("usersToInvite", "[]");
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
        ShareKeyFragmentArgs that = (ShareKeyFragmentArgs) object;
        // Two instances are equal only if they hold the same keys and equal values for each key.
        if (arguments.containsKey("deviceIds") != that.arguments.containsKey("deviceIds")) {
            return false;
        }
        if (getDeviceIds() != null ? !getDeviceIds().equals(that.getDeviceIds()) : that.getDeviceIds() != null) {
            return false;
        }
        if (arguments.containsKey("usersToInvite") != that.arguments.containsKey("usersToInvite")) {
            return false;
        }
        if (getUsersToInvite() != null ? !getUsersToInvite().equals(that.getUsersToInvite()) : that.getUsersToInvite() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts at 1 and folds in each value with multiplier 31. With both values at "[]" (String
        // hash 2914), this gives 31*1+2914 = 2945, then 31*2945+2914 = 94209.
        result = 31 * result + (getDeviceIds() != null ? getDeviceIds().hashCode() : 0);
        result = 31 * result + (getUsersToInvite() != null ? getUsersToInvite().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ShareKeyFragmentArgs{"
                + "deviceIds=" + getDeviceIds()
                + ", usersToInvite=" + getUsersToInvite()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        public Builder(@NonNull ShareKeyFragmentArgs original) {
            // Starts from a copy of the original's map, so setters on this Builder leave the
            // original unchanged.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public ShareKeyFragmentArgs build() {
            ShareKeyFragmentArgs result = new ShareKeyFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setDeviceIds(@NonNull String deviceIds) {
            // Checks for null at run time as well, because a Java caller can still pass null
            // despite the annotation.
            if (deviceIds == null) {
                throw new IllegalArgumentException("Argument \"deviceIds\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("deviceIds", deviceIds);
            return this;
        }

        @NonNull
        public Builder setUsersToInvite(@NonNull String usersToInvite) {
            if (usersToInvite == null) {
                throw new IllegalArgumentException("Argument \"usersToInvite\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("usersToInvite", usersToInvite);
            return this;
        }

        @NonNull
        public String getDeviceIds() {
            return (String) arguments.get("deviceIds");
        }

        @NonNull
        public String getUsersToInvite() {
            return (String) arguments.get("usersToInvite");
        }
    }
}
