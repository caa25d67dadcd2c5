/*
 * Holds the list's add-door item; each tap on its text goes to the adapter's click listener, and
 * does nothing when that listener is null.
 */
package com.zennetor.ui.door.list.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.zennetor.databinding.ItemAddDoorBinding
import com.zennetor.ui.door.list.adapter.DoorsAdapter

class AddDoorViewHolder(val binding: ItemAddDoorBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(doorsAdapterClickListener: DoorsAdapter.DoorsAdapterClickListener?) {
        binding.tvAddDoor.setOnClickListener {
            doorsAdapterClickListener?.onAddDoorClick()
        }
    }

}
