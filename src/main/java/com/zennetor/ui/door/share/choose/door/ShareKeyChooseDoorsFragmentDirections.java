/*
 * Builds the navigation request that goes from the door-choosing screen to the user-choosing
 * screen, carrying the chosen deviceIds as a string. A caller gets a ToShareKeyChooseUsersFragment
 * from the static factory and may set deviceIds on it. As a NavDirections, its getActionId and
 * getArguments tell the navigation controller which action to run and with what arguments. The
 * bundle it produces uses the "deviceIds" key that ShareKeyChooseUsersFragmentArgs.fromBundle
 * reads.
 */
package com.zennetor.ui.door.share.choose.door;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zennetor.R;

import java.util.HashMap;

public class ShareKeyChooseDoorsFragmentDirections {
    private ShareKeyChooseDoorsFragmentDirections() {
    }

    @NonNull
    public static ToShareKeyChooseUsersFragment toShareKeyChooseUsersFragment() {
        return new ToShareKeyChooseUsersFragment();
    }

    public static class ToShareKeyChooseUsersFragment implements NavDirections {
        /**
         * Holds deviceIds only after setDeviceIds has been called, because the factory returns an
         * empty request.
         */
        private final HashMap arguments = new HashMap();

        private ToShareKeyChooseUsersFragment() {
        }

        @NonNull
        public ToShareKeyChooseUsersFragment setDeviceIds(@NonNull String deviceIds) {
            if (deviceIds == null) {
                throw new IllegalArgumentException("Argument \"deviceIds\" is marked as non-null but was passed a null value.");
            }
            arguments.put("deviceIds", deviceIds);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // An unset value is sent as "[]", so the receiving screen gets that default value
            // rather than a missing key.
            if (arguments.containsKey("deviceIds")) {
                String deviceIds = (String) arguments.get("deviceIds");
                __result.putString("deviceIds", deviceIds);
            } else {
                __result.putString("deviceIds", "[]");
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Resource id of the navigation action this request triggers. It also takes part in
            // equals and hashCode.
            return R.id.to_shareKeyChooseUsersFragment;
        }

        @NonNull
        public String getDeviceIds() {
            // Returns null, not "[]", until setDeviceIds is called, unlike getArguments.
            return (String) arguments.get("deviceIds");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToShareKeyChooseUsersFragment that = (ToShareKeyChooseUsersFragment) object;
            if (arguments.containsKey("deviceIds") != that.arguments.containsKey("deviceIds")) {
                return false;
            }
            if (getDeviceIds() != null ? !getDeviceIds().equals(that.getDeviceIds()) : that.getDeviceIds() != null) {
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
            // The action id is folded in last. With deviceIds "[]" the result is 31*(31+2914) plus
            // the action id, which is 91295 plus the id.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToShareKeyChooseUsersFragment(actionId=" + getActionId() + "){"
                    + "deviceIds=" + getDeviceIds()
                    + "}";
        }
    }
}
