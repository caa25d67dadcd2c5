/*
 * Requests a code for a phone number through the auth repository and returns the repository's
 * String result as is.
 */
package com.zennetor.domain.usecase.auth

import com.zennetor.data.repository.auth.AuthRepository
import com.zennetor.domain.UseCase
import com.zennetor.util.Result

class AuthRequestCodeUseCase constructor(
        private val authRepository: AuthRepository
): UseCase<AuthRequestCodeUseCase.AuthRequestCodeParams, String>() {
    /**
     * The number is passed on without any formatting or validation here.
     */
    data class AuthRequestCodeParams(val phoneNumber: String)

    override suspend fun execute(parameters: AuthRequestCodeParams): Result<String> {
        return authRepository.requestCode(parameters.phoneNumber)
    }
}
