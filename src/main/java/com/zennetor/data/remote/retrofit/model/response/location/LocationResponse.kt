/*
 * Holds one location record as Gson reads it from a JSON object with capitalized keys, each
 * @SerializedName mapping a key onto a camel-case property.
 */
package com.zennetor.data.remote.retrofit.model.response.location

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a missing key leaves null; the Lat and Lng coordinates arrive as
 * strings and must be parsed before any numeric use.
 */
data class LocationResponse(
    @SerializedName("Id")
    val id: Long?,

    @SerializedName("Address")
    val address: String?,

    @SerializedName("CompanyId")
    val companyId: Long?,

    @SerializedName("CreatedAt")
    val createdAt: String?,

    @SerializedName("DeletedAt")
    val deletedAt: String?,

    @SerializedName("DevicesCount")
    val devicesCount: Int?,

    @SerializedName("InvitesCount")
    val invitesCount: Int?,

    @SerializedName("KeysCount")
    val keysCount: Int?,

    @SerializedName("Lat")
    val lat: String?,

    @SerializedName("Lng")
    val lng: String?,

    @SerializedName("Name")
    val name: String?,

    @SerializedName("OwnerId")
    val ownerId: Long?,

    @SerializedName("LargeImageUrl")
    val largeImageUrl: String?,

    @SerializedName("MediumImageUrl")
    val mediumImageUrl: String?,

    @SerializedName("SmallImageUrl")
    val smallImageUrl: String?,
)
