package com.zennetor.util

/**
 * This extends Result<Nothing>, so one Failure fits any Result<T>. server defaults to Zennetor.
 */
data class Failure(val error: Throwable?, val server: Server = Server.Zennetor): Result<Nothing>()
