/*
 * Shows the UM settings screen for one device, with no calibration step. onCreate passes the app's
 * BLE service and, when the arguments carry a non-negative device id, that id to the view model
 * through setters, and then starts the local device info load. onViewCreated wires the back
 * button, hides the content while progress is visible, and pops the back stack when the view model
 * raises its navigate-back event.
 */
package com.zennetor.ui.door.settings.um

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.zennetor.R
import com.zennetor.ZennetorApp
import com.zennetor.base.BaseVMFragment
import com.zennetor.databinding.FragmentDanalockUmSettingsBinding
import com.zennetor.util.EventObserver

class DanalockUMSettingsFragment :
    BaseVMFragment<DanalockUMSettingsViewModel, FragmentDanalockUmSettingsBinding>() {

    override val viewModelClass = DanalockUMSettingsViewModel::class

    override val layoutId: Int = R.layout.fragment_danalock_um_settings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // set ble service before the load below, which connects with it
        val app = this.activity?.applicationContext as? ZennetorApp
        // Null is passed when the fragment is detached or the application is not a ZennetorApp.
        viewModel.setBluetoothLeEkeyService(app?.bluetoothLeEkeyService)

        arguments?.let {
            val safeArguments = DanalockUMSettingsFragmentArgs.fromBundle(it)
            val deviceId = safeArguments.deviceId
            // An id of -1 or lower means no device was passed, so setDeviceId and the local load
            // are both skipped.
            if (deviceId > -1) {
                // first set deviceId and query the device information
                viewModel.setDeviceId(deviceId)
                viewModel.getDeviceInfoFromLocal()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }

        // When isProgressVisible is true the whole scroll content is GONE, not just disabled, and
        // false shows it again.
        viewModel.isShowProgress.observe(viewLifecycleOwner,
            Observer { progressData ->
                binding.contentScrollView.visibility = if (progressData.isProgressVisible) View.GONE else View.VISIBLE
            })

        // Observing with viewLifecycleOwner drops this observer when the view is destroyed, and
        // the next onViewCreated adds it again.
        viewModel.navigateBackEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })
    }

    /**
     * This runs on every view teardown, which can happen more than once for one fragment instance,
     * and tells the view model before super.
     */
    override fun onDestroyView() {
        viewModel.onDestroy()
        super.onDestroyView()
    }

}
