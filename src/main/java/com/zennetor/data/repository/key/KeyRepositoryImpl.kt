/*
 * Implements KeyRepository by turning arguments into request bodies for KeyApi and passing each
 * call through safeExecute to get a Result. The calendar request holds at most one interval with
 * its weekday ranges, and invites send the phone number in international form.
 */
package com.zennetor.data.repository.key

import com.zennetor.data.remote.preferences.ZennetorPhoneNumberUtil
import com.zennetor.data.remote.retrofit.KeyApi
import com.zennetor.data.remote.retrofit.model.request.AccessCalendarBody
import com.zennetor.data.remote.retrofit.model.request.AccessIntervalBody
import com.zennetor.data.remote.retrofit.model.request.DailyAccessesBody
import com.zennetor.data.remote.retrofit.model.request.KeyInviteUserBody
import com.zennetor.data.remote.retrofit.model.response.key.CalendarResponse
import com.zennetor.domain.model.UserToInvite
import com.zennetor.util.Result
import com.zennetor.util.safeExecute
import kotlin.Pair

class KeyRepositoryImpl(private val keyApi: KeyApi) : KeyRepository {

    override suspend fun createAccessCalendar(
        accessStartDate: String?,
        accessEndDate: String?,
        weekTimeArray: Array<Pair<Int, Int>?>?
    ): Result<CalendarResponse> {
        // Stays null when no day of the week has a time range
        val dailyList = weekTimeArray?.mapIndexedNotNull { index, pair ->
            pair?.let { DailyAccessesBody(it.first, it.second, index) }
        }?.takeIf { it.isNotEmpty() }

        // The list is sent even when empty, so a calendar is still requested with no interval when
        // either date is null.
        val accessIntervals = arrayListOf<AccessIntervalBody>()
        if (accessStartDate != null && accessEndDate != null)
            // Example: weekTimeArray [null, (8, 17)] gives one daily entry DailyAccessesBody(8,
            // 17, 1), the 1 being the array slot, attached to this single interval.
            accessIntervals.add(AccessIntervalBody(accessStartDate,
                accessEndDate,
                dailyList))

        return safeExecute(keyApi.createAccessCalendar(
            AccessCalendarBody(accessIntervals)))
    }

    override suspend fun inviteUser(
        deviceIds: List<Long>,
        calendarId: Long?,
        userToInvite: UserToInvite,
        message: String?,
        mayShare: Boolean?
    ): Result<Unit> {
        // Values follow the constructor's positional order; the fifth is fixed at 6 for every
        // invite, and the phone number is converted before sending.
        val inviteBody = KeyInviteUserBody(
            calendarId,
            userToInvite.name,
            ZennetorPhoneNumberUtil.getInternationalPhoneNumber(userToInvite.phoneNumber),
            message,
            6,
            deviceIds,
            mayShare
        )
        return safeExecute(keyApi.inviteUser(inviteBody))
    }

    override suspend fun deleteUser(keyId: Long, userId: Long): Result<Unit> {
        return safeExecute(keyApi.deleteUser(keyId, userId))
    }

}
