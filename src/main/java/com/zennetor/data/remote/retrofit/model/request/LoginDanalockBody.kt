/*
 * Gson login request whose username and password are both nullable strings.
 */
package com.zennetor.data.remote.retrofit.model.request

import com.google.gson.annotations.SerializedName

data class LoginDanalockBody (
    @SerializedName("Username") val username: String?,
    @SerializedName("Password") val password: String?,
)
