/*
 * Logs the user in with the phone number set by the fragment and the bound password. login first
 * checks the length bounds and sets wasError instead of calling out when they fail. Otherwise it
 * shows progress and runs the login use case. On success it awaits a second sign-in to the lock
 * service before hiding progress and signalling navigation to the main activity.
 */
package com.zennetor.ui.auth.login

import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import com.zennetor.BR
import com.zennetor.base.BaseViewModel
import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.domain.usecase.auth.LoginToDanalockUseCase
import com.zennetor.domain.usecase.auth.LoginUseCase
import com.zennetor.ui.auth.fill_profile.AuthFillProfileViewModel.Companion.MAX_PASS_SIZE
import com.zennetor.ui.auth.fill_profile.AuthFillProfileViewModel.Companion.MIN_PASS_SIZE
import com.zennetor.util.Event
import com.zennetor.util.Failure
import com.zennetor.util.Success
import com.zennetor.util.view.ProgressUtils
import kotlinx.coroutines.launch

class LoginViewModel(
    private val loginUseCase: LoginUseCase,
    private val loginToDanalockUseCase: LoginToDanalockUseCase
) : BaseViewModel() {

    var phoneNumber: String = ""

    @get:Bindable
    var password: String by bindString(BR.password, BR.isPasswordValid)

    @get:Bindable
    var wasError: Boolean by bindable(false, BR.wasError, BR.isPasswordValid)

    @Bindable
    fun getIsPasswordValid() = password.length >= MIN_PASS_SIZE && password.length <= MAX_PASS_SIZE

    fun login() {
        if (!getIsPasswordValid()) {
            wasError = true
            return
        }
        showProgress()

        viewModelScope.launch {
            when (val res = loginUseCase.executeNow(
                LoginUseCase.LoginParams(phoneNumber, password)
            )) {
                is Success -> {
                    // This is awaited before progress is hidden; its failure is only logged, so
                    // navigation still happens.
                    loginToDanalock()
                    hideProgress(true, ProgressUtils.OnProgressEndListener {
                        navigateToMainActivity.value = Event(Unit)
                    })
                }
                is Failure -> {
                    handleBaseErrors(res)
                    res.error?.printStackTrace()
                    hideProgress(false)
                }
            }

        }
    }

    private suspend fun loginToDanalock() {
        // With no stored user or no email, the lock sign-in is skipped.
        val email = PreferenceManager.getUserInfo()?.email ?: return
        when (val res = loginToDanalockUseCase.executeNow(
            LoginToDanalockUseCase.LoginToDanalockParams(email, password)
        )) {
            is Success -> {

            }
            is Failure -> {
                res.error?.printStackTrace()
            }
        }
    }
}
