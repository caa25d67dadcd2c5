/*
 * Holds an id and its source string from JSON; both may be null.
 */
package com.zennetor.data.remote.retrofit.model.response.danalock

import com.google.gson.annotations.SerializedName

data class DanalockExternalResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("source")
    val source: String?
)
