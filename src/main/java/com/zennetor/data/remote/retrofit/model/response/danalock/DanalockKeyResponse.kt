/*
 * Models one key record parsed by Gson, nesting product, user and permission objects beside plain
 * strings, lists and two integer validity bounds.
 */
package com.zennetor.data.remote.retrofit.model.response.danalock

import com.google.gson.annotations.SerializedName

/**
 * The data, paired and time_restrictions values are untyped, so Gson yields maps, lists, strings,
 * doubles or booleans there; valid_from and valid_to must fit an Int or parsing fails.
 */
data class DanalockKeyResponse(
    @SerializedName("advertising_key")
    val advertisingKey: String?,
    @SerializedName("data")
    val danalockKeyData: Any?,
    @SerializedName("login_token")
    val loginToken: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("paired")
    val paired: List<Any>?,
    @SerializedName("permissions")
    val permissions: List<DanalockPermissionResponse>?,
    @SerializedName("product")
    val product: DanalockProductResponse?,
    @SerializedName("serial_number")
    val serialNumber: String?,
    @SerializedName("time_restrictions")
    val timeRestrictions: List<Any>?,
    @SerializedName("timezone")
    val timezone: String?,
    @SerializedName("user")
    val user: DanalockUserResponse?,
    @SerializedName("valid_from")
    val validFrom: Int?,
    @SerializedName("valid_to")
    val validTo: Int?
)
