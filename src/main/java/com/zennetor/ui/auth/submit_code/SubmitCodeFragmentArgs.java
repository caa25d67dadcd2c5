/*
 * Carries the sessionToken and phoneNumber arguments between a navigation Bundle and a typed
 * object. Each key is handled the same way, in that order. fromBundle stores a present non-null
 * string, substitutes "" for a missing key and throws IllegalArgumentException for a stored null.
 * toBundle writes "" for any key the map lacks. The nested Builder collects values through
 * null-checked setters, and build copies them into a new instance, so later setter calls leave a
 * built object unchanged.
 */
package com.zennetor.ui.auth.submit_code;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SubmitCodeFragmentArgs implements NavArgs {
    /**
     * Keys are sessionToken and phoneNumber; either is absent only when built through a Builder
     * that skipped its setter.
     */
    private final HashMap arguments = new HashMap();

    private SubmitCodeFragmentArgs() {
    }

    /**
     * putAll copies the builder's entries, so this instance does not share the builder's map.
     */
    private SubmitCodeFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static SubmitCodeFragmentArgs fromBundle(Bundle bundle) {
        SubmitCodeFragmentArgs submitCodeFragmentArgs = new SubmitCodeFragmentArgs();
        bundle.setClassLoader(SubmitCodeFragmentArgs.class.getClassLoader());
        // sessionToken is read before phoneNumber, so if both keys hold null the exception names
        // sessionToken.
        if (bundle.containsKey("sessionToken")) {
            String string = bundle.getString("sessionToken");
            if (string != null) {
                submitCodeFragmentArgs.arguments.put("sessionToken", string);
            } else {
                throw new IllegalArgumentException("Argument \"sessionToken\" is marked as non-null but was passed a null value.");
            }
        } else {
            submitCodeFragmentArgs.arguments.put("sessionToken", "");
        }
        if (bundle.containsKey("phoneNumber")) {
            String string2 = bundle.getString("phoneNumber");
            if (string2 != null) {
                submitCodeFragmentArgs.arguments.put("phoneNumber", string2);
            } else {
                throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
            }
        } else {
            submitCodeFragmentArgs.arguments.put("phoneNumber", "");
        }
        return submitCodeFragmentArgs;
    }

    public String getSessionToken() {
        return (String) this.arguments.get("sessionToken");
    }

    public String getPhoneNumber() {
        return (String) this.arguments.get("phoneNumber");
    }

    /**
     * A key absent from the map is written as "", so the bundle always holds both keys and
     * fromBundle reads them back without needing its fallback.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("sessionToken")) {
            bundle.putString("sessionToken", (String) this.arguments.get("sessionToken"));
        } else {
            bundle.putString("sessionToken", "");
        }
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
        SubmitCodeFragmentArgs submitCodeFragmentArgs = (SubmitCodeFragmentArgs) obj;
        // Each argument is compared as presence and then value. A mismatch in sessionToken returns
        // before phoneNumber is examined.
        if (this.arguments.containsKey("sessionToken") != submitCodeFragmentArgs.arguments.containsKey("sessionToken")) {
            return false;
        }
        if (getSessionToken() != null) {
            if (!getSessionToken().equals(submitCodeFragmentArgs.getSessionToken())) {
                return false;
            }
        } else if (submitCodeFragmentArgs.getSessionToken() != null) {
            return false;
        }
        if (this.arguments.containsKey("phoneNumber") != submitCodeFragmentArgs.arguments.containsKey("phoneNumber")) {
            return false;
        }
        if (getPhoneNumber() != null) {
            return getPhoneNumber().equals(submitCodeFragmentArgs.getPhoneNumber());
        }
        return submitCodeFragmentArgs.getPhoneNumber() == null;
    }

    public int hashCode() {
        // Folds both fields with multiplier 31, with null counting as 0. With both values null or
        // "", the result is (31+0)*31+0 = 961.
        return (((31 + (getSessionToken() != null ? getSessionToken().hashCode() : 0)) * 31) + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0));
    }

    public String toString() {
        return "SubmitCodeFragmentArgs{sessionToken=" + getSessionToken() + ", phoneNumber=" + getPhoneNumber() + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        /**
         * Starts from a copy of an existing instance's entries, so a setter can change one
         * argument and keep the other.
         */
        public Builder(SubmitCodeFragmentArgs submitCodeFragmentArgs) {
            this.arguments.putAll(submitCodeFragmentArgs.arguments);
        }

        public SubmitCodeFragmentArgs build() {
            return new SubmitCodeFragmentArgs(this.arguments);
        }

        public Builder setSessionToken(String str) {
            if (str != null) {
                this.arguments.put("sessionToken", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"sessionToken\" is marked as non-null but was passed a null value.");
        }

        /**
         * Rejects null with IllegalArgumentException instead of storing it, so built instances
         * never hold a null value.
         */
        public Builder setPhoneNumber(String str) {
            if (str != null) {
                this.arguments.put("phoneNumber", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
        }

        public String getSessionToken() {
            return (String) this.arguments.get("sessionToken");
        }

        public String getPhoneNumber() {
            return (String) this.arguments.get("phoneNumber");
        }
    }
}
