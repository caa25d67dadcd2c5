/*
 * Fragment that builds a DoorsAdapter for its RecyclerView, configures it from the parent fragment
 * and forwards adapter taps to that parent. DoorListViewModel events become either parent
 * callbacks or local broadcasts for LockUnlockOperationDialog. Local broadcasts from that dialog
 * and from MainActivity feed back into the view model. Receivers and the property callback are
 * registered in onViewCreated and removed in onDestroyView, so they live only as long as the view.
 */
package com.zennetor.ui.door.list

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.databinding.Observable
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import com.zennetor.BR
import com.zennetor.R
import com.zennetor.ZennetorApp
import com.zennetor.base.BaseVMFragment
import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.databinding.FragmentDoorListBinding
import com.zennetor.domain.model.DeviceInfo
import com.zennetor.ui.door.list.adapter.DoorsAdapter
import com.zennetor.ui.door.operation.LockUnlockOperationDialog
import com.zennetor.ui.main.MainActivity
import com.zennetor.util.EventObserver
import com.zennetor.util.safe

/**
 * The door list shown inside MainDoorListFragment, UnregisteredDoorListFragment and
 * LocationDetailsFragment; the parent fragment, as DoorListContainerListener, decides what is
 * listed and handles the taps. It also relays the Danalock operation states of DoorListViewModel to
 * LockUnlockOperationDialog.
 */
