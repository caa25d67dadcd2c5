/*
 * View model behind a door details screen: it loads one device from local storage into
 * data-binding properties and runs the screen's actions (remove, change photo, toggle favorite,
 * unregister) as coroutines in viewModelScope. The screen sets deviceId first; every public method
 * returns at once while it is null. getDeviceData fills locationId, ownerId and keys, which
 * removeDoor and getIsLocationAdmin read later, so it should run before those. Each action shows
 * progress, calls one use case, then hides progress with a success flag and signals completion
 * through one-shot Event LiveData. The photo, favorite and unregister actions reload the device on
 * both outcomes.
 */
package com.zennetor.ui.door.details

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zennetor.BR
import com.zennetor.base.BaseViewModel
import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.domain.model.DeviceInfo
import com.zennetor.domain.model.KeyInfo
import com.zennetor.domain.model.RoleType
import com.zennetor.domain.model.isManagerOrOwner
import com.zennetor.domain.usecase.devices.GetLocalDeviceInfoUseCase
import com.zennetor.domain.usecase.devices.RemoveDeviceUseCase
import com.zennetor.domain.usecase.devices.danalock.UnregisterDanalockDeviceUseCase
import com.zennetor.domain.usecase.devices.edit.ChangeFavoriteStateUseCase
import com.zennetor.domain.usecase.devices.edit.EditDevicePhotoUseCase
import com.zennetor.domain.usecase.key.DeleteUserForKeyUseCase
import com.zennetor.domain.usecase.location.GetLocalLocationByIdUseCase
import com.zennetor.util.Event
import com.zennetor.util.Failure
import com.zennetor.util.Success
import com.zennetor.util.view.ProgressUtils
import java.io.File
import kotlinx.coroutines.launch

