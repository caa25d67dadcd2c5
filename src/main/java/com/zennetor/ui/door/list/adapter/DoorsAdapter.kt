/*
 * Shows a filtered, sorted list of door devices, with an optional add-door row after the last door
 * and a favorites/other section header decoration when any favorite exists. setItems copies and
 * filters the input according to the current mode, sorts it, diffs it against the previous list,
 * swaps the backing list and dispatches the changes. The add row sits at index
 * itemsForAdapter.size, so item count, view type and binding must all agree on that slot. The
 * RecyclerView captured on attach is what lets setItems add or remove the section decoration.
 */
package com.zennetor.ui.door.list.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.zennetor.R
import com.zennetor.base.list.BaseDiffCallbackWithId
import com.zennetor.base.list.RecyclerSectionItemDecoration
import com.zennetor.base.list.RecyclerViewWithItems
import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.databinding.ItemAddDoorBinding
import com.zennetor.databinding.ItemDoorBinding
import com.zennetor.domain.model.DeviceInfo
import com.zennetor.domain.model.isManagerOrOwnerOrInstaller
import com.zennetor.ui.door.list.adapter.viewholders.AddDoorViewHolder
import com.zennetor.ui.door.list.adapter.viewholders.DoorViewHolder
import com.zennetor.util.toInt

class DoorsAdapter(
    private val context: Context
) : RecyclerViewWithItems<RecyclerView.ViewHolder, DeviceInfo>(), RecyclerSectionItemDecoration.SectionCallback {

	companion object {
		const val UNKNOWN_DOOR_VIEW_TYPE = 222

		const val DANALOCK_DOOR_VIEW_TYPE = 1
		const val DOORPAD_VIEW_TYPE = 2
		const val YALE_VIEW_TYPE = 3
		const val ADD_DOOR_VIEW_TYPE = 4
	}

	/**
	 * Null until onAttachedToRecyclerView runs, so decoration toggling in setItems does nothing
	 * before the adapter is attached.
	 */
	private var recyclerView: RecyclerView? = null
	private val itemsForAdapter = mutableListOf<DeviceInfo>()
	var isNeedShowRegisteredDoors: Boolean = true
	var isNeedShowAddButton: Boolean = false

	private val recyclerSectionItemDecoration by lazy {
		RecyclerSectionItemDecoration(this)
	}

	var doorsAdapterClickListener: DoorsAdapterClickListener? = null
	var bigSize = true && PreferenceManager.getIsDoorListBigSize()

	interface DoorsAdapterClickListener {
		fun onDoorDescriptionClick(deviceId: Long, doorDescription: String)
		fun onDoorSwitchStateClick(deviceId: Long, bleMacAddress: String?, extras: FragmentNavigator.Extras)
		fun onRootItemClick(deviceId: Long, deviceSerialNumber: String, extras: FragmentNavigator.Extras)
		fun onAddDoorClick()
	}

	override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
		super.onAttachedToRecyclerView(recyclerView)
		this.recyclerView = recyclerView
	}

	override fun setItems(items: List<DeviceInfo>) {
		val newItemsForAdapter = items
			.map(DeviceInfo::copy)
			.filter {
				// Either registered doors, or unregistered Danalocks the user may manage.
				if (isNeedShowRegisteredDoors)
					it.providerType != DeviceInfo.ProviderType.DANALOCK || it.serialNumber.isNotEmpty()
				else
					it.providerType == DeviceInfo.ProviderType.DANALOCK &&
					it.serialNumber.isEmpty() &&
					it.roleType.isManagerOrOwnerOrInstaller()
			}.sortedBy {
				// Booleans sort false before true, so Danalocks with a BLE MAC, a non-blank login
				// token and key time access come first. The next sortedBy is stable, so favorites
				// move to the top while this order is kept inside each group.
				it.providerType != DeviceInfo.ProviderType.DANALOCK
					|| it.bleMacAddress == null
					|| !(it.loginToken.isNotBlank())
					|| !it.isHaveKeyTimeAccess()
			}.sortedBy { !it.isFavorite }

		// The diff must be computed before the backing list is cleared, because the callback is
		// given that same list as the old data.
		val diffResult = DiffUtil.calculateDiff(
			BaseDiffCallbackWithId(itemsForAdapter, newItemsForAdapter)
		)
		itemsForAdapter.clear()
		itemsForAdapter.addAll(newItemsForAdapter)

		if (itemsForAdapter.any { it.isFavorite }) {
			// itemDecorationCount counts every decoration on the RecyclerView, not only the
			// section decoration.
			if (recyclerView?.itemDecorationCount == 0) {
				recyclerView?.addItemDecoration(recyclerSectionItemDecoration)
			}
		} else {
			if (recyclerView?.itemDecorationCount != 0) {
				recyclerView?.removeItemDecoration(recyclerSectionItemDecoration)
			}
		}

		// Dispatched after the backing list is replaced, so rebinding reads the new items.
		diffResult.dispatchUpdatesTo(this)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when (viewType) {
			ADD_DOOR_VIEW_TYPE -> AddDoorViewHolder(
				ItemAddDoorBinding.inflate(
					LayoutInflater.from(parent.context), parent, false
				)
			)
			else -> DoorViewHolder(
				ItemDoorBinding.inflate(
					LayoutInflater.from(parent.context), parent, false
				)
			)
		}
	}

	override fun getItemCount(): Int {
		return itemsForAdapter.size + isNeedShowAddButton.toInt()
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		if (holder is AddDoorViewHolder) {
			holder.bind(doorsAdapterClickListener)
		}
		// Null for the add-row position, which has no backing item.
		val item: DeviceInfo? = itemsForAdapter.getOrNull(position)
		if (holder is DoorViewHolder) {
			holder.bind(item, doorsAdapterClickListener, bigSize)
		}
	}

	override fun getItemViewType(position: Int): Int {
		// With three doors and the add button on, position 3 is the add row.
		if (isNeedShowAddButton && position == itemsForAdapter.size) {
			return ADD_DOOR_VIEW_TYPE
		}

		// Every type except ADD_DOOR_VIEW_TYPE still creates a DoorViewHolder. The distinct values
		// only keep the recycling pools separate per provider.
		return when (itemsForAdapter.getOrNull(position)?.providerType) {
			DeviceInfo.ProviderType.DANALOCK -> DANALOCK_DOOR_VIEW_TYPE
			DeviceInfo.ProviderType.DOORPAD -> DOORPAD_VIEW_TYPE
			DeviceInfo.ProviderType.YALE -> YALE_VIEW_TYPE
			else -> UNKNOWN_DOOR_VIEW_TYPE
		}
	}

	fun onChangeListSize() {
		bigSize = isNeedShowRegisteredDoors && PreferenceManager.getIsDoorListBigSize()
		// Rebinds only the door rows, leaving the trailing add row untouched.
		notifyItemRangeChanged(0, itemCount - isNeedShowAddButton.toInt())
	}

	/**
	 * Because favorites are sorted first, the header changes at most once, giving a favorites
	 * section followed by an other-doors section.
	 */
	override fun isSection(position: Int) = position == 0 || getSectionHeader(position) != getSectionHeader(position - 1)

	/**
	 * A position with no backing item, such as the add row, falls through to the other-doors
	 * label.
	 */
	override fun getSectionHeader(position: Int): CharSequence = itemsForAdapter.getOrNull(position).let {
		if (it?.isFavorite == true) {
			context.getString(R.string.label_favorite_doors)
		} else {
			context.getString(R.string.label_other_doors)
		}
	}

}
