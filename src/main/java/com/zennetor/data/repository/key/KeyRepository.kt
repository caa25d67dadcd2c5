/*
 * Declares suspending key operations that create an access calendar, invite a user to devices and
 * remove a user from a key, each reporting its outcome through Result.
 */
package com.zennetor.data.repository.key

import com.zennetor.data.remote.retrofit.model.response.key.CalendarResponse
import com.zennetor.domain.model.UserToInvite
import com.zennetor.util.Result
import kotlin.Pair

interface KeyRepository {

    /**
     * Every argument may be null; the implementation sends no interval when either date is
     * missing.
     */
    suspend fun createAccessCalendar(
        accessStartDate: String?,
        accessEndDate: String?,
        weekTimeArray: Array<Pair<Int, Int>?>?
    ): Result<CalendarResponse>

    suspend fun inviteUser(
        deviceIds: List<Long>,
        calendarId: Long?,
        userToInvite: UserToInvite,
        message: String?,
        mayShare: Boolean?
    ): Result<Unit>

    suspend fun deleteUser(keyId: Long, userId: Long): Result<Unit>

}
