/*
 * Shows scanned Bluetooth devices in a RecyclerView and reports taps through a replaceable
 * callback. setItems diffs the old list against the new one, replaces the contents in place, then
 * dispatches only the changed rows; binding reads from that same list.
 */
package com.zennetor.ui.door.add.danalock.choose_device

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.zennetor.base.list.BaseDiffCallbackWithId
import com.zennetor.base.list.RecyclerViewWithItems
import com.zennetor.databinding.ItemBleDeviceBinding
import com.zennetor.domain.model.DeviceInfoScanned

class BleDevicesAdapter : RecyclerViewWithItems<BleDevicesAdapter.ViewHolder, DeviceInfoScanned>() {

    /**
     * The default is a no-op, so taps before a handler is assigned are ignored.
     */
    var onItemClick: (deviceInfoScanned: DeviceInfoScanned) -> Unit = {}
    val items: MutableList<DeviceInfoScanned> = mutableListOf()

    override fun setItems(items: List<DeviceInfoScanned>) {
        // calculateDiff compares immediately, so it has to run while this.items still holds the
        // old contents.
        val diffResult = DiffUtil.calculateDiff(
            BaseDiffCallbackWithId(this.items, items)
        )

        this.items.clear()
        this.items.addAll(items)

        // Updates are dispatched after the list is replaced, so the adapter already reports the
        // new size when notified.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemBleDeviceBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // An out-of-range position leaves the row unbound instead of throwing.
        items.getOrNull(position)?.let {
            holder.binding.deviceInfoScanned = it
            // The listener is set on every bind, so a recycled row reports the device it currently
            // shows.
            holder.binding.root.setOnClickListener { _ ->
                onItemClick.invoke(it)
            }
        }
    }

    class ViewHolder(val binding: ItemBleDeviceBinding) : RecyclerView.ViewHolder(binding.root)
}
