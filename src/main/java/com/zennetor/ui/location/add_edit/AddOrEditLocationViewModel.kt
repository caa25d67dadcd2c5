/*
 * Holds the form state for a screen that either adds a new location or edits and deletes an
 * existing one, and chooses between these by whether locationId is set. The data-bound name and
 * address fields feed the isNameValid and isAddressValid flags. loadLocationDataFromLocal fills
 * the form from local storage and decides whether deleting is allowed, confirmLocation validates
 * the form and then saves it, and deleteLocation removes the location. Results reach the view
 * through one-shot Event LiveData: notifyDataUpdated after a load, and navigateBack after a
 * successful save or delete.
 */
package com.zennetor.ui.location.add_edit

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zennetor.BR
import com.zennetor.base.BaseViewModel
import com.zennetor.domain.model.RoleType
import com.zennetor.domain.usecase.location.AddLocationUseCase
import com.zennetor.domain.usecase.location.DeleteLocationUseCase
import com.zennetor.domain.usecase.location.EditLocationUseCase
import com.zennetor.domain.usecase.location.GetLocalLocationByIdUseCase
import com.zennetor.util.Event
import com.zennetor.util.Failure
import com.zennetor.util.Success
import com.zennetor.util.view.ProgressUtils
import kotlinx.coroutines.launch

class AddOrEditLocationViewModel(
    private val getLocalLocationByIdUseCase: GetLocalLocationByIdUseCase,
    private val addLocationUseCase: AddLocationUseCase,
    private val editLocationUseCase: EditLocationUseCase,
    private val deleteLocationUseCase: DeleteLocationUseCase
) : BaseViewModel() {

    /**
     * Null means add mode. A value means edit mode, which is the only mode where loading and
     * deleting do anything, and saving calls the edit use case instead of the add one.
     */
    var locationId: Long? = null

    /**
     * These are plain fields with no binding notification, and an address counts as valid only
     * once both are non-null.
     */
    var lat: Double? = null
    var lng: Double? = null

    @get:Bindable
    var name: String by bindString(BR.name, BR.isNameValid)

    @get:Bindable
    var address: String by bindString(BR.address, BR.isAddressValid)

    @get:Bindable
    var userCanDeleteLocation: Boolean by bindable(false, BR.userCanDeleteLocation)

    // Also refreshes the validity bindings so error states are shown
    @get:Bindable
    var wasError: Boolean by bindable(false, BR.wasError, BR.isNameValid, BR.isAddressValid)

    /**
     * This is recomputed on every read, and JvmName fixes the getter name as getIsNameValid
     * instead of Kotlin's default isNameValid().
     */
    @get:Bindable
    @get:JvmName("getIsNameValid")
    val isNameValid: Boolean
        get() = name.isNotBlank()

    /**
     * An address typed in while lat or lng is still null is invalid, so a text address alone never
     * passes checkIsDataValid.
     */
    @get:Bindable
    @get:JvmName("getIsAddressValid")
    val isAddressValid: Boolean
        get() = address.isNotBlank() && lat != null && lng != null

    private val _navigateBack = MutableLiveData<Event<Unit>>()
    val navigateBack: LiveData<Event<Unit>>
        get() = _navigateBack

    private val _notifyDataUpdated = MutableLiveData<Event<Unit>>()
    val notifyDataUpdated: LiveData<Event<Unit>>
        get() = _notifyDataUpdated

    fun loadLocationDataFromLocal() {
        // 新增不需要load, 只需要編輯
        if (locationId == null) return

        viewModelScope.launch {
            // On Failure the stack trace is only printed, so the form keeps its current values and
            // notifyDataUpdated is not fired.
            when (val result = getLocalLocationByIdUseCase.executeNow(locationId!!)) {
                is Success -> {
                    lat = result.data.lat
                    lng = result.data.lng
                    name = result.data.name
                    address = result.data.address

                    // This is true only in edit mode and only when the role is CompanyOwner,
                    // CompanyManager or LocationOwner; any other role yields false.
                    userCanDeleteLocation =
                        if (this@AddOrEditLocationViewModel.locationId == null
                            || (result.data.roleType != RoleType.CompanyOwner
                                    && result.data.roleType != RoleType.CompanyManager
                                    && result.data.roleType != RoleType.LocationOwner)
                        ) {
                            false
                        } else {
                            true
                        }

                    // 顯示名字跟地址
                    _notifyDataUpdated.value = Event(Unit)
                }
                is Failure -> result.error?.printStackTrace()
            }
        }
    }

    fun confirmLocation() {
        // Invalid input sets wasError, which also notifies both validity bindings so the error
        // states appear, and no use case runs.
        if (!checkIsDataValid()) {
            wasError = true
            return
        }

        showProgress()

        viewModelScope.launch {
            // Edit passes locationId along with the form values, while add sends only the form
            // values.
            val result =
                if (locationId != null) {
                    editLocationUseCase.executeNow(
                        EditLocationUseCase.EditLocationParams(
                            locationId!!,
                            name,
                            address,
                            lat,
                            lng
                        )
                    )
                } else {
                    addLocationUseCase.executeNow(
                        AddLocationUseCase.AddLocationParams(
                            name, address, lat, lng
                        )
                    )
                }

            when (result) {
                is Success -> {
                    hideKeyboard()

                    // Navigation waits until the progress end listener fires, not until the save
                    // result arrives.
                    hideProgress(true, object : ProgressUtils.OnProgressEndListener {
                        override fun onProgressEnd() {
                            _navigateBack.value = Event(Unit)
                        }
                    })
                }
                is Failure -> {
                    // On failure the base error handling runs, the progress is hidden with false,
                    // and no navigation happens, so the user stays on the filled form.
                    handleBaseErrors(result)

                    result.error?.printStackTrace()

                    // 不進行提示
                    hideProgress(false)
                }
            }
        }
    }

    /**
     * 輸入基本check
     */
    private fun checkIsDataValid(): Boolean {
        return isNameValid && isAddressValid
    }

    fun deleteLocation() {
        // Add mode has nothing stored to delete.
        if (locationId == null) return

        viewModelScope.launch {
            // Deleting shows no progress indicator, and on success it navigates back at once.
            when (val result = deleteLocationUseCase.executeNow(locationId!!)) {
                is Success -> _navigateBack.value = Event(Unit)
                is Failure -> {
                    handleBaseErrors(result)

                    result.error?.printStackTrace()
                }
            }
        }
    }
}
