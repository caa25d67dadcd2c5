/*
 * Wraps a devices array; a missing array is null rather than empty.
 */
package com.zennetor.data.remote.retrofit.model.response.danalock

import com.google.gson.annotations.SerializedName

data class DanalockKeyDiscoveryTopResponse(
    @SerializedName("devices")
    val devices: List<DanalockDeviceResponse>?
)
