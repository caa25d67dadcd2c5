/*
 * Bundles a company with a role and a user, each decoded into its own response model from the
 * Company, Role and User keys, and any of them may be null.
 */
package com.zennetor.data.remote.retrofit.model.response.company

import com.google.gson.annotations.SerializedName
import com.zennetor.data.remote.retrofit.model.response.location.RoleResponse
import com.zennetor.data.remote.retrofit.model.response.user.UserResponse

data class CompanyTopResponse(
    @SerializedName("Company")
    val company: CompanyResponse?,
    @SerializedName("Role")
    val role: RoleResponse?,
    @SerializedName("User")
    val user: UserResponse?
)
