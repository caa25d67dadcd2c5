/*
 * Runs one lock, unlock or code-display operation for a device and reports its progress to a
 * data-bound view. switchStateForDevice loads the stored device info by id and branches on
 * provider type: Doorpad shows its code, Yale flips the stored locked flag, and Danalock is handed
 * to an observer through an event. Doorpad and Yale then record the action through sendDeviceLog,
 * which sets the final operation state and posts a hide-progress event. Set bleMacAddress before
 * calling switchStateForDevice, because it is copied into the loaded info.
 */
package com.zennetor.ui.door.operation

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.prirevel.BluetoothLeEkeyService
import com.zennetor.BR
import com.zennetor.base.BaseViewModel
import com.zennetor.domain.model.DeviceInfo
import com.zennetor.domain.usecase.devices.GetLocalDeviceInfoUseCase
import com.zennetor.domain.usecase.devices.SendDeviceLogUseCase
import com.zennetor.util.Event
import com.zennetor.util.Failure
import com.zennetor.util.Success

import kotlin.Pair

import kotlinx.coroutines.launch

class LockUnlockOperationViewModel(private val sendDeviceLogUseCase: SendDeviceLogUseCase,
                                   private val getLocalDeviceInfoUseCase: GetLocalDeviceInfoUseCase) : BaseViewModel() {

    var bluetoothLeEkeyService: BluetoothLeEkeyService? = null
    /**
     * Copied into the loaded DeviceInfo on every switch; a null here replaces whatever address the
     * stored info held.
     */
    var bleMacAddress: String? = null

    /**
     * Backed by the private field below; reads go through this getter so the binding sees the same
     * value the setter notifies about.
     */
    @Bindable
    fun getOperationState(): DeviceInfo.OperationState {
        return operationState
    }

    /**
     * Every state change goes through here, because assigning the field directly would not fire
     * notifyPropertyChanged and the view would keep showing the old state.
     */
    fun setOperationState(operationState: DeviceInfo.OperationState) {
        this.operationState = operationState
        notifyPropertyChanged(BR.operationState)
    }

    @get:Bindable
    var closeVisible: Boolean by bindable(false, BR.closeVisible)

    @get:Bindable
    var companyLogo by bindString(BR.companyLogo)

    @get:Bindable
    var deviceCode by bindString(BR.deviceCode)

    /**
     * Stays CONNECTING until the lookup or the log call resolves.
     */
    private var operationState: DeviceInfo.OperationState = DeviceInfo.OperationState.CONNECTING

    /**
     * The first element is true on success, false on error and null for Doorpad. The second
     * element is false only for Doorpad.
     */
    private val _hideProgressEvent = MutableLiveData<Event<Pair<Boolean?, Boolean>>>()
    val hideProgressEvent: LiveData<Event<Pair<Boolean?, Boolean>>>
        get() = _hideProgressEvent

    // The Bluetooth flow runs in DoorListViewModel.switchStateDanalock; its states come back through
    // the dialog's receivers.
    private val _switchStateDanalockEvent = MutableLiveData<Event<Long>>()
    /**
     * Carries only the device id. No device log is sent from this class on this path, and the
     * operation state is left unchanged.
     */
    val switchStateDanalockEvent: LiveData<Event<Long>>
        get() = _switchStateDanalockEvent

    /**
     * Runs in viewModelScope, so the lookup and every branch after it are cancelled if the
     * ViewModel is cleared.
     */
    fun switchStateForDevice(deviceId: Long) {
        viewModelScope.launch {
            val localDeviceInfoResult = getLocalDeviceInfoUseCase.executeNow(GetLocalDeviceInfoUseCase.GetLocalDeviceInfoParams(deviceId))
            when (localDeviceInfoResult) {
                is Success -> {
                    val localDeviceInfo = localDeviceInfoResult.data
                    // Mutates the loaded object, so the provider handlers below see the current
                    // address rather than the stored one.
                    localDeviceInfo.bleMacAddress = bleMacAddress
                    companyLogo = localDeviceInfo.companyLogo
                    when (localDeviceInfo.providerType) {
                        DeviceInfo.ProviderType.DOORPAD -> showDoorpadCode(localDeviceInfo)
                        DeviceInfo.ProviderType.YALE -> switchStateYale(localDeviceInfo)
                        DeviceInfo.ProviderType.DANALOCK -> _switchStateDanalockEvent.postValue(Event(localDeviceInfo.id))
                        DeviceInfo.ProviderType.UNKNOWN -> {
                            setOperationState(DeviceInfo.OperationState.UNKNOWN_ERROR)
                            _hideProgressEvent.postValue(Event(false to true))
                        }
                    }
                }
                is Failure -> {
                    // The error may be null; the state and event are still set either way.
                    localDeviceInfoResult.error?.printStackTrace()
                    setOperationState(DeviceInfo.OperationState.UNKNOWN_ERROR)
                    _hideProgressEvent.postValue(Event(false to true))
                }
            }
        }
    }

    /**
     * lockedNow is the state being requested, not the current one. On failure it picks between
     * LOCKING_ERROR and UNLOCKING_ERROR.
     */
    fun sendDeviceLog(deviceId: Long, providerType: DeviceInfo.ProviderType, lockedNow: Boolean) {
        viewModelScope.launch {
            val sendDeviceLogResult = sendDeviceLogUseCase.executeNow(SendDeviceLogUseCase.SendDeviceLogParams(deviceId, lockedNow))
            when (sendDeviceLogResult) {
                is Success -> when (providerType) {
                    DeviceInfo.ProviderType.DANALOCK -> {
                        setOperationState(DeviceInfo.OperationState.SUCCESS)
                        _hideProgressEvent.postValue(Event(true to true))
                    }
                    DeviceInfo.ProviderType.YALE -> {
                        setOperationState(DeviceInfo.OperationState.SUCCESS)
                        _hideProgressEvent.postValue(Event(true to true))
                    }
                    // The code is already on screen, so Doorpad only reveals the close button,
                    // exactly as on failure.
                    DeviceInfo.ProviderType.DOORPAD -> {
                        closeVisible = true
                        _hideProgressEvent.postValue(Event(null to false))
                    }
                    DeviceInfo.ProviderType.UNKNOWN -> {
                        setOperationState(DeviceInfo.OperationState.UNKNOWN_ERROR)
                        _hideProgressEvent.postValue(Event(false to true))
                    }
                }
                is Failure -> when (providerType) {
                    DeviceInfo.ProviderType.DANALOCK -> {
                        if (lockedNow)
                            setOperationState(DeviceInfo.OperationState.LOCKING_ERROR)
                        else
                            setOperationState(DeviceInfo.OperationState.UNLOCKING_ERROR)
                        _hideProgressEvent.postValue(Event(false to true))
                    }
                    DeviceInfo.ProviderType.YALE -> {
                        if (lockedNow)
                            setOperationState(DeviceInfo.OperationState.LOCKING_ERROR)
                        else
                            setOperationState(DeviceInfo.OperationState.UNLOCKING_ERROR)
                        _hideProgressEvent.postValue(Event(false to true))
                    }
                    DeviceInfo.ProviderType.DOORPAD -> {
                        closeVisible = true
                        _hideProgressEvent.postValue(Event(null to false))
                    }
                    else -> {
                        setOperationState(DeviceInfo.OperationState.UNKNOWN_ERROR)
                        _hideProgressEvent.postValue(Event(false to true))
                    }
                }.apply { sendDeviceLogResult.error?.printStackTrace() }
            }
        }
    }

    /**
     * The code is assigned before the state becomes CODE, so the view has it when it switches.
     * Doorpad is always logged with lockedNow false.
     */
    private fun showDoorpadCode(localDeviceInfo: DeviceInfo) {
        deviceCode = localDeviceInfo.code
        setOperationState(DeviceInfo.OperationState.CODE)
        sendDeviceLog(localDeviceInfo.id, localDeviceInfo.providerType, false)
    }

    /**
     * For example, if locked is true, the state becomes UNLOCKING and the log is sent with
     * lockedNow false; a failure then yields UNLOCKING_ERROR.
     */
    private fun switchStateYale(localDeviceInfo: DeviceInfo) {
        if (localDeviceInfo.locked) {
            setOperationState(DeviceInfo.OperationState.UNLOCKING)
        } else {
            setOperationState(DeviceInfo.OperationState.LOCKING)
        }
        sendDeviceLog(localDeviceInfo.id, localDeviceInfo.providerType, !localDeviceInfo.locked)
    }

}
