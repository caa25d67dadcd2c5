/*
 * Gives list items an id that BaseDiffCallbackWithId compares with ==.
 */
package com.zennetor.base.list

interface BaseDiffItem<T> {
    val idForBaseDiff: T
}
