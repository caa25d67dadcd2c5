/*
 * Gson maps a JSON user entry here, with a nested external object plus token and user ids.
 */
package com.zennetor.data.remote.retrofit.model.response.danalock

import com.google.gson.annotations.SerializedName

/**
 * The can_ permission flags arrive as numbers, not booleans, and stay null when absent.
 */
data class DanalockUserResponse (
    @SerializedName("can_delete")
    val canDelete: Int?,

    @SerializedName("can_remote")
    val canRemote: Int?,

    @SerializedName("can_share")
    val canShare: Int?,

    @SerializedName("external")
    val danalockExternal: DanalockExternalResponse?,

    @SerializedName("token_id")
    val tokenId: String?,

    @SerializedName("user_id")
    val userId: String?
)
