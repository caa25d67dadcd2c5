/*
 * Builds two navigation actions: one toward a login screen that takes phoneNumber, and one toward
 * a submit-code screen that takes sessionToken and phoneNumber. Each static factory returns an
 * empty action object. Callers chain its null-checked setters, and navigation then reads
 * getActionId and getArguments from it. getArguments turns the internal map into a Bundle and
 * writes "" for any argument never set, the same fallback SubmitCodeFragmentArgs.fromBundle
 * applies. Equality and hashing cover the arguments and the action id.
 */
package com.zennetor.ui.auth.welcome;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.zennetor.R;

import java.util.HashMap;

public class AuthWelcomeFragmentDirections {
    private AuthWelcomeFragmentDirections() {
    }

    public static ToSubmitCodeFragment toSubmitCodeFragment() {
        return new ToSubmitCodeFragment();
    }

    public static ToLoginFragment toLoginFragment() {
        return new ToLoginFragment();
    }

    public static class ToLoginFragment implements NavDirections {
        /**
         * Holds phoneNumber only after setPhoneNumber is called. Until then getPhoneNumber returns
         * null, while getArguments still sends "".
         */
        private final HashMap arguments = new HashMap();

        private ToLoginFragment() {
        }

        /**
         * Returns this so calls can be chained; a null argument throws rather than being stored.
         */
        public ToLoginFragment setPhoneNumber(String str) {
            if (str != null) {
                this.arguments.put("phoneNumber", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
        }

        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // An unset phone is written as "", so the destination always receives the key.
            if (this.arguments.containsKey("phoneNumber")) {
                bundle.putString("phoneNumber", (String) this.arguments.get("phoneNumber"));
            } else {
                bundle.putString("phoneNumber", "");
            }
            return bundle;
        }

        public int getActionId() {
            return R.id.to_loginFragment;
        }

        public String getPhoneNumber() {
            return (String) this.arguments.get("phoneNumber");
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToLoginFragment toLoginFragment = (ToLoginFragment) obj;
            // Key presence is compared first, so an unset action differs from one set to "", even
            // though both produce the same bundle.
            if (this.arguments.containsKey("phoneNumber") != toLoginFragment.arguments.containsKey("phoneNumber")) {
                return false;
            }
            if (getPhoneNumber() != null) {
                if (getPhoneNumber().equals(toLoginFragment.getPhoneNumber())) {
                    // The action id is fixed for this class, so once the class check passes, the
                    // result rests on phoneNumber.
                    return getActionId() == toLoginFragment.getActionId();
                }
                return false;
            } else if (toLoginFragment.getPhoneNumber() != null) {
                return false;
            } else {
                return getActionId() == toLoginFragment.getActionId();
            }
        }

        public int hashCode() {
            // With phoneNumber null, the hash is 31*31 plus the action id, that is 961 +
            // getActionId().
            return ((31 + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0)) * 31) + getActionId();
        }

        public String toString() {
            return "ToLoginFragment(actionId=" + getActionId() + "){phoneNumber=" + getPhoneNumber() + "}";
        }
    }

    public static class ToSubmitCodeFragment implements NavDirections {
        /**
         * May hold sessionToken and phoneNumber, each present only after its setter has been
         * called.
         */
        private final HashMap arguments = new HashMap();

        private ToSubmitCodeFragment() {
        }

        public ToSubmitCodeFragment setSessionToken(String str) {
            if (str != null) {
                this.arguments.put("sessionToken", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"sessionToken\" is marked as non-null but was passed a null value.");
        }

        public ToSubmitCodeFragment setPhoneNumber(String str) {
            if (str != null) {
                this.arguments.put("phoneNumber", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
        }

        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Keys are written in the same order and with the same "" fallback as
            // SubmitCodeFragmentArgs.toBundle, so its fromBundle reads this bundle back unchanged.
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

        public int getActionId() {
            return R.id.to_submitCodeFragment;
        }

        public String getSessionToken() {
            return (String) this.arguments.get("sessionToken");
        }

        public String getPhoneNumber() {
            return (String) this.arguments.get("phoneNumber");
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToSubmitCodeFragment toSubmitCodeFragment = (ToSubmitCodeFragment) obj;
            // Compares sessionToken presence and value first and returns false early on a
            // mismatch. It then checks phoneNumber, and only then the fixed action id.
            if (this.arguments.containsKey("sessionToken") != toSubmitCodeFragment.arguments.containsKey("sessionToken")) {
                return false;
            }
            if (getSessionToken() != null) {
                if (!getSessionToken().equals(toSubmitCodeFragment.getSessionToken())) {
                    return false;
                }
            } else if (toSubmitCodeFragment.getSessionToken() != null) {
                return false;
            }
            if (this.arguments.containsKey("phoneNumber") != toSubmitCodeFragment.arguments.containsKey("phoneNumber")) {
                return false;
            }
            if (getPhoneNumber() != null) {
                if (getPhoneNumber().equals(toSubmitCodeFragment.getPhoneNumber())) {
                    return getActionId() == toSubmitCodeFragment.getActionId();
                }
                return false;
            } else if (toSubmitCodeFragment.getPhoneNumber() != null) {
                return false;
            } else {
                return getActionId() == toSubmitCodeFragment.getActionId();
            }
        }

        public int hashCode() {
            // Applies a three-term fold with multiplier 31. With both strings unset, it gives
            // ((31*31)+0)*31 + actionId = 29791 + actionId.
            return (((((31 + (getSessionToken() != null ? getSessionToken().hashCode() : 0)) * 31) + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0)) * 31) + getActionId());
        }

        public String toString() {
            return "ToSubmitCodeFragment(actionId=" + getActionId() + "){sessionToken=" + getSessionToken() + ", phoneNumber=" + getPhoneNumber() + "}";
        }
    }
}
