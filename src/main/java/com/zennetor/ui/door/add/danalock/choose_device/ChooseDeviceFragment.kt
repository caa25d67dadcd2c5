/*
 * Screen for choosing a nearby Danalock device found by Bluetooth scanning. App-wide scan results
 * are passed to the view model, which filters them; a tap copies the device's MAC address, serial
 * number and lock state onto AddDoorActivity and opens enrollment. The refresh button and a local
 * broadcast sent after Danalock login both clear the view model's remembered batch, so the next
 * scan result is looked up again. The broadcast receiver lives only between onViewCreated and
 * onDestroyView.
 */
package com.zennetor.ui.door.add.danalock.choose_device

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController

import com.zennetor.R
import com.zennetor.ZennetorApp
import com.zennetor.base.BaseScannerActivity
import com.zennetor.base.BaseVMFragment
import com.zennetor.databinding.FragmentChooseDanalockDeviceBinding
import com.zennetor.domain.model.DeviceInfoScanned
import com.zennetor.ui.door.add.AddDoorActivity
import com.zennetor.util.bluetooth.BleScanner

import kotlin.reflect.KClass

class ChooseDeviceFragment :
    BaseVMFragment<ChooseDeviceViewModel, FragmentChooseDanalockDeviceBinding>() {

    private val bleDevicesAdapter = BleDevicesAdapter()

    override val viewModelClass: KClass<ChooseDeviceViewModel> = ChooseDeviceViewModel::class
    override val layoutId = R.layout.fragment_choose_danalock_device

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so results stop arriving once the view is destroyed; only
        // the collection's values are passed on.
        ZennetorApp.bleDevices.observe(viewLifecycleOwner, Observer {
            viewModel.updateScannedDevices(it.values)
        })

        // Paired with the unregister in onDestroyView; each new view registers once and removes it
        // again.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(onDanalockLoggedInReceiver, IntentFilter("on_danalock_logged_in"))

        binding.rvBleDevices.adapter = bleDevicesAdapter

        with(bleDevicesAdapter) {
            onItemClick = { deviceInfoScanned: DeviceInfoScanned ->
                (activity as? AddDoorActivity)?.let {
                    it.bleMacAddress = deviceInfoScanned.bleMacAddress
                    it.deviceSerialNumber = deviceInfoScanned.serialNumber
                    // Locked is true only when lockState equals 1; every other value counts as
                    // unlocked.
                    it.locked = deviceInfoScanned.dlBleScanData.lockState == 1
                }
                findNavController().navigate(ChooseDeviceFragmentDirections.toEnrollDoorFragment())
            }
        }

        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }

        // Refresh checks permissions, forgets the last batch so an identical scan result is not
        // skipped, then restarts scanning when the host is a scanner activity.
        binding.ivRefresh.setOnClickListener {
            BleScanner.requestLocationPermissionsIfNeeded(requireActivity())
            viewModel.clearNotDiscoveredDevices()
            (activity as? BaseScannerActivity<*>)?.startBleScan()
        }
    }

    /**
     * After a Danalock login, clearing the remembered batch makes the next scan result go to the
     * server even if it is unchanged.
     */
    private val onDanalockLoggedInReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            viewModel.clearNotDiscoveredDevices()
        }
    }

    override fun onDestroyView() {
        // Unregistering happens before super while the fragment still has its context.
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(onDanalockLoggedInReceiver)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so permissions revoked while away are requested again on
        // return.
        BleScanner.requestLocationPermissionsIfNeeded(requireActivity())
    }
}
