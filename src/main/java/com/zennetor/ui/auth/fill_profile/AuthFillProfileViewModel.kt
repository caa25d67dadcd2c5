/*
 * Holds the sign-up form fields for data binding, works out whether each one is valid, and on
 * submit saves the profile and then logs in with the same email and password. Each field is
 * delegated to bindString with its own binding id and, where it has one, its validity id.
 * fillProfile validates the form, shows progress, and runs both use cases in viewModelScope. On
 * success it posts a one-shot event, which the fragment observes.
 */
package com.zennetor.ui.auth.fill_profile

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zennetor.BR
import com.zennetor.R
import com.zennetor.base.BaseViewModel
import com.zennetor.domain.usecase.auth.LoginToDanalockUseCase
import com.zennetor.domain.usecase.user.FillUserDataUseCase
import com.zennetor.util.Event
import com.zennetor.util.Failure
import com.zennetor.util.PasswordUtils
import com.zennetor.util.Success
import com.zennetor.util.isEmailValid
import com.zennetor.util.view.ProgressUtils
import kotlinx.coroutines.launch

class AuthFillProfileViewModel(
    private val fillUserDataUseCase: FillUserDataUseCase,
    private val loginToDanalockUseCase: LoginToDanalockUseCase
): BaseViewModel() {

    private val _onSuccessEvent = MutableLiveData<Event<Unit>>()
    val onSuccessEvent: LiveData<Event<Unit>>
        get() = _onSuccessEvent

    @get:Bindable
    var email: String by bindString(BR.email, BR.isEmailValid)
    @get:JvmName("getIsEmailValid")
    val isEmailValid: Boolean
    @Bindable get() = email.isEmailValid()

    @get:Bindable
    var firstName: String by bindString(BR.firstName, BR.isFirstNameValid)
    @get:JvmName("getIsFirstNameValid")
    val isFirstNameValid: Boolean
    /**
     * The first name needs at least three characters, so "Al" is invalid.
     */
    @Bindable get() = firstName.length >= MIN_NAME_SIZE

    @get:Bindable
    var lastName: String by bindString(BR.lastName)

    @get:Bindable
    var password: String by bindString(BR.password, BR.isPasswordValid)

    @get:JvmName("getIsPasswordValid")
    val isPasswordValid: Boolean
    /**
     * The length range uses MIN_NEW_PASS_SIZE, so the range is 7 to 20 inclusive. A six-character
     * password fails even though MIN_PASS_SIZE is 6.
     */
    @Bindable get() = password.length in MIN_NEW_PASS_SIZE..MAX_PASS_SIZE
            && PasswordUtils.isReasonableOrStrangePassword(password)

    @get:Bindable
    var wasError by bindable(false, BR.wasError, BR.isEmailValid, BR.isFirstNameValid, BR.isPasswordValid)

    companion object {
        const val MIN_NEW_PASS_SIZE = 7
        const val MIN_PASS_SIZE = 6
        const val MAX_PASS_SIZE = 20
        const val MIN_NAME_SIZE = 3
    }

    fun fillProfile() {
        // An invalid password shows the dialog but does not return here. The next check then fails
        // too and sets wasError.
        if (!isPasswordValid)
            showErrorDialog(R.string.error_password_week)

        if (!checkIsDataValid()) {
            wasError = true
            return
        }

        showProgress()
        viewModelScope.launch {
            val fillUserDataResult = fillUserDataUseCase.executeNow(
                FillUserDataUseCase.FillUserDataParams(
                    firstName,
                    lastName,
                    email,
                    password
                )
            )
            when (fillUserDataResult) {
                is Success -> {
                    // The login result is not inspected, so the code always goes on to the success
                    // path.
                    loginToDanalockUseCase.executeNow(
                        LoginToDanalockUseCase.LoginToDanalockParams(
                            email,
                            password
                        )
                    )
                    hideProgress(true, object : ProgressUtils.OnProgressEndListener {
                        override fun onProgressEnd() {
                            // The event is posted only once the progress indicator has finished.
                            _onSuccessEvent.postValue(Event(Unit))
                        }
                    })
                }
                is Failure -> {
                    // On failure the shared error handling runs and progress is hidden with false.
                    // No success event is sent.
                    handleBaseErrors(fillUserDataResult)
                    fillUserDataResult.error?.printStackTrace()
                    hideProgress(false)
                }
            }
        }
    }

    private fun checkIsDataValid(): Boolean {
        // The last name has no rule, so an empty last name still passes.
        return isEmailValid && isFirstNameValid && isPasswordValid
    }
}
