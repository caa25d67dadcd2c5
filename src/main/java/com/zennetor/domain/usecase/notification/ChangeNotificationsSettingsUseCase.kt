/*
 * Forwards one on/off flag to the notification repository and returns the repository's Result
 * unchanged, so any failure comes from there.
 */
package com.zennetor.domain.usecase.notification

import com.zennetor.data.repository.notification.NotificationRepository
import com.zennetor.domain.UseCase
import com.zennetor.util.Result

class ChangeNotificationsSettingsUseCase(
    private val notificationRepository: NotificationRepository
) : UseCase<ChangeNotificationsSettingsUseCase.ChangeNotificationsSettingsParams, Unit>() {

    data class ChangeNotificationsSettingsParams(val isOnNow: Boolean)

    override suspend fun execute(parameters: ChangeNotificationsSettingsParams): Result<Unit> {
        /**
         * No validation or mapping happens here.
         */
        return notificationRepository.changeNotificationStateSetting(parameters.isOnNow)
    }
}
