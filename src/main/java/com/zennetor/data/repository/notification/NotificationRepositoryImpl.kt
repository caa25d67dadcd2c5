/*
 * Sends one request that sets two server-side notification settings to the same on/off value, then
 * records the choice locally. The request goes through safeExecute. Only a Success writes the
 * PreferenceManager flag, so a failed call leaves local state unchanged and returns the Failure as
 * it came.
 */
package com.zennetor.data.repository.notification

import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.data.remote.retrofit.NotificationApi
import com.zennetor.data.remote.retrofit.model.request.ChangeNotificationStateBody
import com.zennetor.data.remote.retrofit.model.request.ChangeNotificationStateSettingBody
import com.zennetor.util.Failure
import com.zennetor.util.Result
import com.zennetor.util.Success
import com.zennetor.util.safeExecute

class NotificationRepositoryImpl(
    private val notificationApi: NotificationApi
) : NotificationRepository {

    override suspend fun changeNotificationStateSetting(isOnNow: Boolean): Result<Unit> {

        // Both setting ids receive the same isOnNow value, so the two settings are always switched
        // together in one request body.
        val requestBody = ChangeNotificationStateBody(
            listOf(
                ChangeNotificationStateSettingBody(
                    isOnNow,
                    SETTING_ID_LOCK_UNLOCK
                ),
                ChangeNotificationStateSettingBody(
                    isOnNow,
                    SETTING_ID_STATE_CHANGE
                )
            )
        )

        return when (val result = safeExecute(notificationApi.changeNotificationState(requestBody))) {
            is Success -> {
                // This runs only after the server accepted the change, so the local flag is never
                // written for a rejected request.
                PreferenceManager.setIsLockUnlockNotificationOn(isOnNow)
                Success(Unit)
            }
            is Failure -> result
        }
    }

    companion object {

        /**
         * These ids tell the server which two settings each ChangeNotificationStateSettingBody
         * entry targets.
         */
        private const val SETTING_ID_LOCK_UNLOCK = 13
        private const val SETTING_ID_STATE_CHANGE = 14
    }
}
