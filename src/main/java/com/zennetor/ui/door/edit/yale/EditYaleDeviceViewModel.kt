/*
 * Holds the editable name for the Yale device edit screen. loadDeviceDataFromLocal fills name from
 * the stored device, and the bindable fields drive validation. editDevice saves the name and posts
 * a one-shot event that the fragment uses to close. deviceId must be set before either call.
 */
package com.zennetor.ui.door.edit.yale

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

class EditYaleDeviceViewModel(
        private val getLocalDeviceInfoUseCase: GetLocalDeviceInfoUseCase,
        private val editDeviceNameUseCase: EditDeviceNameUseCase
) : BaseViewModel() {

    /**
     * -1 means unset. The fragment checks it to tell a fresh view model from a kept one.
     */
    var deviceId: Long = -1

    @get:Bindable
    var name: String by bindString(BR.name, BR.isNameValid)

    @get:Bindable
    var wasError by bindable(false, BR.wasError, BR.isNameValid)

    @get:Bindable
    @get:JvmName("getIsNameValid")
    val isNameValid: Boolean
        get() {
            // A name made only of whitespace, such as "  ", is invalid.
            return !name.isBlank()
        }

    private val _deviceEditedEvent = MutableLiveData<Event<Unit>>()
    val deviceEditedEvent : LiveData<Event<Unit>>
    get() = _deviceEditedEvent

    fun loadDeviceDataFromLocal() {
        if (deviceId < 0) {
            return
        }
        viewModelScope.launch {
            when (val result = getLocalDeviceInfoUseCase.executeNow(GetLocalDeviceInfoUseCase.GetLocalDeviceInfoParams(deviceId))) {
                is Success -> {
                    name = result.data.name
                }
                is Failure -> {
                    result.error?.printStackTrace()
                }
            }
        }
    }

    fun editDevice() {
        // Sets wasError without calling the use case when the name is invalid or deviceId is
        // unset.
        if (!isNameValid || deviceId < 0) {
            wasError = true
            return
        }
        hideKeyboard()
        showProgress()
        viewModelScope.launch {
            when(val result = editDeviceNameUseCase.executeNow(EditDeviceNameUseCase.EditDeviceNameParams(deviceId, name))) {
                is Success -> {
                    // Posts the event only once the progress indicator has ended, so the fragment
                    // closes after it, not when the save returns.
                    hideProgress(true, object : ProgressUtils.OnProgressEndListener {
                        override fun onProgressEnd() {
                            _deviceEditedEvent.value = Event(Unit)
                        }
                    })
                }
                is Failure -> {
                    // No event is posted on failure, so the screen stays open for another try.
                    handleBaseErrors(result)
                    hideProgress(false)
                    result.error?.printStackTrace()
                }
            }
        }
    }

}
