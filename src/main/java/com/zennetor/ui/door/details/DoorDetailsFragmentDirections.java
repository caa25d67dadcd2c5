/*
 * Static factories for the navigation actions that leave the door details screen, each returning a
 * fresh NavDirections object whose action id picks the destination in the navigation graph.
 * Callers chain setDeviceId on the returned object and pass it to a NavController, which reads
 * getActionId and getArguments. Arguments sit in a per-instance HashMap until getArguments copies
 * them into a new Bundle, so every call yields a separate Bundle.
 */
package com.zennetor.ui.door.details;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zennetor.R;

import java.util.HashMap;

/**
 * Navigation actions leaving door details. Each carries the door's deviceId.
 */
public class DoorDetailsFragmentDirections {
    /**
     * Private, so the class serves only as a holder of static factories.
     */
    private DoorDetailsFragmentDirections() {
    }

    @NonNull
    public static ToDeviceUsersFragment toDeviceUsersFragment() {
        // A new action object on each call, so an id set for one navigation never carries over to
        // the next.
        return new ToDeviceUsersFragment();
    }

    @NonNull
    public static ToAddYaleCodeFragment toAddYaleCodeFragment() {
        return new ToAddYaleCodeFragment();
    }

    @NonNull
    public static ToEditDoorpadFragment toEditDoorpadFragment() {
        return new ToEditDoorpadFragment();
    }

    @NonNull
    public static ToEditYaleDeviceFragment toEditYaleDeviceFragment() {
        return new ToEditYaleDeviceFragment();
    }

    @NonNull
    public static ToEditDanalockDeviceFragment toEditDanalockDeviceFragment() {
        return new ToEditDanalockDeviceFragment();
    }

    @NonNull
    public static ToDanalockSettingsFragment toDanalockSettingsFragment() {
        return new ToDanalockSettingsFragment();
    }

    @NonNull
    public static ToDanalockUmSettingsFragment toDanalockUmSettingsFragment() {
        return new ToDanalockUmSettingsFragment();
    }

    @NonNull
    public static ActionDoorDetailsFragmentToActivities actionDoorDetailsFragmentToActivities() {
        return new ActionDoorDetailsFragmentToActivities();
    }

    /**
     * Action carrying deviceId. Without a setter call, the bundle holds -1.
     */
    public static class ToDeviceUsersFragment implements NavDirections {
        /**
         * Raw HashMap keyed by argument name; whether the key is present, not its value, decides
         * if getArguments falls back to the default.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private constructor: instances come only from the outer factory method.
         */
        private ToDeviceUsersFragment() {
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ToDeviceUsersFragment setDeviceId(long deviceId) {
            // The long is boxed to a Long; calling the setter again overwrites the earlier value.
            this.arguments.put("deviceId", deviceId);
            return this;
        }

        public long getDeviceId() {
            // Unboxing a missing entry throws NullPointerException, so this getter is usable only
            // after setDeviceId, unlike getArguments.
            return (long) arguments.get("deviceId");
        }

        @Override
        public int getActionId() {
            return R.id.to_deviceUsersFragment;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Example: after setDeviceId(42) the bundle holds 42 under deviceId; with no setter
            // call it holds -1, so the destination sees -1 when no device was given.
            if (arguments.containsKey("deviceId")) {
                long deviceId = (long) arguments.get("deviceId");
                __result.putLong("deviceId", deviceId);
            } else {
                __result.putLong("deviceId", -1L);
            }
            return __result;
        }
    }

    /**
     * Action carrying deviceId. Without a setter call, the bundle holds -1.
     */
    public static class ToAddYaleCodeFragment implements NavDirections {
        /**
         * One map per instance keeps each action's arguments separate from every other action
         * object.
         */
        private final HashMap arguments = new HashMap();

        private ToAddYaleCodeFragment() {
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ToAddYaleCodeFragment setDeviceId(long deviceId) {
            // Only the last id set survives, because the same key is written each time.
            this.arguments.put("deviceId", deviceId);
            return this;
        }

        public long getDeviceId() {
            return (long) arguments.get("deviceId");
        }

        @Override
        public int getActionId() {
            return R.id.to_addYaleCodeFragment;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Built anew on each call, so changing the returned Bundle does not touch the stored
            // arguments.
            Bundle __result = new Bundle();
            if (arguments.containsKey("deviceId")) {
                long deviceId = (long) arguments.get("deviceId");
                __result.putLong("deviceId", deviceId);
            } else {
                // Passing -1 to the setter yields the same bundle as never calling it, so the two
                // cases cannot be told apart downstream.
                __result.putLong("deviceId", -1L);
            }
            return __result;
        }
    }

    /**
     * Action carrying deviceId. Without a setter call, the bundle holds -1.
     */
    public static class ToEditDoorpadFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToEditDoorpadFragment() {
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ToEditDoorpadFragment setDeviceId(long deviceId) {
            // Returns this so the call can be chained straight into the navigate call.
            this.arguments.put("deviceId", deviceId);
            return this;
        }

