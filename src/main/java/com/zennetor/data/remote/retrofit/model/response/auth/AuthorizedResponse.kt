/*
 * Carries the token pair and session details returned after authorization, with the user nested as
 * a UserResponse.
 */
package com.zennetor.data.remote.retrofit.model.response.auth

import com.google.gson.annotations.SerializedName
import com.zennetor.data.remote.retrofit.model.response.user.UserResponse

/**
 * Timestamps stay raw strings, and every field is nullable, so an absent key leaves it null.
 */
data class AuthorizedResponse(
    @SerializedName("AccessToken")
    val accessToken: String?,
    @SerializedName("RefreshToken")
    val refreshToken: String?,
    @SerializedName("Created")
    val created: String?,
    @SerializedName("ExpiresAt")
    val expiresAt: String?,
    @SerializedName("Id")
    val id: Long?,
    @SerializedName("User")
    val user: UserResponse?,
    @SerializedName("UserId")
    val userId: Int?
)
