/*
 * Fills the view model for a Yale door-code screen from one of two sources and closes the screen
 * once a save is reported. Inside AddDoorActivity it copies the location, address and Yale device
 * info from the activity. Otherwise it takes a device id from the navigation arguments and loads
 * stored data. A local broadcast copies the activity's address again while the view exists; it is
 * registered in onViewCreated and released in onDestroyView.
 */
package com.zennetor.ui.door.add.yale.add

import android.app.Activity.RESULT_OK
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import com.zennetor.R
import com.zennetor.base.BaseVMFragment
import com.zennetor.databinding.FragmentAddYaleDoorBinding
import com.zennetor.ui.door.add.AddDoorActivity
import com.zennetor.ui.door.add.doorpad.AddOrEditDoorpadFragmentArgs
import com.zennetor.util.EventObserver
import com.zennetor.util.safe
import kotlin.reflect.KClass

class AddYaleCodeFragment : BaseVMFragment<AddYaleCodeViewModel, FragmentAddYaleDoorBinding>() {

    override val viewModelClass: KClass<AddYaleCodeViewModel> = AddYaleCodeViewModel::class

    override val layoutId: Int = R.layout.fragment_add_yale_door

    /**
     * Each "on_address_changed_action" broadcast copies the activity's current address fields into
     * the view model.
     */
    private val onAddressChangedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateAddress()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity as? AddDoorActivity)?.let {
            viewModel.locationId = it.locationId
            updateAddress()
            viewModel.yaleDeviceInfo = it.yaleDeviceInfo
            viewModel.name = safe(it.yaleDeviceInfo?.name)

        } ?: run {
            arguments?.let {
                val args = AddOrEditDoorpadFragmentArgs.fromBundle(it)
                // A view model that survived a recreation keeps the user's unsaved edits.
                val isNewViewModel = viewModel.deviceId == -1L
                // Negative ids leave deviceId as it was.
                if (args.deviceId > -1) {
                    viewModel.deviceId = args.deviceId
                }
                // isNewViewModel was read before deviceId was set, so the reload happens only when
                // the view model was still at -1.
                if (isNewViewModel) viewModel.loadDeviceDataFromLocal()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(onAddressChangedReceiver, IntentFilter("on_address_changed_action"))

        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.tvAddress.setOnClickListener {
            (activity as? AddDoorActivity)?.let {
                it.showSelectAddressActivity()
            }
        }

        viewModel.isYaleDoorSavedEvent.observe(viewLifecycleOwner, EventObserver {
            // An id of -1 ends the whole activity with RESULT_OK, which the host can read as a
            // completed add. Any other id only returns to the previous destination.
            if (viewModel.deviceId == -1L) {
                activity?.let {
                    it.setResult(RESULT_OK)
                    it.finish()
                }
            } else {
                findNavController().popBackStack()
            }
        })
    }

    private fun updateAddress() {
        (activity as? AddDoorActivity)?.let {
            viewModel.addressLat = it.addressLat
            viewModel.addressLng = it.addressLng
            viewModel.addressName = safe(it.addressName)
            viewModel.address = safe(it.address)
        }
    }

    override fun onDestroyView() {
        // This pairs with the registration in onViewCreated, so a recreated view does not register
        // the receiver twice.
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(onAddressChangedReceiver)
        super.onDestroyView()
    }
}
