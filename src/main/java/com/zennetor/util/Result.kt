package com.zennetor.util

/**
 * Sealed, so a `when` over the subclasses in this module needs no else branch.
 */
sealed class Result<out T> {
    /**
     * Maps the data of a Success; a Failure is passed on unchanged. Inline, so the block may
     * return from the caller.
     */
    inline fun <R> mapData(transform: (T) -> R): Result<R> = when (this) {
        is Success -> Success(transform(data))
        is Failure -> this
    }
}
