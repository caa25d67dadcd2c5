/*
 * Passes an enrollment confirmation token to the Dmi client's enrollConfirm and waits for its
 * status. The token is taken from a Success, run through safe() and Base64-decoded to bytes. The
 * enrollConfirm callback records the status and starts a disconnect. Only the disconnect callback
 * resumes the coroutine. The work is launched on the IO dispatcher in the caller's scope and
 * joined, so the function returns only after both callbacks have run.
 */
package com.zennetor.data.repository.devices

import android.util.Base64
import com.poly_control.dmi.Dmi
import com.poly_control.dmi.Dmi_AfiClient
import com.poly_control.dmi.Dmi_AfiClient_Authority
import com.zennetor.data.remote.retrofit.model.response.danalock.DanalockEnrollmentConfirmationTokenResponse
import com.zennetor.util.Result
import com.zennetor.util.Success
import com.zennetor.util.safe
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Precondition: the argument must be a Success; any other Result fails with ClassCastException at
 * the cast. Returns the status enrollConfirm reported (0 when the lock took the confirmation).
 */
suspend fun CoroutineScope.enrollDeviceToDanalockConfirm(
    resultEnrollmentConfirmationToken: Result<DanalockEnrollmentConfirmationTokenResponse>
): Int {
    var confirmationStatus = 0
    val confirm = launch(Dispatchers.IO) {
        suspendCoroutine<Unit> {
            Dmi_AfiClient_Authority.enrollConfirm((resultEnrollmentConfirmationToken as Success<DanalockEnrollmentConfirmationTokenResponse>).data.enrollmentConfirmationToken.safe()
                .let { enrollmentTokenString ->
                Base64.decode(
                    enrollmentTokenString.toByteArray(),
                    Base64.DEFAULT
                )
            }, object : Dmi.BasicContinuation {
                override fun run(status: Int) {
                    // This is written on the callback's thread and read after join below, so the
                    // join orders the write before the return.
                    confirmationStatus = status
                    // Disconnect after confirmation, then resume
                    Dmi_AfiClient.disconnect(object : Dmi.BasicContinuation {
                        override fun run(status: Int) {
                            // Resuming here rather than in the outer callback makes the caller
                            // also wait for the disconnect; the disconnect status is not recorded.
                            it.resume(Unit)
                        }
                    })
                }
            })
        }
    }
    // This suspends until the launched job completes, so the status returned is the one the
    // callback stored.
    confirm.join()
    return confirmationStatus
}

/**
 * Forwards directly to enrollDeviceToDanalockConfirm and returns the same status.
 */
suspend fun CoroutineScope.finishEnrollment(
    resultEnrollmentConfirmationToken: Result<DanalockEnrollmentConfirmationTokenResponse>
) = enrollDeviceToDanalockConfirm(resultEnrollmentConfirmationToken)
