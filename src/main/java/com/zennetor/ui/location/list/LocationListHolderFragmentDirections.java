/*
 * Builds the two navigation actions that leave the location list. Adding a location needs no
 * values, so that action is a plain ActionOnlyNavDirections with an empty Bundle. Opening a
 * location returns a builder that takes the id through setLocationId and writes it into the Bundle
 * in getArguments.
 */
package com.zennetor.ui.location.list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zennetor.R;

import java.util.HashMap;

/**
 * Navigation actions leaving the location list: add a location, or open one.
 */
public class LocationListHolderFragmentDirections {
    private LocationListHolderFragmentDirections() {
    }

    @NonNull
    public static NavDirections toAddOrEditLocationFragment() {
        // Uses the same action id as the details screen's edit action but carries no locationId
        // key at all. AddOrEditLocationFragmentArgs.fromBundle turns that missing key into -1.
        return new ActionOnlyNavDirections(R.id.to_addOrEditLocationFragment);
    }

    @NonNull
    public static ToLocationDetailsFragment toLocationDetailsFragment() {
        return new ToLocationDetailsFragment();
    }

    /**
     * Action carrying locationId. Without a setter call, the bundle holds -1.
     */
    public static class ToLocationDetailsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToLocationDetailsFragment() {
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ToLocationDetailsFragment setLocationId(long locationId) {
            this.arguments.put("locationId", locationId);
            return this;
        }

        public long getLocationId() {
            return (long) arguments.get("locationId");
        }

        @Override
        public int getActionId() {
            return R.id.to_locationDetailsFragment;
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
}
