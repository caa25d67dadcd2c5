/*
 * Signs in with a phone number and password through the auth repository and returns its Unit
 * result as is. Neither value is checked here.
 */
package com.zennetor.domain.usecase.auth

import com.zennetor.data.repository.auth.AuthRepository
import com.zennetor.domain.UseCase
import com.zennetor.util.Result

class LoginUseCase constructor(
        private val authRepository: AuthRepository
): UseCase<LoginUseCase.LoginParams, Unit>() {
    data class LoginParams(val phoneNumber: String, val password: String)

    override suspend fun execute(parameters: LoginParams): Result<Unit> {
        return authRepository.login(parameters.phoneNumber, parameters.password)
    }
}
