/*
 * Declares the contract for switching notification settings on or off, with the outcome reported
 * as a Result.
 */
package com.zennetor.data.repository.notification

import com.zennetor.util.Result

interface NotificationRepository {

    suspend fun changeNotificationStateSetting(isOnNow: Boolean): Result<Unit>
}
