/*
 * Sends a user's profile details to the user repository in one call, unpacking the params into
 * positional arguments and returning the repository's Result unchanged.
 */
package com.zennetor.domain.usecase.user

import com.zennetor.data.repository.user.UserRepository
import com.zennetor.domain.UseCase
import com.zennetor.util.Result
import java.io.File

class FillUserDataUseCase(
    private val userRepository: UserRepository
) : UseCase<FillUserDataUseCase.FillUserDataParams, Unit>() {

    /**
     * Only the two names are required; email, password and the image file default to null and are
     * forwarded as null when omitted.
     */
    data class FillUserDataParams(
        val firstName: String,
        val lastName: String,
        val email: String? = null,
        val password: String? = null,
        val profileImgFile: File? = null
    )

    override suspend fun execute(parameters: FillUserDataParams): Result<Unit> {
        return userRepository.fillUserData(
            parameters.firstName,
            parameters.lastName,
            parameters.email,
            parameters.password,
            parameters.profileImgFile
        )
    }
}
