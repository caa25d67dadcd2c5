/*
 * Decides which screen follows launch by waiting for two separate signals: the Play in-app update
 * check and the Branch link callback. Branch is initialised in onStart and re-initialised in
 * onNewIntent, and both deliver link parameters to branchReferralInitListener. That listener
 * either passes a token pair to SplashViewModel, whose navigateNext event later calls
 * navigateNext, or stores the phone number and device id and calls navigateNext itself.
 * navigateNext and the update callbacks share two flags, so the next activity starts only after
 * both signals have arrived, in whichever order.
 */
package com.zennetor.ui.splash

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.zennetor.R
import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.ui.auth.AuthActivity
import com.zennetor.ui.main.MainActivity
import com.zennetor.util.EventObserver
import io.branch.referral.Branch
import io.branch.referral.Branch.BranchReferralInitListener
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SplashActivity : AppCompatActivity() {

    /**
     * Resolved through Koin on first access, which happens in onCreate when the event is observed.
     */
    private val viewModel by lazy { getViewModel<SplashViewModel>() }

    /**
     * Set when the check finds no immediate update, when the lookup fails, or when the update flow
     * returns RESULT_OK. Until then navigateNext returns early.
     */
    private var isLatestVersionChecked = false
    /**
     * Records that navigateNext was already requested, so a version check that finishes later
     * resumes navigation itself.
     */
    private var isDataReadyToNavigateNext = false

    /**
     * Set only when the link lacks a usable token pair, then forwarded as an extra to the next
     * screen.
     */
    private var phoneNumberFromBranch: String? = null
    private var deviceIdFromBranch: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        updateAppIfNeed()

        viewModel.navigateNext.observe(this, EventObserver {
            navigateNext()
        })
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start with the launching intent's data; the result arrives in
        // branchReferralInitListener.
        Branch.sessionBuilder(this).withCallback(branchReferralInitListener).withData(intent?.data).init()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Replaces the stored intent so that reInit reads the new link and not the one that first
        // started the activity.
        setIntent(intent)

        Branch.sessionBuilder(this).withCallback(branchReferralInitListener).reInit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == APP_UPDATE_REQUEST_CODE) {
            // Any other result, such as a cancelled immediate update, leaves navigation blocked
            // and shows a dialog to retry or close the app.
            if (resultCode != Activity.RESULT_OK) {
                showNeedUpdateDialog()
            } else {
                isLatestVersionChecked = true

                if (isDataReadyToNavigateNext) {
                    navigateNext()
                }
            }
        }
    }

    private fun updateAppIfNeed() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            val updateCondition =
                appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)

            // Both parts must hold. For example, an available update that allows only the flexible
            // type counts as already checked.
            if (updateCondition) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    this,
                    APP_UPDATE_REQUEST_CODE
                )
            } else {
                isLatestVersionChecked = true

                if (isDataReadyToNavigateNext) {
                    navigateNext()
                }
            }
        }

        // A failed lookup does not block startup; it is treated the same as having no update.
        appUpdateInfoTask.addOnFailureListener {
            isLatestVersionChecked = true

            if (isDataReadyToNavigateNext) {
                navigateNext()
            }
        }
    }

    private fun showNeedUpdateDialog() {
        val dialog = Dialog(this, R.style.WideDialog).apply {
            setContentView(R.layout.dialog_update_app)
        }

        dialog.findViewById<TextView>(R.id.tv_update).setOnClickListener {
            // Retrying runs a fresh lookup rather than reusing the earlier update info.
            updateAppIfNeed()

            dialog.dismiss()
        }
        dialog.findViewById<TextView>(R.id.tv_close_app).setOnClickListener {
            dialog.dismiss()

            finish()
        }
        dialog.show()
    }

    private fun navigateNext() {
        // Set before the gate, so a call made while the check is pending is remembered.
        isDataReadyToNavigateNext = true

        if (!isLatestVersionChecked) return

        // Any non-blank stored access token goes to MainActivity; an empty or whitespace-only one
        // goes to AuthActivity.
        val activityClass =
            if (PreferenceManager.accessToken.isNotBlank()) {
                MainActivity::class.java
            } else {
                AuthActivity::class.java
            }

        val nextIntent = Intent(this, activityClass)

        phoneNumberFromBranch?.let {
            nextIntent.putExtra(PHONE_NUMBER_EXTRA_KEY, it)
        }

        deviceIdFromBranch?.let {
            nextIntent.putExtra(DEVICE_ID_EXTRA_KEY, it)
        }

        startActivity(nextIntent)

        finish()

        // Called after finish so that the switch uses a fade in both directions.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Each key is read in its own try, so a lookup that throws, for example on a missing key,
     * gives null without stopping the remaining reads.
     */
    private val branchReferralInitListener = BranchReferralInitListener { referringParams, error ->
        val accessToken = try {
            referringParams?.getString("AccessToken")
        } catch (ex: Exception) {
            ex.printStackTrace()

            null
        }

        val refreshToken = try {
            referringParams?.getString("RefreshToken")
        } catch (ex: Exception) {
            ex.printStackTrace()

            null
        }

        // Both tokens are needed. On this path navigation waits for the view model's event instead
        // of calling navigateNext directly.
        if (!accessToken.isNullOrBlank() && !refreshToken.isNullOrBlank()) {
            viewModel.setTokensFromBranch(accessToken, refreshToken)
        } else {
            deviceIdFromBranch = try {
                // For example, "12345" becomes 12345L, while a non-numeric value becomes null and
                // no extra is added.
                referringParams?.getString("deviceId")?.toLongOrNull()
            } catch (ex: Exception) {
                ex.printStackTrace()

                null
            }

            phoneNumberFromBranch = try {
                referringParams?.getString("PhoneNumber")
            } catch (ex: Exception) {
                ex.printStackTrace()

                null
            }

            navigateNext()
        }
    }

    companion object {
        const val DEVICE_ID_EXTRA_KEY = "device_id_extra_key"
        const val PHONE_NUMBER_EXTRA_KEY = "phone_number_extra_key"

        /**
         * Matched in onActivityResult to find the result of the immediate update flow.
         */
        const val APP_UPDATE_REQUEST_CODE = 199
    }
}
