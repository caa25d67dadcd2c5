package com.zennetor.util.view

import android.app.Activity
import android.graphics.Color
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Lets the activity draw behind a transparent status bar and hands the system bar sizes in pixels
 * (status bar height, navigation bar height) to onInsets each time the window insets arrive.
 */
fun setWindowTransparency(activity: Activity, onInsets: (statusBar: Int, navigation: Int?) -> Unit) {
    val window = activity.window
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
    ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        onInsets(bars.top, bars.bottom)
        ViewCompat.onApplyWindowInsets(view, insets)
    }
}
