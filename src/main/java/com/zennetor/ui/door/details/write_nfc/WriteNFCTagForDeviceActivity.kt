/*
 * Hosts a screen that writes the device id from its launch intent to an NFC tag. onCreate reads
 * the id and the adapter, and onResume and onPause turn foreground dispatch on and off. Each tag
 * intent that reaches onNewIntent is passed to NFCUtils.writeNFCTag along with the view model's
 * readOnly flag. A successful write closes the screen, and an error shows a dialog for the
 * returned string resource.
 */
package com.zennetor.ui.door.details.write_nfc

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.os.Bundle
import com.zennetor.R
import com.zennetor.base.BaseActivity
import com.zennetor.databinding.ActivityWriteNfcTagForDeviceBinding
import com.zennetor.util.nfc.NFCUtils
import com.zennetor.util.view.ProgressUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel

class WriteNFCTagForDeviceActivity : BaseActivity<ActivityWriteNfcTagForDeviceBinding>() {

    private val viewModel: WriteNFCTagForDeviceViewModel by lazy {
        getViewModel<WriteNFCTagForDeviceViewModel>()
    }

    override val layoutId: Int get() = R.layout.activity_write_nfc_tag_for_device

    private var nfcAdapter: NfcAdapter? = null
    /**
     * A value of -1 means the launch intent carried no id, and onCreate then finishes the screen.
     */
    private var deviceId: Long = -1

    companion object {
        const val WRITE_NFC_TAG_DEVICE_ID_KEY = "write_nfc_tag_device_id_key"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        deviceId = intent.getLongExtra(WRITE_NFC_TAG_DEVICE_ID_KEY, -1)

        if (deviceId == -1L) {
            finish()
        }

        nfcAdapter = NfcAdapter.getDefaultAdapter(this)

        binding.viewModel = viewModel

        //Click events

        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()

        val tech = IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)
        val discovered = IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED)
        val ndef = IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED)
        val filters = arrayOf(tech, discovered, ndef)

        // Relaunching this same activity with SINGLE_TOP sends each scanned tag to onNewIntent of
        // the running instance.
        val pendingIntent =
            PendingIntent.getActivity(this, 0, Intent(this, javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0)

        // On a device without an NFC adapter this call is skipped, so no tag intent ever arrives.
        nfcAdapter?.enableForegroundDispatch(this, pendingIntent, filters, null)
    }

    override fun onPause() {
        super.onPause()

        // Turns off the dispatch enabled in onResume before the activity leaves the foreground.
        nfcAdapter?.disableForegroundDispatch(this)
    }

    override fun onNewIntent(newIntent: Intent?) {
        super.onNewIntent(newIntent)

        if (newIntent == null) return

        NFCUtils.writeNFCTag(newIntent,
            deviceId,
            viewModel.readOnly,
            object : NFCUtils.OnNFCWriteListener {
                override fun onSuccess() {
                    finish()
                }

                override fun onError(messageRes: Int) {
                    showErrorDialog(messageRes)
                }
            })
    }

    /**
     * Both progress hooks are empty, so this screen shows no progress indicator.
     */
    override fun preventClicksBehindProgress() {}

    override fun showOrHideProgress(progressData: ProgressUtils.ProgressData) {}
}
