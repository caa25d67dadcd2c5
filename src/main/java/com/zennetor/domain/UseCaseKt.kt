/*
 * Lets a UseCase taking Unit be called without arguments by passing Unit to the class's invoke
 * overloads.
 */
@file:JvmName("UseCaseKt")

package com.zennetor.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zennetor.util.Result

suspend operator fun <R> UseCase<Unit, R>.invoke(): LiveData<Result<R>> = this(Unit)

suspend operator fun <R> UseCase<Unit, R>.invoke(result: MutableLiveData<Result<R>>) = this(Unit, result)
