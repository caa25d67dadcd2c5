/*
 * Backs a key-sharing screen with data binding. It gathers the selected devices, the invitees, a
 * message, the share permission, an optional access window and a weekly schedule, then sends them
 * through shareKeyUseCase. getDeviceNameFromLocal needs deviceIds already set. It builds a
 * comma-separated device label and the ownerOrManagerOfDevices flag. The calendar setters keep the
 * end from falling before the start. shareKey validates the input and builds the request, and on
 * success emits navigateBackEvent only after the progress indicator finishes.
 */
package com.zennetor.ui.door.share

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zennetor.BR
import com.zennetor.base.BaseViewModel
import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.domain.model.isManagerOrOwner
import com.zennetor.domain.model.UserToInvite
import com.zennetor.domain.usecase.devices.GetLocalDevicesUseCase
import com.zennetor.domain.usecase.key.ShareKeyUseCase
import com.zennetor.util.Event
import com.zennetor.util.Failure
import com.zennetor.util.Success
import com.zennetor.util.getISO8601Time
import com.zennetor.util.safe
import com.zennetor.util.toTwoChars
import com.zennetor.util.view.ProgressUtils

import java.util.Calendar

import kotlinx.coroutines.launch

class ShareKeyViewModel(
    private val getLocalDevicesUseCase: GetLocalDevicesUseCase,
    private val shareKeyUseCase: ShareKeyUseCase
) : BaseViewModel() {

    enum class AccessType {
        Permanent, Temporary, RecurringTime
    }

    /**
     * Depends only on timeLimit, so only RecurringTime or Permanent comes out. The timeLimit
     * delegate also notifies BR.accessType so bound views refresh.
     */
    val accessType: AccessType
        @Bindable
        get() = if (timeLimit) AccessType.RecurringTime else AccessType.Permanent

    /**
     * Must be filled before getDeviceNameFromLocal or shareKey. An empty list makes the first
     * return early and makes the second fail validation.
     */
    var deviceIds = emptyList<Long>()

    @get:Bindable
    var deviceNames by bindString(BR.deviceNames)

    var usersToInvite: List<UserToInvite> = emptyList()

    @get:Bindable
    var message by bindString(BR.message)

    @get:Bindable
    var accessStartCalendar: Calendar? = null
        set(value) {
            field = value
            // If the new start is after the current end, the end Calendar object itself is moved
            // to the start time before both bindings are notified.
            checkIsStartEarlier(field, accessEndCalendar) {
                updateAccessStrings()
            }
            updateAccessStrings()
        }

    @get:Bindable
    var accessEndCalendar: Calendar? = null
        set(value) {
            field = value
            // Same check when the end changes. For example, with start 10:00 and a new end of
            // 09:00, the end becomes 10:00.
            checkIsStartEarlier(accessStartCalendar, field) {
                updateAccessStrings()
            }
            updateAccessStrings()
        }


    @get:Bindable
    var mondayTimeStr by bindString(BR.mondayTimeStr)

    @get:Bindable
    var tuesdayTimeStr by bindString(BR.tuesdayTimeStr)

    @get:Bindable
    var wednesdayTimeStr by bindString(BR.wednesdayTimeStr)

    @get:Bindable
    var thursdayTimeStr by bindString(BR.thursdayTimeStr)

    @get:Bindable
    var fridayTimeStr by bindString(BR.fridayTimeStr)

    @get:Bindable
    var saturdayTimeStr by bindString(BR.saturdayTimeStr)

    @get:Bindable
    var sundayTimeStr by bindString(BR.sundayTimeStr)

    @get:Bindable
    var timeLimit by bindable(false, BR.timeLimit, BR.accessType)

    @get:Bindable
    var mayShare by bindable(false, BR.mayShare)

    @get:Bindable
    var ownerOrManagerOfDevices by bindable(true, BR.ownerOrManagerOfDevices)

    /**
     * Also notifies isPhoneNumberValid and isNameValid, so bindings that depend on the error state
     * recompute.
     */
    @get:Bindable
    var wasError by bindable(false, BR.wasError, BR.isPhoneNumberValid, BR.isNameValid)

    /**
     * Index 0 is Monday through 6 Sunday, matching updateWeekUI. Each pair holds start and end
     * minutes, split into hours and minutes by getStringFromPair, and null means no time for that
     * day.
     */
    val weekTimeArray = arrayOfNulls<Pair<Int, Int>?>(7)

    private val _navigateBackEvent = MutableLiveData<Event<Unit>>()
    val navigateBackEvent: LiveData<Event<Unit>> get() = _navigateBackEvent

    fun getDeviceNameFromLocal() {
        if (deviceIds.isEmpty()) return

        viewModelScope.launch {
            val result = getLocalDevicesUseCase.executeNow(GetLocalDevicesUseCase.GetLocalDevicesParams())
            if (result is Success) {
                val currentUserId = PreferenceManager.userInfo?.id
                // Cleared before rebuilding so repeated calls do not append to the previous label.
                // On failure the old label stays.
                deviceNames = ""

                val data = result.data
                // Device ids not present locally are silently skipped. If none match, the all()
                // check above is true on an empty list.
                val infos = data.filter { deviceIds.contains(it.id) }
                // every selected device must be owned by the user or held only with manager/owner keys
                ownerOrManagerOfDevices = infos.all { info ->
                    (currentUserId != null && info.ownerId == currentUserId) ||
                            info.keys.all { safe(it.roleType?.isManagerOrOwner()) }
                }

                // Blank names are skipped and the separator is added only after a first name. For
                // example, "Front", "", "Back" gives "Front, Back".
                infos.forEach { info ->
                    if (info.name.isNotBlank()) {
                        if (deviceNames.isNotBlank()) {
                            deviceNames += ", "
                        }
                        deviceNames += info.name
                    }
                }
            } else if (result is Failure) {
                result.error?.printStackTrace()
            }
        }
    }

    fun shareKey() {

        // Sets the error flag for the bound views and sends nothing.
        if (!checkIsDataValid()) {
            wasError = true
            return
        }

        // Null for Permanent. For other types, validation has already required both calendars to
        // be non-null.
        val accessStartTime =
            if (accessType != AccessType.Permanent) {

                val accessStart = accessStartCalendar
                if (accessStart != null) {
                    accessStart.time.getISO8601Time()
                } else {
                    null
                }
            } else null

        val accessEndTime =
            if (accessType != AccessType.Permanent) {
                val accessEnd = accessEndCalendar
                if (accessEnd != null) {
                    accessEnd.time.getISO8601Time()
                } else {
                    null
                }
            } else null

        // The schedule is sent only for RecurringTime, with days left null passed through as null
        // entries.
        val timeScheduleList =
            if (accessType == AccessType.RecurringTime) weekTimeArray
            else null

        // Shown before the launch. Each result branch below hides it again.
        showProgress()
        viewModelScope.launch {
            val result = shareKeyUseCase.executeNow(
                ShareKeyUseCase.ShareKeyParams(
                    deviceIds,
                    usersToInvite,
                    message,
                    mayShare,
                    accessStartTime,
                    accessEndTime,
                    timeScheduleList
                )
            )

            if (result is Success) {
                // Navigation waits for the progress-end callback, so the screen closes only after
                // the success indicator completes.
                hideProgress(true, object : ProgressUtils.OnProgressEndListener {
                    override fun onProgressEnd() {
                        _navigateBackEvent.value = Event(Unit)
                    }
                })
            } else if (result is Failure) {
                hideProgress(false)
                handleBaseErrors(result)
                result.error?.printStackTrace()
            }
        }
    }

    private fun checkIsDataValid(): Boolean {
        val isBasicDataValid = deviceIds.isNotEmpty() && usersToInvite.isNotEmpty()
        // Builds on the basic check, so it is true only when devices, invitees and both calendars
        // are present.
        val isTimeDataValid = isBasicDataValid && accessStartCalendar != null && accessEndCalendar != null
        return when (accessType) {
            AccessType.Permanent -> isBasicDataValid
            AccessType.Temporary -> isTimeDataValid
            AccessType.RecurringTime -> isTimeDataValid
        }
    }

    /**
     * Both properties are re-notified because either setter may change the other calendar's time.
     */
    private fun updateAccessStrings() {
        notifyPropertyChanged(BR.accessStartCalendar)
        notifyPropertyChanged(BR.accessEndCalendar)
    }

    /**
     * Does nothing if either calendar is null. Equal times pass, because after() is strict.
     */
    private fun checkIsStartEarlier(startCalendar: Calendar?, endCalendar: Calendar?, updateFun: () -> Unit) {
        if (endCalendar == null) {
            return
        }
        if (startCalendar?.time?.after(endCalendar.time) == true) {
            endCalendar.time = startCalendar.time
            updateFun()
        }
    }

    /**
     * Reads weekTimeArray as it currently stands, so entries must be written before calling this
     * to refresh the seven day strings.
     */
    fun updateWeekUI() {
        weekTimeArray.forEachIndexed { index, pair ->
            when (index) {
                0 -> mondayTimeStr = getStringFromPair(pair)
                1 -> tuesdayTimeStr = getStringFromPair(pair)
                2 -> wednesdayTimeStr = getStringFromPair(pair)
                3 -> thursdayTimeStr = getStringFromPair(pair)
                4 -> fridayTimeStr = getStringFromPair(pair)
                5 -> saturdayTimeStr = getStringFromPair(pair)
                6 -> sundayTimeStr = getStringFromPair(pair)
            }
        }
    }

    /**
     * For example, Pair(545, 1050) gives 9 and 5 on the first line and 17 and 30 on the second,
     * each passed through toTwoChars and joined by a newline. Null gives an empty string.
     */
    private fun getStringFromPair(pair: Pair<Int, Int>?) =
        if (pair == null) ""
        else {
            "${toTwoChars(pair.first / 60)}:" +
                    "${toTwoChars(pair.first % 60)}\n" +
                    "${toTwoChars(pair.second / 60)}:" +
                    toTwoChars(pair.second % 60)
        }

}
