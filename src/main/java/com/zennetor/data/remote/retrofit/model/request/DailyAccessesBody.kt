/*
 * Gson request body holding one day's access window as integer start and end values plus a day
 * number.
 */
package com.zennetor.data.remote.retrofit.model.request

import com.google.gson.annotations.SerializedName

data class DailyAccessesBody (
    @SerializedName("Start") val start : Int,
    @SerializedName("End") val end : Int,
    @SerializedName("DayNumber") val dayNumber : Int,

)
