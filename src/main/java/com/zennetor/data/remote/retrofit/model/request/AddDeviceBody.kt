/*
 * Gson request body that describes a device to add, with JSON keys set by the SerializedName
 * annotations.
 */
package com.zennetor.data.remote.retrofit.model.request

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so callers pass only what applies. The nullable fields default to
 * null. providerType and doorType are non-null Ints that default to 0, so they always hold a
 * number when the body is serialized.
 */
data class AddDeviceBody(
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("SerialNumber")
    val serialNumber: String? = null,
    @SerializedName("Locked")
    val locked: Boolean? = null,
    @SerializedName("ProviderType")
    val providerType: Int = 0,
    @SerializedName("DoorType")
    val doorType: Int = 0,
    @SerializedName("Code")
    val code: String? = null,
    @SerializedName("DoorCodeType")
    val doorCodeType: String? = null,
    @SerializedName("DoorCodeDescription")
    val doorCodeDescription: String? = null,
    @SerializedName("YaleType")
    val yaleType: String? = null,
    @SerializedName("YalePin")
    val yalePin: String? = null,
    @SerializedName("YaleArea")
    val yaleArea: Int? = null,
    @SerializedName("YaleZone")
    val yaleZone: Int? = null,
    @SerializedName("YaleSid")
    val yaleSid: String? = null,
)
