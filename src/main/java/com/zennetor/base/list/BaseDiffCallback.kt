/*
 * Compares two list snapshots for DiffUtil by index.
 */
package com.zennetor.base.list

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares items with equals; subclasses narrow areItemsTheSame to an identity.
 */
open class BaseDiffCallback<T>(private val oldList: List<T>, private val newList: List<T>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

    /**
     * Unless a subclass overrides areItemsTheSame, this is true whenever DiffUtil calls it, and an
     * edited item appears as removed plus inserted.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
