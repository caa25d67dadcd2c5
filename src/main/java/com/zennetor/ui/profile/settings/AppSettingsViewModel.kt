/*
 * Keeps the lock/unlock notification toggle as a data-binding property seeded from stored
 * preferences, and sends its current value through a use case under a progress indicator.
 */
package com.zennetor.ui.profile.settings

import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import com.zennetor.BR
import com.zennetor.base.BaseViewModel
import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.domain.usecase.notification.ChangeNotificationsSettingsUseCase
import com.zennetor.util.Success
import kotlinx.coroutines.launch

class AppSettingsViewModel(
    private val changeNotificationsSettingsUseCase: ChangeNotificationsSettingsUseCase
) : BaseViewModel() {

    @get:Bindable
    var lockUnlockNotifications: Boolean by bindable(
        PreferenceManager.getIsLockUnlockNotificationOn(),
        BR.lockUnlockNotifications
    )

    fun changeLockUnlockNotificationStateSettings() {
        showProgress()
        viewModelScope.launch {
            val result = changeNotificationsSettingsUseCase.executeNow(
                ChangeNotificationsSettingsUseCase.ChangeNotificationsSettingsParams(
                    lockUnlockNotifications
                )
            )
            // Tells the base class whether the call succeeded; any Success counts, whatever its
            // payload.
            hideProgress(result is  Success<*>, null)
            // Reading the stored value back after the request, on success or failure, makes the
            // switch show what preferences hold rather than only what the user tapped.
            lockUnlockNotifications = PreferenceManager.getIsLockUnlockNotificationOn()
        }
    }
}
