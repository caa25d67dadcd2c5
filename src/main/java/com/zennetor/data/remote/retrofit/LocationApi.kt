/*
 * Declares Retrofit calls to list, add, edit and delete the user's locations. Adding and editing
 * send the same AddLocationBody type.
 */
package com.zennetor.data.remote.retrofit

import com.zennetor.data.remote.retrofit.model.request.AddLocationBody
import com.zennetor.data.remote.retrofit.model.response.location.LocationResponse
import com.zennetor.data.remote.retrofit.model.response.location.LocationTopResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface LocationApi {

    @GET("user/location")
    fun getUserLocations(): Deferred<List<LocationTopResponse>>

    @POST("location")
    fun addLocation(@Body addLocationBody: AddLocationBody): Deferred<LocationResponse>

    /**
     * Edit takes the location id as a String, while delete below takes a Long. Callers must
     * convert the id to match each call.
     */
    @PUT("location/{locationId}")
    fun editLocation(
            @Path("locationId") locationId: String,
            @Body addLocationBody: AddLocationBody
    ): Deferred<LocationResponse>

    @DELETE("location/{locationId}")
    fun deleteLocation(@Path("locationId") locationId: Long): Deferred<Unit>
}
