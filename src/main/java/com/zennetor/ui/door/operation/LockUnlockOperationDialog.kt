/*
 * Shows a non-cancelable progress dialog while a lock or unlock runs for one device, then reports
 * the outcome by local broadcast when it closes. onCreate copies the device id and BLE MAC from
 * the arguments into a field and the view model, registers four local receivers and starts a
 * 60-second timer. onViewCreated binds the view model and asks it to switch the device. The view
 * model's hideProgressEvent, the error broadcast and the timer all end in hideProgress, which ends
 * the animation and may dismiss. onDismiss unregisters the receivers, cancels the timer and
 * broadcasts LOCK_UNLOCK_OPERATION_FINISHED, so registrations here and there must stay paired.
 */
package com.zennetor.ui.door.operation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zennetor.ZennetorApp
import com.zennetor.databinding.FragmentLockUnlockOperationDialogBinding
import com.zennetor.domain.model.DeviceInfo
import com.zennetor.util.EventObserver
import com.zennetor.util.bluetooth.BleScanner
import com.zennetor.util.view.ProgressUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel

class LockUnlockOperationDialog : DialogFragment() {

    private lateinit var viewModel: LockUnlockOperationViewModel
    private lateinit var binding: FragmentLockUnlockOperationDialogBinding

    /**
     * Written only in hideProgress's animation-end callback and read in onDismiss.
     */
    private var isOperationSuccessful = false
    /**
     * -1 marks a missing id; onViewCreated then closes as failure instead of starting an
     * operation.
     */
    private var deviceIdFromArgs = -1L

