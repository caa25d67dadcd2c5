/*
 * Ignores clicks that arrive within a set interval of the last accepted click, and adds a View
 * extension that installs this listener.
 */
package com.zennetor.util.view

import android.view.View

class DebounceOnClickListener(private val interval: Long, private val listenerBlock: (View) -> Unit) :
    View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()

        // With interval 500, clicks at 1000 and 1500 run, while one at 1300 is dropped and does
        // not restart the window.
        if ((currentTime - lastClickTime) >= interval) {
            lastClickTime = currentTime

            listenerBlock(v)
        }
    }
}

fun View.setOnClickListener(debounceInterval: Long, listenerBlock: (View) -> Unit) {
    setOnClickListener(DebounceOnClickListener(debounceInterval, listenerBlock))
}
