/*
 * Holds the form state for adding or editing a doorpad and exposes it to data binding, where each
 * bindable setter also notifies the derived properties listed with it. Setting deviceId switches
 * the form into edit mode, and loadDeviceDataFromLocal then fills the fields from the local copy.
 * saveChanges validates the form and, if no location is selected, creates one from the address
 * fields. It then adds or edits the doorpad and emits isDoorpadSavedEvent when that succeeds.
 */
package com.zennetor.ui.door.add.doorpad

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zennetor.BR
import com.zennetor.base.BaseViewModel
import com.zennetor.domain.model.DeviceInfo
import com.zennetor.domain.usecase.devices.GetLocalDeviceInfoUseCase
import com.zennetor.domain.usecase.devices.GetLocalDeviceInfoUseCase.GetLocalDeviceInfoParams
import com.zennetor.domain.usecase.devices.doorpad.AddDoorpadUseCase
import com.zennetor.domain.usecase.devices.doorpad.AddDoorpadUseCase.AddDoorpadParams
import com.zennetor.domain.usecase.devices.doorpad.EditDoorpadUseCase
import com.zennetor.domain.usecase.devices.doorpad.EditDoorpadUseCase.EditDoorpadParams
import com.zennetor.domain.usecase.location.AddLocationUseCase
import com.zennetor.domain.usecase.location.AddLocationUseCase.AddLocationParams
import com.zennetor.util.Event
import com.zennetor.util.Failure
import com.zennetor.util.Success
import kotlinx.coroutines.launch

class AddOrEditDoorpadViewModel(private val getLocalDeviceInfoUseCase: GetLocalDeviceInfoUseCase,
                                private val addDoorpadUseCase: AddDoorpadUseCase,
                                private val editDoorpadUseCase: EditDoorpadUseCase,
                                private val addLocationUseCase: AddLocationUseCase) : BaseViewModel() {

    /**
     * Null means add mode. Set it before calling loadDeviceDataFromLocal or saveChanges, because
     * isEditMode reads it and the edit path dereferences it with !!.
     */
    var deviceId: Long? = null

    @get:Bindable
    var locationId: Long by bindable(-1L, BR.locationId)

    @get:Bindable
    var name: String by bindString(BR.name, BR.isNameValid)

    @get:Bindable
    var addressName: String by bindString(BR.addressName, BR.addressNameToDisplay, BR.isAddressNameValid)
    @get:Bindable
    var code: String by bindString(BR.code, BR.isCodeValid)
    @get:Bindable
    var doorCodeDescription: String by bindString(BR.doorCodeDescription)
    /**
     * These are plain fields with no change notification, so setting them does not refresh
     * isAddressNameValid until address or wasError is set.
     */
    var addressLat: Double? = null
    var addressLng: Double? = null

    @get:Bindable
    var address: String by bindString(BR.address, BR.addressNameToDisplay, BR.isAddressNameValid)

    var doorpadType = DeviceInfo.DoorpadType.YaleDoorman

    @get:Bindable
    val addressNameToDisplay: String
        get() = if (addressName.isNotBlank()) addressName else address

    @get:Bindable
    var wasError: Boolean by bindable(false, BR.wasError,
            BR.isNameValid,
            BR.isCodeValid,
            BR.isAddressNameValid)

    @get:Bindable
    @get:JvmName("getIsEditMode")
    val isEditMode: Boolean get() = deviceId != null
    @get:Bindable
    @get:JvmName("getIsNameValid")
    val isNameValid: Boolean get() = name.isNotBlank()
    @get:Bindable
    @get:JvmName("getIsCodeValid")
    val isCodeValid: Boolean get() = code.isNotBlank()
    @get:Bindable
    @get:JvmName("getIsAddressNameValid")
    val isAddressNameValid: Boolean get() = addressLat != null && addressLng != null && address.isNotEmpty()

    private val _isDoorpadSavedEvent = MutableLiveData<Event<Unit>>()
    val isDoorpadSavedEvent: LiveData<Event<Unit>> get() = _isDoorpadSavedEvent

    private val _notifyDataUpdated = MutableLiveData<Event<Unit>>()
    val notifyDataUpdated: LiveData<Event<Unit>> get() = _notifyDataUpdated

    /**
     * Does nothing in add mode. doorpadType is not bindable, so notifyDataUpdated gives the view a
     * signal to refresh after the fields are copied. On failure the stack trace is printed and the
     * fields keep their current values.
     */
    fun loadDeviceDataFromLocal() {
        if (deviceId == null) return
        viewModelScope.launch {
            when (val result = getLocalDeviceInfoUseCase.executeNow(GetLocalDeviceInfoParams(deviceId!!))) {
                is Success -> {
                    name = result.data.name
                    code = result.data.code
                    locationId = result.data.locationId
                    doorpadType = result.data.doorCodeType
                    doorCodeDescription = result.data.doorCodeDescription
                    _notifyDataUpdated.value = Event(Unit)
                }
                is Failure -> {
                    result.error?.printStackTrace()
                }
            }
        }
    }

    fun saveChanges() {
        // On invalid input only wasError is raised; no progress is shown and no request is sent.
        if (!checkIsDataValid()) {
            wasError = true
            return
        }
        hideKeyboard()
        showProgress()
        viewModelScope.launch {
            // The location must exist first because the doorpad params need its id. If this call
            // fails, the coroutine returns before the doorpad call and locationId stays -1. If it
            // succeeds, a later retry after a doorpad failure reuses the stored id.
            if (locationId == -1L) {
                // new address
                when (val result = addLocationUseCase.executeNow(
                        AddLocationParams(
                                addressNameToDisplay,
                                address,
                                addressLat,
                                addressLng
                        ))) {
                    is Success -> {
                        locationId = result.data.id
                    }
                    is Failure -> {
                        handleBaseErrors(result)
                        result.error?.printStackTrace()
                        hideProgress(false)
                        return@launch
                    }
                }
            }
            // The enum is sent by its name string, for example "YaleDoorman" for the default.
            val result = if (!isEditMode)
                addDoorpadUseCase.executeNow(AddDoorpadParams(
                        name,
                        code,
                        locationId,
                        doorpadType.name,
                        doorCodeDescription
                ))
            else
                editDoorpadUseCase.executeNow(EditDoorpadParams(
                        deviceId!!,
                        name,
                        code,
                        locationId,
                        doorpadType.name,
                        doorCodeDescription
                ))
            when (result) {
                is Success -> {
                    hideKeyboard()
                    // The saved event is posted from the callback passed to hideProgress(true),
                    // not directly.
                    hideProgress(true) {
                        _isDoorpadSavedEvent.value = Event(Unit)
                    }
                }
                is Failure -> {
                    handleBaseErrors(result)
                    result.error?.printStackTrace()
                    hideProgress(false)
                }
            }
        }
    }

    /**
     * Example: name "A", code "1234" and locationId 5 is valid whatever the address says. With
     * locationId -1 and addressLat null it is invalid.
     */
    private fun checkIsDataValid(): Boolean = isNameValid && isCodeValid && (locationId != -1L || isAddressNameValid)
}
