/*
 * Escalates a Danalock login through up to three attempts: a plain login, then registration
 * followed by a second login, then a reset followed by a final login. Every request goes through
 * safeExecute, and only a Success from the first or second login ends the sequence early.
 */
package com.zennetor.util

import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.data.remote.retrofit.AuthApi
import com.zennetor.data.remote.retrofit.model.request.LoginDanalockBody
import com.zennetor.data.remote.retrofit.model.response.auth.AuthorizedResponse

/**
 * Logs in to Danalock. If that fails, registers the user and retries,
 * and as a last resort resets the login before one final attempt.
 */
suspend fun AuthApi.loginToDanalockRequest(
    userId: Long,
    username: String,
    password: String?
): Result<AuthorizedResponse> {

    // The first attempt sends the caller's password as given, even if it is null or blank.
    val firstTry = safeExecute(
        loginToDanalock(
            userId = userId,
            body = LoginDanalockBody(username, password)
        )
    )
    if (firstTry is Success) {
        return firstTry
    }

    // Fall back to the stored password when none was given
    val loginPassword =
        if (password.isNullOrBlank())
            PreferenceManager.getUserPassword()
        else
            password

    // Registration and the second login both use the fallback password, and the second login runs
    // whatever registration returns.
    val regRes = safeExecute(
        registerDanalockUser(
            LoginDanalockBody(
                username = username,
                password = loginPassword
            )
        )
    )

    val secondTry = safeExecute(
        loginToDanalock(
            userId = userId,
            body = LoginDanalockBody(
                username = username,
                password = loginPassword
            )
        )
    )

    if (secondTry is Success) {
        return secondTry
    }

    // The reset's result is not checked before the final attempt.
    safeExecute(
        loginToDanalockReset(
            userId = userId,
            body = LoginDanalockBody(
                username = username,
                password = loginPassword
            )
        )
    )

    // This outcome, success or failure, goes straight back to the caller.
    return safeExecute(
        loginToDanalock(
            userId = userId,
            body = LoginDanalockBody(
                username = username,
                password = loginPassword
            )
        )
    )
}
