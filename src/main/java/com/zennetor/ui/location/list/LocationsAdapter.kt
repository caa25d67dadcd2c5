/*
 * Binds LocationInfo items to rows, groups them under headers taken from each location's role, and
 * marks rows owned by the stored user. setItems diffs the new list against the current one and
 * dispatches the changes. Row clicks pass the location id to onItemClick.
 */
package com.zennetor.ui.location.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.zennetor.base.list.BaseDiffCallbackWithId
import com.zennetor.base.list.RecyclerSectionItemDecoration
import com.zennetor.base.list.RecyclerViewWithItems
import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.databinding.ItemLocationBinding
import com.zennetor.domain.model.LocationInfo
import com.zennetor.domain.model.RoleType

class LocationsAdapter(
    private val context: Context
) : RecyclerViewWithItems<LocationsAdapter.ViewHolder, LocationInfo>(), RecyclerSectionItemDecoration.SectionCallback {

    private val items = mutableListOf<LocationInfo>()

    /**
     * Read once when the adapter is created. If no user is stored, no row is marked as owner.
     */
    private val userId = PreferenceManager.userInfo?.id

    var onItemClick: (Long) -> Unit = { }

    /**
     * A row starts a section when it is first or its header differs from the previous row's
     * header. For example, roles A, A, B start sections at positions 0 and 2.
     */
    override fun isSection(position: Int): Boolean =
        position == 0 || getSectionHeader(position) != getSectionHeader(position - 1)

    /**
     * A position past the end, or a null role, falls back to the name of RoleType.Other.
     */
    override fun getSectionHeader(position: Int): CharSequence =
        context.getString((items.getOrNull(position)?.roleType ?: RoleType.Other).nameResId)

    override fun setItems(items: List<LocationInfo>) {
        // The diff is calculated before the list is replaced because it needs the old items.
        val diffResult = DiffUtil.calculateDiff(BaseDiffCallbackWithId(this.items, items))
        this.items.clear()
        this.items.addAll(items)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding = ItemLocationBinding.inflate(inflater, parent, false)

        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        items.getOrNull(position)?.run {
            holder.binding.isOwner = userId != null && ownerId == userId
            holder.binding.locationInfo = this
            holder.binding.root.setOnClickListener { onItemClick.invoke(this.id) }
        }
    }

    class ViewHolder(val binding: ItemLocationBinding) : RecyclerView.ViewHolder(binding.root)
}
