/*
 * Maps a role JSON object's id, integer Type and Scope codes, and name; keys missing from the JSON
 * stay null.
 */
package com.zennetor.data.remote.retrofit.model.response.location

import com.google.gson.annotations.SerializedName

data class RoleResponse(
    @SerializedName("Id")
    val id: Long?,

    @SerializedName("Type")
    val type: Int?,

    @SerializedName("Scope")
    val scope: Int?,

    @SerializedName("Name")
    val name: String?,
)
