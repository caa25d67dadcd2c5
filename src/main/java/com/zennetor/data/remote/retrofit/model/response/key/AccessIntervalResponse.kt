/*
 * Gson maps an interval's StartDate and EndDate as unparsed strings, plus its list of daily
 * accesses.
 */
package com.zennetor.data.remote.retrofit.model.response.key

import com.google.gson.annotations.SerializedName

data class AccessIntervalResponse(
    @SerializedName("StartDate") val startDate: String?,
    @SerializedName("EndDate") val endDate: String?,
    @SerializedName("DailyAccesses") val dailyAccesses: List<DailyAccessResponse>?
)
