package com.zennetor.util

/**
 * Sealed, so a `when` over the subclasses in this module needs no else branch.
 */
sealed class Result<out T>
