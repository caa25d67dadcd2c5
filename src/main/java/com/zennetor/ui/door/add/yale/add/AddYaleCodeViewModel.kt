/*
 * Backs a form that either adds a new Yale door and then sets its user code, or sets the name and
 * code on an existing door. Bindable properties feed data binding, and derived getters (display
 * name and validity flags) are computed from them on read. saveChanges validates the form, then
 * routes to addDevice or straight to setUserCode. A saved event fires once the progress indicator
 * finishes. deviceId and locationId use -1 to mean "none", so the caller must set deviceId,
 * yaleDeviceInfo and the coordinates before saving.
 */
package com.zennetor.ui.door.add.yale.add

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zennetor.BR
import com.zennetor.R
import com.zennetor.base.BaseViewModel
import com.zennetor.domain.model.YaleDeviceInfo
import com.zennetor.domain.usecase.devices.GetLocalDeviceInfoUseCase
import com.zennetor.domain.usecase.devices.yale.AddYaleDoorUseCase
import com.zennetor.domain.usecase.devices.yale.SetYaleCodeUseCase
import com.zennetor.domain.usecase.location.AddLocationUseCase
import com.zennetor.util.Event
import com.zennetor.util.Failure
import com.zennetor.util.Success
import com.zennetor.util.view.ProgressUtils
import kotlinx.coroutines.launch

class AddYaleCodeViewModel(
    private val getLocalDeviceInfoUseCase: GetLocalDeviceInfoUseCase,
    private val addYaleDoorUseCase: AddYaleDoorUseCase,
    private val setYaleCodeUseCase: SetYaleCodeUseCase,
    private val addLocationUseCase: AddLocationUseCase
) : BaseViewModel() {

    // -1 means a new door is being added rather than an existing one edited
    var deviceId: Long = -1

    var yaleDeviceInfo: YaleDeviceInfo? = null

    /**
     * Read by isAddressNameValid and passed to the new location, so both must be set before a new
     * address can pass validation.
     */
    var addressLat: Double? = null
    var addressLng: Double? = null

    @get:Bindable
    var locationId by bindable(-1L, BR.locationId)
    @get:Bindable
    var name by bindString(BR.name, BR.isNameValid)

    @get:Bindable
    var addressName by bindString(BR.addressName, BR.addressNameToDisplay, BR.isAddressNameValid)
    @get:Bindable
    var address by bindString(BR.address, BR.addressNameToDisplay, BR.isAddressNameValid)

    @get:Bindable
    var code by bindString(BR.code, BR.confirmCode, BR.isCodeValid)
    @get:Bindable
    var confirmCode by bindString(BR.code, BR.confirmCode, BR.isCodeValid)

    /**
     * Starts false so validity styling stays hidden until a failed save sets it to true.
     */
    @get:Bindable
    var wasError by bindable(
        false,
        BR.wasError,
        BR.isNameValid,
        BR.isCodeValid,
        BR.isAddressNameValid
    )

    /**
     * Prefers the user-given address name and falls back to the raw address when it is blank, e.g.
     * addressName "  " shows the address.
     */
    @get:Bindable
    val addressNameToDisplay: String
        get() = if (addressName.isNotBlank()) addressName else address

    @get:Bindable
    @get:JvmName("getIsNameValid")
    val isNameValid: Boolean
        get() = name.isNotBlank()

    @get:Bindable
    @get:JvmName("getIsCodeValid")
    val isCodeValid: Boolean
        get() = code.length == 6 && confirmCode.length == 6 && code == confirmCode

    @get:Bindable
    @get:JvmName("getIsAddressNameValid")
    val isAddressNameValid: Boolean
        get() = addressLat != null && addressLng != null && address.isNotEmpty()

    private val _isYaleDoorSavedEvent = MutableLiveData<Event<Unit>>()
    val isYaleDoorSavedEvent: LiveData<Event<Unit>>
        get() = _isYaleDoorSavedEvent

    /**
     * Does nothing for a new door; for an existing one, fills name and locationId from the local
     * store, and only logs on failure.
     */
    fun loadDeviceDataFromLocal() {
        if (deviceId == -1L) {
            return
        } else {
            viewModelScope.launch {
                val result = getLocalDeviceInfoUseCase.executeNow(
                    GetLocalDeviceInfoUseCase.GetLocalDeviceInfoParams(deviceId)
                )
                if (result is Success) {
                    name = result.data.name
                    locationId = result.data.locationId
                } else if (result is Failure) {
                    result.error?.printStackTrace()
                }
            }
        }
    }

    fun saveChanges() {
        if (!checkIsDataValid()) {
            wasError = true
            return
        }
        // Copies the form name into the device info before addDevice sends it, so a new door
        // registers under that name.
        yaleDeviceInfo?.name = name
        hideKeyboard()
        showProgress()
        viewModelScope.launch {
            if (deviceId == -1L) {
                addDevice()
            } else {
                setUserCode(deviceId)
            }
        }
    }

    /**
     * Reached directly for an existing door, or from addDevice with the id of the door just
     * created.
     */
    private suspend fun setUserCode(deviceIdForUserCode: Long) {
        showProgress()
        val result = setYaleCodeUseCase.executeNow(
            SetYaleCodeUseCase.SetYaleCodeParams(
                deviceIdForUserCode,
                code,
                name
            )
        )
        if (result is Success) {

            hideKeyboard()
            hideProgress(true, object : ProgressUtils.OnProgressEndListener {
                override fun onProgressEnd() {
                    _isYaleDoorSavedEvent.value = Event(Unit)
                }
            })
        } else if (result is Failure) {
            result.error?.printStackTrace()
            hideProgress(false, object : ProgressUtils.OnProgressEndListener {
                override fun onProgressEnd() {
                    // On the add path the door already exists, so a failed code set still ends the
                    // flow as saved; only an existing door shows the error dialog.
                    if (deviceId == -1L) {
                        _isYaleDoorSavedEvent.value = Event(Unit)
                    } else {
                        showErrorDialog(R.string.error_yale_set_code)
                    }
                }
            })
        }
    }

    private suspend fun addDevice() {
        showProgress()
        // With no chosen location, one is created from the entered address first. Its id is kept
        // in locationId, so a later retry reuses it instead of creating another.
        if (locationId == -1L) {
            when (val result = addLocationUseCase.executeNow(
                AddLocationUseCase.AddLocationParams(
                    addressNameToDisplay,
                    address,
                    addressLat,
                    addressLng
                )
            )) {
                is Success -> locationId = result.data.id
                is Failure -> {
                    handleBaseErrors(result)
                    result.error?.printStackTrace()
                    hideProgress(false)
                    return
                }
            }
        }
        // yaleDeviceInfo is non-null here because checkIsDataValid requires it whenever deviceId
        // is -1.
        val result = addYaleDoorUseCase.executeNow(
            AddYaleDoorUseCase.AddYaleDoorParams(
                yaleDeviceInfo!!,
                code,
                locationId
            )
        )
        if (result is Success) {
            hideKeyboard()
            // The door is created with the code, and the code is then set again under the new id
            // along with the name.
            setUserCode(result.data)
        } else if (result is Failure) {
            handleBaseErrors(result)
            result.error?.printStackTrace()
            hideProgress(false)
        }
    }

    /**
     * A new door needs device info, and a new location needs a valid address; an existing door or
     * location skips that check.
     */
    private fun checkIsDataValid(): Boolean {
        return isNameValid && isCodeValid && (deviceId != -1L || yaleDeviceInfo != null) &&
                (locationId != -1L || isAddressNameValid)
    }
}
