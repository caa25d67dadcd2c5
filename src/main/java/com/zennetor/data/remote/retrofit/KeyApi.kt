/*
 * Declares Retrofit calls that invite users to a device, create an access calendar, and remove a
 * user from a key.
 */
package com.zennetor.data.remote.retrofit

import com.zennetor.data.remote.retrofit.model.request.AccessCalendarBody
import com.zennetor.data.remote.retrofit.model.request.KeyInviteUserBody
import com.zennetor.data.remote.retrofit.model.response.key.CalendarResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

interface KeyApi {

    @POST("device/invite")
    fun inviteUser(@Body keyInviteUserBody: KeyInviteUserBody): Deferred<Unit>

    @POST("calendar")
    fun createAccessCalendar(
            @Body accessCalendarBody: AccessCalendarBody
    ): Deferred<CalendarResponse>

    /**
     * Both ids are Long path segments, and the order matters: keyId comes first, then userId.
     */
    @DELETE("key/{keyId}/user/{userId}")
    fun deleteUser(
            @Path("keyId") keyId: Long,
            @Path("userId") userId: Long,
    ): Deferred<Unit>
}
