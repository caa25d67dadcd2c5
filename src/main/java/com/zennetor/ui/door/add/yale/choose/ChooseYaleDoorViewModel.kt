/*
 * Loads all Yale devices through the use case inside viewModelScope, with progress shown before
 * the launch and hidden in each branch. It publishes the result as a bindable list plus an
 * emptiness flag. The list instance is mutated in place, so each branch calls
 * notifyPropertyChanged explicitly.
 */
package com.zennetor.ui.door.add.yale.choose

import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import com.zennetor.BR
import com.zennetor.base.BaseViewModel
import com.zennetor.domain.model.YaleDeviceInfo
import com.zennetor.domain.usecase.devices.yale.GetAllYaleDevicesUseCase
import com.zennetor.util.Failure
import com.zennetor.util.Result
import com.zennetor.util.Success
import kotlinx.coroutines.launch

class ChooseYaleDoorViewModel(private val getAllYaleDevicesUseCase: GetAllYaleDevicesUseCase) :
    BaseViewModel() {

    @get:Bindable
    var yaleDevices: MutableList<YaleDeviceInfo> = mutableListOf()

    @get:Bindable
    var yaleDevicesIsEmpty: Boolean by bindBoolean(BR.yaleDevicesIsEmpty, false)

    fun getYaleDoors() {
        showProgress()
        viewModelScope.launch {
            when (val result = getAllYaleDevicesUseCase.executeNow(Unit)) {
                is Success -> {
                    yaleDevices.clear()
                    yaleDevices.addAll(result.data)
                    yaleDevicesIsEmpty = yaleDevices.isEmpty()
                    notifyPropertyChanged(BR.yaleDevices)
                    hideProgress(null)
                }
                is Failure -> {
                    // On failure the previous results are dropped, so yaleDevicesIsEmpty becomes
                    // true and no stale devices remain listed.
                    yaleDevices.clear()
                    yaleDevicesIsEmpty = yaleDevices.isEmpty()
                    notifyPropertyChanged(BR.yaleDevices)
                    handleBaseErrors(result)
                    result.error?.printStackTrace()
                    hideProgress(false)
                }
            }
        }
    }
}
