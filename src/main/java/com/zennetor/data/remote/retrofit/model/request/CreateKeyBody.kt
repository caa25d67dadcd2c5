/*
 * Gson request body carrying an optional access calendar id, a name and an integer access type.
 */
package com.zennetor.data.remote.retrofit.model.request

import com.google.gson.annotations.SerializedName

data class CreateKeyBody (
    @SerializedName("AccessCalendarId") val accessCalendarId : Long?,
    @SerializedName("Name") val name : String,
    @SerializedName("AccessType") val accessType : Int
)
