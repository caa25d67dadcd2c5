/*
 * Shows the app settings screen, which leads to the lock provider list through the navigation
 * graph and to the account upgrade activity through an explicit intent. The upgrade entry's
 * visibility is recomputed from the stored user info on every resume, so it follows changes made
 * while another screen was in front.
 */
package com.zennetor.ui.profile.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.zennetor.R
import com.zennetor.base.BaseVMFragment
import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.databinding.FragmentAppSettingsBinding
import com.zennetor.domain.model.UserInfo
import com.zennetor.ui.auth.UpgradeAccountActivity
import kotlin.reflect.KClass

class AppSettingsFragment :
    BaseVMFragment<AppSettingsViewModel, FragmentAppSettingsBinding>() {

    override val layoutId: Int = R.layout.fragment_app_settings
    override val viewModelClass: KClass<AppSettingsViewModel> = AppSettingsViewModel::class


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.tvLockProviders.setOnClickListener {
            findNavController().navigate(AppSettingsFragmentDirections.toLockProviderListHolderFragment())
        }

        binding.tvUpgradeUser.setOnClickListener {
            val intent = Intent(requireContext(), UpgradeAccountActivity::class.java)
            startActivity(intent)
        }

    }

    override fun onResume() {
        super.onResume()

        // If no user info is stored, or its type is null, the visibility stays as the layout or
        // the last resume set it.
        val user = PreferenceManager.getUserInfo()
        user?.let {
            it.type?.let { userType ->
                binding.tvUpgradeUser.visibility = if (userType == UserInfo.UserType.LIGHT) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

}
