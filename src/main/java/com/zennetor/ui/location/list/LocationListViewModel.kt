/*
 * Holds the locations for the list screen and a bindable flag for the empty state. updateLocations
 * runs the update use case, reloads from local storage on success, and signals that the refresh
 * finished either way. getLocationsFromLocal reads the stored list and shows progress while that
 * list is empty before any update has finished. Both launch in viewModelScope, so their results
 * can arrive in either order.
 */
package com.zennetor.ui.location.list

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zennetor.BR
import com.zennetor.base.BaseViewModel
import com.zennetor.domain.model.LocationInfo
import com.zennetor.domain.usecase.location.GetLocalLocationsUseCase
import com.zennetor.domain.usecase.location.UpdateLocalLocationsUseCase
import com.zennetor.util.Event
import com.zennetor.util.Failure
import com.zennetor.util.Success

import kotlinx.coroutines.launch

class LocationListViewModel(
    private val updateLocalLocationsUseCase: UpdateLocalLocationsUseCase,
    private val getLocalLocationsUseCase: GetLocalLocationsUseCase
) : BaseViewModel() {

    /**
     * Set once any update attempt finishes, whether it succeeded or failed, and never reset
     * afterwards.
     */
    private var isUpdatedDataFromRepo: Boolean = false

    @get:Bindable
    var userLocations: List<LocationInfo> = emptyList()
        set(value) {
            field = value
            // Example: an empty cached list before the first update finishes gives false, so the
            // empty state waits for the update.
            userLocationsIsEmpty = value.isEmpty() && isUpdatedDataFromRepo
            notifyPropertyChanged(BR.userLocations)
        }

    @get:Bindable
    var userLocationsIsEmpty: Boolean by bindBoolean(intArrayOf(BR.userLocationsIsEmpty), false)

    // Refreshing status
    private val _isDataRefreshedEvent = MutableLiveData<Event<Unit>>()

    fun isDataRefreshedEvent(): LiveData<Event<Unit>> = _isDataRefreshedEvent

    fun updateLocations() {
        viewModelScope.launch {
            val result = updateLocalLocationsUseCase.executeNow(Unit)

            when (result) {
                is Success -> {
                    _isDataRefreshedEvent.value = Event(Unit)
                    hideProgress(null)

                    isUpdatedDataFromRepo = true

                    getLocationsFromLocal()
                }
                is Failure -> {
                    _isDataRefreshedEvent.value = Event(Unit)
                    handleBaseErrors(result)
                    hideProgress(null)

                    isUpdatedDataFromRepo = true

                    result.error?.printStackTrace()
                }
            }
        }
    }

    fun getLocationsFromLocal() {
        viewModelScope.launch {
            val result = getLocalLocationsUseCase.executeNow(Unit)
            when (result) {
                is Success -> {
                    userLocations = result.data
                    // Progress is shown only in that early empty case, and updateLocations hides
                    // it again when it finishes.
                    if (userLocations.isEmpty() && !isUpdatedDataFromRepo) showProgress()
                }
                is Failure -> result.error?.printStackTrace()
            }
        }
    }

}