        public long getDeviceId() {
            // The cast to long unboxes whatever the map holds; with no entry the result is null
            // and the unboxing throws.
            return (long) arguments.get("deviceId");
        }

        @Override
        public int getActionId() {
            return R.id.to_editDoorpadFragment;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // containsKey is checked rather than comparing with null, because this key is only
            // ever stored with a boxed long.
            if (arguments.containsKey("deviceId")) {
                long deviceId = (long) arguments.get("deviceId");
                __result.putLong("deviceId", deviceId);
            } else {
                __result.putLong("deviceId", -1L);
            }
            return __result;
        }
    }

    /**
     * Action carrying deviceId. Without a setter call, the bundle holds -1.
     */
    public static class ToEditYaleDeviceFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToEditYaleDeviceFragment() {
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ToEditYaleDeviceFragment setDeviceId(long deviceId) {
            // Any long is accepted, including 0 and negatives; no range check happens here.
            this.arguments.put("deviceId", deviceId);
            return this;
        }

        public long getDeviceId() {
            return (long) arguments.get("deviceId");
        }

        @Override
        public int getActionId() {
            return R.id.to_editYaleDeviceFragment;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Every call produces a bundle with deviceId present, so a destination reading that
            // argument never finds the key missing.
            Bundle __result = new Bundle();
            if (arguments.containsKey("deviceId")) {
                long deviceId = (long) arguments.get("deviceId");
                __result.putLong("deviceId", deviceId);
            } else {
                __result.putLong("deviceId", -1L);
            }
            return __result;
        }
    }

    /**
     * Action carrying deviceId. Without a setter call, the bundle holds -1.
     */
    public static class ToEditDanalockDeviceFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToEditDanalockDeviceFragment() {
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ToEditDanalockDeviceFragment setDeviceId(long deviceId) {
            // A value set here is copied into the bundle as a primitive long by getArguments.
            this.arguments.put("deviceId", deviceId);
            return this;
        }

        public long getDeviceId() {
            return (long) arguments.get("deviceId");
        }

        @Override
        public int getActionId() {
            return R.id.to_editDanalockDeviceFragment;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("deviceId")) {
                long deviceId = (long) arguments.get("deviceId");
                __result.putLong("deviceId", deviceId);
            } else {
                // Default branch: taken only when setDeviceId was never called on this instance.
                __result.putLong("deviceId", -1L);
            }
            return __result;
        }
    }

    /**
     * Action carrying deviceId. Without a setter call, the bundle holds -1.
     */
    public static class ToDanalockSettingsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToDanalockSettingsFragment() {
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ToDanalockSettingsFragment setDeviceId(long deviceId) {
            // Chaining example: toDanalockSettingsFragment().setDeviceId(7) yields an action whose
            // bundle holds 7.
            this.arguments.put("deviceId", deviceId);
            return this;
        }

        public long getDeviceId() {
            return (long) arguments.get("deviceId");
        }

        @Override
        public int getActionId() {
            return R.id.to_danalockSettingsFragment;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("deviceId")) {
                long deviceId = (long) arguments.get("deviceId");
                __result.putLong("deviceId", deviceId);
            } else {
                // The fallback -1 is written explicitly, so the bundle's key set is the same
                // whether or not an id was set.
                __result.putLong("deviceId", -1L);
            }
            return __result;
        }
    }

    /**
     * Action carrying deviceId. Without a setter call, the bundle holds -1.
     */
    public static class ToDanalockUmSettingsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToDanalockUmSettingsFragment() {
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ToDanalockUmSettingsFragment setDeviceId(long deviceId) {
            // Same contract as the other actions: one key, the last value wins.
            this.arguments.put("deviceId", deviceId);
            return this;
        }

        public long getDeviceId() {
            return (long) arguments.get("deviceId");
        }

        @Override
        public int getActionId() {
            return R.id.to_danalockUmSettingsFragment;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("deviceId")) {
                long deviceId = (long) arguments.get("deviceId");
                // putLong stores the primitive, so the bundle holds no reference to the map's
                // boxed value.
                __result.putLong("deviceId", deviceId);
            } else {
                __result.putLong("deviceId", -1L);
            }
            return __result;
        }
    }

    /**
     * Action carrying deviceId. Without a setter call, the bundle holds -1.
     */
    public static class ActionDoorDetailsFragmentToActivities implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionDoorDetailsFragmentToActivities() {
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionDoorDetailsFragmentToActivities setDeviceId(long deviceId) {
            // This action carries the same single argument even though its id follows a different
            // naming pattern from the to_ actions.
            this.arguments.put("deviceId", deviceId);
            return this;
        }

        public long getDeviceId() {
            return (long) arguments.get("deviceId");
        }

        @Override
        public int getActionId() {
            // NavController resolves this id against the current destination's actions in the
            // graph.
            return R.id.action_doorDetailsFragment_to_activities;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("deviceId")) {
                long deviceId = (long) arguments.get("deviceId");
                __result.putLong("deviceId", deviceId);
            } else {
                // With no id set, -1 is what the receiving screen gets.
                __result.putLong("deviceId", -1L);
            }
            return __result;
        }
    }
}
