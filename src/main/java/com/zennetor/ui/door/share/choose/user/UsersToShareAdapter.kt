/*
 * Shows one editable row per invite item, followed by a trailing row that adds another person.
 * setItems keeps its own copy of the list and dispatches a DiffUtil result that matches rows by
 * phone number. Click callbacks on the contacts icon and the remove button pass the item's id
 * rather than the adapter position. That only works if the caller keeps ids equal to positions.
 */
package com.zennetor.ui.door.share.choose.user

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zennetor.base.list.BaseDiffCallback
import com.zennetor.base.list.RecyclerViewWithItems
import com.zennetor.databinding.ItemAddUserToShareBinding
import com.zennetor.databinding.ItemUserToShareBinding

class UsersToShareAdapter : RecyclerViewWithItems<RecyclerView.ViewHolder, ItemUserToInviteViewModel>() {

    /**
     * A private snapshot, so the next diff compares against what is actually displayed, not
     * against the caller's mutable list.
     */
    private val items = mutableListOf<ItemUserToInviteViewModel>()
    var onOpenContactsClick: (Int) -> Unit = {}
    var onRemoveItemClick: (Int) -> Unit = {}
    var onAddUserItemClick: () -> Unit = {}

    override fun setItems(items: List<ItemUserToInviteViewModel>) {
        // The diff must be computed before clearing, because the callback holds a reference to
        // this same list and would otherwise see it empty.
        val diffResult = DiffUtil.calculateDiff(UsersToShareDiffCallback(this.items, items))
        this.items.clear()
        this.items.addAll(items)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ADD_USER_VIEW_TYPE -> {
                val binding = ItemAddUserToShareBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                AddUserViewHolder(binding)
            }
            else -> {
                val binding = ItemUserToShareBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                UserToInviteViewHolder(binding)
            }
        }


    /**
     * One extra slot for the add-user row, so an empty list still shows that single row.
     */
    override fun getItemCount(): Int = items.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is UserToInviteViewHolder -> holder.bind(
                userToInvite = items.getOrNull(position),
                onOpenContactsClick = onOpenContactsClick,
                onRemoveItemClick = onRemoveItemClick
            )
            is AddUserViewHolder -> {
                holder.bind(onAddUserItemClick)
            }
        }


    }

    override fun getItemViewType(position: Int): Int =
        if (position >= items.size) ADD_USER_VIEW_TYPE else USER_TO_INVITE_VIEW_TYPE

    class UserToInviteViewHolder(
        val binding: ItemUserToShareBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            userToInvite: ItemUserToInviteViewModel?,
            onOpenContactsClick: (Int) -> Unit,
            onRemoveItemClick: (Int) -> Unit
        ) {
            if (userToInvite == null) return

            binding.viewModel = userToInvite

            binding.edtMobileNumberLayout.setEndIconOnClickListener {
                // Uses the item's id rather than bindingAdapterPosition, so a stale id sends the
                // wrong index to the handler.
                onOpenContactsClick(userToInvite.id)
            }

            binding.ivRemove.setOnClickListener {
                onRemoveItemClick(userToInvite.id)
            }
        }
    }

    class AddUserViewHolder(val binding: ItemAddUserToShareBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(onAddUserItemClick: () -> Unit) {
            binding.tvAddUser.setOnClickListener {
                onAddUserItemClick()
            }
        }
    }

    class UsersToShareDiffCallback(
        private val oldList: List<ItemUserToInviteViewModel>,
        private val newList: List<ItemUserToInviteViewModel>
    ) : BaseDiffCallback<ItemUserToInviteViewModel>(oldList, newList) {

        override fun areItemsTheSame(
            oldItemPosition: Int, newItemPosition: Int
        ): Boolean =
            oldList[oldItemPosition].phoneNumber == newList[newItemPosition].phoneNumber
    }

    companion object {
        private const val USER_TO_INVITE_VIEW_TYPE = 0
        private const val ADD_USER_VIEW_TYPE = 1
    }
}
