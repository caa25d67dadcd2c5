/*
 * Holds the Yale login form state for data binding and runs the login request. Email and password
 * are bound strings, and the validity flags are recomputed from them on each read. loginToYale
 * checks both flags and sets wasError if either fails. Otherwise it shows progress and calls the
 * use case in viewModelScope. On success the event is posted only after the progress animation
 * ends; on failure the progress hides and the error goes to the base class handler.
 */
package com.zennetor.ui.auth.login.yale

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zennetor.BR
import com.zennetor.base.BaseViewModel
import com.zennetor.domain.usecase.auth.LoginToYaleUseCase
import com.zennetor.util.Event
import com.zennetor.util.Failure
import com.zennetor.util.Success
import com.zennetor.util.isEmailValid
import com.zennetor.util.view.ProgressUtils
import kotlinx.coroutines.launch

class LoginToYaleViewModel(
    internal val loginToYaleUseCase: LoginToYaleUseCase
): BaseViewModel() {


    @get:Bindable
    @get:JvmName("getIsEmailValid")
    val isEmailValid: Boolean get() = email.isEmailValid()

    @get:Bindable
    @get:JvmName("getIsPasswordValid")
    val isPasswordValid: Boolean get() = password.length in 6..20


    @get:Bindable
    var email: String by bindString(BR.email, BR.isEmailValid)

    @get:Bindable
    var password: String by bindString(BR.password, BR.isPasswordValid)


    // Set when the user submitted invalid data
    @get:Bindable
    var wasError: Boolean by bindable(false, BR.wasError, BR.isEmailValid, BR.isPasswordValid)


    // LiveData
    internal val _onLoginSuccessEvent = MutableLiveData<Event<Unit>>()
    val onLoginSuccessEvent: LiveData<Event<Unit>> get() = _onLoginSuccessEvent



    /**
     * To handle login into Yale
     */
    fun loginToYale() {

        if (!checkIsDataValid()){
            // Only this line sets wasError, and nothing in this class clears it again.
            wasError = true
            return
        }

        showProgress()

        viewModelScope.launch {
            // Set params
            val params = LoginToYaleUseCase.LoginToYaleParams(username = email, password = password)

            when (val result = loginToYaleUseCase.executeNow(params)) {
                is Success -> {
                    // Passing true ends the progress in its success state. The event is posted
                    // from the end callback, so the dialog closes only after the animation.
                    hideProgress(true, object : ProgressUtils.OnProgressEndListener {
                        override fun onProgressEnd() {
                            // To handle navigation when end scene
                            _onLoginSuccessEvent.value = Event(Unit)
                        }
                    })
                }
                is Failure -> {
                    // Passing false hides the overlay without the success state, then the base
                    // class handles the failure.
                    hideProgress(showSuccess = false)
                    handleBaseErrors(result)
                    // The error is nullable, so the stack trace is printed only when one exists.
                    result.error?.printStackTrace()
                }
            }
        }
    }


    /**
     * To check if user input data valid
     * @return True if user input valid or false otherwise
     */
    private fun checkIsDataValid(): Boolean = isEmailValid && isPasswordValid

}
