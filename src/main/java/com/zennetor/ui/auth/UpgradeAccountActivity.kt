/*
 * Runs the fill-profile fragment for an account upgrade and reports the outcome to the launching
 * screen instead of navigating onward. Success sets RESULT_OK, back sets RESULT_CANCELED, and both
 * finish the activity. It shows progress and blocks taps on the overlay from its included layout.
 */
package com.zennetor.ui.auth

import android.app.Activity
import com.zennetor.R
import com.zennetor.base.BaseActivity
import com.zennetor.databinding.ActivityUpgradeAccountBinding
import com.zennetor.ui.auth.fill_profile.AuthFillProfileFragment
import com.zennetor.util.view.ProgressUtils

class UpgradeAccountActivity : BaseActivity<ActivityUpgradeAccountBinding>(), AuthFillProfileFragment.FillProfileParentCoordinator {
    // region Constants
    override val layoutId: Int = R.layout.activity_upgrade_account
    // endregion

    // region Base Class Methods
    override fun showOrHideProgress(progressData: ProgressUtils.ProgressData) {
        ProgressUtils.changeProgressState(binding.includeProgressBarLayout.lottieProgressBar,
                binding.includeProgressBarLayout.progressBarLayout, progressData)
    }

    override fun preventClicksBehindProgress() {
        // The empty listener makes the overlay take clicks meant for the views beneath it.
        binding.includeProgressBarLayout.progressBarLayout.setOnClickListener { }
    }
    // endregion

    override fun onFillProfileSuccess() {
        // The caller receives RESULT_OK through its activity-result callback once this activity
        // finishes.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onBackClicked() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }


}
