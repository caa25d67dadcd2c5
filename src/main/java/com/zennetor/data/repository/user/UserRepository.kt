/*
 * Declares the server-backed user-account operations. Each one suspends and reports its outcome as
 * a Result, and a nullable File lets profile submission carry an optional photo.
 */
package com.zennetor.data.repository.user

import com.zennetor.util.Result
import java.io.File

interface UserRepository {

    suspend fun addUserFCMToken(
        token: String
    ): Result<Unit>

    suspend fun isUserExists(
        phoneNumber: String
    ): Result<Boolean>

    suspend fun updateLocalUserData(): Result<Unit>

    suspend fun fillUserData(
        firstName: String,
        lastName: String,
        email: String?,
        password: String?,
        profileImgFile: File?
    ): Result<Unit>
}
