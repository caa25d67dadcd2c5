/*
 * Binds one door to a list card. For each provider type it decides which action views show,
 * whether the lock action is enabled and what it reads. It also switches the card between a big
 * layout with the door image and a compact one with text beside the company logo. Because holders
 * are recycled, each bind call overwrites all of these settings. Taps forward the door's id and
 * related values to the adapter's listener, along with shared-element extras for navigation.
 */
package com.zennetor.ui.door.list.adapter.viewholders

import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.zennetor.R
import com.zennetor.databinding.ItemDoorBinding
import com.zennetor.domain.model.DeviceInfo
import com.zennetor.ui.door.list.adapter.DoorsAdapter
import com.zennetor.util.view.setOnClickListener

class DoorViewHolder(val binding: ItemDoorBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * These values are resolved once per holder and reused on every bind; the medium margins
     * belong to the big layout and the small ones to the compact layout.
     */
    private val marginSmall = binding.root.context.resources.getDimensionPixelSize(R.dimen.margin_small)
    private val marginMedium = binding.root.context.resources.getDimensionPixelSize(R.dimen.margin_medium)
    private val colorCardItemBackground = ContextCompat.getColor(binding.root.context, R.color.cardItemBackground)
    private val colorBgDeselect = ContextCompat.getColor(binding.root.context, R.color.navButton)

    /**
     * A null item still sets the binding and layout size, but removes the click listeners and
     * hides every action view.
     */
    fun bind(item: DeviceInfo?, doorsAdapterClickListener: DoorsAdapter.DoorsAdapterClickListener?, bigSize: Boolean) {
        binding.deviceInfo = item

        // The size is applied even for a null item, so a recycled card never keeps the previous
        // item's size.
        changeViewToSize(bigSize)
        if (item != null) {
            initClickListeners(item, doorsAdapterClickListener)
        } else {
            // Clearing the listeners stops a recycled card from firing callbacks with the previous
            // item's id.
            binding.root.setOnClickListener(null)
            binding.tvLockedState.setOnClickListener(null)
            binding.tvInstruction.setOnClickListener(null)
        }

        // The lock view is reset here because an earlier UNKNOWN or null item may have hidden it;
        // only those two branches hide it again, while the other two views are set in every
        // branch.
        binding.tvLockedState.isVisible = true
        when (item?.providerType) {
            DeviceInfo.ProviderType.UNKNOWN -> {
                binding.tvTapToRegister.isVisible = false
                binding.tvInstruction.isVisible = false
                binding.tvLockedState.isVisible = false
            }
            DeviceInfo.ProviderType.YALE -> {
                // A Yale lock needs a stored PIN and key time access. The label names the opposite
                // action: a locked door shows unlock.
                binding.tvLockedState.isEnabled = item.yalePinAdded && item.isHaveKeyTimeAccess()
                binding.tvLockedState.setText(if (!item.locked) R.string.action_lock else R.string.action_unlock)
                binding.tvInstruction.isVisible = false
                binding.tvTapToRegister.isVisible = false
            }
            DeviceInfo.ProviderType.DANALOCK -> {
                // A Danalock is enabled only when it has a BLE MAC address, a non-blank login
                // token and key time access.
                binding.tvLockedState.isEnabled =
                    item.bleMacAddress != null && item.loginToken.isNotBlank() && item.isHaveKeyTimeAccess()
                binding.tvLockedState.setText(if (!item.locked) R.string.action_lock else R.string.action_unlock)
                binding.tvInstruction.isVisible = false
                // The register hint shows only while the lock has no serial number.
                binding.tvTapToRegister.isVisible = item.serialNumber.isEmpty()
            }

            //door pad type
            DeviceInfo.ProviderType.DOORPAD -> {
                // A door pad shows view code instead of a lock state, and its instruction link
                // appears only when a code description exists.
                binding.tvLockedState.isEnabled = item.isHaveKeyTimeAccess()
                binding.tvLockedState.setText(R.string.action_view_code)
                binding.tvInstruction.isVisible = item.doorCodeDescription.isNotEmpty()
                binding.tvTapToRegister.isVisible = false
            }

            null -> {
                binding.tvTapToRegister.isVisible = false
                binding.tvInstruction.isVisible = false
                binding.tvLockedState.isVisible = false
            }
        }
    }

    private fun initClickListeners(item: DeviceInfo, doorsAdapterClickListener: DoorsAdapter.DoorsAdapterClickListener?) {
        // The listeners capture the item at bind time and the next bind replaces or clears them,
        // so a tap always reports the last bound door.
        binding.root.setOnClickListener {
            // Only Danalock doors pass their serial number; every other provider passes an empty
            // string.
            val serial = if (item.providerType == DeviceInfo.ProviderType.DANALOCK) item.serialNumber else ""
            // The door image is the shared element, named by its image URL.
            val extras = FragmentNavigatorExtras(
                binding.ivDoorImage to item.mediumImageUrl
            )
            doorsAdapterClickListener?.onRootItemClick(item.id, serial, extras)
        }
        // Here the shared element is the company logo; the MAC address may be null for
        // non-Danalock doors.
        binding.tvLockedState.setOnClickListener(500L) {
            val extras = FragmentNavigatorExtras(
                binding.ivCompanyLogo to item.companyLogo
            )
            doorsAdapterClickListener?.onDoorSwitchStateClick(item.id, item.bleMacAddress, extras)
        }
        binding.tvInstruction.setOnClickListener {
            doorsAdapterClickListener?.onDoorDescriptionClick(item.id, item.doorCodeDescription)
        }
    }

    /**
     * Edits a clone of the current constraints. The big size shows the door image, pins the logo
     * to the image's bottom edge and aligns the texts to the parent. The compact size hides the
     * image, centres the logo vertically and places the texts after it.
     */
    private fun changeViewToSize(bigSize: Boolean) {
        ConstraintSet().apply {
            clone(binding.cardContentContainer)
            if (bigSize) {
                binding.ivMore.setBackgroundResource(R.drawable.bg_button_normal)
                binding.ivMore.setColorFilter(colorCardItemBackground, PorterDuff.Mode.SRC_IN)
                setMargin(R.id.iv_more, ConstraintSet.END, marginMedium)
                setMargin(R.id.iv_more, ConstraintSet.TOP, marginSmall)
                // This clears the compact layout's top link, so the logo is held only by the
                // image's bottom.
                clear(R.id.iv_company_logo, ConstraintSet.TOP)
                connect(R.id.iv_company_logo, ConstraintSet.BOTTOM, R.id.iv_door_image, ConstraintSet.BOTTOM)
                connect(R.id.tv_name, ConstraintSet.TOP, R.id.iv_door_image, ConstraintSet.BOTTOM)
                connect(R.id.tv_name, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, marginMedium)
                connect(R.id.tv_location_name, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, marginMedium)
                connect(R.id.iv_battery, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, marginMedium)
                connect(R.id.tv_instruction, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, marginMedium)
                connect(R.id.tv_tap_to_register, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, marginMedium)
                setVisibility(R.id.iv_door_image, View.VISIBLE)
            } else {
                binding.ivMore.background = null
                binding.ivMore.setColorFilter(colorBgDeselect, PorterDuff.Mode.SRC_IN)
                setMargin(R.id.iv_more, ConstraintSet.END, 0)
                setMargin(R.id.iv_more, ConstraintSet.TOP, 0)
                connect(R.id.iv_company_logo, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(R.id.iv_company_logo, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                connect(R.id.tv_name, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(R.id.tv_name, ConstraintSet.START, R.id.iv_company_logo, ConstraintSet.END, marginSmall)
                connect(R.id.tv_location_name, ConstraintSet.START, R.id.iv_company_logo, ConstraintSet.END, marginSmall)
                connect(R.id.iv_battery, ConstraintSet.START, R.id.iv_company_logo, ConstraintSet.END, marginSmall)
                connect(R.id.tv_instruction, ConstraintSet.START, R.id.iv_company_logo, ConstraintSet.END, marginSmall)
                connect(R.id.tv_tap_to_register, ConstraintSet.START, R.id.iv_company_logo, ConstraintSet.END, marginSmall)
                setVisibility(R.id.iv_door_image, View.GONE)
            }

            // Starting the transition before applyTo animates the constraint change, so a recycled
            // card that switches size moves its views instead of jumping.
            TransitionManager.beginDelayedTransition(binding.cardContentContainer as ViewGroup)
            applyTo(binding.cardContentContainer)
        }
    }

}
