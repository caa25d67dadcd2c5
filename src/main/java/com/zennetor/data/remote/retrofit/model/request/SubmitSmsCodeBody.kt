/*
 * Carries a session token, phone number and code; ResetPasswordBody has these same three fields
 * plus a new password.
 */
package com.zennetor.data.remote.retrofit.model.request

import com.google.gson.annotations.SerializedName

data class SubmitSmsCodeBody(
    @SerializedName("SessionToken")
    val sessionToken: String,
    @SerializedName("PhoneNumber")
    val phoneNumber: String,
    @SerializedName("Code")
    val code: String
)
