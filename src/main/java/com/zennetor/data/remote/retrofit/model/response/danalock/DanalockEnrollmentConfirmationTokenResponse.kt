/*
 * Pairs a serial number with an enrollment confirmation token read from JSON; either is null when
 * its key is absent.
 */
package com.zennetor.data.remote.retrofit.model.response.danalock

import com.google.gson.annotations.SerializedName

data class DanalockEnrollmentConfirmationTokenResponse(
    @SerializedName("serial_number")
    val serialNumber: String?,
    @SerializedName("enrollment_confirmation_token")
    val enrollmentConfirmationToken: String?,
)
