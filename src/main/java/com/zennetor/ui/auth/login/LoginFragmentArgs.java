/*
 * Holds one String navigation argument, phoneNumber, in a HashMap keyed by its bundle name.
 * fromBundle fills it from a Bundle, uses the empty string when the key is missing, and rejects a
 * key that is present but null. toBundle writes it back with the same default. The nested Builder
 * seeds its map from an existing instance or starts empty, null-checks setPhoneNumber, and copies
 * its map into a new instance on build. equals and hashCode look at both whether the key is
 * present and the string's value.
 */
package com.zennetor.ui.auth.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LoginFragmentArgs implements NavArgs {

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int result = 1;
        // A null number adds 0, and so does the empty string, so both the default and an unset
        // number hash to 31.
        result = 31 * result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LoginFragmentArgs{"
            + "phoneNumber=" + getPhoneNumber()
            + "}";
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        LoginFragmentArgs that = (LoginFragmentArgs) object;
        // Presence is compared first, so an instance built without setPhoneNumber never equals one
        // from fromBundle, even when that one holds the empty default.
        if (arguments.containsKey("phoneNumber") != that.arguments.containsKey("phoneNumber")) {
            return false;
        }
        // Null-safe comparison: two null numbers match, while a null and a non-null number do not.
        if (getPhoneNumber() != null ? !getPhoneNumber().equals(that.getPhoneNumber()) : that.getPhoneNumber() != null) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    private LoginFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private LoginFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static LoginFragmentArgs fromBundle(Bundle bundle) {
        LoginFragmentArgs result = new LoginFragmentArgs();
        bundle.setClassLoader(LoginFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("phoneNumber")) {
            String phoneNumber;
            phoneNumber = bundle.getString("phoneNumber");
            // A key that is present with a null value is an error rather than a fallback to the
            // default, because the argument is declared non-null.
            if (phoneNumber == null) {
                throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
            }
            result.arguments.put("phoneNumber", phoneNumber);
        } else {
            result.arguments.put("phoneNumber", "");
        }

        return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPhoneNumber() {
        // Returns null despite @NonNull when the instance came from a Builder that never set the
        // number.
        return (String) arguments.get("phoneNumber");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("phoneNumber")) {
            String phoneNumber = (String) arguments.get("phoneNumber");
            __outBundle.putString("phoneNumber", phoneNumber);
        } else {
            // Uses the same empty-string default as fromBundle, so a round trip through a Bundle
            // gives back an equal value.
            __outBundle.putString("phoneNumber", "");
        }

        return __outBundle;
    }

    public static class Builder {
        @SuppressWarnings("unchecked")
        private final HashMap arguments = new HashMap();

        public Builder(LoginFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @NonNull
        public LoginFragmentArgs build() {
            LoginFragmentArgs result = new LoginFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setPhoneNumber(@NonNull String phoneNumber) {
            // Checked at runtime because the @NonNull annotation alone does not stop a caller
            // passing null.
            if (phoneNumber == null) {
                throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("phoneNumber", phoneNumber);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getPhoneNumber() {
            return (String) arguments.get("phoneNumber");
        }
    }
}
