/*
 * Static factories build the NavDirections used to leave the door list. Each NavDirections pairs a
 * fixed action id from R.id with a Bundle of arguments. Two actions carry arguments through inner
 * classes that keep a name-to-value map, filled by the constructor and changed by chainable
 * setters. getArguments turns that map into a Bundle when navigation happens. The other two
 * actions take no arguments and use ActionOnlyNavDirections.
 */
package com.zennetor.ui.door.list.main;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zennetor.R;

import java.util.HashMap;

public class MainDoorListFragmentDirections {
    private MainDoorListFragmentDirections() {
    }

    @NonNull
    public static ToDoorDetailsFragment toDoorDetailsFragment(long deviceId,
            @NonNull String deviceSerialNumber) {
        return new ToDoorDetailsFragment(deviceId, deviceSerialNumber);
    }

    @NonNull
    public static ToLockUnlockOperationDialog toLockUnlockOperationDialog(long deviceId,
            @Nullable String bleMacAddress) {
        return new ToLockUnlockOperationDialog(deviceId, bleMacAddress);
    }

    /**
     * ActionOnlyNavDirections supplies an empty argument bundle and compares by action id alone.
     */
    @NonNull
    public static NavDirections toProfile() {
        return new ActionOnlyNavDirections(R.id.to_profile);
    }

    @NonNull
    public static NavDirections toShareKeyNavigation() {
        return new ActionOnlyNavDirections(R.id.to_shareKeyNavigation);
    }

    public static class ToDoorDetailsFragment implements NavDirections {
        /**
         * Holds pending arguments by name; each setter overwrites its entry and returns this, so
         * calls can be chained before navigating.
         */
        private final HashMap arguments = new HashMap();

        private ToDoorDetailsFragment(long deviceId, @NonNull String deviceSerialNumber) {
            // @NonNull is only an annotation, so null is also rejected at runtime here and in
            // setDeviceSerialNumber.
            if (deviceSerialNumber == null) {
                throw new IllegalArgumentException("Argument \"deviceSerialNumber\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("deviceId", deviceId);
            this.arguments.put("deviceSerialNumber", deviceSerialNumber);
        }

        @NonNull
        public ToDoorDetailsFragment setDeviceId(long deviceId) {
            this.arguments.put("deviceId", deviceId);
            return this;
        }

        @NonNull
        public ToDoorDetailsFragment setDeviceSerialNumber(@NonNull String deviceSerialNumber) {
            if (deviceSerialNumber == null) {
                throw new IllegalArgumentException("Argument \"deviceSerialNumber\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("deviceSerialNumber", deviceSerialNumber);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Copies only the keys that are present; the constructor puts both, so both reach the
            // bundle.
            if (arguments.containsKey("deviceId")) {
                long deviceId = (long) arguments.get("deviceId");
                __result.putLong("deviceId", deviceId);
            }
            if (arguments.containsKey("deviceSerialNumber")) {
                String deviceSerialNumber = (String) arguments.get("deviceSerialNumber");
                __result.putString("deviceSerialNumber", deviceSerialNumber);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        public long getDeviceId() {
            return (long) arguments.get("deviceId");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getDeviceSerialNumber() {
            return (String) arguments.get("deviceSerialNumber");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToDoorDetailsFragment that = (ToDoorDetailsFragment) object;
            // Equal only when the same keys are present, the id and serial match, and the action
            // id agrees.
            if (arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
                return false;
            }
            if (getDeviceId() != that.getDeviceId()) {
                return false;
            }
            if (arguments.containsKey("deviceSerialNumber") != that.arguments.containsKey("deviceSerialNumber")) {
                return false;
            }
            // Null-tolerant comparison, even though the constructor and setter keep the serial
            // non-null.
            if (getDeviceSerialNumber() != null ? !getDeviceSerialNumber().equals(that.getDeviceSerialNumber()) : that.getDeviceSerialNumber() != null) {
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
            // With id 7 and serial "A" (hash 65): 31+7 = 38, then 38*31+65 = 1243, then 1243*31
            // plus the action id.
            result = 31 * result + (int)(getDeviceId() ^ (getDeviceId() >>> 32));
            result = 31 * result + (getDeviceSerialNumber() != null ? getDeviceSerialNumber().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToDoorDetailsFragment(actionId=" + getActionId() + "){"
                + "deviceId=" + getDeviceId()
                + ", deviceSerialNumber=" + getDeviceSerialNumber()
                + "}";
        }

        @Override
        public int getActionId() {
            // Fixed action id that the navigation graph resolves to the destination; equals and
            // hashCode also include it.
            return R.id.to_doorDetailsFragment;
        }
    }

    public static class ToLockUnlockOperationDialog implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToLockUnlockOperationDialog(long deviceId, @Nullable String bleMacAddress) {
            this.arguments.put("deviceId", deviceId);
            // The address may be null and is stored anyway, so the "bleMacAddress" key is present
            // either way.
            this.arguments.put("bleMacAddress", bleMacAddress);
        }

        @NonNull
        public ToLockUnlockOperationDialog setDeviceId(long deviceId) {
            this.arguments.put("deviceId", deviceId);
            return this;
        }

        @NonNull
        public ToLockUnlockOperationDialog setBleMacAddress(@Nullable String bleMacAddress) {
            this.arguments.put("bleMacAddress", bleMacAddress);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("deviceId")) {
                long deviceId = (long) arguments.get("deviceId");
                __result.putLong("deviceId", deviceId);
            }
            if (arguments.containsKey("bleMacAddress")) {
                String bleMacAddress = (String) arguments.get("bleMacAddress");
                // A null address goes into the bundle as a null string entry instead of being left
                // out, so the receiver sees the key with a null value.
                __result.putString("bleMacAddress", bleMacAddress);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        public long getDeviceId() {
            return (long) arguments.get("deviceId");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getBleMacAddress() {
            return (String) arguments.get("bleMacAddress");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToLockUnlockOperationDialog that = (ToLockUnlockOperationDialog) object;
            if (arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
                return false;
            }
            if (getDeviceId() != that.getDeviceId()) {
                return false;
            }
            if (arguments.containsKey("bleMacAddress") != that.arguments.containsKey("bleMacAddress")) {
                return false;
            }
            // The null branch matters here because the address is nullable: two instances with
            // null addresses are equal.
            if (getBleMacAddress() != null ? !getBleMacAddress().equals(that.getBleMacAddress()) : that.getBleMacAddress() != null) {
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
            result = 31 * result + (int)(getDeviceId() ^ (getDeviceId() >>> 32));
            // A null address adds 0: with id 0 and no address the first two steps give 31 and 961,
            // and then the action id is mixed in.
            result = 31 * result + (getBleMacAddress() != null ? getBleMacAddress().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToLockUnlockOperationDialog(actionId=" + getActionId() + "){"
                + "deviceId=" + getDeviceId()
                + ", bleMacAddress=" + getBleMacAddress()
                + "}";
        }

        @Override
        public int getActionId() {
            return R.id.to_lockUnlockOperationDialog;
        }
    }
}
