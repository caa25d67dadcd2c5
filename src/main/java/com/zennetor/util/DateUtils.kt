/*
 * Converts between Date and text: it parses and formats the second-precision ISO 8601 form in UTC,
 * and it formats short day-month, day-month-year and hour-minute labels in the device time zone
 * and locale. Each function builds a new SimpleDateFormat on every call and maps a null receiver
 * to null.
 */
package com.zennetor.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

private const val ISO_8601_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"
private const val DAY_MONTH_PATTERN = "MMM dd"
private const val DAY_MONTH_YEAR_PATTERN = "dd MMM yyyy"
private const val TIME_PATTERN = "HH:mm"

/**
 * A null receiver returns null, but text that does not match the pattern returns the current time
 * from Date(), not null. The text is always read as UTC, and parse ignores any characters after
 * the seconds.
 */
fun String?.parseISO8601Time() : Date? {
    var date : Date? = null
    this?.let {
        try {
            val simpleDateFormat = SimpleDateFormat(ISO_8601_PATTERN, Locale.getDefault())
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            date = simpleDateFormat.parse(this)
        } catch (e: ParseException) {
            date  = Date()
        }
    } // End validation
    return date
}

/**
 * Writes UTC text with no milliseconds and no zone suffix, so milliseconds are lost when the
 * result is passed back through parseISO8601Time.
 */
fun Date?.getISO8601Time() : String? {
    var text : String? = null
    this?.let {
        text = ""
        try {
            val simpleDateFormat = SimpleDateFormat(ISO_8601_PATTERN, Locale.getDefault())
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            text = simpleDateFormat.format(this)
        } catch (e: ParseException) {
        }
    } // End validation
    return text
}

fun Date?.getDayMonth() : String? {
    var text : String? = null
    this?.let {
        text = ""
        try {
            val simpleDateFormat = SimpleDateFormat(DAY_MONTH_PATTERN, Locale.getDefault())
            // Unlike the ISO functions, these labels use the device time zone, so the same instant
            // can fall on a different day than in its UTC text.
            simpleDateFormat.timeZone = TimeZone.getDefault()
            text = simpleDateFormat.format(this)
        } catch (e: ParseException) {
        }
    } // End validation
    return text
}

fun Date?.getDayMonthYear() : String? {
    var text : String? = null
    this?.let {
        text = ""
        try {
            val simpleDateFormat = SimpleDateFormat(DAY_MONTH_YEAR_PATTERN, Locale.getDefault())
            simpleDateFormat.timeZone = TimeZone.getDefault()
            text = simpleDateFormat.format(this)
        } catch (e: ParseException) {
        }
    } // End validation
    return text
}

fun Date?.getTimeShort() : String? {
    var text : String? = null
    this?.let {
        text = ""
        try {
            // HH gives zero-padded 24-hour time, so five past nine in the evening shows as 21:05.
            val simpleDateFormat = SimpleDateFormat(TIME_PATTERN, Locale.getDefault())
            simpleDateFormat.timeZone = TimeZone.getDefault()
            text = simpleDateFormat.format(this)
        } catch (e: ParseException) {
        }
    } // End validation
    return text
}
