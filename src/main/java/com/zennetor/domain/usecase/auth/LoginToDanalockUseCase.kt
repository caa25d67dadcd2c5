/*
 * Forwards a username and password to the auth repository's matching login call and returns its
 * Unit result unchanged.
 */
package com.zennetor.domain.usecase.auth

import com.zennetor.data.repository.auth.AuthRepository
import com.zennetor.domain.UseCase
import com.zennetor.util.Result

class LoginToDanalockUseCase constructor(
        private val authRepository: AuthRepository
): UseCase<LoginToDanalockUseCase.LoginToDanalockParams, Unit>(){
    /**
     * password may be null and is then forwarded as null. Only username is non-null by type.
     */
    data class LoginToDanalockParams(val username: String, val password: String?)

    override suspend fun execute(parameters: LoginToDanalockParams): Result<Unit> {
        return authRepository.loginToDanalock(parameters.username, parameters.password)
    }
}
