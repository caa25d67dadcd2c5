/*
 * Holds one activity record that Gson decodes from a JSON object. The location, device, user and
 * key objects are nested through their own response models, so a single parse yields the whole
 * tree.
 */
package com.zennetor.data.remote.retrofit.model.response.activities

import com.google.gson.annotations.SerializedName
import com.zennetor.data.remote.retrofit.model.response.device.DeviceResponse
import com.zennetor.data.remote.retrofit.model.response.key.KeyResponse
import com.zennetor.data.remote.retrofit.model.response.location.LocationResponse
import com.zennetor.data.remote.retrofit.model.response.user.UserResponse

/**
 * This is a plain class, not a data class, so instances compare by identity and have no copy or
 * generated toString.
 */
class ActivityResponse(
    @SerializedName("Id")
    val id: Long?,
    @SerializedName("Type")
    val type: Int?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Time")
    val time: String?,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("Location")
    val location: LocationResponse?,
    @SerializedName("Device")
    val device: DeviceResponse?,
    @SerializedName("User")
    val user: UserResponse?,
    @SerializedName("Key")
    val key: KeyResponse?
)
