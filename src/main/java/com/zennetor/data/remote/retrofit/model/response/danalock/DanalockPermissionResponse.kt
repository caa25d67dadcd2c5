/*
 * Gson fills this from a JSON object's description and id, either possibly null.
 */
package com.zennetor.data.remote.retrofit.model.response.danalock

import com.google.gson.annotations.SerializedName

data class DanalockPermissionResponse(

    @SerializedName("description")
    val description: String?,

    @SerializedName("id")
    val id: String?,
)
