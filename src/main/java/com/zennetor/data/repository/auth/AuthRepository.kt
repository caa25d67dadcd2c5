/*
 * Declares the suspending authentication operations, each returning a Result: SMS code request and
 * verification, password login and reset, Danalock and Yale logins, and logout.
 */
package com.zennetor.data.repository.auth

import com.zennetor.util.Result

interface AuthRepository {

    /**
     * The String in a successful result is a session token, which submitSmsCode and resetPassword
     * take as input.
     */
    suspend fun requestCode(phoneNumber: String): Result<String>

    suspend fun submitSmsCode(sessionToken: String, phoneNumber: String, code: String): Result<Unit>

    suspend fun login(phoneNumber: String, password: String): Result<Unit>

    suspend fun resetPassword(sessionToken: String, phoneNumber: String, code: String, newPassword: String): Result<Unit>

    suspend fun loginToDanalock(username: String, password: String?): Result<Unit>

    suspend fun loginToYale(username: String?, password: String?): Result<Unit>

    suspend fun logout(): Result<Unit>
}
