/*
 * Registers an FCM token through the user repository, but first checks locally that a stored
 * access token exists and that the given token is non-blank.
 */
package com.zennetor.domain.usecase.user

import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.data.repository.user.UserRepository
import com.zennetor.domain.UseCase
import com.zennetor.util.Failure
import com.zennetor.util.Result

class AddUserFCMTokenUseCase(
    private val userRepository: UserRepository
) : UseCase<AddUserFCMTokenUseCase.AddUserFCMTokenParams, Unit>() {

    data class AddUserFCMTokenParams(val token: String)

    override suspend fun execute(parameters: AddUserFCMTokenParams): Result<Unit> {
        /**
         * The access-token check runs first, so a missing session is reported before a blank
         * token. Neither failing check reaches the repository, and whitespace-only values count as
         * blank.
         */
        if (PreferenceManager.accessToken.isBlank()) return Failure(Exception("Access token is empty"))
        if (parameters.token.isBlank()) return Failure(Exception("FCM token is empty"))
        return userRepository.addUserFCMToken(parameters.token)
    }
}
