/*
 * Each function hands its first argument, unchanged, to the extension function of the same name
 * and returns that function's result. The defaults for null, the error wrapping and the formatting
 * are therefore decided in the extensions alone.
 */
package com.zennetor.util

import com.zennetor.data.remote.retrofit.FileApi
import com.zennetor.data.remote.retrofit.model.response.file.FileResponse
import java.io.File
import java.util.Date
import kotlinx.coroutines.Deferred

// The plain-call forms of extension functions, as the callers write them (safe(x), safeExecute(d)).

suspend fun <T : Any> safeExecute(deferred: Deferred<T>): Result<T> = deferred.safeExecute()

/**
 * Returns null only when the FileApi extension does; a null imgFile is passed on as it is.
 */
suspend fun uploadPhoto(fileApi: FileApi, imgFile: File?): Result<FileResponse>? = fileApi.uploadPhoto(imgFile)

fun parseISO8601Time(time: String?): Date? = time.parseISO8601Time()

fun safe(value: Int?): Int = value.safe()
fun safe(value: Long?): Long = value.safe()
fun safe(value: Double?): Double = value.safe()
fun safe(value: Float?): Float = value.safe()
fun safe(value: Boolean?): Boolean = value.safe()
fun safe(value: String?): String = value.safe()
fun safe(value: Date?): Date = value.safe()
/**
 * The overload is picked by the argument's static type, so a nullable type not listed here does
 * not compile.
 */
fun <T> safe(value: List<T>?): List<T> = value.safe()

fun toTwoChars(value: Int): Any = value.toTwoChars()
