/*
 * Holds the editable name of one device for data binding. loadDeviceDataFromLocal fills in the
 * stored name, and editDevice checks it, saves it through EditDeviceNameUseCase, and then posts
 * deviceEditedEvent. deviceId must be set before either call. While deviceId is negative, loading
 * does nothing and editing only sets wasError.
 */
package com.zennetor.ui.door.edit.danalock

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zennetor.BR
import com.zennetor.base.BaseViewModel
import com.zennetor.domain.usecase.devices.GetLocalDeviceInfoUseCase
import com.zennetor.domain.usecase.devices.edit.EditDeviceNameUseCase
import com.zennetor.util.Event
import com.zennetor.util.Failure
import com.zennetor.util.Success
import com.zennetor.util.view.ProgressUtils
import kotlinx.coroutines.launch

class EditDanalockDeviceViewModel(
    private val getLocalDeviceInfoUseCase: GetLocalDeviceInfoUseCase,
    private val editDeviceNameUseCase: EditDeviceNameUseCase
) : BaseViewModel() {

    var deviceId = -1L

    @get:Bindable
    var name: String by bindString(BR.name, BR.isNameValid)

    @get:Bindable
    var wasError: Boolean by bindable(false, BR.wasError, BR.isNameValid)

    private val _deviceEditedEvent = MutableLiveData<Event<Unit>>()
    val deviceEditedEvent: LiveData<Event<Unit>> get() = _deviceEditedEvent

    @get:Bindable
    @get:JvmName("getIsNameValid")
    val isNameValid: Boolean
        get() = !name.isBlank()


    fun loadDeviceDataFromLocal() {
        if (deviceId < 0) return

        viewModelScope.launch {
            when (val result =
                getLocalDeviceInfoUseCase.executeNow(GetLocalDeviceInfoUseCase.GetLocalDeviceInfoParams(deviceId))) {
                is Success -> {
                    name = result.data.name
                }
                is Failure -> {
                    // A failed load leaves name unchanged.
                    result.error?.printStackTrace()
                }
            }
        }
    }

    fun editDevice() {

        // An invalid name or an unset id sets wasError and starts no save.
        if (!isNameValid || deviceId < 0) {
            wasError = true
            return
        }

        hideKeyboard()
        showProgress()

        viewModelScope.launch {

            when (val result =
                editDeviceNameUseCase.executeNow(EditDeviceNameUseCase.EditDeviceNameParams(deviceId, name))) {
                is Success -> {
                    // The event is posted only in the end callback after progress ends with
                    // success, so the fragment pops back once the indicator is done.
                    hideProgress(true, object : ProgressUtils.OnProgressEndListener {
                        override fun onProgressEnd() {
                            _deviceEditedEvent.value = Event(Unit)
                        }
                    })
                }

                is Failure -> {
                    // On failure the progress is hidden with false, and no event is posted, so the
                    // screen stays open.
                    handleBaseErrors(result)
                    hideProgress(false)
                    result.error?.printStackTrace()
                }
            }
        }
    }
}
