/*
 * Wraps a nullable list of device serial bodies under the JSON key devices.
 */
package com.zennetor.data.remote.retrofit.model.request

import com.google.gson.annotations.SerializedName

data class DanalockDeviceDiscoveryBody (

    @SerializedName("devices") val devices: List<DanalockDeviceBody>?,

)
