/*
 * Lets the user pick a lock provider while adding a door, acting as the listener for the provider
 * list it contains. Danalock and Yale clicks first check for a stored access token: a blank one
 * starts that provider's login on the hosting activity, otherwise the host's provider id is set
 * and navigation moves to that provider's flow. Doorpad skips the token check. Every navigating
 * path needs the host to be AddDoorActivity; on any other host the click does nothing.
 */
package com.zennetor.ui.door.add.choose.provider

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import com.zennetor.R
import com.zennetor.base.BaseActivity
import com.zennetor.base.BaseFragment
import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.databinding.FragmentChooseProviderBinding
import com.zennetor.ui.door.add.AddDoorActivity
import com.zennetor.ui.provider.list.LockProviderListFragment

class ChooseLockProviderFragment :
    BaseFragment<FragmentChooseProviderBinding>(), LockProviderListFragment.ProviderListContainerListener {

    override val layoutId: Int = R.layout.fragment_choose_provider

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back closes the whole hosting activity instead of popping the navigation stack.
        binding.ivBack.setOnClickListener { activity?.finish() }
    }

    override fun onDanalockProviderClick() {
        // A blank token (empty or whitespace only) leads to login only; this click itself does not
        // navigate.
        if (PreferenceManager.danalockAccessTokenForRequests.isBlank())
            (activity as? BaseActivity<*>)?.loginToDanalock()
        else {
            (activity as? AddDoorActivity)?.let {
                // The id is set on the host before navigating; Danalock uses 0, Doorpad 1 and Yale
                // 2.
                it.providerId = 0
                findNavController().navigate(ChooseLockProviderFragmentDirections.toAddDanalockDoor())
            }
        }
    }

    override fun onYaleProviderClick() {
        if (PreferenceManager.yaleAccessToken.isBlank())
            (activity as? BaseActivity<*>)?.loginToYale()
        else {
            (activity as? AddDoorActivity)?.let {
                it.providerId = 2
                findNavController().navigate(ChooseLockProviderFragmentDirections.toChooseYaleDoorFragment())
            }
        }
    }

    /**
     * Doorpad needs no stored token, so it always goes straight to its screen.
     */
    override fun onDoorpadProviderClick() {
        (activity as? AddDoorActivity)?.let {
            it.providerId = 1
            findNavController().navigate(ChooseLockProviderFragmentDirections.toAddDoorpad())
        }
    }
}
