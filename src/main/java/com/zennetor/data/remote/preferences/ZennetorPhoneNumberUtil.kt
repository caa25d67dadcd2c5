/*
 * Checks phone numbers and rewrites them into E.164 form with libphonenumber. The device's
 * upper-cased network country code is the region used to read numbers that have no leading plus.
 * Call init before any other member: it fills both lateinit fields, and reading them earlier
 * throws UninitializedPropertyAccessException.
 */
package com.zennetor.data.remote.preferences

import android.content.Context
import android.telephony.TelephonyManager
import com.zennetor.util.safe
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber
import java.util.Locale

object ZennetorPhoneNumberUtil {

    private const val DEFAULT_COUNTRY_CODE = "+46"

    private lateinit var phoneNumberUtil: PhoneNumberUtil
    private lateinit var localeStr: String

    fun init(context: Context) {
        // The safe call yields null when the telephony service or its country code is missing, and
        // that null goes into safe().
        localeStr = (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkCountryIso?.uppercase(
            Locale.ROOT)
                .safe()

        phoneNumberUtil = PhoneNumberUtil.createInstance(context)
    }

    fun isPhoneNumberValid(mobileNumber: String): Boolean {
        return try {
            // A number that parses but fails region rules returns false here too, not only a parse
            // error.
            phoneNumberUtil.isValidNumber(phoneNumberUtil.parse(mobileNumber, localeStr))
        } catch (e: NumberParseException) {
            false
        }
    }

    fun getInternationalPhoneNumber(mobileNumber: String) =
        if (!isPhoneNumberValid(mobileNumber)) {
            // Invalid input comes back unchanged, so callers can get an unformatted string.
            mobileNumber
        } else {
            // The number is parsed a second time, after isPhoneNumberValid, with the same region.
            phoneNumberUtil.format(phoneNumberUtil.parse(mobileNumber, localeStr),
                PhoneNumberUtil.PhoneNumberFormat.E164)
        }

    /**
     * A fixed constant that does not depend on localeStr.
     */
    val countryCodeForLocal get() = DEFAULT_COUNTRY_CODE
}
