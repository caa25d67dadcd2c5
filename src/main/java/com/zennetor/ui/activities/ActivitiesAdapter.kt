/*
 * Shows a list of ActivityInfo entries, each row with its short time, title and a circular profile
 * image, and gives RecyclerSectionItemDecoration a day-month header text for each position.
 * setItems diffs the new list against the held one with BaseDiffCallbackWithId, swaps the
 * contents, dispatches the changes, then scrolls to the top when the first id has changed. The
 * RecyclerView kept in onAttachedToRecyclerView is what that scroll uses.
 */
package com.zennetor.ui.activities

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zennetor.R
import com.zennetor.base.list.BaseDiffCallbackWithId
import com.zennetor.base.list.RecyclerSectionItemDecoration
import com.zennetor.base.list.RecyclerViewWithItems
import com.zennetor.databinding.ItemActivityBinding
import com.zennetor.domain.model.ActivityInfo
import com.zennetor.util.getDayMonth
import com.zennetor.util.getTimeShort
import com.zennetor.util.safe

class ActivitiesAdapter : RecyclerViewWithItems<ActivitiesAdapter.ViewHolder, ActivityInfo>(),
    RecyclerSectionItemDecoration.SectionCallback {

    private val items = mutableListOf<ActivityInfo>()
    var isForDoor: Boolean = false
    var recyclerView: RecyclerView? = null

    /**
     * A header starts at position 0 and wherever the day-month text differs from the row above, so
     * five rows on one day get a single header.
     */
    override fun isSection(position: Int): Boolean =
        position == 0 || getSectionHeader(position) != getSectionHeader(position - 1)

    /**
     * getOrNull keeps a position past the end from throwing.
     */
    override fun getSectionHeader(position: Int): CharSequence =
        items.getOrNull(position)?.time.getDayMonth().safe()

    override fun setItems(items: List<ActivityInfo>) {
        // Compared before the list is replaced; empty-to-filled gives null versus an id and
        // scrolls, empty-to-empty gives null equals null and does not.
        val needScrollTop =
            items.firstOrNull()?.id != this.items.firstOrNull()?.id
        // The diff must run while this.items still holds the old rows, before clear and addAll.
        val res = DiffUtil.calculateDiff(BaseDiffCallbackWithId(this.items, items))
        this.items.clear()
        this.items.addAll(items)
        res.dispatchUpdatesTo(this)
        // Before the adapter is attached recyclerView is null, so no scroll happens.
        if (needScrollTop && this.items.isNotEmpty()) recyclerView?.smoothScrollToPosition(0)
    }

    /**
     * Keeps the RecyclerView this adapter is attached to, for scrolling to the top
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemActivityBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A stale position leaves the holder as it was instead of throwing.
        val item = items.getOrNull(position) ?: return
        holder.binding.tvTime.text = item.time.getTimeShort()
        holder.binding.tvActivity.text = item.getTitle(holder.binding.root.context)
        // A null URL or a failed load both show the profile placeholder.
        Glide.with(holder.binding.ivProfileImg).load(item.user?.smallImageUrl)
            .placeholder(R.drawable.ic_profile_placeholder)
            .error(R.drawable.ic_profile_placeholder)
            .circleCrop().into(holder.binding.ivProfileImg)
    }

    class ViewHolder(val binding: ItemActivityBinding) : RecyclerView.ViewHolder(binding.root)
}
