/*
 * Declares one Retrofit call that posts the user's notification state and returns the updated
 * settings.
 */
package com.zennetor.data.remote.retrofit

import com.zennetor.data.remote.retrofit.model.request.ChangeNotificationStateBody
import com.zennetor.data.remote.retrofit.model.response.notification.ChangeNotificationSettingsResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.POST

interface NotificationApi {

    @POST("notification/user/settings")
    fun changeNotificationState(@Body addUserFCMTokenBody: ChangeNotificationStateBody): Deferred<ChangeNotificationSettingsResponse>
}
