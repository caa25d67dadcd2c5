/*
 * Hosts the sign-in navigation flow and draws the shared progress overlay from its included
 * layout. As parent of the fill-profile fragment, it opens the main activity on success and pops
 * the navigation back stack on back. When the activity is destroyed with no stored user info, it
 * calls logout.
 */
package com.zennetor.ui.auth

import androidx.navigation.Navigation
import com.zennetor.R
import com.zennetor.base.BaseActivity
import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.databinding.ActivityAuthBinding
import com.zennetor.ui.auth.fill_profile.AuthFillProfileFragment
import com.zennetor.util.view.ProgressUtils

class AuthActivity : BaseActivity<ActivityAuthBinding>(), AuthFillProfileFragment.FillProfileParentCoordinator {
    // region Constants
    override val layoutId: Int = R.layout.activity_auth
    // endregion

    // region Base Class Methods


    override fun showOrHideProgress(progressData: ProgressUtils.ProgressData) {
        ProgressUtils.changeProgressState(binding.includeProgressBarLayout.lottieProgressBar,
                binding.includeProgressBarLayout.progressBarLayout, progressData)
    }

    override fun preventClicksBehindProgress() {
        // An empty click listener makes the overlay consume taps, so views behind it cannot be
        // clicked while progress shows.
        binding.includeProgressBarLayout.progressBarLayout.setOnClickListener { }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving without a stored profile triggers logout.
        if (PreferenceManager.userInfo == null) {
            PreferenceManager.logout()
        }
    }
    // endregion


    override fun onFillProfileSuccess() {
        openMainActivity()
    }

    override fun onBackClicked() {
        Navigation.findNavController(this, R.id.nav_host_fragment).popBackStack()
    }

}
