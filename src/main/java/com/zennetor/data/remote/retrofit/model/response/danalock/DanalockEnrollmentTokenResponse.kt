/*
 * Carries an enrollment-token reply: serial number, server public key and enrollment token, each
 * kept as a plain string and null if absent.
 */
package com.zennetor.data.remote.retrofit.model.response.danalock

import com.google.gson.annotations.SerializedName

data class DanalockEnrollmentTokenResponse(
    @SerializedName("serial_number")
    val serialNumber: String?,
    @SerializedName("server_public_key")
    val serverPublicKey: String?,
    @SerializedName("enrollment_token")
    val enrollmentToken: String?,
)
