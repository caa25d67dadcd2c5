/*
 * Gson reads one entry that pairs a key, given by KeyId and a nested KeyResponse, with a user,
 * role, access type, calendar and sharing flag.
 */
package com.zennetor.data.remote.retrofit.model.response.key

import com.google.gson.annotations.SerializedName
import com.zennetor.data.remote.retrofit.model.response.location.RoleResponse
import com.zennetor.data.remote.retrofit.model.response.user.UserResponse

data class KeyTopResponse(
    @SerializedName("KeyId") val keyId: Long?,
    @SerializedName("Key") val key: KeyResponse?,
    @SerializedName("User") val user: UserResponse?,
    @SerializedName("Role") val role: RoleResponse?,
    @SerializedName("AccessType") val accessType: Int?,
    @SerializedName("Calendar") val accessCalendar: CalendarResponse?,
    @SerializedName("MayShare") val mayShare: Boolean?
)
