/*
 * Describes one company as Gson decodes it from JSON, with its address, contact, count and image
 * fields kept flat in a single object.
 */
package com.zennetor.data.remote.retrofit.model.response.company

import com.google.gson.annotations.SerializedName

/**
 * Keys must match the capitalised SerializedName values exactly, and a key that is missing or
 * cased differently leaves its field null. Dates stay strings, ids are Long, and counts and the
 * type code are Int. The three image URLs are stored next to imageId rather than built from it.
 */
data class CompanyResponse(
    @SerializedName("Country")
    val country: String?,
    @SerializedName("CreatedAt")
    val createdAt: String?,
    @SerializedName("DevicesCount")
    val devicesCount: Int?,
    @SerializedName("EmployeeCount")
    val employeeCount: Int?,
    @SerializedName("Id")
    val id: Long?,
    @SerializedName("ImageId")
    val imageId: Long?,
    @SerializedName("InvitesCount")
    val invitesCount: Int?,
    @SerializedName("LargeImageUrl")
    val largeImageUrl: String?,
    @SerializedName("LocationsCount")
    val locationsCount: Int?,
    @SerializedName("MediumImageUrl")
    val mediumImageUrl: String?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("OrganizationNumber")
    val organizationNumber: String?,
    @SerializedName("OwnerId")
    val ownerId: Long?,
    @SerializedName("PhoneNumber")
    val phoneNumber: String?,
    @SerializedName("PostalCode")
    val postalCode: String?,
    @SerializedName("SmallImageUrl")
    val smallImageUrl: String?,
    @SerializedName("Street")
    val street: String?,
    @SerializedName("Town")
    val town: String?,
    @SerializedName("Type")
    val type: Int?,
    @SerializedName("UsersCount")
    val usersCount: Int?
)
