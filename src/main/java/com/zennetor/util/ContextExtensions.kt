package com.zennetor.util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

fun Activity.dismissKeyboard() {
    val imm: InputMethodManager? = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    if (isKeyboardVisible() && imm != null) {
        imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }
}
/**
 * The keyboard counts as shown when more than 15% of the root height is covered. With a 2000px
 * root and a 1400px visible frame, 600 > 300.
 */
const val KEYBOARD_MIN_HEIGHT_RATIO = 0.15

fun Activity.isKeyboardVisible() : Boolean{
    val r = Rect()
    // This assumes the content view already has a first child, so call it only after
    // setContentView.
    val rootView= (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
    rootView.getWindowVisibleDisplayFrame(r)
    val screenHeight = rootView.rootView.height
    // r.bottom is the position above soft keypad or device button.
    // if keypad is shown, the r.bottom is smaller than that before.
    val keypadHeight = screenHeight - r.height()
    return keypadHeight > screenHeight * KEYBOARD_MIN_HEIGHT_RATIO
}
