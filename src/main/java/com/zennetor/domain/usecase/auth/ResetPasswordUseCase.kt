/*
 * Sets a new password through the auth repository using a session token, phone number and code,
 * returning the repository's result unchanged.
 */
package com.zennetor.domain.usecase.auth

import com.zennetor.data.repository.auth.AuthRepository
import com.zennetor.domain.UseCase
import com.zennetor.util.Result

class ResetPasswordUseCase constructor(
        private val authRepository: AuthRepository
): UseCase<ResetPasswordUseCase.ResetPasswordParams, Unit>() {
    data class ResetPasswordParams(
            val sessionToken: String,
            val phoneNumber: String,
            val code: String,
            val newPassword: String
    )

    /**
     * All four arguments are Strings passed by position, so swapping two of them would still
     * compile.
     */
    override suspend fun execute(parameters: ResetPasswordParams): Result<Unit> {
        return authRepository.resetPassword(parameters.sessionToken, parameters.phoneNumber, parameters.code, parameters.newPassword)
    }
}
