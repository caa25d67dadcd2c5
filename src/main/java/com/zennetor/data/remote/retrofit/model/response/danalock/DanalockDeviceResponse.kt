/*
 * Holds one device entry read from JSON by Gson, with snake_case keys mapped through annotations;
 * any missing key leaves its field null.
 */
package com.zennetor.data.remote.retrofit.model.response.danalock

import com.google.gson.annotations.SerializedName

data class DanalockDeviceResponse(
    @SerializedName("display_name")
    val displayName: String?,
    @SerializedName("enrolled")
    val enrolled: Boolean?,
    @SerializedName("product")
    val product: DanalockProductResponse?,
    @SerializedName("serial_number")
    val serialNumber: String?
)
