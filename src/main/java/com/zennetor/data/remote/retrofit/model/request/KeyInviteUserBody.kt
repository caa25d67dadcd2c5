/*
 * Gson request body for an invite: name and phone number are required, calendar and message are
 * optional, plus an integer role and device ids.
 */
package com.zennetor.data.remote.retrofit.model.request

import com.google.gson.annotations.SerializedName

/**
 * Only mayShare has a default (null), so callers may leave it out.
 */
data class KeyInviteUserBody (
    @SerializedName("CalendarId") val calendarId : Long?,
    @SerializedName("Name") val name : String,
    @SerializedName("PhoneNumber") val phoneNumber : String,
    @SerializedName("Message") val message : String?,
    @SerializedName("RoleType") val roleType : Int,
    @SerializedName("DeviceIds") val deviceIds : List<Long>,
    @SerializedName("MayShare") val mayShare : Boolean? = null,
)
