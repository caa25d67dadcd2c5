/*
 * Holds the profile screen's bindable fields: image URL, name, phone number and an
 * unregistered-doors flag. fillProfileData copies the first three from the user info in
 * PreferenceManager. updateLocalProfileData launches a coroutine that first sets the flag from the
 * local device list, then runs the user-data update and refills the fields only when it succeeds.
 * Failures in either step are only printed.
 */
package com.zennetor.ui.profile

import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import com.zennetor.BR
import com.zennetor.base.BaseViewModel
import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.domain.model.DeviceInfo
import com.zennetor.domain.usecase.devices.GetLocalDevicesUseCase
import com.zennetor.domain.usecase.user.UpdateLocalUserDataUseCase
import com.zennetor.util.Failure
import com.zennetor.util.Success
import com.zennetor.util.safe
import kotlinx.coroutines.launch

class ProfileViewModel(
    private val updateLocalUserDataUseCase: UpdateLocalUserDataUseCase,
    private val getLocalDevicesUseCase: GetLocalDevicesUseCase
) : BaseViewModel() {

    @get:Bindable
    var profileImg by bindString(BR.profileImg)


    @get:Bindable
    var fullName by bindString(BR.fullName)

    @get:Bindable
    var phoneNumber by bindString(BR.phoneNumber)


    @get:Bindable
    var haveUnregisteredDoors by bindable(false, BR.haveUnregisteredDoors)

    fun updateLocalProfileData() {
        viewModelScope.launch {
            // The suspend calls run one after another, so the flag is updated before the user data
            // refresh starts.
            checkUnregisteredDoors()
            when (val result = updateLocalUserDataUseCase.executeNow(Unit)) {
                is Success -> {
                    // The fields are read again from PreferenceManager, not from the result.
                    fillProfileData()
                }
                is Failure -> {
                    result.error?.printStackTrace()
                }
            }
        }
    }

    private suspend fun checkUnregisteredDoors() {
        val params = GetLocalDevicesUseCase.GetLocalDevicesParams()
        when (val result = getLocalDevicesUseCase.executeNow(params)) {
            is Success -> {
                // A Danalock without a serial number has not been registered yet
                haveUnregisteredDoors = result.data.any { (it.providerType == DeviceInfo.ProviderType.DANALOCK) && it.serialNumber.isEmpty() }

            }
            is Failure -> {
                // On failure the flag keeps its previous value.
                result.error?.printStackTrace()
            }
        }
    }

    fun fillProfileData() {
        // The receiver may be null; with no stored user info, all three fields get safe(null).
        with(PreferenceManager.getUserInfo()) {
            profileImg = safe(this?.mediumImageUrl)
            fullName = safe(this?.fullName)
            phoneNumber = safe(this?.phoneNumber)
        }
    }

}
