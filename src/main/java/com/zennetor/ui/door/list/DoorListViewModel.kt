/*
 * Keeps the list of a location's doors for the screen and runs the Bluetooth lock or unlock of one
 * Danalock device. Stored devices are loaded through the use cases and merged with the latest BLE
 * scan results, which supply lock state, battery level, MAC address and the advertisement
 * decryption key. A toggle then runs as a chain of callbacks: BLE connect, DMI client connect,
 * login, lock or unlock, and disconnect. Each step posts an OperationState event, and every
 * failure posts the hide-error event. When a login fails, the device is synced once and the whole
 * chain runs again.
 */
package com.zennetor.ui.door.list

import android.util.Base64
import android.util.Log
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.poly_control.dmi.Dmi.BasicContinuation
import com.poly_control.dmi.Dmi_AfiClient
import com.poly_control.dmi.Dmi_AfiClient_Authority
import com.poly_control.dmi.Dmi_AfiClient_Lock
import com.poly_control.dmi.Dmi_SerialNumber
import com.prirevel.BluetoothLeEkeyService
import com.prirevel.keys.DLKey
import com.zennetor.BR
import com.zennetor.ZennetorApp
import com.zennetor.base.BaseViewModel
import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.domain.model.DeviceInfo
import com.zennetor.domain.model.DeviceInfo.OperationState
import com.zennetor.domain.model.DeviceInfoScanned
import com.zennetor.domain.usecase.devices.GetLocalDevicesUseCase
import com.zennetor.domain.usecase.devices.UpdateLocalDevicesUseCase
import com.zennetor.domain.usecase.devices.danalock.SyncDeviceUseCase
import com.zennetor.util.Event
import com.zennetor.util.Failure
import com.zennetor.util.Success
import com.zennetor.util.safe
import java.util.Locale
import kotlinx.coroutines.launch

