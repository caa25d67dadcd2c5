/*
 * Wraps a DeviceResponse together with a key object, a favourite flag and a list of keys, each
 * read by Gson from its annotated JSON key.
 */
package com.zennetor.data.remote.retrofit.model.response.device

import com.google.gson.annotations.SerializedName
import com.zennetor.data.remote.retrofit.model.response.key.KeyTopResponse

/**
 * Any part, the keys list included, is null when its key is missing.
 */
data class DeviceTopResponse(
        @SerializedName("Device")
        val device: DeviceResponse?,
        @SerializedName("DanalockKey")
        val danalockKey: DanalockKeyResponse?,
        @SerializedName("IsFavorite")
        val isFavorite: Boolean?,
        @SerializedName("Keys")
        val keys: List<KeyTopResponse>?
)
