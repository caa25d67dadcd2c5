/*
 * Wraps a single non-null phone number, which Gson serializes as PhoneNumber.
 */
package com.zennetor.data.remote.retrofit.model.request

import com.google.gson.annotations.SerializedName

data class RequestCodeBody(
    @SerializedName("PhoneNumber")
    val phoneNumber: String
)
