/*
 * Builds the navigation action from the login screen to the reset-password screen. The static
 * factory returns a ToResetPasswordFragment, which keeps an optional phoneNumber in a HashMap
 * until navigation asks for it. getArguments turns the map into a Bundle, using the empty string
 * when no number was set, and getActionId supplies the fixed action id. equals and hashCode cover
 * both the argument and the action id.
 */
package com.zennetor.ui.auth.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zennetor.R;

import java.util.HashMap;

public class LoginFragmentDirections {
    /**
     * Private so the class is used only through its static factory.
     */
    private LoginFragmentDirections() {
    }

    @NonNull
    public static ToResetPasswordFragment toResetPasswordFragment() {
        // Returns a fresh action with no phoneNumber; call setPhoneNumber on it before navigating
        // to pass a number.
        return new ToResetPasswordFragment();
    }

    public static class ToResetPasswordFragment implements NavDirections {
        @SuppressWarnings("unchecked")
        private final HashMap arguments = new HashMap();

        private ToResetPasswordFragment() {
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ToResetPasswordFragment setPhoneNumber(@NonNull String phoneNumber) {
            if (phoneNumber == null) {
                throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
            }
            // Returns this so the setter can be chained onto toResetPasswordFragment().
            this.arguments.put("phoneNumber", phoneNumber);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("phoneNumber")) {
                String phoneNumber = (String) arguments.get("phoneNumber");
                __outBundle.putString("phoneNumber", phoneNumber);
            } else {
                // With no number set, the Bundle still gets the key with the empty string, so the
                // destination always finds it.
                __outBundle.putString("phoneNumber", "");
            }

            return __outBundle;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getPhoneNumber() {
            // Returns null if setPhoneNumber was never called, whereas getArguments writes the
            // empty string.
            return (String) arguments.get("phoneNumber");
        }

        @Override
        public int getActionId() {
            return R.id.to_resetPasswordFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ToResetPasswordFragment that = (ToResetPasswordFragment) object;
            // Presence decides first, so an unset action differs from one set to the empty string,
            // even though both produce the same Bundle.
            if (arguments.containsKey("phoneNumber") != that.arguments.containsKey("phoneNumber")) {
                return false;
            }
            if (getPhoneNumber() != null ? !getPhoneNumber().equals(that.getPhoneNumber()) : that.getPhoneNumber() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @SuppressWarnings("unchecked")
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
            // Folds the action id in after the phone number hash, in the same order that equals
            // checks them.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToResetPasswordFragment(actionId=" + getActionId() + "){"
                + "phoneNumber=" + getPhoneNumber() + "}";
        }
    }
}
