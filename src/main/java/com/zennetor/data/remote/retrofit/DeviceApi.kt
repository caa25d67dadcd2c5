/*
 * Declares Retrofit calls for the user's devices: listing, syncing, deleting, marking favourites,
 * adding and updating. It also reads device users, lock-provider credentials and Yale devices, and
 * records lock and unlock events. Device ids go in the path as strings, while the location id and
 * user id are typed per call.
 */
package com.zennetor.data.remote.retrofit

import com.zennetor.data.remote.retrofit.model.request.AddDeviceBody
import com.zennetor.data.remote.retrofit.model.request.UpdateDeviceBody
import com.zennetor.data.remote.retrofit.model.response.device.DanalockKeyResponse
import com.zennetor.data.remote.retrofit.model.response.device.DeviceLogResponse
import com.zennetor.data.remote.retrofit.model.response.device.DeviceResponse
import com.zennetor.data.remote.retrofit.model.response.device.DeviceTopResponse
import com.zennetor.data.remote.retrofit.model.response.device.DeviceUsersTopResponse
import com.zennetor.data.remote.retrofit.model.response.device.YaleDeviceResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface DeviceApi {

    @GET("user/device")
    fun getUserDevices(): Deferred<List<DeviceTopResponse>>

    /**
     * Returns one DeviceTopResponse for the synced device, while getUserDevices returns a list of
     * them.
     */
    @POST("provider/danalock/device/{deviceId}/sync")
    fun syncDevice(@Path("deviceId") deviceId: String): Deferred<DeviceTopResponse>

    @DELETE("device/{deviceId}")
    fun deleteDevice(@Path("deviceId") deviceId: String): Deferred<Unit>

    /**
     * This POST and the DELETE below share a path, and only the HTTP method decides whether the
     * favourite is added or removed.
     */
    @POST("device/{deviceId}/favorite")
    fun addDeviceToFavorite(@Path("deviceId") deviceId: String): Deferred<Unit>

    @DELETE("device/{deviceId}/favorite")
    fun removeDeviceFromFavorite(@Path("deviceId") deviceId: String): Deferred<Unit>

    /**
     * The location id is a Long and the new device's data goes in the body; the result is a
     * DeviceResponse, not a DeviceTopResponse.
     */
    @POST("location/{locationId}/device")
    fun addDevice(
            @Path("locationId") locationId: Long,
            @Body addDeviceBody: AddDeviceBody
    ): Deferred<DeviceResponse>

    @PUT("device/{deviceId}")
    fun updateDevice(
            @Path("deviceId") deviceId: String,
            @Body addDeviceBody: UpdateDeviceBody
    ): Deferred<DeviceResponse>

    /**
     * The only call here whose result is a String.
     */
    @POST("provider/danalock/device/{deviceId}/unregister")
    fun unregisterDanalockDevice(@Path("deviceId") deviceId: String): Deferred<String>

    /**
     * Both userId and deviceId are path segments, and both are strings here, though other
     * interfaces take user ids as Long.
     */
    @GET("provider/danalock/user/{userId}/device/{deviceId}")
    fun getOwnerDanalockCredentials(
            @Path("userId") userId: String,
            @Path("deviceId") deviceId: String,
    ): Deferred<DanalockKeyResponse>

    @GET("device/{deviceId}/user")
    fun getDeviceUsers(
            @Path("deviceId") deviceId: String
    ): Deferred<List<DeviceUsersTopResponse>>

    @GET("provider/yale/user/devices")
    fun getYaleDevices(): Deferred<List<YaleDeviceResponse>>

    /**
     * Uses PUT with no body, so the device id alone tells the server what to log. It returns the
     * log entry created.
     */
    @PUT("device/{deviceId}/unlock")
    fun sendDeviceUnlockLog(@Path("deviceId") deviceId: String): Deferred<DeviceLogResponse>

    @PUT("device/{deviceId}/lock")
    fun sendDeviceLockLog(@Path("deviceId") deviceId: String): Deferred<DeviceLogResponse>
}
