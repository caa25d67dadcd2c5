/*
 * Carries one lock's state as Gson parses it: its name, sid, type, area and zone numbers, and
 * whether it is locked.
 */
package com.zennetor.data.remote.retrofit.model.response.device

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so absent keys leave nulls that callers must handle.
 */
data class YaleDeviceResponse(
        @SerializedName("Area")
        val area: Int?,
        @SerializedName("IsLocked")
        val isLocked: Boolean?,
        @SerializedName("Name")
        val name: String?,
        @SerializedName("Sid")
        val sid: String?,
        @SerializedName("Type")
        val type: String?,
        @SerializedName("Zone")
        val zone: Int?
)
