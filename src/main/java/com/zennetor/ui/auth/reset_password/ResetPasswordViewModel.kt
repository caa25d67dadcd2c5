/*
 * Requests an SMS code for phoneNumber, keeps the returned session token, and later sends that
 * token with the phone number, the typed code and the new password. A CountDownTimer publishes the
 * seconds left before a resend through a bindable property. phoneNumber must be set before
 * requestCode runs, because the request reads it. Local checks on the code length and the password
 * fields must pass before anything is submitted.
 */
package com.zennetor.ui.auth.reset_password

import android.os.CountDownTimer
import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import com.zennetor.BR
import com.zennetor.R
import com.zennetor.base.BaseViewModel
import com.zennetor.domain.usecase.auth.AuthRequestCodeUseCase
import com.zennetor.domain.usecase.auth.ResetPasswordUseCase
import com.zennetor.ui.auth.fill_profile.AuthFillProfileViewModel.Companion.MAX_PASS_SIZE
import com.zennetor.ui.auth.fill_profile.AuthFillProfileViewModel.Companion.MIN_NEW_PASS_SIZE
import com.zennetor.ui.auth.submit_code.SubmitCodeViewModel.Companion.RESEND_CODE_TIMER_SECOND
import com.zennetor.ui.auth.submit_code.SubmitCodeViewModel.Companion.SMS_CODE_LENGTH
import com.zennetor.util.Event
import com.zennetor.util.Failure
import com.zennetor.util.PasswordUtils
import com.zennetor.util.Success
import com.zennetor.util.view.ProgressUtils
import kotlinx.coroutines.launch

class ResetPasswordViewModel(private val authRequestCodeUseCase: AuthRequestCodeUseCase, internal val resetPasswordUseCase: ResetPasswordUseCase) : BaseViewModel() {

    private var countDownTimer: CountDownTimer? = null
    /**
     * Set by a successful requestCode and sent with the reset; a later failed request leaves it
     * unchanged.
     */
    var sessionToken = ""
    var phoneNumber = ""

    @get:Bindable
    var code: String by bindString(BR.code)

    @get:Bindable
    var password: String by bindString(BR.password, BR.isPasswordValid)

    @get:Bindable
    var rePassword: String by bindString(BR.rePassword, BR.isPasswordValid)

    @get:Bindable
    var resendCodeSecondsLeft: Int by bindable(RESEND_CODE_TIMER_SECOND, BR.resendCodeSecondsLeft)

    @get:Bindable
    var codeWrong by bindable(false, BR.codeWrong)

    @get:Bindable
    var wasError: Boolean by bindable(false, BR.codeWrong, BR.isPasswordValid)

    /**
     * True only when both fields match, the length is within the two shared limits inclusive, and
     * PasswordUtils accepts the password.
     */
    @get:Bindable
    @get:JvmName("getIsPasswordValid")
    val isPasswordValid: Boolean
        get() = password == rePassword &&
                (password.length in MIN_NEW_PASS_SIZE..MAX_PASS_SIZE) &&
                PasswordUtils.isReasonableOrStrangePassword(password)

    fun restartResendCodeTimer() {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(RESEND_CODE_TIMER_SECOND * 1_000L, 1_000) {
            override fun onFinish() {
                resendCodeSecondsLeft = 0
            }

            override fun onTick(millisUntilFinished: Long) {
                // Seconds round down: the first tick of a 60-second timer, with about 59_990 ms
                // left, shows 59, so the full count appears only as the property's initial value.
                resendCodeSecondsLeft = ((millisUntilFinished) / 1000).toInt()
            }
        }.also { it.start() }
    }

    /**
     * Cancels the timer so its callbacks stop writing to a view model that is being cleared.
     */
    override fun onCleared() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onCleared()
    }

    fun requestCode() {
        viewModelScope.launch {
            val resValue = authRequestCodeUseCase.executeNow(AuthRequestCodeUseCase.AuthRequestCodeParams(phoneNumber))
            if (resValue is Success) {
                sessionToken = resValue.data
                // Restarts only once the countdown has reached zero, so a request made while it
                // runs leaves it ticking.
                if (resendCodeSecondsLeft == 0) {
                    restartResendCodeTimer()
                }
            } else if (resValue is Failure) {
                resValue.error?.printStackTrace()
            }
        }
    }

    fun resetPassword() {
        // A weak password shows the dialog and then also fails isDataValid below, which sets
        // wasError and returns.
        if (!isPasswordValid) {
            showErrorDialog(R.string.error_password_week)
        }

        if (!isDataValid()) {
            wasError = true
            return
        }

        showProgress()
        viewModelScope.launch {
            val resValue = resetPasswordUseCase.executeNow(ResetPasswordUseCase.ResetPasswordParams(sessionToken, phoneNumber, code, password))
            if (resValue is Success) {
                // Navigation to the main activity waits for the progress indicator's end callback.
                hideProgress(true, object : ProgressUtils.OnProgressEndListener {
                    override fun onProgressEnd() {
                        navigateToMainActivity.value = Event(Unit)
                    }

                })
            } else if (resValue is Failure) {
                // Every failure, whatever its cause, is shown as a wrong code.
                codeWrong = true
                hideProgress(false)
                resValue.error?.printStackTrace()
            }
        }
    }

    private fun isDataValid(): Boolean {
        return code.length == SMS_CODE_LENGTH &&
                isPasswordValid
    }
}
