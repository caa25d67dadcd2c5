/*
 * Pairs one user with that user's list of keys, as Gson reads them from the User and Keys JSON
 * keys.
 */
package com.zennetor.data.remote.retrofit.model.response.device

import com.google.gson.annotations.SerializedName
import com.zennetor.data.remote.retrofit.model.response.key.KeyTopResponse
import com.zennetor.data.remote.retrofit.model.response.user.UserResponse

data class DeviceUsersTopResponse(
        @SerializedName("User")
        val user: UserResponse?,
        @SerializedName("Keys")
        val keys: List<KeyTopResponse>?
)
