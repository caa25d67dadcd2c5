/*
 * Gson maps a JSON key object whose field names start with capitals.
 */
package com.zennetor.data.remote.retrofit.model.response.device

import com.google.gson.annotations.SerializedName

/**
 * All fields except serialNumber are vars, so they can be changed after parsing.
 */
data class DanalockKeyResponse(
    @SerializedName("SerialNumber")
    val serialNumber: String?,

    @SerializedName("LoginToken")
    var loginToken: String? = null,

    @SerializedName("AdvertisingKey")
    var advertisementKey: String?,

    @SerializedName("Type")
    var danalockDeviceType: String?,
)
