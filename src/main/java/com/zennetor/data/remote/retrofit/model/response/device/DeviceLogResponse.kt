/*
 * Gson reads a JSON object that holds only a nullable result string.
 */
package com.zennetor.data.remote.retrofit.model.response.device

import com.google.gson.annotations.SerializedName

data class DeviceLogResponse(
    @SerializedName("result")
    val result: String?,
)
