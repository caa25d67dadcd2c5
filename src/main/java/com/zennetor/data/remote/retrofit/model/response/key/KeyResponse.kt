/*
 * Gson reads one key record: its id, calendar, access type, location and owner. The calendar,
 * location and owner each arrive both as a nested object and as a separate id field. Dates stay
 * strings and counts stay integers. Every property is nullable, so an absent key or a JSON null
 * arrives as null.
 */
package com.zennetor.data.remote.retrofit.model.response.key

import com.google.gson.annotations.SerializedName
import com.zennetor.data.remote.retrofit.model.response.location.LocationResponse
import com.zennetor.data.remote.retrofit.model.response.user.UserResponse

data class KeyResponse(
    @SerializedName("Id") val id: Long?,
    @SerializedName("AccessCalendar") val accessCalendar: CalendarResponse?,
    @SerializedName("AccessCalendarId") val accessCalendarId: Int?,
    @SerializedName("AccessType") val accessType: Int?,
    @SerializedName("CreatedAt") val createdAt: String?,
    @SerializedName("DeletedAt") val deletedAt: String?,
    @SerializedName("DevicesCount") val devicesCount: Int?,
    @SerializedName("Location") val location: LocationResponse?,
    @SerializedName("LocationId") val locationId: Int?,
    @SerializedName("Name") val name: String?,
    @SerializedName("Owner") val owner: UserResponse?,
    @SerializedName("OwnerId") val ownerId: Long?,
    @SerializedName("UsersCount") val usersCount: Int?
)
