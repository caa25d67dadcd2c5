/*
 * Holds bindable state for choosing devices to share a key for. updateDevices refreshes the local
 * device store, then reloads it through getDevicesFromLocal on either outcome. getDevicesFromLocal
 * filters to shareable devices, keeps earlier selections by id and publishes a list sorted by
 * location. Selection is stored on the DeviceInfo objects, so toggling mutates them in place and
 * notifies bindings by hand.
 */
package com.zennetor.ui.door.share.choose.door

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zennetor.BR
import com.zennetor.base.BaseViewModel
import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.domain.model.DeviceInfo
import com.zennetor.domain.model.isManagerOrOwner
import com.zennetor.domain.usecase.devices.GetLocalDevicesUseCase
import com.zennetor.domain.usecase.devices.UpdateLocalDevicesUseCase
import com.zennetor.util.Event
import com.zennetor.util.Failure
import com.zennetor.util.Success
import kotlinx.coroutines.launch

class ShareKeyChooseDoorsViewModel(
        private val updateLocalDevicesUseCase: UpdateLocalDevicesUseCase,
        private val getLocalDevicesUseCase: GetLocalDevicesUseCase
) : BaseViewModel() {

    @get:Bindable
    var dataUpdating: Boolean by bindable(false, BR.dataUpdating)

    @get:Bindable
    var devicesToShareIsEmpty: Boolean by bindable(false, BR.devicesToShareIsEmpty)

    @get:Bindable
    var devices: List<DeviceInfo> = emptyList()
        set(value) {
            field = value
            notifyPropertyChanged(BR.devices)
            notifyPropertyChanged(BR.selectedDevicesListNotEmpty)
        }

    @get:Bindable
    val selectedDevicesListNotEmpty: Boolean
        get() = devices.any { it.isSelected }

    private val _isDataRefreshedEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val isDataRefreshedEvent: LiveData<Event<Unit>>
        get() = _isDataRefreshedEvent

    fun updateDevices() {
        dataUpdating = true

        viewModelScope.launch {
            // Both outcomes clear the flag and reload local data, so the progress state ends and
            // the list shows whatever is stored even when the refresh fails.
            when (val result = updateLocalDevicesUseCase.executeNow(Unit)) {
                is Success -> {
                    _isDataRefreshedEvent.postValue(Event(Unit))
                    dataUpdating = false
                    getDevicesFromLocal()
                }
                is Failure -> {
                    _isDataRefreshedEvent.postValue(Event(Unit))
                    dataUpdating = false
                    getDevicesFromLocal()
                    result.error?.printStackTrace()
                }
            }
        }
    }

    fun getDevicesFromLocal() {
        viewModelScope.launch {
            when (val result = getLocalDevicesUseCase.executeNow(GetLocalDevicesUseCase.GetLocalDevicesParams())) {
                is Success -> {
                    // Only devices with a shareable key, owned by the current user, or managed/owned by role
                    val devicesFilteredByShareability: List<DeviceInfo> = result.data.filter {
                        it.keys.any { key -> key.mayShare }
                            || it.ownerId == (PreferenceManager.userInfo?.id)
                            || it.roleType.isManagerOrOwner()
                    }
                    // Set from the filtered list, so a user who has devices but none that pass the
                    // filter still gets the empty state.
                    devicesToShareIsEmpty = devicesFilteredByShareability.isEmpty()
                    // Read before devices is reassigned below; e.g. if ids 3 and 7 were selected
                    // and the new list holds 3 and 9, device 3 stays selected and 9 starts
                    // unselected.
                    val currentSelectedDevicesIds = devices.filter { it.isSelected }.map { it.id }
                    devicesFilteredByShareability.forEach { it.isSelected = currentSelectedDevicesIds.contains(it.id) }
                    devices = devicesFilteredByShareability.sortedBy { it.locationId }
                }

                is Failure -> {
                    result.error?.printStackTrace()
                }
            }
        }
    }

    fun changeDeviceSelection(deviceId: Long) {
        devices.find { it.id == deviceId }?.let {
            // Flipping isSelected mutates the object without calling the devices setter, so both
            // bindings are notified explicitly here.
            it.isSelected = !it.isSelected
            notifyPropertyChanged(BR.devices)
            notifyPropertyChanged(BR.selectedDevicesListNotEmpty)
        }
    }

}
