/*
 * Gson login request pairing a required phone number with a required password.
 */
package com.zennetor.data.remote.retrofit.model.request

import com.google.gson.annotations.SerializedName

data class LoginBody (
    @SerializedName("PhoneNumber") val phoneNumber: String,
    @SerializedName("Password") val password: String
)
