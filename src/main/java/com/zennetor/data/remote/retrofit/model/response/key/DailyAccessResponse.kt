/*
 * Gson maps Start, End and DayNumber as nullable integers; nothing here checks their ranges.
 */
package com.zennetor.data.remote.retrofit.model.response.key

import com.google.gson.annotations.SerializedName

data class DailyAccessResponse(
    @SerializedName("Start") val start: Int?,
    @SerializedName("End") val end: Int?,
    @SerializedName("DayNumber") val dayNumber: Int?
)
