/*
 * Gson request body for one access interval: start and end dates as strings, plus a nullable list
 * of daily access entries.
 */
package com.zennetor.data.remote.retrofit.model.request

import com.google.gson.annotations.SerializedName

data class AccessIntervalBody(
    @SerializedName("StartDate")
    val startDate: String?,
    @SerializedName("EndDate")
    val endDate: String?,
    @SerializedName("DailyAccesses")
    val dailyAccesses: List<DailyAccessesBody>?
)
