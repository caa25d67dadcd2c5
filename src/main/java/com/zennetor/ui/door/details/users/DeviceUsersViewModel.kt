/*
 * Loads the users of one device for a data-binding screen and lets the screen remove a user from a
 * key, then reloads the list. Set deviceId first, then call getDeviceInfo, which reads the local
 * device record, stores its provider type, posts a refresh event and then fetches the users. users
 * and deviceUsersIsEmpty notify bound views when they are set. Both public calls return without
 * doing anything while deviceId is null.
 */
package com.zennetor.ui.door.details.users

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zennetor.BR
import com.zennetor.base.BaseViewModel
import com.zennetor.domain.model.DeviceInfo
import com.zennetor.domain.model.UserInfo
import com.zennetor.domain.usecase.devices.GetDeviceUsersUseCase
import com.zennetor.domain.usecase.devices.GetLocalDeviceInfoUseCase
import com.zennetor.domain.usecase.key.DeleteUserForKeyUseCase
import com.zennetor.util.Event
import com.zennetor.util.Failure
import com.zennetor.util.Result
import com.zennetor.util.Success

import kotlinx.coroutines.launch

class DeviceUsersViewModel(
    private val getLocalDeviceInfoUseCase: GetLocalDeviceInfoUseCase,
    private val getDeviceUsersUseCase: GetDeviceUsersUseCase,
    private val deleteUserForKeyUseCase: DeleteUserForKeyUseCase
) : BaseViewModel() {

    var deviceId: Long? = null

    /**
     * Stays UNKNOWN until getDeviceInfo succeeds, and is left unchanged when it fails.
     */
    var providerType: DeviceInfo.ProviderType =
        DeviceInfo.ProviderType.UNKNOWN

    @get:Bindable
    var users: List<UserInfo> = listOf()
        set(value) {
            field = value
            // The view is notified on every assignment, even when the same list is assigned again.
            notifyPropertyChanged(BR.users)
        }

    @get:Bindable
    var deviceUsersIsEmpty: Boolean by bindBoolean(
        BR.deviceUsersIsEmpty,
        false
    )

    private val _isDataRefreshedEvent = MutableLiveData<Event<Unit>>()
    val isDataRefreshedEvent: LiveData<Event<Unit>>
        get() = _isDataRefreshedEvent

    fun getDeviceInfo() {
        if (deviceId == null) {
            return
        }
        viewModelScope.launch {
            val result = getLocalDeviceInfoUseCase.executeNow(
                GetLocalDeviceInfoUseCase.GetLocalDeviceInfoParams(
                    deviceId!!
                )
            )
            when (result) {
                is Success -> {
                    // The event is posted on both success and failure, so observers learn the
                    // refresh has finished either way; on success it fires before the user list
                    // has loaded.
                    _isDataRefreshedEvent.postValue(Event(Unit))
                    providerType = result.data.providerType
                    getDeviceUsers()
                }
                is Failure -> {
                    _isDataRefreshedEvent.postValue(Event(Unit))
                    result.error?.printStackTrace()
                }
            }
        }
    }

    private fun getDeviceUsers() {
        if (deviceId == null) {
            return
        }
        showProgress()
        viewModelScope.launch {
            val result =
                getDeviceUsersUseCase.executeNow(
                    GetDeviceUsersUseCase.GetDeviceUsersParams(
                        deviceId!!
                    )
                )
            when (result) {
                is Success -> {
                    hideProgress(null)
                    users = result.data
                    // Computed from the list just assigned, so an empty response sets this to
                    // true.
                    deviceUsersIsEmpty = users.isEmpty()
                }
                is Failure -> {
                    hideProgress(false)
                    result.error?.printStackTrace()
                    // On failure the old list is kept, so this flag reflects the previously loaded
                    // users.
                    deviceUsersIsEmpty = users.isEmpty()
                }
            }
        }
    }

    fun deleteUserForKey(keyId: Long, userId: Long) {
        // The delete parameters do not use deviceId, but the reload after a successful delete
        // does.
        if (deviceId == null) {
            return
        }
        showProgress()
        viewModelScope.launch {
            val result = deleteUserForKeyUseCase.executeNow(
                DeleteUserForKeyUseCase.DeleteUserForKeyParams(
                    keyId,
                    userId
                )
            )
            when (result) {
                is Success -> {
                    hideProgress(null)
                    // The list is fetched again rather than edited locally, and getDeviceUsers
                    // shows progress again.
                    getDeviceUsers()
                }
                is Failure -> {
                    hideProgress(false)
                    // Only delete failures are passed to the base error handling; load failures
                    // are only printed.
                    handleBaseErrors(result)
                    result.error?.printStackTrace()
                }
            }
        }
    }
}
