/*
 * Maps the JSON key result onto the sessionToken property.
 */
package com.zennetor.data.remote.retrofit.model.response.auth

import com.google.gson.annotations.SerializedName

data class RequestCodeResponse(
    @SerializedName("result")
    val sessionToken: String?
)
