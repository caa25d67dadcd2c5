/*
 * Gson body whose property enrollmentToken is written to JSON as enrollment_result_token.
 */
package com.zennetor.data.remote.retrofit.model.request

import com.google.gson.annotations.SerializedName

data class DanalockEnrollmentConfirmationTokenBody (
    @SerializedName("enrollment_result_token") val enrollmentToken: String?,

    )
