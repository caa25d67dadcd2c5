/*
 * Reads the location id that the add-or-edit location screen is given out of its arguments Bundle
 * into a private map, and getLocationId reads it back. The constructor is private, so fromBundle
 * is the only way to get an instance.
 */
package com.zennetor.ui.location.add_edit;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments holding one long, locationId. fromBundle stores -1 when the bundle lacks the
 * key.
 */
public class AddOrEditLocationFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private AddOrEditLocationFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static AddOrEditLocationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AddOrEditLocationFragmentArgs result = new AddOrEditLocationFragmentArgs();
        // The class loader is set before any key is read, so values in the Bundle that need the
        // app's classes can be unparcelled.
        bundle.setClassLoader(AddOrEditLocationFragmentArgs.class.getClassLoader());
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
        // The cast unboxes the stored Long. It never meets null, because fromBundle puts the key
        // in on both branches.
        return (long) arguments.get("locationId");
    }
}
