/*
 * Lists the lock providers with an on/off state for each one, taken from whether its stored access
 * token is blank. Taps are passed to the parent fragment through ProviderListContainerListener,
 * which decides what to do with them. The states are refreshed in onViewCreated, on every resume,
 * and whenever a local broadcast reports a provider login, which covers a login that finishes
 * while this screen stays resumed.
 */
package com.zennetor.ui.provider.list

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zennetor.R
import com.zennetor.base.BaseFragment
import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.databinding.FragmentLockProviderListBinding

class LockProviderListFragment : BaseFragment<FragmentLockProviderListBinding>() {

    /**
     * Set from parentFragment in onViewCreated; it stays null when the parent does not implement
     * the interface, and taps then do nothing.
     */
    private var providerListContainerListener: ProviderListContainerListener? = null

    override val layoutId: Int get() {
        return R.layout.fragment_lock_provider_list
    }

    // Refreshes the provider states once a provider login has completed
    private val onProviderLoggedInReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            updateUiState()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Registered in onCreateView and unregistered in onDestroyView, so the receiver only fires
        // while a view exists and binding can be used.
        val lbm = LocalBroadcastManager.getInstance(requireContext())
        // One filter matches both login actions, and both lead to the same full refresh.
        val filter = IntentFilter("on_danalock_logged_in").apply {
            addAction("on_yale_logged_in")
        }
        lbm.registerReceiver(onProviderLoggedInReceiver, filter)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        providerListContainerListener = parentFragment as? ProviderListContainerListener

        updateUiState()

        binding.danalockContainer.setOnClickListener {
            providerListContainerListener?.onDanalockProviderClick()
        }
        binding.yaleContainer.setOnClickListener {
            providerListContainerListener?.onYaleProviderClick()
        }
        binding.doorpadContainer.setOnClickListener {
            providerListContainerListener?.onDoorpadProviderClick()
        }
    }

    override fun onResume() {
        super.onResume()
        updateUiState()
    }

    private fun updateUiState() {
        // A blank token counts as logged out, so an empty or whitespace-only token shows the
        // provider as off.
        val isDanalockLoggedIn = PreferenceManager.getDanalockAccessTokenForRequests().isNotBlank()
        val isYaleLoggedIn = PreferenceManager.getYaleAccessToken().isNotBlank()

        // Each provider row gets three matching values from the same flag: the logo, the on/off
        // label and the label background.
        binding.ivDanalockLogo.setImageResource(if (isDanalockLoggedIn) R.drawable.ic_danalock else R.drawable.ic_danalock_disable)
        binding.tvDanalockStatus.setText(if (isDanalockLoggedIn) R.string.label_on else R.string.label_off)
        binding.tvDanalockStatus.setBackgroundResource(if (isDanalockLoggedIn) R.drawable.bg_button_normal else R.drawable.bg_accent_normal_deselect)

        binding.ivYaleLogo.setImageResource(if (isYaleLoggedIn) R.drawable.ic_yale_logo else R.drawable.ic_yale_logo_disable)
        binding.tvYaleStatus.setText(if (isYaleLoggedIn) R.string.label_on else R.string.label_off)
        binding.tvYaleStatus.setBackgroundResource(if (isYaleLoggedIn) R.drawable.bg_button_normal else R.drawable.bg_accent_normal_deselect)
    }

    override fun onDestroyView() {
        val lbm = LocalBroadcastManager.getInstance(requireContext())
        // Pairs with the registration in onCreateView; a view recreated from the back stack
        // registers again, so unregistering here keeps one registration per view.
        lbm.unregisterReceiver(onProviderLoggedInReceiver)
        super.onDestroyView()
    }

    interface ProviderListContainerListener {
        fun onDanalockProviderClick()
        fun onYaleProviderClick()
        /**
         * Has an empty default body, so implementers such as the holder fragment need not override
         * it, and that tap then does nothing.
         */
        fun onDoorpadProviderClick() {
        }
    }
}
