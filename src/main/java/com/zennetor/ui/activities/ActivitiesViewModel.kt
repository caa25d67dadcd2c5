/*
 * Loads a device's activity list page by page and exposes it to data binding, while also acting as
 * the scroll coordinator that a pagination scroll listener queries and calls. Each loadActivities
 * call records the requested page, raises loadGeneration and marks a page as loading. When the
 * response arrives it is applied only if no newer request has started since. Page 0 replaces the
 * list and sets the reference page size, later pages are appended, and failures step currentPage
 * back. deviceId is set by the caller before loading, and getDeviceName posts that device's name
 * as an event.
 */
package com.zennetor.ui.activities

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zennetor.BR
import com.zennetor.base.BaseViewModel
import com.zennetor.base.list.PaginationLinearScrollListener
import com.zennetor.domain.model.ActivityInfo
import com.zennetor.domain.usecase.activities.LoadActivitiesUseCase
import com.zennetor.domain.usecase.devices.GetLocalDeviceInfoUseCase
import com.zennetor.util.Event
import com.zennetor.util.Failure
import com.zennetor.util.Success
import kotlinx.coroutines.launch

class ActivitiesViewModel(private val getLocalDeviceInfoUseCase: GetLocalDeviceInfoUseCase,
                          private val loadActivitiesUseCase: LoadActivitiesUseCase)
    : BaseViewModel(),
        PaginationLinearScrollListener.ScrollCoordinator {

    // region Helper Fields
    private var currentPage: Int = 0
    /**
     * Size of the last page-0 result, used as the expected full page size: with 20 here, a later
     * page of 12 items marks the last page.
     */
    private var firstPageSize: Int = 0
    /**
     * Each request captures this counter after incrementing it, so if page 0 is reloaded while
     * page 3 is in flight, page 3's result is dropped.
     */
    private var loadGeneration: Int = 0

    /**
     * Stays false until a successful response, so the initial empty list does not show the empty
     * state.
     */
    private var isUpdatedDataFromRepo = false

    // endregion

    // region Live Data Fields

    private val _isDataRefreshedEvent = MutableLiveData<Event<Unit>>()
    val isDataRefreshedEvent: LiveData<Event<Unit>>
        get() = _isDataRefreshedEvent

    private val _showDeviceNameEvent = MutableLiveData<Event<String>>()
    val showDeviceNameEvent: LiveData<Event<String>>
        get() = _showDeviceNameEvent

    // endregion

    // region Data Binding Fields
    @get:Bindable
    var activities: List<ActivityInfo> = listOf()
        set(value) {
            field = value
            // True only when an empty list came from a completed load.
            activitiesListIsEmpty = value.isEmpty() && isUpdatedDataFromRepo
            notifyPropertyChanged(BR.activities)
        }
    @get:Bindable
    var activitiesListIsEmpty by bindBoolean(intArrayOf(BR.activitiesListIsEmpty), false)

    //endregion

    // region Pagination Listener Fields
    private var isLastPage: Boolean = false
    override fun isLastPage(): Boolean {
        return isLastPage
    }

    override fun setLastPage(isLastPage: Boolean) {
        this.isLastPage = isLastPage
    }

    private var isNextPageLoading: Boolean = false

    override fun isNextPageLoading(): Boolean {
        return isNextPageLoading
    }

    override fun setNextPageLoading(isNextPageLoading: Boolean) {
        this.isNextPageLoading = isNextPageLoading
    }

    /**
     * Requests the page after the last one asked for. currentPage is set when a request starts
     * and stepped back when that page fails.
     */
    override fun loadMoreItems() {
        loadActivities(currentPage + 1)
    }
    // endregion

    // region handle Param Method
    var deviceId: Long? = null
    fun loadActivities(page: Int = 0) {
        currentPage = page
        val generation = ++loadGeneration
        showProgress()
        setNextPageLoading(true)
        viewModelScope.launch {
            val responseOfActivities = loadActivitiesUseCase.executeNow(
                    LoadActivitiesUseCase.LoadActivitiesParams(page,deviceId))
            // A newer request has started, so this stale result is ignored, and it leaves the
            // progress and loading flags to that newer request.
            if (generation != loadGeneration) return@launch

            when (responseOfActivities) {
                is Success -> {
                    // Fires on success and failure alike, signalling that the request finished.
                    _isDataRefreshedEvent.value = Event(Unit)
                    hideProgress(null)
                    setNextPageLoading(false)
                    // Set before activities is assigned so the setter's empty-state check sees it.
                    isUpdatedDataFromRepo = true
                    val data = responseOfActivities.data
                    // Compared against the previous firstPageSize: with 20, a page of 20 keeps
                    // paging and a page of 5 or 0 ends it.
                    isLastPage = !(data.isNotEmpty() && data.size >= firstPageSize)
                    if (page == 0) {
                        // Page 0 never marks the last page, even when it is empty, because
                        // firstPageSize has not yet been updated for it.
                        isLastPage = false
                        activities = data
                        firstPageSize = data.size
                    } else {
                        // A new list is built and assigned so the setter runs and notifies
                        // binding.
                        val list = activities.toMutableList()
                        list.addAll(data)
                        activities = list
                    }
                }
                is Failure -> {
                    _isDataRefreshedEvent.value = Event(Unit)
                    hideProgress(false)
                    setNextPageLoading(false)
                    // Example: page 3 fails, currentPage becomes 2, and the next loadMoreItems
                    // asks for page 3 again.
                    if (page > 0) currentPage = page - 1
                    responseOfActivities.error?.printStackTrace()

                    handleBaseErrors(responseOfActivities)
                }
            }
        }
    }
    // endregion

    fun getDeviceName(){
        // Without a device there is nothing to look up, so no event is posted.
        if(deviceId==null) return

        viewModelScope.launch {
            val responseOfDeviceInfo = getLocalDeviceInfoUseCase.executeNow(
                    GetLocalDeviceInfoUseCase.GetLocalDeviceInfoParams(deviceId!!)
            )

            when(responseOfDeviceInfo){
                is Success -> {
                    _showDeviceNameEvent.value = Event(responseOfDeviceInfo.data.name)
                }
                is Failure -> {
                    responseOfDeviceInfo.error?.printStackTrace()
                }
            }
        }
    }
}
