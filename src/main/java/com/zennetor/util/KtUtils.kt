/*
 * Small extension helpers that check email text, convert between Boolean and a 0/1 Int, zero-pad
 * numbers and draw drawables into bitmaps.
 */
package com.zennetor.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Patterns

fun CharSequence.isEmailValid(): Boolean {
    return !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

fun Boolean?.toInt(): Int = if (this == true) 1 else 0
/**
 * Null and every value other than 1 give false.
 */
fun Int?.toBoolean(): Boolean = this == 1
/**
 * Returns the String "07" for 7 but the Int itself for 12; -3 becomes "0-3".
 */
fun Int.toTwoChars(): Any = if (this < 10) "0$this" else this

fun Drawable.toBitmap(): Bitmap {
    // Uses the intrinsic size, so a drawable that reports -1 makes createBitmap throw.
    val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bitmap
}
