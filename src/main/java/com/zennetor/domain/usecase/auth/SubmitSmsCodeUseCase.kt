/*
 * Submits an SMS code with its session token and phone number to the auth repository and returns
 * the repository's Unit result without mapping.
 */
package com.zennetor.domain.usecase.auth

import com.zennetor.data.repository.auth.AuthRepository
import com.zennetor.domain.UseCase
import com.zennetor.util.Result

class SubmitSmsCodeUseCase constructor(
        private val authRepository: AuthRepository
): UseCase<SubmitSmsCodeUseCase.SubmitSmsCodeParams, Unit>() {
    data class SubmitSmsCodeParams(
            val sessionToken: String,
            val phoneNumber: String,
            val code: String
    )

    /**
     * The token, phone number and code are passed by position and are all Strings, so a mix-up in
     * order would still compile.
     */
    override suspend fun execute(parameters: SubmitSmsCodeParams): Result<Unit> {
        return authRepository.submitSmsCode(parameters.sessionToken, parameters.phoneNumber, parameters.code)
    }
}
