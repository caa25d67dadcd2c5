/*
 * The Result subtype that carries a successful value in data.
 */
package com.zennetor.util

data class Success<out T>(val data: T) : Result<T>()
