/*
 * Implements the user operations by calling UserApi and FileApi through safeExecute and turning
 * each response into a Result. Fetched and submitted profiles are mapped with UserInfo.mapResponse
 * and saved through PreferenceManager. Local user data is therefore overwritten only after the
 * server answers with success. Failures are returned unchanged, now typed as the calling method's
 * own Result.
 */
package com.zennetor.data.repository.user

import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.data.remote.retrofit.FileApi
import com.zennetor.data.remote.retrofit.UserApi
import com.zennetor.data.remote.retrofit.model.request.AddUserFCMTokenBody
import com.zennetor.data.remote.retrofit.model.request.FillUserDataBody
import com.zennetor.domain.model.UserInfo
import com.zennetor.util.Failure
import com.zennetor.util.Result
import com.zennetor.util.Success
import com.zennetor.util.safe
import com.zennetor.util.safeExecute
import com.zennetor.util.uploadPhoto
import java.io.File

class UserRepositoryImpl(
    private val userApi: UserApi,
    private val fileApi: FileApi
) : UserRepository {

    /**
     * The Result from safeExecute is returned directly with no mapping, and the return type is
     * inferred from it.
     */
    override suspend fun addUserFCMToken(token: String) =
        safeExecute(userApi.addUserFCMToken(AddUserFCMTokenBody(token)))

    /**
     * Only the response's exists field is kept, passed through safe() before being wrapped in a
     * new Success.
     */
    override suspend fun isUserExists(phoneNumber: String): Result<Boolean> =
        when (val result = safeExecute(userApi.isUserExists(phoneNumber))) {
            is Success -> Success(result.data.exists.safe())
            is Failure -> result
        }

    override suspend fun updateLocalUserData(): Result<Unit> =
        when (val result = safeExecute(userApi.getUserData())) {
            is Success -> {
                PreferenceManager.saveUserInfo(UserInfo.mapResponse(result.data))
                Success(Unit)
            }
            is Failure -> result
        }

    override suspend fun fillUserData(
        firstName: String,
        lastName: String,
        email: String?,
        password: String?,
        profileImgFile: File?
    ): Result<Unit> {

        // The photo is uploaded first so its id can be sent with the user data
        var profileImgId: Long? = null
        // With no file, profileImgId stays null and the user data is sent without a photo id.
        if (profileImgFile != null) {
            val uploadResult = uploadPhoto(fileApi, profileImgFile)
            // A failed upload ends the method before the user-data request, so nothing is sent or
            // saved locally.
            if (uploadResult is Failure) {
                return uploadResult
            }
            if (uploadResult is Success) {
                // A Success whose data is null also leaves the id null, and the submission still
                // goes ahead without a photo.
                profileImgId = uploadResult.data?.id
            }
        }

        val requestBody = FillUserDataBody(
            firstName, lastName, email, password, profileImgId
        )

        return when (val result = safeExecute(userApi.fillUserData(requestBody))) {
            is Success -> {
                PreferenceManager.saveUserInfo(UserInfo.mapResponse(result.data))
                // The password is stored only when one was given, so a null password keeps
                // whatever value was saved before.
                password?.let { password -> PreferenceManager.setUserPassword(password) }
                Success(Unit)
            }
            is Failure -> result
        }
    }
}