    /**
     * Keeps the app-wide list of connected BLE MACs current by removing the address named in each
     * disconnect broadcast.
     */
    private val onDeviceDisconnectedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val disconnectedMacAddress: String? =
                intent?.getStringExtra("extra_disconnected_mac_address")
            ZennetorApp.connectedDeviceBLEMacs.remove(disconnectedMacAddress)
        }
    }

    /**
     * Ignores broadcasts whose state extra is missing or of another type.
     */
    private val onChangeDoorOperationStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val state: DeviceInfo.OperationState? =
                intent?.getSerializableExtra(CHANGE_DOOR_OPERATION_STATE_VALUE) as? DeviceInfo.OperationState
            state?.let { viewModel.setOperationState(state) }
        }
    }

    /**
     * Any broadcast with this action closes the dialog as a failure; no extras are read.
     */
    private val hideProgressWithErrorReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            hideProgress(isSuccess = false, isNeedCloseDialog = true)
        }
    }

    private val onNeedSendLogReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // -1 is both the default for a missing extra and the rejected value, so an explicit id
            // of -1 is ignored too.
            val deviceId: Long? = intent?.getLongExtra(SEND_DEVICE_LOG_DEVICE_ID_KEY, -1L)
            if (deviceId != null && deviceId != -1L && intent != null) {
                val providerType =
                    intent.getSerializableExtra(SEND_DEVICE_LOG_PROVIDER_TYPE_KEY) as? DeviceInfo.ProviderType
                // The hasExtra check is needed because getBooleanExtra returns the false default
                // for a missing key, which would look like a real "not locked" value.
                if (providerType == null || !intent.hasExtra(SEND_DEVICE_LOG_LOCKED_NOW_KEY)) return
                val isLockedNow = intent.getBooleanExtra(SEND_DEVICE_LOG_LOCKED_NOW_KEY, false)
                viewModel.sendDeviceLog(deviceId, providerType, isLockedNow)
            }
        }
    }

    /**
     * Created in onCreate and cancelled in onDismiss.
     */
    private var autoDismissTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = getViewModel<LockUnlockOperationViewModel>()
        arguments?.let {
            val args = LockUnlockOperationDialogArgs.fromBundle(it)
            deviceIdFromArgs = args.deviceId
            viewModel.bleMacAddress = args.bleMacAddress
        }

        // Null when the application context is not a ZennetorApp.
        viewModel.bluetoothLeEkeyService =
            (context?.applicationContext as? ZennetorApp)?.bluetoothLeEkeyService

        BleScanner.requestLocationPermissionsIfNeeded(requireActivity())
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(onDeviceDisconnectedReceiver, IntentFilter("action_ble_disconnected"))
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            onChangeDoorOperationStateReceiver,
            IntentFilter(CHANGE_DOOR_OPERATION_STATE_ACTION)
        )
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            hideProgressWithErrorReceiver,
            IntentFilter(HIDE_DIALOG_WITH_ERROR_ACTION)
        )
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(onNeedSendLogReceiver, IntentFilter(SEND_DEVICE_LOG_ACTION))

        // The countdown starts when the dialog is created, so the 60 seconds cover its whole life,
        // not only the operation.
        startAutoDismissTimer()
    }

    private fun startAutoDismissTimer() {
        autoDismissTimer = object : CountDownTimer(AUTO_DISMISS_MILLIS, 1000) {
            // Ticks every 1000 ms but does nothing on them; only onFinish acts, closing as a
            // failure.
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                hideProgress(isSuccess = false, isNeedCloseDialog = true)
            }
        }.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLockUnlockOperationDialogBinding.inflate(layoutInflater, container, false)
        // With this false, back press and outside taps cannot close the dialog; only the close
        // button, the timer or a result dismiss it.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        ProgressUtils.changeProgressState(binding.lottieProgressBar, null, ProgressUtils.ProgressData(true, null, null))
        // Dismisses at once, so onDismiss reports whatever isOperationSuccessful holds at that
        // moment.
        binding.ivClose.setOnClickListener { dismiss() }

        viewModel.switchStateDanalockEvent.observe(viewLifecycleOwner, EventObserver {
            // The event's value is sent on as the device id extra for whichever receiver handles
            // Danalock switching.
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(
                Intent(SWITCH_STATE_DANALOCK_ACTION).putExtra(SWITCH_STATE_DANALOCK_DEVICE_ID_KEY, it)
            )
        })

        viewModel.hideProgressEvent.observe(viewLifecycleOwner) {
            // The pair's first value is isSuccess and its second isNeedCloseDialog.
            hideProgress(it.peekContent().first, it.peekContent().second)
        }

        // For example, arguments with deviceId 42 call switchStateForDevice(42); no arguments
        // leaves -1 and the dialog closes as a failure.
        if (deviceIdFromArgs != -1L) {
            viewModel.switchStateForDevice(deviceIdFromArgs)
        } else {
            hideProgress(isSuccess = false, isNeedCloseDialog = true)
        }
    }

    private fun hideProgress(isSuccess: Boolean?, isNeedCloseDialog: Boolean) {
        // The logo is hidden only when the dialog is about to close.
        if (isNeedCloseDialog) binding.ivCompanyLogo.visibility = View.GONE
        // A null result makes the progress view invisible while keeping its space; true or false
        // keep it visible to show the outcome.
        binding.lottieProgressBar.visibility = if (isSuccess == null) View.INVISIBLE else View.VISIBLE

        ProgressUtils.changeProgressState(
            binding.lottieProgressBar,
            null,
            ProgressUtils.ProgressData(
                false,
                isSuccess,
                object : ProgressUtils.OnProgressEndListener {
                    override fun onProgressEnd() {
                        // A null result (a doorpad's code shown) counts as success.
                        isOperationSuccessful = isSuccess ?: true
                        // Dismissing only in this callback sets the flag before onDismiss reads
                        // it; with isNeedCloseDialog false the dialog stays open on the result
                        // until the close button or the timer closes it.
                        if (isNeedCloseDialog) dismiss()
                    }
                })
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(onDeviceDisconnectedReceiver)
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(onChangeDoorOperationStateReceiver)
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(hideProgressWithErrorReceiver)
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(onNeedSendLogReceiver)

        // Sent on every dismissal, including the close button and the timer. The flag starts false,
        // so closing before any result reports failure.
        val intent = Intent(LOCK_UNLOCK_OPERATION_FINISHED)
        intent.putExtra(LOCK_UNLOCK_OPERATION_SUCCESSFUL, isOperationSuccessful)
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)

        // Cancelled so the timer cannot call hideProgress on a dialog already dismissed.
        autoDismissTimer?.cancel()
        super.onDismiss(dialog)
    }

    /**
     * Action names and extra keys shared with the senders and receivers of these broadcasts
     * elsewhere, which must use exactly these strings.
     */
    companion object {
        const val LOCK_UNLOCK_OPERATION_SUCCESSFUL = "lock_unlock_operation_successful"
        const val LOCK_UNLOCK_OPERATION_FINISHED = "lock_unlock_operation_finished"

        const val SEND_DEVICE_LOG_ACTION = "send_device_log_action"
        const val SEND_DEVICE_LOG_DEVICE_ID_KEY = "send_device_log_device_id_key"
        const val SEND_DEVICE_LOG_PROVIDER_TYPE_KEY = "send_device_log_provider_type_key"
        const val SEND_DEVICE_LOG_LOCKED_NOW_KEY = "send_device_log_locked_now_key"

        const val CHANGE_DOOR_OPERATION_STATE_ACTION = "change_door_operation_state_action"
        const val CHANGE_DOOR_OPERATION_STATE_VALUE = "change_door_operation_state_value"

        const val HIDE_DIALOG_WITH_ERROR_ACTION = "hide_dialog_with_error_action"

        const val SWITCH_STATE_DANALOCK_ACTION = "switch_state_danalock_action"
        const val SWITCH_STATE_DANALOCK_DEVICE_ID_KEY = "switch_state_danalock_device_id_key"

        const val AUTO_DISMISS_MILLIS = 60000L // set close dialog after 60 sec
    }
}
