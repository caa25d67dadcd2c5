/*
 * Builds the navigation request that goes from the user-choosing screen to the share-key screen,
 * carrying deviceIds and usersToInvite as strings. A caller takes a ToShareKeyFragment from the
 * static factory and sets either value through chainable, null-checked setters. As a
 * NavDirections, it hands its action id and a Bundle to the navigation controller. getArguments
 * writes the "deviceIds" and "usersToInvite" keys that ShareKeyFragmentArgs.fromBundle reads, so
 * renaming a key here requires the same change there.
 */
package com.zennetor.ui.door.share.choose.user;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zennetor.R;

import java.util.HashMap;

public class ShareKeyChooseUsersFragmentDirections {
    private ShareKeyChooseUsersFragmentDirections() {
    }

    @NonNull
    public static ToShareKeyFragment toShareKeyFragment() {
        return new ToShareKeyFragment();
    }

    public static class ToShareKeyFragment implements NavDirections {
        /**
         * Starts empty. Each setter adds its key, and a repeated call replaces the earlier value.
         */
        private final HashMap arguments = new HashMap();

        private ToShareKeyFragment() {
        }

        @NonNull
        public ToShareKeyFragment setDeviceIds(@NonNull String deviceIds) {
            if (deviceIds == null) {
                throw new IllegalArgumentException("Argument \"deviceIds\" is marked as non-null but was passed a null value.");
            }
            arguments.put("deviceIds", deviceIds);
            return this;
        }

        @NonNull
        public ToShareKeyFragment setUsersToInvite(@NonNull String usersToInvite) {
            if (usersToInvite == null) {
                throw new IllegalArgumentException("Argument \"usersToInvite\" is marked as non-null but was passed a null value.");
            }
            arguments.put("usersToInvite", usersToInvite);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Each unset value becomes "[]". For example, setting only deviceIds yields a bundle
            // with that value plus usersToInvite = "[]".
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
        public int getActionId() {
            // Resource id of the navigation action to run. equals and hashCode include it
            // alongside both values.
            return R.id.to_shareKeyFragment;
        }

        @NonNull
        public String getDeviceIds() {
            return (String) arguments.get("deviceIds");
        }

        @NonNull
        public String getUsersToInvite() {
            // Returns null until setUsersToInvite is called, while getArguments sends "[]" for the
            // same state.
            return (String) arguments.get("usersToInvite");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToShareKeyFragment that = (ToShareKeyFragment) object;
            // Equality needs matching key presence, equal values for both keys and the same action
            // id.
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
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getDeviceIds() != null ? getDeviceIds().hashCode() : 0);
            result = 31 * result + (getUsersToInvite() != null ? getUsersToInvite().hashCode() : 0);
            // With both values "[]": 31+2914 = 2945, then 31*2945+2914 = 94209, then 31*94209 =
            // 2920479 plus the action id.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToShareKeyFragment(actionId=" + getActionId() + "){"
                    + "deviceIds=" + getDeviceIds()
                    + ", usersToInvite=" + getUsersToInvite()
                    + "}";
        }
    }
}
