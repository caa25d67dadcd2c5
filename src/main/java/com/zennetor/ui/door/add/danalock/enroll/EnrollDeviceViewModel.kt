/*
 * Collects a new device's name, lock state and either an existing location id or a picked address,
 * checks them, then enrolls the device. enroll() first connects over BLE to bleMacAddress. Once
 * connected, it creates a location if none is set and reads that location's role to decide whether
 * to pass an owner id. It then calls the enroll use case and posts isDeviceEnrolledEvent on
 * success. Callers set bluetoothLeEkeyService, bleMacAddress and the device fields before calling
 * enroll().
 */
package com.zennetor.ui.door.add.danalock.enroll

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.prirevel.BluetoothLeEkeyService
import com.prirevel.keys.DLKey
import com.zennetor.BR
import com.zennetor.R
import com.zennetor.base.BaseViewModel
import com.zennetor.domain.model.RoleType
import com.zennetor.domain.usecase.devices.danalock.EnrollDeviceUseCase
import com.zennetor.domain.usecase.location.AddLocationUseCase
import com.zennetor.domain.usecase.location.GetLocalLocationByIdUseCase
import com.zennetor.util.Event
import com.zennetor.util.Failure
import com.zennetor.util.Success

import kotlinx.coroutines.launch

class EnrollDeviceViewModel(private val enrollDeviceUseCase: EnrollDeviceUseCase,
                            private val getLocalLocationByIdUseCase: GetLocalLocationByIdUseCase,
                            private val addLocationUseCase: AddLocationUseCase) : BaseViewModel() {

    @get:Bindable
    var locationId by bindable(-1L, BR.locationId)
    @get:Bindable
    var name by bindString(BR.name, BR.isNameValid)
    @get:Bindable
    var addressName by bindString(BR.addressName, BR.addressNameToDisplay, BR.isAddressNameValid)
    @get:Bindable
    var address by bindString(BR.address, BR.addressNameToDisplay, BR.isAddressNameValid)
    /**
     * Set when validation fails; its bindable also notifies both validity properties, so the view
     * can refresh their error state together.
     */
    @get:Bindable
    var wasError by bindable(false, BR.wasError, BR.isNameValid, BR.isAddressNameValid)

    var deviceId: Long = -1
    var deviceSerialNumber: String = ""
    var locked: Boolean = false

    /**
     * Both coordinates must be non-null for isAddressNameValid, so an address typed without a
     * picked place does not count.
     */
    var addressLat: Double? = null
    var addressLng: Double? = null

    var bleMacAddress: String = ""
    var bluetoothLeEkeyService: BluetoothLeEkeyService? = null

    var isOwner: Boolean = false

    /**
     * Falls back to the raw address when the label is blank: addressName " " with address "Main St
     * 1" shows "Main St 1". It is also the name given to a newly created location.
     */
    @get:Bindable
    val addressNameToDisplay: String
        get() = if (addressName.isNotBlank()) addressName else address

    @get:Bindable
    @get:JvmName("getIsNameValid")
    val isNameValid: Boolean
        get() = name.isNotBlank()

    /**
     * Ignores addressName entirely and needs only both coordinates plus a non-empty address.
     */
    @get:Bindable
    @get:JvmName("getIsAddressNameValid")
    val isAddressNameValid: Boolean
        get() = addressLat != null && addressLng != null && address.isNotEmpty()

    private val _isDeviceEnrolledEvent = MutableLiveData<Event<Unit>>()
    val isDeviceEnrolledEvent: LiveData<Event<Unit>>
        get() = _isDeviceEnrolledEvent

    fun enroll() {
        if (!checkIsDataValid()) {
            wasError = true
            return
        }
        hideKeyboard()
        showProgress()

        // A non-null current device type means the BLE service is already busy with a device, so
        // enrolling is refused before any connect attempt.
        if (bluetoothLeEkeyService?.mCurrentDeviceType != null) {
            hideProgress(false)
            showErrorDialog(R.string.error_device_busy)
            return
        }

        bluetoothLeEkeyService?.bleConnect(bleMacAddress, DLKey.DLKeyType.V3, object : BluetoothLeEkeyService.BLEConnectContinuation {
            override fun callback(bleStatus: BluetoothLeEkeyService.BleStatus?) {
                // A null status is handled like Connected; any other status only hides progress,
                // with no dialog and no disconnect.
                if (bleStatus == null || bleStatus == BluetoothLeEkeyService.BleStatus.Connected) {
                    viewModelScope.launch {
                        // Without a location there is no id to enroll into, so one is created
                        // first. If that fails, the BLE link is released and nothing is enrolled.
                        if (locationId == -1L) {
                            when (val result = addLocationUseCase.executeNow(AddLocationUseCase.AddLocationParams(
                                addressNameToDisplay, address, addressLat, addressLng))) {
                                is Success -> {
                                    // Keeping the new id means a retry after an enroll failure
                                    // reuses this location instead of adding another.
                                    locationId = result.data.id
                                }
                                is Failure -> {
                                    handleBaseErrors(result)
                                    result.error?.printStackTrace()
                                    hideProgress(false)
                                    bluetoothLeEkeyService?.bleDisconnect()
                                    return@launch
                                }
                            }
                        }
                        // The owner id is only passed on for these roles
                        var ownerId: Long? = null
                        // If the lookup fails, ownerId stays null and enrollment still goes ahead.
                        val result = getLocalLocationByIdUseCase.executeNow(locationId)
                        if (result is Success) {
                            if (result.data.roleType == RoleType.CompanyManager
                                    || result.data.roleType == RoleType.LocationManager
                                    || result.data.roleType == RoleType.LocationOwner
                                    || result.data.roleType == RoleType.Installer
                            ) {
                                ownerId = result.data.ownerId
                            }
                        }

                        when (val enrollResult = enrollDeviceUseCase.executeNow(EnrollDeviceUseCase.EnrollDeviceParams(deviceId,
                                locationId, deviceSerialNumber, name, locked, ownerId))) {
                            is Success -> {
                                // The link is dropped on both outcomes, so the service is free for
                                // the next device.
                                bluetoothLeEkeyService?.bleDisconnect()
                                // Progress is not hidden on this path; it is left to observers of
                                // the event.
                                _isDeviceEnrolledEvent.value = Event(Unit)
                            }
                            is Failure -> {
                                bluetoothLeEkeyService?.bleDisconnect()
                                handleBaseErrors(enrollResult)
                                hideProgress(false)
                                enrollResult.error?.printStackTrace()
                            }
                        }
                    }
                } else {
                    hideProgress(false)
                }
            }
        })
    }

    private fun checkIsDataValid(): Boolean {
        // locationId 5 passes with a blank address, while locationId -1 also needs a valid
        // address; a blank name always fails.
        return isNameValid && (locationId != -1L || isAddressNameValid)
    }
}
