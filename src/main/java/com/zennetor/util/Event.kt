package com.zennetor.util

/**
 * Wraps a value handed out through LiveData once: getContentIfNotHandled gives it to the first
 * caller only, peekContent always.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) null
        else {
            hasBeenHandled = true
            content
        }

    fun peekContent(): T = content
}
