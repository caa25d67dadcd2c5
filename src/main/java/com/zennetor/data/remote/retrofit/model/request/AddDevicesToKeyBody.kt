/*
 * Gson request body that carries a list of Long device ids under "DeviceIds".
 */
package com.zennetor.data.remote.retrofit.model.request

import com.google.gson.annotations.SerializedName

data class AddDevicesToKeyBody(
    @SerializedName("DeviceIds")
    val deviceIds: List<Long>
)
