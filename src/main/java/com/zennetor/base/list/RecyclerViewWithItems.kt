/*
 * Adapter base that lets callers replace the shown items without knowing the concrete adapter.
 */
package com.zennetor.base.list

import androidx.recyclerview.widget.RecyclerView

abstract class RecyclerViewWithItems<VH : RecyclerView.ViewHolder, I> : RecyclerView.Adapter<VH>() {
    abstract fun setItems(items: List<I>)
}
