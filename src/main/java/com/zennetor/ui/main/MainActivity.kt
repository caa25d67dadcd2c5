/*
 * Main host screen. On creation it registers the signed-in user with Intercom, applies system-bar
 * insets, gets its view model, sends the Firebase token and reads a device id from the launching
 * intent. While the screen is resumed, NFC foreground dispatch sends tag intents back to this same
 * instance through onNewIntent. There the tag's device id is stored in deviceIdFromBranch and a
 * local ON_NFC_TAG_READ broadcast is sent. Progress display is handed off to ProgressUtils, and a
 * click-consuming overlay blocks the views behind it.
 */
package com.zennetor.ui.main

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.os.Bundle
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import com.zennetor.R
import com.zennetor.base.BaseFragment
import com.zennetor.base.BaseScannerActivity
import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.databinding.ActivityMainBinding
import com.zennetor.util.EventObserver
import com.zennetor.util.nfc.NFCUtils
import com.zennetor.util.safe
import com.zennetor.util.view.ProgressUtils
import com.zennetor.util.view.setWindowTransparency
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MainActivity : BaseScannerActivity<ActivityMainBinding>() {

    companion object {
        /**
         * The broadcast carries no extras, so receivers have to read deviceIdFromBranch from this
         * activity to get the id.
         */
        const val ON_NFC_TAG_READ = "on_nfc_tag_read"
    }

    override val layoutId: Int = R.layout.activity_main

    /**
     * Set from the "device_id_extra_key" extra in onCreate or onNewIntent, or from a successful
     * NFC read. The value -1 is the fallback passed to getLongExtra.
     */
    var deviceIdFromBranch: Long? = null
    /**
     * Stays null until the inset callback reports a non-zero status bar height.
     */
    var statusBarSize: Int? = null

    private lateinit var viewModel: MainViewModel

    private var nfcAdapter: NfcAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initIntercomUser()


        // When the status bar height is non-zero, it is stored and the first fragment in the nav
        // host is asked to recompute its content margin. The container's bottom margin always
        // follows the navigation bar size, and its other margins are kept as they are.
        setWindowTransparency(this) { statusBar, navigation ->
            if (statusBar != 0) {
                statusBarSize = statusBar
                ((supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment)?.childFragmentManager?.fragments?.getOrNull(
                    0
                ) as? BaseFragment<*>)?.setContentMargin()
            }

            (binding.container.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
                (binding.container.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin!!,
                (binding.container.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin!!,
                (binding.container.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin!!,
                navigation.safe()
            )
        }

        viewModel = getViewModel()
        binding.lifecycleOwner = this

        viewModel.sendFirebaseToken()

        viewModel.showErrorDialogWithResEvent.observe(this, EventObserver { showErrorDialog(it) })

        if (intent?.hasExtra("device_id_extra_key").safe()) {
            deviceIdFromBranch = intent?.getLongExtra("device_id_extra_key", -1)
        }

        // This is null on devices without NFC. Every later use is a safe call, so NFC dispatch is
        // then simply skipped.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this)
    }

    override fun onResume() {
        super.onResume()
        val tech = IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)
        val ndef = IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED)
        val tag = IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED)

        // All three discovery actions are matched, so tags with or without NDEF data both reach
        // onNewIntent.
        val intentFilters = arrayOf<IntentFilter>(tech, tag, ndef)

        // The intent targets this same class with FLAG_ACTIVITY_SINGLE_TOP. The running instance
        // therefore receives the tag in onNewIntent instead of a new activity being stacked.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, Intent(this, javaClass)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0
        )

        // Foreground dispatch may only be active while the activity is in the foreground. That is
        // why it is enabled here and disabled again in onPause.
        nfcAdapter?.enableForegroundDispatch(this, pendingIntent, intentFilters, null)
    }

    override fun onPause() {
        super.onPause()
        nfcAdapter?.disableForegroundDispatch(this)
    }

    override fun preventClicksBehindProgress() {
        binding.includeProgressBarLayout.progressBarLayout.setOnClickListener {
            // consumes clicks so views behind the progress overlay don't receive them
        }
    }

    /**
     * Intents carrying the device-id extra and NFC tag intents both arrive here because of the
     * single-top pending intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent ?: return


        if (intent.hasExtra("device_id_extra_key").safe()) {
            deviceIdFromBranch = intent.getLongExtra("device_id_extra_key", -1)
        }

        NFCUtils.readFromNFC(intent, object : NFCUtils.OnNFCReadListener {
            override fun onSuccess(deviceId: Long) {
                // The id is stored before the broadcast is sent, so receivers that read
                // deviceIdFromBranch see the new value. Read errors are ignored.
                deviceIdFromBranch = deviceId
                var localeIntent = Intent(
                    ON_NFC_TAG_READ
                )
                LocalBroadcastManager.getInstance(this@MainActivity)
                    .sendBroadcast(localeIntent)
            }

            override fun onError(messageRes: Int) {
            }
        })
    }


    override fun showOrHideProgress(progressData: ProgressUtils.ProgressData) {
        ProgressUtils.changeProgressState(
            binding.includeProgressBarLayout.lottieProgressBar,
            binding.includeProgressBarLayout.progressBarLayout as ViewGroup,
            progressData
        )
    }

    /**
     * Does nothing if there is no access token or no stored user info. Otherwise it registers the
     * user by id first, then attaches name and email. The safe() calls supply values for missing
     * fields.
     */
    private fun initIntercomUser() {
        if (PreferenceManager.accessToken.isBlank()) return

        val userInfo = PreferenceManager.userInfo ?: return

        val registration = Registration.create()
            .withUserId(userInfo.id.toString())

        Intercom.client().registerIdentifiedUser(registration)

        val attr = UserAttributes.Builder()
            .withName(userInfo.fullName.safe())
            .withEmail(userInfo.email.safe())
            .build()
        Intercom.client().updateUser(attr)
    }
}
