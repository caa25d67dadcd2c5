/*
 * Passes a username and password to the auth repository's matching login call and returns its
 * result without change.
 */
package com.zennetor.domain.usecase.auth

import com.zennetor.data.repository.auth.AuthRepository
import com.zennetor.domain.UseCase
import com.zennetor.util.Result

class LoginToYaleUseCase constructor(
        private val authRepository: AuthRepository
): UseCase<LoginToYaleUseCase.LoginToYaleParams, Unit>() {
    /**
     * Both fields are nullable and are forwarded as they are, because no null check happens in
     * this class.
     */
    data class LoginToYaleParams(val username: String?, val password: String?)

    override suspend fun execute(parameters: LoginToYaleParams): Result<Unit> {
        return authRepository.loginToYale(parameters.username, parameters.password)
    }
}
