/*
 * Shows the lock settings for one device and runs a two-step manual calibration. onCreate hands
 * the view model the app's BLE service and, when the arguments carry a non-negative device id,
 * that id, and then starts the local device info load. onViewCreated wires the back button, hides
 * the content while progress is shown, and reacts to view model events. Calibration sets the
 * locked position first. Its saved event closes that dialog and opens a second one for the
 * unlocked position, and the unlocked saved event closes that one.
 */
package com.zennetor.ui.door.settings.lock

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.zennetor.R
import com.zennetor.ZennetorApp
import com.zennetor.base.BaseVMFragment
import com.zennetor.databinding.FragmentDanalockSettingsBinding
import com.zennetor.util.EventObserver

class DanalockSettingsFragment :
    BaseVMFragment<DanalockSettingsViewModel, FragmentDanalockSettingsBinding>() {

    override val viewModelClass = DanalockSettingsViewModel::class

    override val layoutId: Int = R.layout.fragment_danalock_settings

    /**
     * Holds the calibration dialog opened last. It is null before the first one and after
     * onDestroyView.
     */
    private var calibrationManualDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // set ble service before the load below, which connects with it
        val app = this.activity?.applicationContext as? ZennetorApp
        // Null is passed when the fragment is detached or the application is not a ZennetorApp.
        viewModel.bluetoothLeEkeyService = app?.bluetoothLeEkeyService

        arguments?.let {
            val safeArguments = DanalockSettingsFragmentArgs.fromBundle(it)
            val deviceId = safeArguments.deviceId
            // An id of -1 or lower means no device was passed, so neither deviceId nor the local
            // load is set up.
            if (deviceId > -1) {
                // first set deviceId and query the device information
                viewModel.deviceId = deviceId
                viewModel.getDeviceInfoFromLocal()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.tvManualCalibration.setOnClickListener {
            showCalibrationManualDialogs(true)
        }

        // Content is hidden rather than disabled: isProgressVisible true gives GONE and false
        // gives VISIBLE.
        viewModel.isShowProgress.observe(viewLifecycleOwner,
            Observer { progressData ->
                binding.contentScrollView.visibility = if (progressData.isProgressVisible) View.GONE else View.VISIBLE
            })

        viewModel.navigateBackEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })

        viewModel.onSetCalibrationLockedPositionSavedEvent.observe(viewLifecycleOwner, EventObserver {
            // locked position saved, continue with the unlocked position
            calibrationManualDialog?.dismiss()
            // Passing false opens a fresh dialog with the unlock text, whose save button calls the
            // unlocked-position save.
            showCalibrationManualDialogs(false)
        })

        viewModel.onSetCalibrationUnlockedPositionSavedEvent.observe(viewLifecycleOwner, EventObserver {
            // unlocked position saved, calibration is done
            calibrationManualDialog?.dismiss()
        })
    }

    private fun showCalibrationManualDialogs(isLockedPosition: Boolean) {
        // A new Dialog is built on each call and overwrites the field. A caller must dismiss the
        // old one first, as the locked-saved observer does.
        calibrationManualDialog = Dialog(requireActivity())
        calibrationManualDialog?.let { dialog ->
            dialog.setContentView(R.layout.manual_calibration_dialog)

            // Safe calls leave the dialog usable but without text or a click handler if its layout
            // lacks these ids.
            dialog.findViewById<TextView>(R.id.tv_description)?.setText(
                if (isLockedPosition)
                    R.string.label_manual_calibration_description_lock
                else
                    R.string.label_manual_calibration_description_unlock)

            dialog.findViewById<TextView>(R.id.tv_save)?.setOnClickListener {
                // Shows the dialog's progress overlay while the save runs. The dialog itself is
                // closed later by the matching saved-event observer.
                calibrationManualDialog?.findViewById<ConstraintLayout>(R.id.progress_bar_layout)?.visibility = View.VISIBLE
                if (isLockedPosition) {
                    viewModel.onSaveCalibrationLockedPositionClick()
                } else {
                    viewModel.onSaveCalibrationUnlockedPositionClick()
                }
            }

            dialog.show()
        }
    }

    /**
     * Dismissing and nulling the dialog keeps it from outliving the view or holding the activity.
     * The view model is then told before super runs.
     */
    override fun onDestroyView() {
        calibrationManualDialog?.dismiss()
        calibrationManualDialog = null
        viewModel.onDestroy()
        super.onDestroyView()
    }

}
