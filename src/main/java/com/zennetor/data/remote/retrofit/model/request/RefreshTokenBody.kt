/*
 * Wraps a single non-null token that Gson writes as RefreshToken.
 */
package com.zennetor.data.remote.retrofit.model.request

import com.google.gson.annotations.SerializedName

data class RefreshTokenBody(
    @SerializedName("RefreshToken")
    val refreshToken: String
)
