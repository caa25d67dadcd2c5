/*
 * Gson body carrying a single nullable name under the JSON key Name.
 */
package com.zennetor.data.remote.retrofit.model.request

import com.google.gson.annotations.SerializedName

data class DanalockDeviceNameBody (
    @SerializedName("Name") val name: String?,
)
