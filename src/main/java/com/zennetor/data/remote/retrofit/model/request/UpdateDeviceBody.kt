/*
 * Describes a device change in ten fields, each nullable and defaulting to null, so a caller can
 * set any subset by named arguments.
 */
package com.zennetor.data.remote.retrofit.model.request

import com.google.gson.annotations.SerializedName

/**
 * Under Gson's default settings, null fields are left out of the JSON, so unset fields are absent
 * rather than sent as null.
 */
data class UpdateDeviceBody(
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("SerialNumber")
    val serialNumber: String? = null,
    @SerializedName("Locked")
    val locked: Boolean? = null,
    @SerializedName("ProviderType")
    val providerType: Int? = null,
    @SerializedName("DoorType")
    val doorType: Int? = null,
    @SerializedName("ImageId")
    val imageId: Long? = null,
    @SerializedName("Code")
    val code: String? = null,
    @SerializedName("DoorCodeType")
    val doorCodeType: String? = null,
    @SerializedName("DoorCodeDescription")
    val doorCodeDescription: String? = null,
    @SerializedName("YalePin")
    val yalePin: String? = null
)
