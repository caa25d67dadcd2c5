/*
 * Gson request body that wraps a nullable list of notification setting entries under "Settings".
 */
package com.zennetor.data.remote.retrofit.model.request

import com.google.gson.annotations.SerializedName

data class ChangeNotificationStateBody(
    @SerializedName("Settings")
    val settings: List<ChangeNotificationStateSettingBody>?
)
