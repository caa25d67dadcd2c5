/*
 * Helpers that consume a Result: run success or failure callbacks inline or on the main thread,
 * transform a success value while optionally remapping failures, and turn an awaited Deferred into
 * a Result.
 */
package com.zennetor.util

import android.os.Handler
import android.os.Looper
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred

fun<T> com.zennetor.util.Result<T>.processWithUI(
    successBlock: (value:T) -> Unit = {},
    failureBlock : (error:Throwable?) -> Unit = {},
    completeBlock : (() -> Unit) = {}) {
    // The branch and completeBlock run later on the main looper, not in the caller's frame, so
    // this may be called from any thread; completeBlock always runs after whichever branch ran.
    Handler(Looper.getMainLooper()).post {
        when(this@processWithUI){
            is Success -> successBlock(data)
            is Failure -> failureBlock(error)
        }
        completeBlock()
    }
}

fun<T> com.zennetor.util.Result<T>.process(
    successBlock: (value:T) -> Unit = {},
    failureBlock: (error:Throwable?) -> Unit = {}
) {
   when(this@process){
       is Success -> successBlock(data)
       is Failure -> failureBlock(error)
   }
}

fun<T, R> com.zennetor.util.Result<T>.map(
    function: (T) -> R,
    errorMapping: ((error: Throwable) -> Failure)? = null
): com.zennetor.util.Result<R> {
    return when(this@map){
        is Success -> {
            Success(function(data))
        }
        is Failure -> {
            var error: Failure = this
            // Unknown-host failures skip errorMapping and come back as the same Failure; any other
            // error goes to errorMapping, with a new Throwable when error is null.
            if(this.error !is UnknownHostException){
                errorMapping?.also {
                    error = it(this.error ?: Throwable())
                }
            }
            error
        }
    }
}

/**
 *  Async api call
 *  Extension method on Deferred that awaits it and wraps the outcome in a Result;
 *  any exception other than cancellation becomes a Failure.
 */
suspend fun <T : Any> Deferred<T>.safeExecute(): com.zennetor.util.Result<T> {
    return try {
        Success(this.await())
    }catch (e:CancellationException){
        throw e
    }catch (e:Exception){
        Failure(e)
    }
}
