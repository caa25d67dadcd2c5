/*
 * Removes a user from a key by handing both ids to the key repository and returning its result
 * unchanged.
 */
package com.zennetor.domain.usecase.key

import com.zennetor.data.repository.key.KeyRepository
import com.zennetor.domain.UseCase
import com.zennetor.util.Result

class DeleteUserForKeyUseCase(private val keyRepository: KeyRepository) :
    UseCase<DeleteUserForKeyUseCase.DeleteUserForKeyParams, Unit>() {

    data class DeleteUserForKeyParams(
        val keyId: Long,
        val userId: Long
    )

    /**
     * Ids are passed on unchecked, so any failure comes from the repository call.
     */
    override suspend fun execute(parameters: DeleteUserForKeyParams): Result<Unit> {
        return keyRepository.deleteUser(parameters.keyId, parameters.userId)
    }
}
