/*
 * Holds phone-entry state for the welcome screen and decides where to go next.
 * checkIsUserExistsAndNavigate validates the number and asks whether a user with it exists. It
 * then either signals the login screen or calls requestCodeByPhone, which requests a code and
 * signals the confirmation screen with the returned string. Progress is shown before each remote
 * call, and navigation events are emitted only from the listener passed to a successful
 * hideProgress. An invalid number sets wasError and makes no remote call.
 */
package com.zennetor.ui.auth.welcome

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zennetor.BR
import com.zennetor.base.BaseViewModel
import com.zennetor.data.remote.preferences.ZennetorPhoneNumberUtil
import com.zennetor.domain.usecase.auth.AuthRequestCodeUseCase
import com.zennetor.domain.usecase.user.CheckUserExistsUseCase
import com.zennetor.util.Event
import com.zennetor.util.Failure
import com.zennetor.util.Success
import com.zennetor.util.view.ProgressUtils
import kotlinx.coroutines.launch

class AuthWelcomeViewModel(
    private val authRequestCodeUseCase: AuthRequestCodeUseCase,
    private val checkUserExistsUseCase: CheckUserExistsUseCase
) : BaseViewModel() {

    private val _navigateToLoginScreen = MutableLiveData<Event<Unit>>()
    private val _navigateToSmsConfirmScreen = MutableLiveData<Event<String>>()
    @get:Bindable
    var phoneNumber: String by bindString(intArrayOf(BR.phoneNumber, BR.isPhoneNumberValid), ZennetorPhoneNumberUtil.countryCodeForLocal)
    @Bindable
    fun getIsPhoneNumberValid(): Boolean = ZennetorPhoneNumberUtil.isPhoneNumberValid(phoneNumber)
    val navigateToLoginScreen: LiveData<Event<Unit>>
        get() = _navigateToLoginScreen
    val navigateToSmsConfirmScreen: LiveData<Event<String>>
        get() = _navigateToSmsConfirmScreen
    @get:Bindable
    var wasError: Boolean by bindable(false, BR.wasError, BR.isPhoneNumberValid)

    fun checkIsUserExistsAndNavigate() {
        if (!getIsPhoneNumberValid()) {
            wasError = true
            return
        }
        showProgress()
        viewModelScope.launch {
            when (val result =
                checkUserExistsUseCase.executeNow(
                    CheckUserExistsUseCase.CheckUserExistsParams(
                        phoneNumber
                    )
                )) {
                is Success -> {
                    when {
                        // A true result means the number already has an account, so the flow goes
                        // to login; false falls through to requesting a code for a new user.
                        result.data -> {
                            hideProgress(true, ProgressUtils.OnProgressEndListener {
                                _navigateToLoginScreen.value = Event(Unit)
                            })
                        }
                        else -> requestCodeByPhone()
                    }
                }
                is Failure -> {
                    // On failure the stack trace is printed and progress is hidden with no
                    // listener, so nothing navigates and wasError stays unchanged; the user stays
                    // on this screen.
                    result.error?.printStackTrace()
                    hideProgress(false)
                }
            }
        }
    }

    private fun requestCodeByPhone() {
        if (!getIsPhoneNumberValid()) {
            wasError = true
            return
        }
        showProgress()
        viewModelScope.launch {
            when (val r =
                authRequestCodeUseCase.executeNow(AuthRequestCodeUseCase.AuthRequestCodeParams(
                    phoneNumber
                ))) {
                is Success -> hideProgress(true, ProgressUtils.OnProgressEndListener {
                    // The returned string becomes the session token that the fragment passes to
                    // the submit-code screen.
                    _navigateToSmsConfirmScreen.value = Event(r.data)
                })
                is Failure -> {
                    r.error?.printStackTrace()
                    hideProgress(false)
                }
            }
        }
    }
}
