/*
 * Holds the state of the SMS code screen: the phone number and session token set by the fragment,
 * the bound code text, an error flag and the seconds left before a resend is allowed. resendCode
 * requests a new code, replaces the token and restarts the countdown on success. confirmCode
 * checks the length locally, then submits token, phone and code, and on success emits a one-time
 * navigation event once progress ends. The timer is cancelled in onCleared.
 */
package com.zennetor.ui.auth.submit_code

import android.os.CountDownTimer

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zennetor.BR
import com.zennetor.base.BaseViewModel
import com.zennetor.domain.usecase.auth.AuthRequestCodeUseCase
import com.zennetor.domain.usecase.auth.SubmitSmsCodeUseCase
import com.zennetor.util.Event
import com.zennetor.util.Failure
import com.zennetor.util.Success
import com.zennetor.util.view.ProgressUtils

import kotlinx.coroutines.launch

class SubmitCodeViewModel(
   private val authRequestCodeUseCase: AuthRequestCodeUseCase,
   private val submitSmsCodeUseCase: SubmitSmsCodeUseCase
) : BaseViewModel() {

   /**
    * Stays empty until the fragment copies its arguments, and the fragment uses that emptiness to
    * tell whether this view model is new.
    */
   var phoneNumber = ""

   /**
    * Each successful resendCode overwrites this value, so confirmCode sends the token from the
    * latest successful request.
    */
   var sessionToken = ""

   @get:Bindable
   var code by bindString(BR.code)

   @get:Bindable
   var codeWrong by bindable(false, BR.codeWrong)

   @get:Bindable
   var resendCodeSecondsLeft by bindable(RESEND_CODE_TIMER_SECOND, BR.resendCodeSecondsLeft)

   private var countDownTimer: CountDownTimer? = null

   private val _navigateToFillProfileScreen = MutableLiveData<Event<Unit>>()
   val navigateToFillProfileScreen: LiveData<Event<Unit>>
      get() = _navigateToFillProfileScreen

   fun restartResendCodeTimer() {
      // Cancelling the previous timer first keeps a single countdown writing
      // resendCodeSecondsLeft, so a resend does not leave two timers competing.
      countDownTimer?.cancel()
      // Counts down once per second until the code may be requested again
      val countDown = object : CountDownTimer((RESEND_CODE_TIMER_SECOND * 1000).toLong(), 1000) {
         override fun onFinish() {
            resendCodeSecondsLeft = 0
         }

         override fun onTick(millisUntilFinished: Long) {
            // Integer division floors the value: 59,400 ms left shows 59.
            resendCodeSecondsLeft = (millisUntilFinished / 1000).toInt()
         }
      }
      countDownTimer = countDown
      countDown.start()
   }

   fun resendCode() {
      showProgress()
      viewModelScope.launch {
         when (val result = authRequestCodeUseCase.executeNow(AuthRequestCodeUseCase.AuthRequestCodeParams(phoneNumber))) {
            is Success -> {
               sessionToken = result.data
               hideProgress(true)
               restartResendCodeTimer()
            }
            is Failure -> {
               result.error?.printStackTrace()
               hideProgress(false)
            }
         }
      }
   }

   fun confirmCode() {
      // Only a code of exactly 4 characters is submitted. For example, "123" flags the code as
      // wrong without showing progress or making a request.
      if (code.length != SMS_CODE_LENGTH) {
         codeWrong = true
         return
      }

      showProgress()
      viewModelScope.launch {
         when (val result =
            submitSmsCodeUseCase.executeNow(SubmitSmsCodeUseCase.SubmitSmsCodeParams(sessionToken, phoneNumber, code))) {
            is Success -> {
               // The navigation event is set from the listener given to hideProgress rather than
               // directly after success.
               hideProgress(true, ProgressUtils.OnProgressEndListener {
                  _navigateToFillProfileScreen.value = Event(Unit)
               })
            }
            is Failure -> {
               codeWrong = true
               result.error?.printStackTrace()
               hideProgress(false)
            }
         }
      }
   }

   override fun onCleared() {
      // Stops the countdown so it cannot keep updating this view model after it is cleared.
      countDownTimer?.cancel()
      countDownTimer = null
      super.onCleared()
   }

   companion object {
      const val SMS_CODE_LENGTH = 4
      const val RESEND_CODE_TIMER_SECOND = 60
   }
}
