/*
 * Shows the enrollment step of the add-door flow and ties the host AddDoorActivity to
 * EnrollDeviceViewModel. In onCreate it copies the device, location and address fields from the
 * activity into the view model and hands it the application's BLE service. While the view exists,
 * two local broadcast receivers refresh the address or react to a BLE disconnect. When the view
 * model reports the device as enrolled, the fragment drops the BLE connection. A later disconnect
 * broadcast for the same MAC address finishes the activity with RESULT_OK.
 */
package com.zennetor.ui.door.add.danalock.enroll

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import com.zennetor.R
import com.zennetor.ZennetorApp
import com.zennetor.base.BaseVMFragment
import com.zennetor.databinding.FragmentEnrollDeviceBinding
import com.zennetor.ui.door.add.AddDoorActivity
import com.zennetor.util.EventObserver
import com.zennetor.util.safe

class EnrollDeviceFragment : BaseVMFragment<EnrollDeviceViewModel, FragmentEnrollDeviceBinding>() {

    override val layoutId = R.layout.fragment_enroll_device

    override val viewModelClass = EnrollDeviceViewModel::class

    /**
     * Ignores the intent's contents and re-reads the current address from the host activity.
     */
    private val onAddressChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) = updateAddress()
    }

    private val onDeviceDisconnectedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val disconnectedMacAddress = intent?.getStringExtra("extra_disconnected_mac_address")
            // A missing extra gives null, which matches only when the view model's MAC address is
            // also null.
            if (viewModel.bleMacAddress == disconnectedMacAddress) {
                // The result is set before finish so that the caller receives RESULT_OK.
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so the view model already holds the device data when the view and its
        // observers are created.
        initEnrollData()
        // Stays null when the activity is detached or the application is not ZennetorApp; every use
        // goes through ?.
        viewModel.bluetoothLeEkeyService = (activity?.applicationContext as? ZennetorApp)?.bluetoothLeEkeyService
    }

    /**
     * Does nothing when the host is not AddDoorActivity, and the view model keeps its previous
     * values.
     */
    private fun initEnrollData() {
        (activity as? AddDoorActivity)?.run {
            viewModel.name = deviceName
            viewModel.deviceId = deviceId
            viewModel.deviceSerialNumber = deviceSerialNumber
            viewModel.locationId = locationId
            viewModel.locked = locked
            viewModel.bleMacAddress = bleMacAddress
            viewModel.isOwner = isOwner
            updateAddress()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and unregistered in onDestroyView, so broadcasts reach these receivers
        // only while the view exists.
        LocalBroadcastManager.getInstance(requireContext()).apply {
            registerReceiver(onDeviceDisconnectedReceiver, IntentFilter("action_ble_disconnected"))
            registerReceiver(onAddressChangedReceiver, IntentFilter("on_address_changed_action"))
        }
        binding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.tvAddress.setOnClickListener {
            (activity as? AddDoorActivity)?.showSelectAddressActivity()
        }
        viewModel.isDeviceEnrolledEvent.observe(viewLifecycleOwner, EventObserver{
            viewModel.bluetoothLeEkeyService?.bleDisconnect()
        })
    }

    private fun updateAddress() {
        (activity as? AddDoorActivity)?.run {
            viewModel.addressLat = addressLat
            viewModel.addressLng = addressLng
            viewModel.addressName = addressName.safe()
            viewModel.address = address.safe()
        }
    }

    /**
     * Unregisters both receivers before super, then disconnects BLE and drops the service
     * reference held by the view model.
     */
    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).apply {
            unregisterReceiver(onDeviceDisconnectedReceiver)
            unregisterReceiver(onAddressChangedReceiver)
        }
        viewModel.bluetoothLeEkeyService?.bleDisconnect()
        viewModel.bluetoothLeEkeyService = null
        super.onDestroyView()
    }
}
