/*
 * Diff callback that treats two entries as the same item when their idForBaseDiff values are
 * equal, leaving other comparisons to BaseDiffCallback.
 */
package com.zennetor.base.list

open class BaseDiffCallbackWithId<T: BaseDiffItem<*>>(private val oldList: List<T>, private val newList: List<T>) : BaseDiffCallback<T>(oldList,newList){
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].idForBaseDiff == newList[newItemPosition].idForBaseDiff
    }
}
