/*
 * Holds one device record parsed by Gson from a JSON response, with each property bound to a
 * PascalCase key through @SerializedName. Every property is nullable, so a key absent from the
 * payload leaves its property null rather than failing the parse.
 */
package com.zennetor.data.remote.retrofit.model.response.device

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin names need not match the JSON keys, so sid is read from the key annotated above it. A
 * property can be renamed only while its annotation stays. companyLogo is the one var and so the
 * only value that can be reassigned after parsing.
 */
data class DeviceResponse(
        @SerializedName("error")
        val error: String?,
        @SerializedName("CreatedAt")
        val createdAt: String?,
        @SerializedName("DeletedAt")
        val deletedAt: String?,
        @SerializedName("DoorType")
        val doorType: Int?,
        @SerializedName("Id")
        val id: Long?,
        @SerializedName("LocationId")
        val locationId: Long?,
        @SerializedName("CompanyId")
        val companyId: Long?,
        @SerializedName("CompanyLogo")
        var companyLogo: String?,
        @SerializedName("Locked")
        val locked: Boolean?,
        @SerializedName("Name")
        val name: String?,
        @SerializedName("LargeImageUrl")
        val largeImageUrl: String?,
        @SerializedName("MediumImageUrl")
        val mediumImageUrl: String?,
        @SerializedName("SmallImageUrl")
        val smallImageUrl: String?,
        @SerializedName("YaleSid")
        val sid: String?,
        @SerializedName("Code")
        val code: String?,
        @SerializedName("DoorCodeType")
        val doorCodeType: String?,
        @SerializedName("DoorCodeDescription")
        val doorCodeDescription: String?,
        @SerializedName("DanalockDeviceId")
        val danalockDeviceId: Long?,
        @SerializedName("DoorCodeDeviceId")
        val doorCodeDeviceId: Long?,
        @SerializedName("OwnerId")
        val ownerId: Long?,
        @SerializedName("ProviderType")
        val providerType: Int?,
        @SerializedName("YalePinAdded")
        val yalePinAdded: Boolean?
)
