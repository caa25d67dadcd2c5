/*
 * Holds the state of the screen where a key for selected devices is shared with one or more people
 * to invite. It keeps the chosen device ids and the editable list of invite rows. It turns the ids
 * into a readable device-name string from locally stored devices. It validates the whole form
 * across all rows. Every change to the row list renumbers the rows and notifies data binding, so
 * row ids always match list positions.
 */
package com.zennetor.ui.door.share.choose.user

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zennetor.BR
import com.zennetor.base.BaseViewModel
import com.zennetor.domain.usecase.devices.GetLocalDevicesUseCase
import com.zennetor.util.Event
import com.zennetor.util.Failure
import com.zennetor.util.Success
import kotlinx.coroutines.launch

class ShareKeyChooseUsersViewModel(
    private val getLocalDevicesUseCase: GetLocalDevicesUseCase
) : BaseViewModel() {

    /**
     * When this is empty, getDeviceNameFromLocal does nothing and checkIsDataValid returns false.
     */
    var deviceIds: List<Long> = emptyList()

    @get:Bindable
    var deviceNames: String by bindString(BR.deviceNames)

    @get:Bindable
    var userToInviteViewModels: MutableList<ItemUserToInviteViewModel> = mutableListOf(ItemUserToInviteViewModel())
        set(value) {
            field = value
            // Each row's id becomes its position, and only the first row is marked non-deletable,
            // so the form can never lose its last row through the remove button.
            value.forEachIndexed { index, userVM ->
                userVM.id = index
                userVM.canBeDeleted = index != 0
            }

            notifyPropertyChanged(BR.userToInviteViewModels)
        }

    @get:Bindable
    var wasError by bindable(false, BR.wasError, BR.isPhoneNumberValid, BR.isNameValid)

    private val _navigateBackEvent = MutableLiveData<Event<Unit>>()
    val navigateBackEvent: LiveData<Event<Unit>>
        get() = _navigateBackEvent

    fun getDeviceNameFromLocal() {
        if (deviceIds.isEmpty()) return

        viewModelScope.launch {
            val result = getLocalDevicesUseCase.executeNow(
                GetLocalDevicesUseCase.GetLocalDevicesParams()
            )

            if (result is Success) {
                // Cleared before appending, so a repeated call rebuilds the string instead of
                // adding the same names again.
                deviceNames = ""

                deviceIds.forEach { id ->
                    val deviceInfo = result.data.firstOrNull { it.id == id }
                    val name = deviceInfo?.name

                    if (name != null) {
                        // The separator is added only once a name is already present, so names A
                        // and B give "A, B" with no leading comma.
                        if (!deviceNames.isBlank()) deviceNames += ", "

                        deviceNames += name
                    }
                }

            } else if (result is Failure) {
                result.error?.printStackTrace()
            }
        }
    }

    /**
     * Rows that are entirely empty are ignored, but at least one row must be filled; for example
     * [valid, empty] gives true, [empty] gives false and [invalid, valid] gives false.
     */
    fun checkIsDataValid(): Boolean =
        !deviceIds.isNullOrEmpty() &&
                userToInviteViewModels.isNotEmpty() &&
                (
                        userToInviteViewModels.any { !it.isEmpty() } &&
                                userToInviteViewModels.all { it.checkIsDataValid() || it.isEmpty() }
                        )

    fun addUser() {
        userToInviteViewModels.add(ItemUserToInviteViewModel())

        userToInviteViewModels.forEachIndexed { index, userVM ->
            userVM.id = index
            userVM.canBeDeleted = index != 0
        }

        notifyPropertyChanged(BR.userToInviteViewModels)
    }

    fun removeUser(indexForRemove: Int) {
        // Throws for an out-of-range index. After removing index 0, the next row is renumbered to
        // 0 and becomes non-deletable.
        userToInviteViewModels.removeAt(indexForRemove)

        userToInviteViewModels.forEachIndexed { index, userVM ->
            userVM.id = index
            userVM.canBeDeleted = index != 0
        }

        notifyPropertyChanged(BR.userToInviteViewModels)
    }
}
