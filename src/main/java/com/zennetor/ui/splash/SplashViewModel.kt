/*
 * Replaces the saved session with one built from a link's refresh token, refreshes local user
 * data, then emits navigateNext for the splash screen.
 */
package com.zennetor.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zennetor.base.BaseViewModel
import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.domain.usecase.user.UpdateLocalUserDataUseCase
import com.zennetor.util.Event
import com.zennetor.util.Failure
import com.zennetor.util.Success
import kotlinx.coroutines.launch

class SplashViewModel(private val updateLocalUserDataUseCase: UpdateLocalUserDataUseCase) : BaseViewModel() {

    private val _navigateNext = MutableLiveData<Event<Unit>>()
    /**
     * Exposed read-only; each posted Event wraps Unit and carries no data.
     */
    val navigateNext: LiveData<Event<Unit>> get() = _navigateNext

    fun setTokensFromBranch(accessToken: String, refreshToken: String) {
        // All steps run inside the block passed to logout, so the new token values are written
        // from within that call.
        PreferenceManager.logout {
            // Placeholder access token; only the refresh token from the link is stored
            PreferenceManager.accessToken = "invalid_access_token"
            PreferenceManager.refreshToken = refreshToken

            showProgress()

            viewModelScope.launch {
                // Suspends until the use case returns a Success or Failure.
                val updateResult = updateLocalUserDataUseCase.executeNow(Unit)

                if (updateResult is Success) {
                    _navigateNext.postValue(Event(Unit))
                } else if (updateResult is Failure) {
                    PreferenceManager.logout()

                    _navigateNext.postValue(Event(Unit))

                    updateResult.error?.printStackTrace()
                }
            }

        }
    }
}
