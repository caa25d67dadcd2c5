/*
 * Holds the Danalock devices to display. Each scan batch is remembered; a non-empty batch is sent
 * by serial number to the use case, and on success only the scanned devices whose serial appears
 * in the reply are published, together with an emptiness flag. clearNotDiscoveredDevices forgets
 * the batch so the same batch is looked up again.
 */
package com.zennetor.ui.door.add.danalock.choose_device

import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope

import com.zennetor.BR
import com.zennetor.base.BaseViewModel
import com.zennetor.domain.model.DeviceInfoScanned
import com.zennetor.domain.usecase.devices.danalock.GetDiscoveredDevicesUseCase
import com.zennetor.util.Failure
import com.zennetor.util.Success

import kotlinx.coroutines.launch

class ChooseDeviceViewModel(
    private val getDiscoveredDevicesUseCase: GetDiscoveredDevicesUseCase
) : BaseViewModel() {

    @get:Bindable
    var bleDanalockDevices: MutableList<DeviceInfoScanned> = mutableListOf()

    /**
     * The most recent scan batch, compared against each new batch and filtered once the server
     * replies.
     */
    private var notDiscoveredDevices: MutableList<DeviceInfoScanned> = mutableListOf()

    @get:Bindable
    var bleDanalockDevicesIsEmpty: Boolean by bindBoolean(BR.bleDanalockDevicesIsEmpty, false)

    fun clearNotDiscoveredDevices() {
        notDiscoveredDevices.clear()
    }

    fun updateScannedDevices(values: Collection<DeviceInfoScanned>) {
        if (values == notDiscoveredDevices) return
        notDiscoveredDevices.clear()
        notDiscoveredDevices.addAll(values)
        // An empty batch sends no request and leaves the displayed list as it was.
        if (notDiscoveredDevices.isEmpty()) return
        showProgress()
        viewModelScope.launch {
            val result = getDiscoveredDevicesUseCase.executeNow(
                GetDiscoveredDevicesUseCase.GetDiscoveredDevicesParams(
                    values.map { it.serialNumber }
                )
            )
            when (result) {
                is Success -> {

                    bleDanalockDevices.clear()

                    // Keep only scanned devices whose serial number the server reported back
                    bleDanalockDevices.addAll(notDiscoveredDevices.filter {
                        // Serials match case-insensitively, so a scanned "ab12" matches a reply of
                        // "AB12".
                        result.data.any { item ->
                            item.equals(it.serialNumber, ignoreCase = true)
                        }
                    })

                    // The emptiness flag is set before the list change is announced.
                    bleDanalockDevicesIsEmpty = bleDanalockDevices.isEmpty()
                    notifyPropertyChanged(BR.bleDanalockDevices)
                    hideProgress(null)
                }
                is Failure -> {
                    // On failure the batch is forgotten so the same batch is requested again,
                    // while the displayed list stays unchanged.
                    notDiscoveredDevices.clear()
                    handleBaseErrors(result)
                    result.error?.printStackTrace()
                    hideProgress(false)
                }
            }
        }
    }
}
