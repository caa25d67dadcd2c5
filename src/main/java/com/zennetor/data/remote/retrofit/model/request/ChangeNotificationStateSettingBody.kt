/*
 * Gson request body that pairs a nullable numeric setting type with a nullable flag for sending
 * push.
 */
package com.zennetor.data.remote.retrofit.model.request

import com.google.gson.annotations.SerializedName

data class ChangeNotificationStateSettingBody(
    @SerializedName("SendPush")
    val sendPush: Boolean?,
    @SerializedName("Type")
    val type: Int?
)