class DoorDetailsViewModel(
    private val getLocalDeviceInfoUseCase: GetLocalDeviceInfoUseCase,
    private val getLocalLocationByIdUseCase: GetLocalLocationByIdUseCase,
    private val editDevicePhotoUseCase: EditDevicePhotoUseCase,
    private val changeFavoriteStateUseCase: ChangeFavoriteStateUseCase,
    private val unregisterDanalockDeviceUseCase: UnregisterDanalockDeviceUseCase,
    internal val deleteUserForKeyUseCase: DeleteUserForKeyUseCase,
    internal val removeDeviceUseCase: RemoveDeviceUseCase
) : BaseViewModel() {

    /**
     * File chosen by the screen for upload; updateDoorPhoto does nothing while it is null and
     * clears it after a successful upload.
     */
    var doorImgFileForUpdate: File? = null
    var deviceId: Long? = null
    var locationId: Long? = null
    var danalockDeviceType = DeviceInfo.DanalockDeviceType.UNKNOWN
    var providerType = DeviceInfo.ProviderType.UNKNOWN
    /**
     * Stays -1 until getDeviceData loads the real owner, so removeDoor run before loading compares
     * key users against -1.
     */
    var ownerId = -1L
    /**
     * In removeDoor only the first key decides which removal runs, while in getDeviceData any key
     * with mayShare set enables sharing.
     */
    internal var keys: List<KeyInfo> = emptyList()

    @get:Bindable
    var name: String by bindString(BR.name)

    @get:Bindable
    var mayShare by bindable(false, BR.mayShare)

    @get:Bindable
    var yalePinAdded by bindable(false, BR.yalePinAdded)

    @get:Bindable
    var locationAdmin by bindable(false, BR.locationAdmin)

    @get:Bindable
    var locationInstaller by bindable(false, BR.locationInstaller)

    @get:Bindable
    var doorImgUrl by bindString(BR.doorImgUrl)

    @get:Bindable
    var favoriteDoor by bindable(false, BR.favoriteDoor)

    @get:Bindable
    var deviceSerialNumber by bindString(BR.deviceSerialNumber)

    /**
     * Each event pairs a private mutable LiveData with a read-only getter, so only this class can
     * emit it.
     */
    private val _isDeviceInfoUpdatedEvent = MutableLiveData<Event<Unit>>()
    val isDeviceInfoUpdatedEvent: LiveData<Event<Unit>> get() = _isDeviceInfoUpdatedEvent

    private val _onImgUpdateSuccessEvent = MutableLiveData<Event<Unit>>()
    val onImgUpdateSuccessEvent: LiveData<Event<Unit>> get() = _onImgUpdateSuccessEvent

    /**
     * Unlike the other event sources this one is internal, so code elsewhere in the module can
     * also emit removal.
     */
    internal val _isDeviceRemovedEvent = MutableLiveData<Event<Unit>>()
    val isDeviceRemovedEvent: LiveData<Event<Unit>> get() = _isDeviceRemovedEvent

    private val _isDeviceUnregisterEvent = MutableLiveData<Event<Unit>>()
    val isDeviceUnregisterEvent: LiveData<Event<Unit>> get() = _isDeviceUnregisterEvent

    fun getDeviceData() {
        if (deviceId == null) return

        viewModelScope.launch {
            val result = getLocalDeviceInfoUseCase.executeNow(GetLocalDeviceInfoUseCase.GetLocalDeviceInfoParams(deviceId!!))
            if (result is Success) {
                locationId = result.data.locationId
                name = result.data.name
                doorImgUrl = result.data.mediumImageUrl
                danalockDeviceType = result.data.danalockDeviceType
                providerType = result.data.providerType
                // Only Yale locks need a PIN; any other provider counts as done
                yalePinAdded = result.data.providerType != DeviceInfo.ProviderType.YALE || result.data.yalePinAdded
                ownerId = result.data.ownerId
                keys = result.data.keys
                favoriteDoor = result.data.isFavorite
                // Fires before the location roles arrive; getIsLocationAdmin fires the same event
                // again once they do, so one load can notify observers twice.
                _isDeviceInfoUpdatedEvent.value = Event(Unit)
                // Starts its own coroutine, so locationAdmin and locationInstaller update later
                // than the other fields.
                getIsLocationAdmin(result.data.locationId)
                // Example: a user who owns neither the device nor a sharable key but whose role
                // counts as manager or owner still gets mayShare true.
                mayShare = result.data.keys.any { it.mayShare } || ownerId == PreferenceManager.userInfo?.id || result.data.roleType.isManagerOrOwner()
            } else if (result is Failure) {
                result.error?.printStackTrace()
            }
        }
    }

    private fun getIsLocationAdmin(locationId: Long) {
        viewModelScope.launch {
            val result = getLocalLocationByIdUseCase.executeNow(locationId)
            if (result is Success) {
                // Only these four roles count as admin; an Installer gets locationInstaller true
                // and locationAdmin false.
                locationAdmin = result.data.roleType == RoleType.CompanyOwner ||
                        result.data.roleType == RoleType.CompanyManager ||
                        result.data.roleType == RoleType.LocationManager ||
                        result.data.roleType == RoleType.LocationOwner
                locationInstaller = result.data.roleType == RoleType.Installer
                _isDeviceInfoUpdatedEvent.value = Event(Unit)
            } else if (result is Failure) {
                result.error?.printStackTrace()
            }
        }
    }

    fun removeDoor() {
        if (deviceId == null) return

        showProgress()

        viewModelScope.launch {
            // With an empty key list both ids are null, which sends removal down the whole-device
            // path.
            val firstKeyId = keys.firstOrNull()?.id
            val firstKeyUserId = keys.firstOrNull()?.userId

            // The owner's key (or a missing key) removes the whole device; otherwise only the user is removed from the key
            val result =
                if (firstKeyUserId == ownerId || firstKeyId == null || firstKeyUserId == null) {
                    removeDeviceUseCase.executeNow(RemoveDeviceUseCase.RemoveDeviceParams(deviceId!!))
                } else {
                    deleteUserForKeyUseCase.executeNow(
                        DeleteUserForKeyUseCase.DeleteUserForKeyParams(firstKeyId, firstKeyUserId)
                    )
                }

            when (result) {
                is Success -> hideProgress(
                    true,
                    object : ProgressUtils.OnProgressEndListener {
                        override fun onProgressEnd() {
                            _isDeviceRemovedEvent.value = Event(Unit)
                        }
                    })
                is Failure -> {
                    hideProgress(false)
                    handleBaseErrors(result)
                    result.error?.printStackTrace()
                }
            }
        }
    }

    fun updateDoorPhoto() {
        // Needs both the device and a picked file; otherwise no progress is shown and nothing is
        // sent.
        if (deviceId == null || doorImgFileForUpdate == null) return
        showProgress()

        viewModelScope.launch {
            val result = editDevicePhotoUseCase.executeNow(
                EditDevicePhotoUseCase.EditDevicePhotoParams(deviceId!!, doorImgFileForUpdate)
            )

            if (result is Success) {
                // Cleared so a repeated call does not upload the same file again.
                doorImgFileForUpdate = null
                // Reloading runs in its own coroutine, so the success event can reach observers
                // before doorImgUrl holds the new image.
                getDeviceData()
                _onImgUpdateSuccessEvent.postValue(Event(Unit))
                hideProgress(true)
            } else if (result is Failure) {
                handleBaseErrors(result)
                result.error?.printStackTrace()
                // Reloads on failure as well, so the screen shows the stored state and not the
                // attempted change.
                getDeviceData()
                hideProgress(false)
            }
        }
    }

    fun changeFavoriteState() {
        if (deviceId == null) return

        showProgress()

        viewModelScope.launch {
            val result = changeFavoriteStateUseCase.executeNow(
                ChangeFavoriteStateUseCase.ChangeFavoriteStateParams(deviceId!!, !favoriteDoor)
            )

            if (result is Success) {
                getDeviceData()
                hideProgress(true)
            } else if (result is Failure) {
                handleBaseErrors(result)
                result.error?.printStackTrace()
                getDeviceData()
                hideProgress(false)
            }
        }
    }

    fun unregisterDanalockDevice() {
        if (deviceId == null) return
        showProgress()

        viewModelScope.launch {
            val result = unregisterDanalockDeviceUseCase.executeNow(
                UnregisterDanalockDeviceUseCase.UnregisterDeviceParams(deviceId!!)
            )

            if (result is Success) {
                getDeviceData()
                // Posted while the reload started above is still running, so observers may see
                // this event before the refreshed device fields.
                _isDeviceUnregisterEvent.postValue(Event(Unit))
                hideProgress(true)
            } else if (result is Failure) {
                handleBaseErrors(result)
                result.error?.printStackTrace()
                getDeviceData()
                hideProgress(false)
            }
        }
    }
}
