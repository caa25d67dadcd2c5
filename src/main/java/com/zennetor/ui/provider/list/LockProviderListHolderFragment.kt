/*
 * Hosts the provider list and acts as its click listener. It starts a provider login through the
 * hosting BaseActivity only when that provider has no stored access token.
 */
package com.zennetor.ui.provider.list

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.zennetor.R
import com.zennetor.base.BaseActivity
import com.zennetor.base.BaseFragment
import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.databinding.FragmentLockProviderListHolderBinding

class LockProviderListHolderFragment :
    BaseFragment<FragmentLockProviderListHolderBinding>(), LockProviderListFragment.ProviderListContainerListener {

    override val layoutId: Int = R.layout.fragment_lock_provider_list_holder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun onDanalockProviderClick() {
        // A tap on an already logged-in provider is ignored, and the login is skipped without
        // notice if the activity is not a BaseActivity.
        if (PreferenceManager.getDanalockAccessTokenForRequests().isBlank()) {
            (activity as? BaseActivity<*>)?.loginToDanalock()
        }
    }

    override fun onYaleProviderClick() {
        if (PreferenceManager.getYaleAccessToken().isBlank()) {
            (activity as? BaseActivity<*>)?.loginToYale()
        }
    }
}
