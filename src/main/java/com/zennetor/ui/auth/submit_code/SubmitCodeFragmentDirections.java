/*
 * Provides the navigation action to the fill-profile screen, which carries only an action id and
 * no arguments.
 */
package com.zennetor.ui.auth.submit_code;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zennetor.R;

public class SubmitCodeFragmentDirections {
    private SubmitCodeFragmentDirections() {
    }

    public static NavDirections toAuthFillProfileFragment() {
        return new ActionOnlyNavDirections(R.id.to_authFillProfileFragment);
    }
}
