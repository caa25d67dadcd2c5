/*
 * Holds firmware details: version and variation strings plus an updates flag; as Boolean?, a
 * missing flag stays null rather than reading as false.
 */
package com.zennetor.data.remote.retrofit.model.response.danalock

import com.google.gson.annotations.SerializedName

data class DanalockFirmwareResponse(
    @SerializedName("firmware_version")
    val firmwareVersion: String?,
    @SerializedName("pcb_version")
    val pcbVersion: String?,
    @SerializedName("updates")
    val updates: Boolean?,
    @SerializedName("variation")
    val variation: String?
)
