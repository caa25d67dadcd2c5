/*
 * Holds one location's display data, loads it from local storage by id and reports the outcome to
 * the fragment through events. The fragment sets locationId first and calls
 * loadLocationDataFromLocal on every resume. Success copies the coordinates, name, address and
 * role and fires notifyDataUpdated, while a missing id or a Failure result fires navigateBack.
 * Name, address and userCanEditLocation are bindable for the layout, whereas lat, lng and roleType
 * are plain fields that the fragment reads directly.
 */
package com.zennetor.ui.location.details

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zennetor.BR
import com.zennetor.base.BaseViewModel
import com.zennetor.domain.model.RoleType
import com.zennetor.domain.usecase.location.GetLocalLocationByIdUseCase
import com.zennetor.util.Event
import com.zennetor.util.Failure
import com.zennetor.util.Success
import kotlinx.coroutines.launch

class LocationDetailsViewModel(
    private val getLocalLocationByIdUseCase: GetLocalLocationByIdUseCase
) : BaseViewModel() {

    @get:Bindable
    var name by bindString(BR.name, BR.isNameValid)
    @get:Bindable
    var address by bindString(BR.address)
    var locationId: Long? = null
    var lat: Double? = null
    var lng: Double? = null

    // call this to get data from local database
    fun loadLocationDataFromLocal() {
        // With a null id no lookup runs and navigateBack fires at once.
        locationId?.let {
            viewModelScope.launch {
                val result = getLocalLocationByIdUseCase.executeNow(it)
                // Every field is set before the event fires, so addMarkerIfExist in the observer
                // sees the new lat and lng. A result that is neither Success nor Failure changes
                // nothing.
                if (result is Success) {
                    lat = result.data.lat
                    lng = result.data.lng
                    name = result.data.name
                    address = result.data.address
                    roleType = result.data.roleType
                    // Only these three roles may edit, so any other role, including
                    // RoleType.Other, gives false.
                    userCanEditLocation =
                            result.data.roleType == RoleType.CompanyManager ||
                            result.data.roleType == RoleType.CompanyOwner ||
                            result.data.roleType == RoleType.LocationOwner
                    _notifyDataUpdated.value = Event(Unit)
                } else if (result is Failure) {
                    _navigateBack.value = Event(Unit)
                    result.error?.printStackTrace()
                }
            }
        } ?: run { _navigateBack.value = Event(Unit) }
    }

    var roleType = RoleType.Other

    @get:Bindable
    var userCanEditLocation: Boolean by bindable(false, BR.userCanEditLocation)

    private val _navigateBack = MutableLiveData<Event<Unit>>()
    val navigateBack: LiveData<Event<Unit>> get() = _navigateBack

    private val _notifyDataUpdated = MutableLiveData<Event<Unit>>()
    val notifyDataUpdated: LiveData<Event<Unit>> get() = _notifyDataUpdated
}
