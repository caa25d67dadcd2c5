/*
 * Shows devices in a RecyclerView grouped under location headers and reports taps by device id.
 * setItems copies the incoming devices into the adapter's own list and then dispatches a DiffUtil
 * result. While binding, isSection and getSectionHeader are asked for each position, and both read
 * that same list, so the headers follow the latest setItems call.
 */
package com.zennetor.ui.door.share.choose.door

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zennetor.base.list.BaseDiffCallbackWithId
import com.zennetor.base.list.RecyclerSectionItemDecoration
import com.zennetor.base.list.RecyclerViewWithItems
import com.zennetor.databinding.ItemDeviceToShareBinding
import com.zennetor.domain.model.DeviceInfo
import com.zennetor.util.safe

class DevicesToShareAdapter : RecyclerViewWithItems<DevicesToShareAdapter.DeviceToShareViewHolder, Any>(), RecyclerSectionItemDecoration.SectionCallback {
    /**
     * Holds the copies from the last setItems call; every position passed to the adapter callbacks
     * indexes into this list.
     */
    private val items: MutableList<DeviceInfo> = mutableListOf()
    var onItemClick: (deviceId: Long) -> Unit = {}

    inner class DeviceToShareViewHolder(val binding: ItemDeviceToShareBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(deviceInfo: DeviceInfo?, isSection: Boolean, sectionText: CharSequence, onItemClick: (deviceId: Long) -> Unit) {
            // For a null device, meaning an out-of-range position, the recycled view keeps
            // whatever it showed before, including its earlier click listener.
            if (deviceInfo != null) {
                binding.deviceInfo = deviceInfo
                binding.recyclerSectionHeaderContainer.visibility = if (isSection) View.VISIBLE else View.GONE
                binding.tvRecyclerSectionHeader.text = sectionText
                binding.root.setOnClickListener {
                    onItemClick(deviceInfo.id)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceToShareViewHolder {
        val binding: ItemDeviceToShareBinding = ItemDeviceToShareBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeviceToShareViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: DeviceToShareViewHolder, position: Int) {
        holder.bind(items.getOrNull(position), isSection(position), getSectionHeader(position), onItemClick)
    }

    override fun setItems(items: List<Any>) {
        // The cast is unchecked, so an element that is not a DeviceInfo fails only when it is
        // read.
        val newItems = (items as List<DeviceInfo>).map { it.copy() }

        // The diff must be computed before clearing, because it compares the old list with the new
        // one. Updates are dispatched only after the new list is in place, so the resulting
        // callbacks see the new count.
        val diffResult = DiffUtil.calculateDiff(BaseDiffCallbackWithId(this.items, newItems))
        this.items.clear()
        this.items.addAll(newItems)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * A row starts a section when its location differs from the row above. At position 0,
     * getOrNull(-1) gives null. Items must be ordered by location for each location to get a
     * single header: locations A, B, A show three headers.
     */
    override fun isSection(position: Int): Boolean =
        getSectionHeader(position) != getSectionHeader(position-1)

    override fun getSectionHeader(position: Int): CharSequence =
        items.getOrNull(position)?.locationName.safe()
}
