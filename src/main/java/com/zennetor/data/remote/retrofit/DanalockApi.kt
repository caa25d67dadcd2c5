/*
 * Declares Retrofit calls to a lock provider's ekey v3 API. They discover devices, rename a device
 * by serial number, and fetch enrollment and enrollment-confirmation tokens. All of these except
 * discovery take the serial number as a path segment.
 */
package com.zennetor.data.remote.retrofit

import com.zennetor.data.remote.retrofit.model.request.DanalockDeviceDiscoveryBody
import com.zennetor.data.remote.retrofit.model.request.DanalockDeviceNameBody
import com.zennetor.data.remote.retrofit.model.request.DanalockEnrollmentConfirmationTokenBody
import com.zennetor.data.remote.retrofit.model.response.danalock.DanalockEnrollmentConfirmationTokenResponse
import com.zennetor.data.remote.retrofit.model.response.danalock.DanalockEnrollmentTokenResponse
import com.zennetor.data.remote.retrofit.model.response.danalock.DanalockKeyDiscoveryTopResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface DanalockApi {

    /**
     * A leading slash makes Retrofit resolve this path from the host root and drop any path of the
     * base URL, unlike the other three calls.
     */
    @POST("/ekey/v3/discoveries")
    fun discoveryDevices(
            @Body body: DanalockDeviceDiscoveryBody,
    ): Deferred<DanalockKeyDiscoveryTopResponse>

    @PUT("ekey/v3/devices/{deviceSerialNumber}")
    fun setDeviceName(
            @Path("deviceSerialNumber") deviceSerialNumber: String,
            @Body body: DanalockDeviceNameBody
    ): Deferred<Unit>

    /**
     * A POST with no body, where the serial number in the path is the only input.
     */
    @POST("ekey/v3/devices/{deviceSerialNumber}/enrollment_token")
    fun getEnrollmentToken(
            @Path("deviceSerialNumber") deviceSerialNumber: String
    ): Deferred<DanalockEnrollmentTokenResponse>

    @POST("ekey/v3/devices/{deviceSerialNumber}/enrollment_confirmation_token")
    fun getEnrollmentConfirmationToken(
            @Path("deviceSerialNumber") deviceSerialNumber: String,
            @Body body: DanalockEnrollmentConfirmationTokenBody
    ): Deferred<DanalockEnrollmentConfirmationTokenResponse>
}
