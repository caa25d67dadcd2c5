/*
 * Gson reads a JSON product object here, with a nested firmware object and name, type and version
 * strings.
 */
package com.zennetor.data.remote.retrofit.model.response.danalock

import com.google.gson.annotations.SerializedName

data class DanalockProductResponse(
    @SerializedName("firmware")
    val firmware: DanalockFirmwareResponse?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("type")
    val type: String?,

    @SerializedName("version")
    val version: String?
)
