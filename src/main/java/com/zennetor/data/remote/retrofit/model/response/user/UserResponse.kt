/*
 * Gson model of a user returned by the remote API, with capitalised JSON keys mapped to camel-case
 * Kotlin properties.
 */
package com.zennetor.data.remote.retrofit.model.response.user

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must handle any key the server omits or sends as null.
 */
data class UserResponse(
    @SerializedName("CreatedAt")
    val createdAt: String?,

    @SerializedName("DeletedAt")
    val deletedAt: String?,

    @SerializedName("Email")
    val email: String?,

    @SerializedName("Id")
    val id: Long?,

    @SerializedName("FirstName")
    val firstName: String?,

    @SerializedName("LastName")
    val lastName: String?,

    @SerializedName("PhoneNumber")
    val phoneNumber: String?,

    @SerializedName("Type")
    val type: String?,

    @SerializedName("LargeImageUrl")
    val largeImageUrl: String?,

    @SerializedName("MediumImageUrl")
    val mediumImageUrl: String?,

    @SerializedName("SmallImageUrl")
    val smallImageUrl: String?
)
