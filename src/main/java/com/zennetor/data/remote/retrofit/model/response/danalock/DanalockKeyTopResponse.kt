/*
 * Gson maps a JSON object holding a nullable list of keys and a refresh string.
 */
package com.zennetor.data.remote.retrofit.model.response.danalock

import com.google.gson.annotations.SerializedName

data class DanalockKeyTopResponse(
    @SerializedName("keys")
    val keys: List<DanalockKeyResponse>?,

    @SerializedName("refresh")
    val refresh: String?
)