class DoorListFragment : BaseVMFragment<DoorListViewModel, FragmentDoorListBinding>(),
    DoorsAdapter.DoorsAdapterClickListener {

    /**
     * Thanks to the defaults, a parent need implement only onDoorListRefreshed; otherwise
     * registered doors are shown, the add button is hidden, there is no location and taps are
     * ignored.
     */
    interface DoorListContainerListener {
        val isNeedShowRegisteredDoors: Boolean get() = true
        fun getIsNeedShowAddButton(): Boolean = false
        fun getLocationId(): Long? = null
        fun onDoorListRefreshed()
        fun onDoorDetailsClick(deviceId: Long, deviceSerialNumber: String, extras: FragmentNavigator.Extras) {}
        fun onLockUnlockOperationClick(deviceId: Long, bleMacAddress: String?, extras: FragmentNavigator.Extras) {}
        fun onAddDoorClick() {}
        fun onDanalockDoorClick(deviceId: Long, deviceSerialNumber: String, deviceName: String, isOwner: Boolean) {}
        fun onDoorpadClick(deviceId: Long) {}
        fun onYaleDoorClick(deviceId: Long) {}
    }

    override val layoutId = R.layout.fragment_door_list
    override val viewModelClass = DoorListViewModel::class

    /**
     * Read on every access rather than cached, so it is null whenever there is no parent or the
     * parent does not implement the interface, and every call through it is then skipped.
     */
    private val containerListener get() = parentFragment as? DoorListContainerListener
    private var doorsAdapter: DoorsAdapter? = null

    /**
     * requireContext throws when the fragment is detached, so this property is only usable while
     * attached.
     */
    private val broadcastManager get() = LocalBroadcastManager.getInstance(requireContext())

    private val onSwitchStateDanalockReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent and a missing extra both become -1, which ends the handler.
            val deviceId = intent?.getLongExtra(LockUnlockOperationDialog.SWITCH_STATE_DANALOCK_DEVICE_ID_KEY, -1L) ?: -1L
            if (deviceId == -1L) return
            // The service is fetched from the application on each request; it is null if the
            // application object is not a ZennetorApp.
            viewModel.bluetoothLeEkeyService = (context?.applicationContext as? ZennetorApp)?.bluetoothLeEkeyService
            viewModel.switchStateDanalock(deviceId)
        }
    }

    // A finished operation changed the stored lock state, so the list is read again.
    private val onOperationFinishedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            viewModel.getDevicesFromLocal()
        }
    }

    private val onNfcTagReadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            takeDeviceIdFromBranch()
        }
    }

    private val onDevicesChanged = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // The host may learn whether it shows the add button only after its own data loads.
            val isNeedShowAddButton = containerListener?.getIsNeedShowAddButton().safe()
            // Only a devices change counts, and the adapter redraws only when the flag differs,
            // e.g. false to true once the host has loaded, not on every list update.
            if (propertyId == BR.devices && doorsAdapter?.isNeedShowAddButton != isNeedShowAddButton) {
                doorsAdapter?.isNeedShowAddButton = isNeedShowAddButton
                doorsAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the view model already has the location id when onViewCreated starts
        // the first load.
        viewModel.locationId = containerListener?.getLocationId()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        doorsAdapter = DoorsAdapter(requireContext()).apply {
            // Without a parent listener, registered doors are shown, matching the interface
            // default.
            isNeedShowRegisteredDoors = containerListener?.isNeedShowRegisteredDoors ?: true
            isNeedShowAddButton = containerListener?.getIsNeedShowAddButton().safe()
            doorsAdapterClickListener = this@DoorListFragment
        }
        binding.rvDoors.adapter = doorsAdapter
        viewModel.addOnPropertyChangedCallback(onDevicesChanged)

        viewModel.isDataRefreshedEvent.observe(viewLifecycleOwner, EventObserver {
            containerListener?.onDoorListRefreshed()
        })
        viewModel.onSwitchStateEvent.observe(viewLifecycleOwner, EventObserver {
            // Empty navigator extras are passed because this path starts from the view model, not
            // from a tapped row with views to share.
            containerListener?.onLockUnlockOperationClick(it.id, it.bleMacAddress, FragmentNavigatorExtras())
        })
        viewModel.danalockOperationState.observe(viewLifecycleOwner, EventObserver {
            broadcastManager.sendBroadcast(
                Intent(LockUnlockOperationDialog.CHANGE_DOOR_OPERATION_STATE_ACTION)
                    .putExtra(LockUnlockOperationDialog.CHANGE_DOOR_OPERATION_STATE_VALUE, it)
            )
        })
        viewModel.hideDeviceOperationWithErrorEvent.observe(viewLifecycleOwner, EventObserver {
            broadcastManager.sendBroadcast(Intent(LockUnlockOperationDialog.HIDE_DIALOG_WITH_ERROR_ACTION))
        })
        // The event's pair is destructured into the device and whether it is now locked; only the
        // device's id and provider type go into the broadcast.
        viewModel.sendDeviceLogEvent.observe(viewLifecycleOwner, EventObserver { (deviceInfo, isLockedNow) ->
            broadcastManager.sendBroadcast(
                Intent(LockUnlockOperationDialog.SEND_DEVICE_LOG_ACTION)
                    .putExtra(LockUnlockOperationDialog.SEND_DEVICE_LOG_DEVICE_ID_KEY, deviceInfo.id)
                    .putExtra(LockUnlockOperationDialog.SEND_DEVICE_LOG_PROVIDER_TYPE_KEY, deviceInfo.providerType)
                    .putExtra(LockUnlockOperationDialog.SEND_DEVICE_LOG_LOCKED_NOW_KEY, isLockedNow)
            )
        })
        // Each change of the app-wide map passes its values to the view model, but only while this
        // view's lifecycle is at least started.
        ZennetorApp.bleDevices.observe(viewLifecycleOwner) {
            viewModel.updateScannedDevices(it.values)
        }

        broadcastManager.registerReceiver(
            onSwitchStateDanalockReceiver, IntentFilter(LockUnlockOperationDialog.SWITCH_STATE_DANALOCK_ACTION)
        )
        broadcastManager.registerReceiver(
            onOperationFinishedReceiver, IntentFilter(LockUnlockOperationDialog.LOCK_UNLOCK_OPERATION_FINISHED)
        )
        broadcastManager.registerReceiver(onNfcTagReadReceiver, IntentFilter(MainActivity.ON_NFC_TAG_READ))

        // Stored devices are read before updateDevices is called, so the list has content from the
        // local store first.
        viewModel.getDevicesFromLocal()
        viewModel.updateDevices()
    }

    override fun onResume() {
        super.onResume()
        // A link or an NFC tag may have brought MainActivity a device id while this was away.
        takeDeviceIdFromBranch()
    }

    /**
     * Only the list of all doors runs the operation for a linked device; a location's list or the
     * unregistered list leave the id for it.
     */
    private fun takeDeviceIdFromBranch() {
        val mainActivity = activity as? MainActivity ?: return
        if (viewModel.locationId != null || doorsAdapter?.isNeedShowRegisteredDoors != true) return
        mainActivity.deviceIdFromBranch?.let {
            // The activity's field is cleared before use, so the id is consumed once; a later
            // onResume or NFC broadcast then finds null and does nothing.
            mainActivity.deviceIdFromBranch = null
            viewModel.deviceIdFromBranch = it
        }
    }

    fun updateDevices() {
        viewModel.updateDevices()
    }

    fun onChangeListSize() {
        doorsAdapter?.onChangeListSize()
    }

    override fun onDoorDescriptionClick(deviceId: Long, doorDescription: String) {
        // If the id is not in the current list, the dialog title is whatever safe() returns for
        // null.
        showOkDialog(viewModel.devices.find { it.id == deviceId }?.name.safe(), doorDescription)
    }

    override fun onDoorSwitchStateClick(deviceId: Long, bleMacAddress: String?, extras: FragmentNavigator.Extras) {
        containerListener?.onLockUnlockOperationClick(deviceId, bleMacAddress, extras)
    }

    override fun onRootItemClick(deviceId: Long, deviceSerialNumber: String, extras: FragmentNavigator.Extras) {
        // The details callback runs on every tap, before and regardless of the provider-specific
        // callback below, so both can run for one tap.
        containerListener?.onDoorDetailsClick(deviceId, deviceSerialNumber, extras)
        // If the device is no longer in the list, only the details callback has run.
        val device = viewModel.devices.find { it.id == deviceId } ?: return
        when (device.providerType) {
            DeviceInfo.ProviderType.DANALOCK -> containerListener?.onDanalockDoorClick(
                deviceId, deviceSerialNumber, device.name, device.ownerId == PreferenceManager.getUserInfo()?.id
            )
            DeviceInfo.ProviderType.DOORPAD -> containerListener?.onDoorpadClick(deviceId)
            DeviceInfo.ProviderType.YALE -> containerListener?.onYaleDoorClick(deviceId)
            DeviceInfo.ProviderType.UNKNOWN -> {}
        }
    }

    override fun onAddDoorClick() {
        containerListener?.onAddDoorClick()
    }

    override fun onDestroyView() {
        // Each receiver registered in onViewCreated is removed here, so none outlives the view it
        // updates.
        broadcastManager.unregisterReceiver(onSwitchStateDanalockReceiver)
        broadcastManager.unregisterReceiver(onOperationFinishedReceiver)
        broadcastManager.unregisterReceiver(onNfcTagReadReceiver)
        viewModel.removeOnPropertyChangedCallback(onDevicesChanged)
        // The fragment can outlive its view, so the adapter is released along with the view.
        doorsAdapter = null
        super.onDestroyView()
    }
}
