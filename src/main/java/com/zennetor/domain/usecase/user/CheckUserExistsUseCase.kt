/*
 * Asks the user repository whether an account exists for a phone number, passing the string
 * through untouched and returning the repository's Boolean Result directly.
 */
package com.zennetor.domain.usecase.user

import com.zennetor.data.repository.user.UserRepository
import com.zennetor.domain.UseCase
import com.zennetor.util.Result

class CheckUserExistsUseCase(
    private val userRepository: UserRepository
) : UseCase<CheckUserExistsUseCase.CheckUserExistsParams, Boolean>() {

    data class CheckUserExistsParams(val phoneNumber: String)

    override suspend fun execute(parameters: CheckUserExistsParams): Result<Boolean> {
        return userRepository.isUserExists(parameters.phoneNumber)
    }
}
