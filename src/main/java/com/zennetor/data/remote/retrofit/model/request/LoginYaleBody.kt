/*
 * Holds a nullable username and password, which Gson writes under PascalCase JSON keys.
 */
package com.zennetor.data.remote.retrofit.model.request

import com.google.gson.annotations.SerializedName

data class LoginYaleBody(
    @SerializedName("Username")
    val username: String?,
    @SerializedName("Password")
    val password: String?
)
