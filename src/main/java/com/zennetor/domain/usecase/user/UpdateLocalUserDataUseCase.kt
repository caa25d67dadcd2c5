/*
 * Asks the user repository to refresh locally held user data; callers pass Unit and get the
 * repository's Result back unchanged.
 */
package com.zennetor.domain.usecase.user

import com.zennetor.data.repository.user.UserRepository
import com.zennetor.domain.UseCase
import com.zennetor.util.Result

class UpdateLocalUserDataUseCase (
    private val userRepository: UserRepository
) : UseCase<Unit, Unit>() {
    override suspend fun execute(parameters: Unit): Result<Unit> {
        return userRepository.updateLocalUserData()
    }
}