class DoorListViewModel(
    private val updateLocalDevicesUseCase: UpdateLocalDevicesUseCase,
    private val syncDeviceUseCase: SyncDeviceUseCase,
    private val getLocalDevicesUseCase: GetLocalDevicesUseCase
) : BaseViewModel() {

    /**
     * Holds only the most recent scan snapshot; updateScannedDevices replaces it wholesale, so
     * devices missing from the latest scan lose their MAC and battery values on the next merge.
     */
    private val bleDanalockDevices: MutableList<DeviceInfoScanned> = mutableListOf()
    /**
     * Set once the first remote refresh has finished, whether it succeeded or failed, and never
     * cleared. It keeps the progress indicator and the empty state from showing before that
     * refresh.
     */
    private var isUpdatedDataFromRepo = false
    /**
     * Holds the id of the device whose current attempt is the post-sync retry, and null otherwise.
     * The login callback reads it and clears it.
     */
    private var retriedDeviceId: Long? = null

    private val _isListViewSizeChangedEvent = MutableLiveData<Event<Unit>>()
    val isListViewSizeChangedEvent: LiveData<Event<Unit>> get() = _isListViewSizeChangedEvent
    private val _onSwitchStateEvent = MutableLiveData<Event<DeviceInfo>>()
    val onSwitchStateEvent: LiveData<Event<DeviceInfo>> get() = _onSwitchStateEvent
    private val _isDataRefreshedEvent = MutableLiveData<Event<Unit>>()
    val isDataRefreshedEvent: LiveData<Event<Unit>> get() = _isDataRefreshedEvent
    private val _danalockOperationState = MutableLiveData<Event<OperationState>>()
    val danalockOperationState: LiveData<Event<OperationState>> get() = _danalockOperationState
    private val _hideDeviceOperationWithErrorEvent = MutableLiveData<Event<Unit>>()
    val hideDeviceOperationWithErrorEvent: LiveData<Event<Unit>> get() = _hideDeviceOperationWithErrorEvent
    private val _sendDeviceLogEvent = MutableLiveData<Event<Pair<DeviceInfo, Boolean>>>()
    val sendDeviceLogEvent: LiveData<Event<Pair<DeviceInfo, Boolean>>> get() = _sendDeviceLogEvent

    @get:Bindable
    var dataUpdating by bindable(false, BR.dataUpdating)

    /**
     * Each assignment re-checks the pending branch action, so a device that gains a MAC address
     * through a merge can fire that action.
     */
    @get:Bindable
    var devices: List<DeviceInfo> = emptyList()
        set(value) {
            field = value
            checkLockActionFromBranch()
            notifyPropertyChanged(BR.devices)
        }

    @get:Bindable
    var userDevicesIsEmpty by bindBoolean(intArrayOf(BR.userDevicesIsEmpty), false)

    /**
     * Passed to the local-devices query on every load; a null value is passed through unchanged.
     */
    var locationId: Long? = null
    /**
     * The setter re-checks at once, so the action fires immediately when the matching device is
     * already usable. Otherwise it waits for a later assignment to devices.
     */
    var deviceIdFromBranch: Long? = null
        set(value) {
            field = value
            checkLockActionFromBranch()
        }

    var bluetoothLeEkeyService: BluetoothLeEkeyService? = null

    /**
     * Both outcomes mark the repo refresh as done and then reload from local storage. A failed
     * refresh therefore still shows cached devices, after the base error handling has run.
     */
    fun updateDevices() {
        dataUpdating = true
        viewModelScope.launch {
            when (val result = updateLocalDevicesUseCase.executeNow(Unit)) {
                is Success -> {
                    dataUpdating = false
                    _isDataRefreshedEvent.postValue(Event(Unit))
                    hideProgress(null)
                    isUpdatedDataFromRepo = true
                    getDevicesFromLocal()
                }
                is Failure -> {
                    dataUpdating = false
                    _isDataRefreshedEvent.postValue(Event(Unit))
                    handleBaseErrors(result)
                    hideProgress(null)
                    isUpdatedDataFromRepo = true
                    getDevicesFromLocal()
                    result.error?.printStackTrace()
                }
            }
        }
    }

    /**
     * Shows progress only when the local list is empty and no repo refresh has finished yet. After
     * updateDevices completes, an empty result turns into the empty state instead, through
     * mergeDevices.
     */
    fun getDevicesFromLocal() {
        viewModelScope.launch {
            when (val result =
                getLocalDevicesUseCase.executeNow(GetLocalDevicesUseCase.GetLocalDevicesParams(locationId))) {
                is Success -> {
                    devices = mergeDevices(result.data)
                    if (devices.isEmpty() && !isUpdatedDataFromRepo) {
                        showProgress()
                    }
                }
                is Failure -> {
                    result.error?.printStackTrace()
                }
            }
        }
    }

    /**
     * Re-merges the current list with itself, so selection flags survive and only the scan-derived
     * fields change.
     */
    fun updateScannedDevices(values: Collection<DeviceInfoScanned>) {
        bleDanalockDevices.clear()
        bleDanalockDevices.addAll(values)
        devices = mergeDevices(devices)
    }

    /**
     * Mutates the given DeviceInfo objects in place and returns the same list. The selection flag
     * is copied from the current list by id, and a device with no match gets safe() of null.
     */
    private fun mergeDevices(devicesToMerge: List<DeviceInfo>): List<DeviceInfo> {
        devicesToMerge.forEach { deviceToMerge ->
            deviceToMerge.isSelected =
                (devices.firstOrNull { it.id == deviceToMerge.id })?.isSelected.safe()

            if (deviceToMerge.providerType == DeviceInfo.ProviderType.DANALOCK) {
                // Serial numbers are matched ignoring case, so a scanned serial in lower case
                // still matches the stored device.
                val scannedDanalockDevice =
                    bleDanalockDevices.firstOrNull { it.serialNumber.equals(deviceToMerge.serialNumber, true) }
                val scannedDevice = scannedDanalockDevice?.dlBleScanData
                // The stored advertisement key is Base64 text; its decoded bytes are set on the
                // scan data before the lock state and battery level are read from it.
                scannedDevice?.let {
                    it.decryptionKey =
                        Base64.decode(deviceToMerge.advertisementKey!!.toByteArray(), Base64.DEFAULT)
                }

                // Only lock states 0 (unlocked) and 1 (locked) update the device
                scannedDevice?.lockState?.let { lockState ->
                    deviceToMerge.locked =
                        when (lockState) {
                            0 -> false
                            1 -> true
                            else -> return@let
                        }
                }
                // These two assignments run whether or not a scan matched, so an unscanned
                // Danalock gets null battery and MAC. A null MAC leaves it unusable for
                // switchStateDanalock and the branch action.
                deviceToMerge.batteryLevel = scannedDevice?.batteryLevel
                deviceToMerge.bleMacAddress = scannedDanalockDevice?.bleMacAddress
            }
        }

        // True only when the merged list is empty and a repo refresh has finished, for example
        // after an empty location has loaded.
        userDevicesIsEmpty = devicesToMerge.isEmpty() && isUpdatedDataFromRepo

        return devicesToMerge
    }

    /**
     * Fires the switch event at most once per id: only for a device that has a BLE MAC, and the id
     * is cleared afterwards. Clearing goes through the setter, which calls this again with null
     * and does nothing.
     */
    private fun checkLockActionFromBranch() {
        deviceIdFromBranch?.let { deviceIdFromBranch ->
            devices.find { it.id == deviceIdFromBranch && it.bleMacAddress != null }?.let { device ->
                _onSwitchStateEvent.postValue(Event(device))
                this.deviceIdFromBranch = null
            }
        }
    }

    fun switchStateDanalock(deviceId: Long, isRetry: Boolean = false) {
        // A normal tap clears any earlier retry marker; only the call from syncDevice marks this
        // device as the retry.
        retriedDeviceId = deviceId.takeIf { isRetry }
        devices.find { it.id == deviceId }?.let { device ->
            Log.e(
                "ZENNETOR_TAG",
                "User click to start lock/unlock operation.\n" +
                        "Device id: $deviceId Device serial: ${device.serialNumber} User id: ${PreferenceManager.getUserInfo()?.id}"
            )
            // Any non-null current device type on the service stops the request here with the
            // hide-error event, and no connection is attempted.
            if (bluetoothLeEkeyService?.mCurrentDeviceType != null) {
                Log.e(
                    "ZENNETOR_TAG",
                    "bluetoothLeEkeyService?.mCurrentDeviceType is not null. mCurrentDeviceType: ${bluetoothLeEkeyService?.mCurrentDeviceType}"
                )
                _hideDeviceOperationWithErrorEvent.postValue(Event(Unit))
            } else {
                // Devices without a scanned MAC address are silently ignored.
                device.bleMacAddress?.let { bleMacAddress ->
                    val isOperationUnlock = device.let {
                        it.danalockDeviceType == DeviceInfo.DanalockDeviceType.UNIVERSAL_MODULE || it.locked
                    }
                    connectAndDoLockOperation(device, isOperationUnlock)
                }
            }
        }
    }

    private fun connectAndDoLockOperation(deviceInfo: DeviceInfo, isOperationUnlock: Boolean) {
        // Without a bound service, the method returns before posting any state.
        if (bluetoothLeEkeyService == null) return
        _danalockOperationState.postValue(Event(OperationState.CONNECTING))
        // The MAC address is added here and removed only on a failed connect; the success path
        // leaves it in the set.
        deviceInfo.bleMacAddress?.let { ZennetorApp.connectedDeviceBLEMacs.add(it) }
        Log.e(
            "ZENNETOR_TAG",
            "start bluetoothLeEkeyService.bleConnect \nDevice id: ${deviceInfo.id}" +
                    " Device serial: ${deviceInfo.serialNumber} User id: ${PreferenceManager.getUserInfo()?.id}"
        )
        bluetoothLeEkeyService?.bleConnect(
            deviceInfo.bleMacAddress?.uppercase(Locale.getDefault()),
            DLKey.DLKeyType.V3,
            object : BluetoothLeEkeyService.BLEConnectContinuation {
                override fun callback(status: BluetoothLeEkeyService.BleStatus?) {
                    Log.e(
                        "ZENNETOR_TAG",
                        "status of bluetoothLeEkeyService.bleConnect: $status \n" +
                                "Device id: ${deviceInfo.id} Device serial: ${deviceInfo.serialNumber} User id: ${PreferenceManager.getUserInfo()?.id}"
                    )
                    // A null status is not treated as a failure, so it continues to the DMI
                    // connect like Connected does.
                    if (status != null && status != BluetoothLeEkeyService.BleStatus.Connected) {
                        deviceInfo.bleMacAddress?.let { ZennetorApp.connectedDeviceBLEMacs.remove(it) }
                        _danalockOperationState.postValue(
                            Event(
                                if (status == BluetoothLeEkeyService.BleStatus.NotEnabled) OperationState.BUSY else OperationState.CONNECTING_ERROR
                            )
                        )
                        Dmi_AfiClient.disconnect { _ -> }
                        bluetoothLeEkeyService?.bleDisconnect()
                        _hideDeviceOperationWithErrorEvent.postValue(Event(Unit))
                    } else {
                        connectDmiClientAndDoLockOperation(deviceInfo, isOperationUnlock)
                    }
                }
            }
        )
    }

    private fun connectDmiClientAndDoLockOperation(
        deviceInfo: DeviceInfo,
        isOperationUnlock: Boolean
    ) {
        _danalockOperationState.postValue(Event(OperationState.CONNECTING))
        Log.e(
            "ZENNETOR_TAG",
            "start Dmi_AfiClient.connect \nDevice id: ${deviceInfo.id}" +
                    " Device serial: ${deviceInfo.serialNumber} User id: ${PreferenceManager.getUserInfo()?.id}"
        )
        // Serial numbers are upper-cased with the default locale before the DMI connect.
        Dmi_AfiClient.connect(
            Dmi_SerialNumber(deviceInfo.serialNumber!!.uppercase(Locale.getDefault())),
            object : BasicContinuation {
                override fun run(status: Int) {
                    Log.e(
                        "ZENNETOR_TAG",
                        "status of Dmi_AfiClient.connect: $status \nDevice id: ${deviceInfo.id} Device serial: ${deviceInfo.serialNumber}" +
                                " User id: ${PreferenceManager.getUserInfo()?.id}"
                    )
                    // Status 0 moves on to login, and status 4 reports BUSY. Every other status
                    // reports CONNECTING_ERROR.
                    when (status) {
                        4 -> {
                            _danalockOperationState.postValue(Event(OperationState.BUSY))
                            bluetoothLeEkeyService?.bleDisconnect()
                            Dmi_AfiClient.disconnect { _ -> }
                            _hideDeviceOperationWithErrorEvent.postValue(Event(Unit))
                        }
                        0 -> {
                            loginDmiClientAndDoLockOperation(deviceInfo, isOperationUnlock)
                        }
                        else -> {
                            _danalockOperationState.postValue(Event(OperationState.CONNECTING_ERROR))
                            bluetoothLeEkeyService?.bleDisconnect()
                            _hideDeviceOperationWithErrorEvent.postValue(Event(Unit))
                        }
                    }
                }
            }
        )
    }

    private fun loginDmiClientAndDoLockOperation(
        deviceInfo: DeviceInfo,
        isOperationUnlock: Boolean
    ) {
        _danalockOperationState.postValue(Event(OperationState.AUTHENTICATION))
        Log.e(
            "ZENNETOR_TAG",
            "start Dmi_AfiClient_Authority.login"
        )
        // The stored login token is Base64 text and is decoded to bytes for the login call.
        Dmi_AfiClient_Authority.login(Base64.decode(deviceInfo.loginToken, Base64.DEFAULT),
            object : BasicContinuation {
                override fun run(status: Int) {
                    Log.e("ZENNETOR_TAG", "status of Dmi_AfiClient_Authority.login: $status")
                    // Worked trace: a tap leaves retriedDeviceId null. The first failed login sees
                    // isRetry false and syncs, and the sync calls switchStateDanalock(id, true),
                    // which sets retriedDeviceId to id. A second failed login sees isRetry true
                    // and reports AUTHENTICATION_ERROR instead of syncing again.
                    val isRetry = retriedDeviceId == deviceInfo.id
                    // Cleared before the status check, so the marker never carries over into a
                    // later, unrelated attempt.
                    retriedDeviceId = null
                    if (status != 0 && isRetry) {
                        _danalockOperationState.postValue(Event(OperationState.AUTHENTICATION_ERROR))
                        bluetoothLeEkeyService?.bleDisconnect()
                        Dmi_AfiClient.disconnect { _ -> }
                        _hideDeviceOperationWithErrorEvent.postValue(Event(Unit))
                    } else if (status != 0) {
                        // Login failed: resync the device, then retry the operation
                        bluetoothLeEkeyService?.bleDisconnect()
                        // A successful sync calls switchStateDanalock again, which restarts the
                        // whole connect-and-login flow once. A failed sync reports
                        // AUTHENTICATION_ERROR.
                        syncDevice(deviceInfo.id)
                        Dmi_AfiClient.disconnect { _ -> }
                    } else if (isOperationUnlock) {
                        unlockDeviceAndDisconnect(deviceInfo)
                    } else {
                        lockDeviceAndDisconnect(deviceInfo)
                    }
                }
            })
    }

    /**
     * Runs in viewModelScope; if the ViewModel is cleared first, the retry does not run.
     */
    private fun syncDevice(deviceId: Long) {
        viewModelScope.launch {
            when (val response = syncDeviceUseCase.executeNow(SyncDeviceUseCase.SyncDeviceParams(deviceId))) {
                is Success -> {
                    // The sync stored fresh lock credentials; the retry reads them.
                    (getLocalDevicesUseCase.executeNow(GetLocalDevicesUseCase.GetLocalDevicesParams(locationId)) as? Success)
                        ?.let { devices = mergeDevices(it.data) }
                    // The retry goes through the full entry checks again. If the reloaded device
                    // has no MAC address, nothing further is posted.
                    switchStateDanalock(deviceId, isRetry = true)
                }
                is Failure -> {
                    response.error?.printStackTrace()
                    // A sync failure ends the flow with the same state the retry would report, and
                    // the BLE link has already been closed by the login callback.
                    _danalockOperationState.postValue(Event(OperationState.AUTHENTICATION_ERROR))
                    _hideDeviceOperationWithErrorEvent.postValue(Event(Unit))
                }
            }
        }
    }

    /**
     * Success goes to the shared disconnect with isLockedNow false. A non-zero status reports
     * UNLOCKING_ERROR and tears down both connections.
     */
    private fun unlockDeviceAndDisconnect(deviceInfo: DeviceInfo) {
        _danalockOperationState.postValue(Event(OperationState.UNLOCKING))
        Log.e("ZENNETOR_TAG", "start Dmi_AfiClient_Lock.unlock")
        Dmi_AfiClient_Lock.unlock(object : BasicContinuation {
            override fun run(status: Int) {
                Log.e("ZENNETOR_TAG", "status of Dmi_AfiClient_Lock.unlock: $status")
                if (status != 0) {
                    _danalockOperationState.postValue(Event(OperationState.UNLOCKING_ERROR))
                    bluetoothLeEkeyService?.bleDisconnect()
                    Dmi_AfiClient.disconnect { _ -> }
                    _hideDeviceOperationWithErrorEvent.postValue(Event(Unit))
                } else {
                    disconnectDeviceAndFinishOperation(deviceInfo, false)
                }
            }
        })
    }

    /**
     * Mirrors the unlock path: success passes isLockedNow true, and a non-zero status reports
     * LOCKING_ERROR.
     */
    private fun lockDeviceAndDisconnect(deviceInfo: DeviceInfo) {
        _danalockOperationState.postValue(Event(OperationState.LOCKING))
        Log.e("ZENNETOR_TAG", "start Dmi_AfiClient_Lock.lock")
        Dmi_AfiClient_Lock.lock(object : BasicContinuation {
            override fun run(status: Int) {
                Log.e("ZENNETOR_TAG", "status of Dmi_AfiClient_Lock.lock: $status")
                if (status != 0) {
                    _danalockOperationState.postValue(Event(OperationState.LOCKING_ERROR))
                    bluetoothLeEkeyService?.bleDisconnect()
                    Dmi_AfiClient.disconnect { _ -> }
                    _hideDeviceOperationWithErrorEvent.postValue(Event(Unit))
                } else {
                    disconnectDeviceAndFinishOperation(deviceInfo, true)
                }
            }
        })
    }

    /**
     * isLockedNow carries the state the operation produced, as the pair sent with the log event.
     */
    private fun disconnectDeviceAndFinishOperation(
        deviceInfo: DeviceInfo,
        isLockedNow: Boolean
    ) {
        _danalockOperationState.postValue(Event(OperationState.DISCONNECTING))
        Log.e("ZENNETOR_TAG", "start Dmi_AfiClient.disconnect")
        Dmi_AfiClient.disconnect { status ->
            Log.e("ZENNETOR_TAG", "status of Dmi_AfiClient.disconnect: $status")
            // The BLE link is closed whatever the DMI disconnect status is. Only status 0 sends
            // the device log event; any other status hides the operation with an error.
            bluetoothLeEkeyService?.bleDisconnect()
            if (status == 0)
                _sendDeviceLogEvent.postValue(Event(Pair(deviceInfo, isLockedNow)))
            else
                _hideDeviceOperationWithErrorEvent.postValue(Event(Unit))
        }
    }
}
