/*
 * Gson request body for a location: name, address and coordinates. Latitude and longitude are sent
 * as strings, not numbers.
 */
package com.zennetor.data.remote.retrofit.model.request

import com.google.gson.annotations.SerializedName

data class AddLocationBody(
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Address")
    val address: String?,
    @SerializedName("Lat")
    val lat: String?,
    @SerializedName("Lng")
    val lng: String?,
)
