/*
 * Gives default values for nullable values during mapping.
 */
package com.zennetor.util

import java.util.Date

fun Int?.safe(): Int = this ?: 0
fun Double?.safe(): Double = this ?: 0.0
fun Float?.safe(): Float = this ?: 0.0f
fun Boolean?.safe(): Boolean = this ?: false
fun Long?.safe(): Long = this ?: 0L
/**
 * Null gives a new Date at call time, so two calls give different values.
 */
fun Date?.safe(): Date = this ?: Date()

fun <T> List<T>?.safe(): List<T> = this ?: emptyList()
fun String?.safe(): String = this ?: ""
/**
 * Null gives a new 1024-byte zeroed array, not an empty one.
 */
fun ByteArray?.safe(): ByteArray = this ?: ByteArray(1024)
