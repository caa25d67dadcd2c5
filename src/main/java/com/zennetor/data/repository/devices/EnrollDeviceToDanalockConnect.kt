package com.zennetor.data.repository.devices

import android.util.Base64
import android.util.Log
import com.poly_control.dmi.Dmi
import com.poly_control.dmi.Dmi_AfiClient
import com.poly_control.dmi.Dmi_AfiClient_Authority
import com.poly_control.dmi.Dmi_SerialNumber
import com.zennetor.util.safe
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Suspends until the enroll callback runs (or a failed connect), then leaves the Base64
 * confirmation in enrollmentTokenResult instead of returning it; a failure leaves it unset.
 */
suspend fun CoroutineScope.enrollDeviceToDanalockConnect(
    deviceSerialNumber: String,
    enrollmentToken: String,
    enrollmentTokenResult: Ref.ObjectRef<String?>
) {
    val connect = launch(Dispatchers.IO) {
        Log.e(
            "ZENNETOR_TAG", "start  Dmi_AfiClient.connect      deviceSerialNumber: ${
                deviceSerialNumber.uppercase(
                    Locale.getDefault()
                )
            }"
        )
        // The serial is upper-cased with the default locale, both for the log and for the connect
        // call.
        val serialNumber = Dmi_SerialNumber(deviceSerialNumber.uppercase(Locale.getDefault()))
        // Only the enroll callback or a failed connect resumes this; if neither runs, the caller
        // stays suspended.
        suspendCoroutine<Unit> { continuation ->
            Dmi_AfiClient.connect(serialNumber, object : Dmi.BasicContinuation {
                override fun run(status: Int) {
                    Log.e("ZENNETOR_TAG", "status of Dmi_AfiClient.connect status: $status")
                    if (status != 0) {
                        continuation.resume(Unit)
                        return
                    }

                    // Enrollment starts once the connect callback has fired
                    Log.e("ZENNETOR_TAG", "start Dmi_AfiClient_Authority.enroll")
                    Dmi_AfiClient_Authority.enroll(enrollmentToken.toByteArray().let {
                        Base64.decode(
                            it,
                            Base64.DEFAULT
                        )
                    }, object : Dmi.BasicArrayContinuation {
                        override fun run(status: Int, enrollmentConfirmation: ByteArray) {
                            // Stored only on success; Base64.DEFAULT output includes line breaks.
                            if (status == 0) {
                                enrollmentTokenResult.element =
                                    Base64.encodeToString(enrollmentConfirmation, Base64.DEFAULT)
                            }
                            Log.e(
                                "ZENNETOR_TAG",
                                "status of Dmi_AfiClient_Authority.enroll status: $status"
                            )
                            // resume must run only once; a second callback would throw
                            // IllegalStateException.
                            continuation.resume(Unit)
                        }
                    })
                }
            })
        }
    }
    connect.join()
}

/**
 * Connects and enrolls, then returns the Base64 enrollment confirmation (empty if none came).
 */
suspend fun CoroutineScope.enrollOperations(deviceSerialNumber: String, enrollmentToken: String): String {
    val enrollmentTokenResult = Ref.ObjectRef<String?>()
    enrollDeviceToDanalockConnect(deviceSerialNumber, enrollmentToken, enrollmentTokenResult)
    return enrollmentTokenResult.element.safe()
}
