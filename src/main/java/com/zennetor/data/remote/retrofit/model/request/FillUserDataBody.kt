/*
 * Gson request body of user profile data: first and last names are required, while email, password
 * and image id may be null.
 */
package com.zennetor.data.remote.retrofit.model.request

import com.google.gson.annotations.SerializedName

data class FillUserDataBody(
    @SerializedName("FirstName") val firstName : String,
    @SerializedName("LastName") val lastName : String,
    @SerializedName("Email") val email : String?,
    @SerializedName("Password") val password: String?,
    @SerializedName("ImageId") val imageId: Long?

)
