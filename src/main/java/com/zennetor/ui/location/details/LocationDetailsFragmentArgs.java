/*
 * Turns the Bundle that the location details screen is opened with into a typed location id.
 * fromBundle fills a private map once, and getLocationId unboxes the long from it; the private
 * constructor leaves fromBundle as the only factory.
 */
package com.zennetor.ui.location.details;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments holding one long, locationId. fromBundle stores -1 when the bundle lacks the
 * key.
 */
public class LocationDetailsFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private LocationDetailsFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static LocationDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        LocationDetailsFragmentArgs result = new LocationDetailsFragmentArgs();
        bundle.setClassLoader(LocationDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("locationId")) {
            long locationId;
            locationId = bundle.getLong("locationId");
            result.arguments.put("locationId", locationId);
        } else {
            result.arguments.put("locationId", -1L);
        }
        return result;
    }

    public long getLocationId() {
        // There is always an entry to unbox here, since fromBundle stores either the Bundle's
        // value or the -1 default.
        return (long) arguments.get("locationId");
    }
}
