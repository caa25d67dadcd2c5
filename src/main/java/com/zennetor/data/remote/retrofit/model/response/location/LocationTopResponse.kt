/*
 * Bundles a location with a role and a user object, each read from its own capitalized JSON key
 * and nullable.
 */
package com.zennetor.data.remote.retrofit.model.response.location

import com.google.gson.annotations.SerializedName
import com.zennetor.data.remote.retrofit.model.response.user.UserResponse

data class LocationTopResponse(
    @SerializedName("Role")
    val role: RoleResponse?,

    @SerializedName("Location")
    val location: LocationResponse?,

    @SerializedName("User")
    val user: UserResponse?,
)
