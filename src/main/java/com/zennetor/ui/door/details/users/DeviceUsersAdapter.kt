/*
 * Shows a device's users as a list grouped under role headers, where each row has a name, a phone
 * number, an image and a delete icon. setItems compares the old list with the new one and sends
 * only the changed rows to the RecyclerView. The role of each user's first key drives both
 * isSection and getSectionHeader, which the bind step and the section decoration callback share.
 * Row taps leave the adapter through the onPhoneClick and onDeleteClick lambdas, which the host
 * assigns.
 */
package com.zennetor.ui.door.details.users

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zennetor.base.list.BaseDiffCallbackWithId
import com.zennetor.base.list.RecyclerSectionItemDecoration
import com.zennetor.base.list.RecyclerViewWithItems
import com.zennetor.databinding.ItemDeviceUserBinding
import com.zennetor.domain.model.RoleType
import com.zennetor.domain.model.UserInfo
import com.zennetor.util.safe

class DeviceUsersAdapter(
        val context: Context
) : RecyclerViewWithItems<DeviceUsersAdapter.ViewHolder, UserInfo>(), RecyclerSectionItemDecoration.SectionCallback {

    /**
     * Both callbacks default to no-ops, so taps made before the host assigns handlers do nothing.
     */
    var onPhoneClick: (phone: String) -> Unit = {}
    var onDeleteClick: (keyId: Long, id: Long, name: String) -> Unit = { _, _, _ -> }

    private val items: MutableList<UserInfo> = mutableListOf()

    override fun setItems(items: List<UserInfo>) {
        // The diff has to be computed against the old contents before they are cleared. Its result
        // then tells the adapter which rows were inserted, removed or changed, instead of
        // redrawing every row.
        val result = DiffUtil.calculateDiff(BaseDiffCallbackWithId(this.items, items))
        this.items.apply {
            clear()
            addAll(items)
        }
        result.dispatchUpdatesTo(this)
    }

    override fun isSection(position: Int): Boolean {
        // Position 0 always starts a section. After that, a header appears only where the role
        // label differs from the row above, so roles A, A, B give headers at 0 and 2.
        return position == 0 || getSectionHeader(position) != getSectionHeader(position - 1)
    }

    override fun getSectionHeader(position: Int): CharSequence {
        // An out-of-range position, a null key list or an empty key list all fall back to
        // RoleType.Other.
        val role = items.getOrNull(position)?.keys?.firstOrNull()?.roleType ?: RoleType.Other
        return context.getString(role.nameResId).safe()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDeviceUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = items.getOrNull(position) ?: return
        with(holder.binding) {
            // The header text is set on every row but shown only on the first row of a section.
            recyclerSectionHeaderContainer.isVisible = isSection(position)
            tvRecyclerSectionHeader.text = getSectionHeader(position)
            isOwner = user.isOwner
            imageUrl = user.smallImageUrl
            userName = user.fullName.safe()
            phoneNumber = user.phoneNumber.safe()
            // The icon is hidden for owners and for users with no first key id, because the delete
            // callback needs that id.
            ivDelete.isVisible = !user.isOwner && user.keys?.firstOrNull()?.id != null
            // The key id is read again when the icon is tapped, and a null id makes the tap do
            // nothing.
            ivDelete.setOnClickListener { onDeleteClick(user.keys?.firstOrNull()?.id ?: return@setOnClickListener, user.id, user.fullName.safe()) }
            // A null or blank phone number makes the row tap do nothing.
            root.setOnClickListener { if (user.phoneNumber.isNullOrBlank().not()) onPhoneClick(user.phoneNumber.safe()) }
        }
    }

    class ViewHolder(val binding: ItemDeviceUserBinding) : RecyclerView.ViewHolder(binding.root)

}
