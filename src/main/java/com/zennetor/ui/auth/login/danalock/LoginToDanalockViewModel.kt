/*
 * A view model that holds the Danalock login form state in data-binding properties, checks it, and
 * runs LoginToDanalockUseCase in viewModelScope. Login can use the email and password typed into
 * the form, or the stored user's email with no password. Both paths show progress before the call.
 * On Failure they hide progress and pass the result to handleBaseErrors. On Success they post
 * onLoginSuccessEvent only once the progress-end callback fires, and the dialog reacts to that
 * event.
 */
package com.zennetor.ui.auth.login.danalock

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zennetor.BR
import com.zennetor.base.BaseViewModel
import com.zennetor.domain.usecase.auth.LoginToDanalockUseCase
import com.zennetor.util.Event
import com.zennetor.util.Failure
import com.zennetor.util.Success
import com.zennetor.util.isEmailValid
import com.zennetor.util.safe
import com.zennetor.util.view.ProgressUtils
import com.zennetor.data.remote.preferences.PreferenceManager
import kotlinx.coroutines.launch

class LoginToDanalockViewModel(
    private val loginToDanalockUseCase: LoginToDanalockUseCase
) : BaseViewModel() {

    private val _onLoginSuccessEvent = MutableLiveData<Event<Unit>>()
    val onLoginSuccessEvent: LiveData<Event<Unit>> get() = _onLoginSuccessEvent

    /**
     * Besides its own id, changing wasError also passes the two validity ids, so bindings that
     * depend on both the error flag and validity can re-read them.
     */
    @get:Bindable var wasError by bindable(false, BR.wasError, BR.isEmailValid, BR.isPasswordValid)
    @get:Bindable var email: String by bindString(BR.email, BR.isEmailValid)
    @get:Bindable var password: String by bindString(BR.password, BR.isPasswordValid)

    @get:Bindable
    val isEmailValid: Boolean
        get() = email.isEmailValid()

    /**
     * The range is inclusive, so a 6-character password such as "abc123" passes while one of 5 or
     * 21 characters fails.
     */
    @get:Bindable
    val isPasswordValid: Boolean
        get() = password.length in 6..20

    fun loginToDanalock() {
        // Invalid input only raises wasError, without showing progress or calling the use case.
        if (!checkIsDataValid()) {
            wasError = true
            return
        }

        showProgress()

        viewModelScope.launch {

            val params = LoginToDanalockUseCase.LoginToDanalockParams(email, password)
            when (val result = loginToDanalockUseCase.executeNow(params)) {

                is Success -> {
                    // Posting the event inside onProgressEnd delays the dialog's dismissal until
                    // the progress overlay has finished hiding.
                    hideProgress(true, object : ProgressUtils.OnProgressEndListener {
                        override fun onProgressEnd() {
                            _onLoginSuccessEvent.value = Event(Unit)
                        }
                    })
                }

                is Failure -> {
                    // Passing false, without a listener, only hides the overlay, so the form stays
                    // open for another try.
                    hideProgress(false)

                    handleBaseErrors(result)
                    result.error?.printStackTrace()
                }
            }
        }
    }

    fun loginToDanalockWithZennetorCreds() {

        showProgress()

        viewModelScope.launch {

            // Uses the stored user's email, with safe() covering a missing user, and a null
            // password instead of the form's values; no validation runs on this path.
            val params = LoginToDanalockUseCase.LoginToDanalockParams(PreferenceManager.getUserInfo()?.email.safe(), null)
            when (val result = loginToDanalockUseCase.executeNow(params)) {

                is Success -> {
                    hideProgress(true, object : ProgressUtils.OnProgressEndListener {
                        override fun onProgressEnd() {
                            _onLoginSuccessEvent.value = Event(Unit)
                        }
                    })
                }

                is Failure -> {
                    hideProgress(false)

                    handleBaseErrors(result)
                    result.error?.printStackTrace()
                }
            }
        }
    }

    /**
     * Both checks must pass, so one bad field is enough to block login.
     */
    private fun checkIsDataValid() = isEmailValid && isPasswordValid
}
