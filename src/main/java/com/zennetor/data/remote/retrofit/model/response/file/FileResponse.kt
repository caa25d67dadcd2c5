/*
 * Gson maps the JSON key Id onto a nullable id, null when absent.
 */
package com.zennetor.data.remote.retrofit.model.response.file

import com.google.gson.annotations.SerializedName

data class FileResponse(
    @SerializedName("Id") val id: Long?
)
