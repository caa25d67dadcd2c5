/*
 * A RecyclerView adapter that keeps its own copy of the device list. setItems diffs the new list
 * against the old contents and dispatches item-level updates, and each bound row forwards taps to
 * onItemClick.
 */
package com.zennetor.ui.door.add.yale.choose

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zennetor.base.list.BaseDiffCallbackWithId
import com.zennetor.base.list.RecyclerViewWithItems
import com.zennetor.databinding.ItemChooseYaleDeviceBinding
import com.zennetor.domain.model.YaleDeviceInfo

class YaleDevicesAdapter : RecyclerViewWithItems<YaleDevicesAdapter.ViewHolder, YaleDeviceInfo>() {

    /**
     * Defaults to a no-op, so a tap before any handler is assigned does nothing.
     */
    var onItemClick: (YaleDeviceInfo) -> Unit = {}
    val items = mutableListOf<YaleDeviceInfo>()

    override fun setItems(items: List<YaleDeviceInfo>) {
        // The diff is calculated while this.items still holds the old contents. Clearing first
        // would compare against an empty list.
        DiffUtil.calculateDiff(BaseDiffCallbackWithId<YaleDeviceInfo>(this.items, items)).also {
            this.items.clear()
            this.items.addAll(items)
            it.dispatchUpdatesTo(this)
        }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val binding: ItemChooseYaleDeviceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemChooseYaleDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false))


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * getOrNull leaves the holder unbound when the position is out of range.
         */
        items.getOrNull(position)?.let { yaleDeviceInfo ->
            holder.binding.yaleDeviceInfo = yaleDeviceInfo
            // The listener is replaced on every bind, so a recycled holder reports the item it now
            // shows rather than the one it showed before.
            holder.binding.root.setOnClickListener {
                onItemClick(yaleDeviceInfo)
            }
        }
    }


}
