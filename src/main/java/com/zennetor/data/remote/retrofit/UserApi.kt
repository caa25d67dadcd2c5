/*
 * Declares Retrofit calls to read and fill the user profile, check whether a phone number is
 * registered, page through activities and register an FCM token.
 */
package com.zennetor.data.remote.retrofit

import com.zennetor.data.remote.retrofit.model.request.AddUserFCMTokenBody
import com.zennetor.data.remote.retrofit.model.request.FillUserDataBody
import com.zennetor.data.remote.retrofit.model.response.activities.ActivityResponse
import com.zennetor.data.remote.retrofit.model.response.auth.UserExistsResponse
import com.zennetor.data.remote.retrofit.model.response.user.UserResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface UserApi {

    @GET("user")
    fun getUserData(): Deferred<UserResponse>

    @PUT("user")
    fun fillUserData(@Body body: FillUserDataBody): Deferred<UserResponse>

    /**
     * The phone number goes in the query string, so Retrofit URL-encodes characters such as a
     * leading plus.
     */
    @GET("user/exists")
    fun isUserExists(@Query("phoneNumber") phoneNumber: String): Deferred<UserExistsResponse>

    /**
     * Retrofit leaves out a null DeviceId from the query, so a null requests activities without a
     * device filter. Page is always sent.
     */
    @GET("user/activity")
    fun getActivities(
            @Query("Page") page: Int,
            @Query("DeviceId") deviceId: Long?
    ): Deferred<List<ActivityResponse>>

    @POST("android/device")
    fun addUserFCMToken(@Body addUserFCMTokenBody: AddUserFCMTokenBody): Deferred<Unit>
}
