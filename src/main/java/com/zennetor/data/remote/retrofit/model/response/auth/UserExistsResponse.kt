/*
 * Decodes the exists flag, which is null rather than false when absent.
 */
package com.zennetor.data.remote.retrofit.model.response.auth

import com.google.gson.annotations.SerializedName

data class UserExistsResponse(
    @SerializedName("exists")
    val exists: Boolean?
)
