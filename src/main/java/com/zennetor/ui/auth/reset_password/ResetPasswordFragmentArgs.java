/*
 * Carries a single phoneNumber argument between a navigation Bundle and a typed object. fromBundle
 * reads the key into an internal map, and toBundle writes it back. The nested Builder fills that
 * map through a null-checked setter, and build copies it into a new instance. Equality and hashing
 * depend only on whether the key is present and on its value.
 */
package com.zennetor.ui.auth.reset_password;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ResetPasswordFragmentArgs implements NavArgs {
    /**
     * Holds at most one entry, keyed phoneNumber. Instances from fromBundle always have it. A
     * Builder that never called setPhoneNumber yields an instance without it, so getPhoneNumber
     * returns null.
     */
    private final HashMap arguments = new HashMap();

    private ResetPasswordFragmentArgs() {
    }

    private ResetPasswordFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static ResetPasswordFragmentArgs fromBundle(Bundle bundle) {
        ResetPasswordFragmentArgs resetPasswordFragmentArgs = new ResetPasswordFragmentArgs();
        // Set before reading so that values in the bundle are unparcelled with this app's class
        // loader.
        bundle.setClassLoader(ResetPasswordFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("phoneNumber")) {
            String string = bundle.getString("phoneNumber");
            if (string != null) {
                resetPasswordFragmentArgs.arguments.put("phoneNumber", string);
            } else {
                // A key that is present but holds null is rejected rather than stored, so
                // fromBundle never yields a null phone.
                throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
            }
        } else {
            // A missing key becomes "", so a bundle without phoneNumber still gives a non-null
            // value.
            resetPasswordFragmentArgs.arguments.put("phoneNumber", "");
        }
        return resetPasswordFragmentArgs;
    }

    public String getPhoneNumber() {
        return (String) this.arguments.get("phoneNumber");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("phoneNumber")) {
            bundle.putString("phoneNumber", (String) this.arguments.get("phoneNumber"));
        } else {
            bundle.putString("phoneNumber", "");
        }
        return bundle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ResetPasswordFragmentArgs resetPasswordFragmentArgs = (ResetPasswordFragmentArgs) obj;
        // Presence is compared first. An instance built without a phone (no key) never equals one
        // from an empty bundle (key ""), even though both write "" in toBundle.
        if (this.arguments.containsKey("phoneNumber") != resetPasswordFragmentArgs.arguments.containsKey("phoneNumber")) {
            return false;
        }
        if (getPhoneNumber() != null) {
            return getPhoneNumber().equals(resetPasswordFragmentArgs.getPhoneNumber());
        }
        return resetPasswordFragmentArgs.getPhoneNumber() == null;
    }

    public int hashCode() {
        // A null phone gives 31, and "" also gives 31 because its hash is 0.
        return 31 + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
    }

    public String toString() {
        return "ResetPasswordFragmentArgs{phoneNumber=" + getPhoneNumber() + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        public Builder(ResetPasswordFragmentArgs resetPasswordFragmentArgs) {
            this.arguments.putAll(resetPasswordFragmentArgs.arguments);
        }

        public ResetPasswordFragmentArgs build() {
            return new ResetPasswordFragmentArgs(this.arguments);
        }

        public Builder setPhoneNumber(String str) {
            if (str != null) {
                this.arguments.put("phoneNumber", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
        }

        public String getPhoneNumber() {
            return (String) this.arguments.get("phoneNumber");
        }
    }
}
