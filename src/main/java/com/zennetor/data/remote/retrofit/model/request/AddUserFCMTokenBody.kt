/*
 * Gson request body that carries one nullable token string under "Token".
 */
package com.zennetor.data.remote.retrofit.model.request

import com.google.gson.annotations.SerializedName

data class AddUserFCMTokenBody(
    @SerializedName("Token")
    val token: String?
)
