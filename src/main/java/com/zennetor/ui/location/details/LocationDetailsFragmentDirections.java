/*
 * Builds the navigation actions that leave the location details screen. Each factory returns an
 * object whose getActionId names the destination and whose getArguments copies the values held in
 * its private map into a Bundle for the navigation library. The edit action gets its location id
 * through a chained setter after it is created. The door action takes both of its values in the
 * constructor and rejects a null serial number there.
 */
package com.zennetor.ui.location.details;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zennetor.R;

import java.util.HashMap;

/**
 * Navigation actions leaving location details: edit the location, or open one of its doors.
 */
public class LocationDetailsFragmentDirections {
    private LocationDetailsFragmentDirections() {
    }

    @NonNull
    public static ToAddOrEditLocationFragment toAddOrEditLocationFragment() {
        return new ToAddOrEditLocationFragment();
    }

    @NonNull
    public static ToDoorDetailsFragment toDoorDetailsFragment(long deviceId,
            @NonNull String deviceSerialNumber) {
        return new ToDoorDetailsFragment(deviceId, deviceSerialNumber);
    }

    /**
     * Action carrying locationId. Without a setter call, the bundle holds -1.
     */
    public static class ToAddOrEditLocationFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToAddOrEditLocationFragment() {
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ToAddOrEditLocationFragment setLocationId(long locationId) {
            // Boxes the id into the map. A later call replaces it, and returning this lets the
            // calls chain onto the factory.
            this.arguments.put("locationId", locationId);
            return this;
        }

        public long getLocationId() {
            // Needs setLocationId first: with no entry in the map, the cast unboxes null and
            // throws a NullPointerException.
            return (long) arguments.get("locationId");
        }

        @Override
        public int getActionId() {
            return R.id.to_addOrEditLocationFragment;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("locationId")) {
                long locationId = (long) arguments.get("locationId");
                __result.putLong("locationId", locationId);
            } else {
                __result.putLong("locationId", -1L);
            }
            return __result;
        }
    }

    /**
     * Action to door details; both arguments are given when it is built.
     */
    public static class ToDoorDetailsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToDoorDetailsFragment(long deviceId, @NonNull String deviceSerialNumber) {
            this.arguments.put("deviceId", deviceId);
            // Guards callers that pass null despite @NonNull, such as Java code. deviceId is
            // already in the map when this throws, but the half-built object is never handed out.
            if (deviceSerialNumber == null) {
                throw new IllegalArgumentException("Argument \"deviceSerialNumber\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("deviceSerialNumber", deviceSerialNumber);
        }

        @Override
        public int getActionId() {
            return R.id.to_doorDetailsFragment;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The constructor put in both keys, so these casts always find a value.
            __result.putLong("deviceId", (long) arguments.get("deviceId"));
            __result.putString("deviceSerialNumber", (String) arguments.get("deviceSerialNumber"));
            return __result;
        }
    }
}
