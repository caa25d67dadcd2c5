/*
 * Implements AuthRepository over AuthApi and converts each phone number to international form with
 * ZennetorPhoneNumberUtil before it is sent. When SMS verification, login or password reset
 * succeeds, the access token, refresh token and user info are stored in PreferenceManager, and
 * then loginToYale is called with null credentials. Login and reset also store the password.
 * loginToDanalock reads the stored user id, so it only works after one of those flows has saved
 * user info. Each Failure is returned unchanged.
 */
package com.zennetor.data.repository.auth

import com.zennetor.data.DanalockUtils
import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.data.remote.preferences.ZennetorPhoneNumberUtil
import com.zennetor.data.remote.retrofit.AuthApi
import com.zennetor.data.remote.retrofit.model.request.LoginBody
import com.zennetor.data.remote.retrofit.model.request.LoginYaleBody
import com.zennetor.data.remote.retrofit.model.request.RequestCodeBody
import com.zennetor.data.remote.retrofit.model.request.ResetPasswordBody
import com.zennetor.data.remote.retrofit.model.request.SubmitSmsCodeBody
import com.zennetor.data.remote.retrofit.model.response.auth.AuthorizedResponse
import com.zennetor.domain.model.UserInfo
import com.zennetor.util.Failure
import com.zennetor.util.Result
import com.zennetor.util.Success
import com.zennetor.util.loginToDanalockRequest
import com.zennetor.util.safe
import com.zennetor.util.safeExecute

class AuthRepositoryImpl(
    private val authApi: AuthApi,
    private val danalockUtils: DanalockUtils
) : AuthRepository {

    override suspend fun requestCode(phoneNumber: String): Result<String> {
        // Only the session token from the response is kept, and it passes through safe() first.
        // Unlike the other flows, nothing is written to preferences at this step.
        return when (val result = safeExecute(authApi.requestCode(RequestCodeBody(ZennetorPhoneNumberUtil.getInternationalPhoneNumber(phoneNumber))))) {
            is Success -> Success(result.data.sessionToken.safe())
            is Failure -> result
        }
    }

    override suspend fun submitSmsCode(sessionToken: String, phoneNumber: String, code: String): Result<Unit> {
        return when (val result = safeExecute(authApi.submitSmsCode(SubmitSmsCodeBody(sessionToken, ZennetorPhoneNumberUtil.getInternationalPhoneNumber(phoneNumber), code)))) {
            is Success -> {
                // The new tokens and user info are saved before loginToYale runs, so that call
                // comes after the session is stored.
                saveAuthorizedResponse(result.data)
                // Yale login result is not checked; the auth flow succeeds regardless
                loginToYale(null, null)
                Success(Unit)
            }
            is Failure -> result
        }
    }

    override suspend fun login(phoneNumber: String, password: String): Result<Unit> {
        return when (val result = safeExecute(authApi.login(LoginBody(ZennetorPhoneNumberUtil.getInternationalPhoneNumber(phoneNumber), password)))) {
            is Success -> {
                saveAuthorizedResponse(result.data)
                // The password is persisted only after the server accepts it, so a failed attempt
                // leaves the stored password unchanged.
                PreferenceManager.setUserPassword(password)
                loginToYale(null, null)
                Success(Unit)
            }
            is Failure -> result
        }
    }

    override suspend fun resetPassword(
        sessionToken: String,
        phoneNumber: String,
        code: String,
        newPassword: String
    ): Result<Unit> {
        val result = safeExecute(
            authApi.resetPassword(
                ResetPasswordBody(
                    sessionToken,
                    ZennetorPhoneNumberUtil.getInternationalPhoneNumber(phoneNumber),
                    code,
                    newPassword
                )
            )
        )
        return when (result) {
            is Success -> {
                saveAuthorizedResponse(result.data)
                // The new password replaces the stored one, but only after the reset succeeds.
                PreferenceManager.setUserPassword(newPassword)
                loginToYale(null, null)
                Success(Unit)
            }
            is Failure -> result
        }
    }

    override suspend fun loginToDanalock(username: String, password: String?): Result<Unit> {
        // If no user info has been saved, this returns a Failure holding a NullPointerException
        // and makes no network call.
        val userId = PreferenceManager.getUserInfo()?.id ?: return Failure(
            NullPointerException("User id is null")
        )
        // This uses the loginToDanalockRequest extension instead of safeExecute, and its Failure
        // is passed through as is.
        return when (val result = authApi.loginToDanalockRequest(userId, username, password)) {
            is Success -> {
                PreferenceManager.setDanalockAccessToken(result.data.accessToken)
                PreferenceManager.setDanalockRefreshToken(result.data.refreshToken)
                // This runs after both Danalock tokens are written to preferences.
                danalockUtils.saveAccessToken()
                Success(Unit)
            }
            is Failure -> result
        }
    }

    override suspend fun loginToYale(username: String?, password: String?): Result<Unit> {
        // The other flows in this class call this with both credentials null.
        return when (val result = safeExecute(authApi.loginToYale(LoginYaleBody(username, password)))) {
            is Success -> {
                PreferenceManager.setYaleAccessToken(result.data.accessToken)
                PreferenceManager.setYaleRefreshToken(result.data.refreshToken)
                Success(Unit)
            }
            is Failure -> result
        }
    }

    override suspend fun logout(): Result<Unit> {
        // Stored tokens and user info in PreferenceManager are left as they are here; only the API
        // result is returned.
        return safeExecute(authApi.logout())
    }

    /**
     * This is shared by the SMS verification, login and reset flows, and it overwrites any
     * previously stored tokens and user info.
     */
    private fun saveAuthorizedResponse(data: AuthorizedResponse) {
        data.run {
            PreferenceManager.setAccessToken(accessToken)
            PreferenceManager.setRefreshToken(refreshToken)
            PreferenceManager.saveUserInfo(UserInfo.mapResponse(user))
        }
    }
}
