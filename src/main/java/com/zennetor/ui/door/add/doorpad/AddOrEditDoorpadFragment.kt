/*
 * Lets the user choose a doorpad type and an address, then closes once the view model reports a
 * save. When hosted by AddDoorActivity it copies that activity's location and address into the
 * view model. Otherwise it reads the device id from navigation arguments and loads the stored
 * device data. A local broadcast, live from onViewCreated to onDestroyView, refreshes the address.
 * The tab layout and the view model's doorpadType mirror each other: tab clicks write the type,
 * and data-update events select the matching tab.
 */
package com.zennetor.ui.door.add.doorpad

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.zennetor.R
import com.zennetor.base.BaseVMFragment
import com.zennetor.databinding.FragmentAddOrEditDoorpadBinding
import com.zennetor.domain.model.DeviceInfo
import com.zennetor.ui.door.add.AddDoorActivity
import com.zennetor.util.EventObserver
import com.zennetor.util.safe

class AddOrEditDoorpadFragment: BaseVMFragment<AddOrEditDoorpadViewModel, FragmentAddOrEditDoorpadBinding>() {

    override val layoutId = R.layout.fragment_add_or_edit_doorpad
    override val viewModelClass = AddOrEditDoorpadViewModel::class

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? AddDoorActivity)?.let {
            viewModel.locationId = it.locationId

            updateAddress()
        } ?: run {
            arguments?.let {
                val args = AddOrEditDoorpadFragmentArgs.fromBundle(it)
                // A view model that survived a recreation keeps the user's unsaved edits.
                val isNewViewModel = viewModel.deviceId == null
                // A negative id means no device, so the view model keeps whatever id it already
                // holds.
                if (args.deviceId > -1) viewModel.deviceId = args.deviceId

                // Loading again on a reused view model would overwrite those edits.
                if (isNewViewModel) viewModel.loadDeviceDataFromLocal()
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered once per view and paired with the unregister in onDestroyView, so the
        // receiver never outlives the binding it writes through.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(
                onAddressChangedReceiver,
                IntentFilter("on_address_changed_action")
            )

        viewModel.notifyDataUpdated.observe(viewLifecycleOwner, EventObserver {
            updateDoorpadTab()
        })

        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.tvAddress.setOnClickListener {
            (activity as? AddDoorActivity)?.showSelectAddressActivity()
        }
        // In edit mode the screen returns to the previous destination; when adding, the whole
        // activity finishes with RESULT_OK for its caller.
        viewModel.isDoorpadSavedEvent.observe(viewLifecycleOwner, EventObserver {
            if (viewModel.isEditMode)
                findNavController().popBackStack()
            else {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        })
        binding.doorpadTypeTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab positions must match the indices in updateDoorpadTab; any other position, or
                // a null tab, leaves the type unchanged.
                when(tab?.position) {
                    0 -> {
                        viewModel.doorpadType = DeviceInfo.DoorpadType.YaleDoorman
                    }
                    1 -> {
                        viewModel.doorpadType = DeviceInfo.DoorpadType.IDLock
                    }
                    2 -> {
                        viewModel.doorpadType = DeviceInfo.DoorpadType.Other
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        // The tab layout keeps no selection of its own across a recreation.
        updateDoorpadTab()
    }

    private fun updateDoorpadTab() {
        var index = when(viewModel.doorpadType) {
            DeviceInfo.DoorpadType.YaleDoorman -> 0
            DeviceInfo.DoorpadType.IDLock -> 1
            DeviceInfo.DoorpadType.Other -> 2
        }
        // Selecting a tab fires onTabSelected, which writes back the same type; an already
        // selected tab goes to onTabReselected, which does nothing.
        binding.doorpadTypeTabLayout.getTabAt(index)?.select()
    }

    private fun updateAddress() {
        (activity as? AddDoorActivity)?.let {
            viewModel.addressLat = it.addressLat
            viewModel.addressLng = it.addressLng
            viewModel.addressName = safe(it.addressName)
            viewModel.address = safe(it.address)
        }
    }

    private val onAddressChangedReceiver = object : BroadcastReceiver() {
        // The intent's contents are ignored; the address is reread from the host activity.
        override fun onReceive(context: Context?, intent: Intent?) {
            updateAddress()
        }
    }

    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(onAddressChangedReceiver)
        super.onDestroyView()
    }

}
