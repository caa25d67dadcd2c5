/*
 * Bundles four non-null strings (session token, phone number, code and new password) that Gson
 * writes under PascalCase keys.
 */
package com.zennetor.data.remote.retrofit.model.request

import com.google.gson.annotations.SerializedName

data class ResetPasswordBody(
    @SerializedName("SessionToken")
    val sessionToken: String,
    @SerializedName("PhoneNumber")
    val phoneNumber: String,
    @SerializedName("Code")
    val code: String,
    @SerializedName("NewPassword")
    val newPassword: String
)
