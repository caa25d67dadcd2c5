/*
 * Gson model for the result field returned after changing notification settings.
 */
package com.zennetor.data.remote.retrofit.model.response.notification

import com.google.gson.annotations.SerializedName

data class ChangeNotificationSettingsResponse(
    @SerializedName("result")
    val result: String?
)
