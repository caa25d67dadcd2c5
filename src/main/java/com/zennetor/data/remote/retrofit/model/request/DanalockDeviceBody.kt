/*
 * Gson body carrying one device serial, sent under the snake_case JSON key serial_number.
 */
package com.zennetor.data.remote.retrofit.model.request

import com.google.gson.annotations.SerializedName

data class DanalockDeviceBody (
    @SerializedName("serial_number") val SerialNumber: String?,
)
