/*
 * Gson reads a calendar's Id, its access intervals, and its CreatedAt and ExpiresAt timestamps,
 * which stay unparsed strings. Each field is nullable, so a missing key leaves it null.
 */
package com.zennetor.data.remote.retrofit.model.response.key

import com.google.gson.annotations.SerializedName

data class CalendarResponse(
    @SerializedName("Id") val id: Long?,
    @SerializedName("AccessIntervals") val accessIntervals: List<AccessIntervalResponse>?,
    @SerializedName("CreatedAt") val createdAt: String?,
    @SerializedName("ExpiresAt") val expiresAt: String?
)
