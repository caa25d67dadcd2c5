/*
 * Gson request body that wraps a list of access intervals under "AccessIntervals".
 */
package com.zennetor.data.remote.retrofit.model.request

import com.google.gson.annotations.SerializedName

data class AccessCalendarBody(
    @SerializedName("AccessIntervals")
    val accessIntervals: List<AccessIntervalBody>
)
