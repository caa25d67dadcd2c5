/*
 * Shows the signed-in user's profile screen and routes its menu entries to other screens and
 * actions. onCreate asks ProfileViewModel to fill the profile fields from stored user info and
 * sets a shared-element move transition, and onResume asks it to refresh them on every return to
 * the screen. onViewCreated loads the avatar, decides whether the add-door entry is shown from the
 * stored user type, and wires each entry's click listener. The enter transition is held back until
 * Glide reports that the avatar loaded or failed, or until 3000 ms pass, whichever comes first.
 */
package com.zennetor.ui.profile

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionInflater
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zennetor.R
import com.zennetor.base.BaseActivity
import com.zennetor.base.BaseVMFragment
import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.databinding.FragmentProfileBinding
import com.zennetor.domain.model.UserInfo
import com.zennetor.ui.door.add.AddDoorActivity
import com.zennetor.util.safe
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

class ProfileFragment : BaseVMFragment<ProfileViewModel, FragmentProfileBinding>() {

    override val layoutId: Int = R.layout.fragment_profile

    override val viewModelClass: KClass<ProfileViewModel>
        get() = ProfileViewModel::class

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.fillProfileData()
        context?.also {
            // The move transition animates the shared profile image into place; it is set only
            // while the fragment has a context.
            sharedElementEnterTransition = TransitionInflater.from(it)
                    .inflateTransition(android.R.transition.move)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back from any screen opened here re-checks unregistered
        // doors and reloads the user data.
        viewModel.updateLocalProfileData()
    }

    @Suppress("MagicNumber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadProfileImage()
        initViewsVisibility()
        binding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.tvEditProfile.setOnClickListener {
            (activity as? BaseActivity<*>)?.doActionOrUpgradeAccount {
                findNavController().navigate(ProfileFragmentDirections.toEditProfileFragment())
            }
        }
        binding.tvAddDoor.setOnClickListener {
            startActivity(Intent(requireContext(), AddDoorActivity::class.java))
        }
        binding.tvUnregisteredDoors.setOnClickListener {
            findNavController().navigate(ProfileFragmentDirections.toUnregisteredDoorListFragment())
        }
        binding.tvActivityLogs.setOnClickListener {
            findNavController().navigate(ProfileFragmentDirections.toActivitiesFragment())
        }
        binding.tvAppSettings.setOnClickListener {
            findNavController().navigate(ProfileFragmentDirections.toAppSettingsFragment())
        }
        // This entry is found by id on the root view rather than through the binding, and it
        // navigates by action id instead of a generated direction.
        view.findViewById<View>(R.id.tv_locations).setOnClickListener {
            findNavController().navigate(R.id.to_locationListHolderFragment)
        }
        binding.tvHelpChat.setOnClickListener {
            findNavController().navigate(ProfileFragmentDirections.toHelpFragment())
        }
        binding.tvLogout.setOnClickListener {
            (activity as? BaseActivity<*>)?.logout()
        }
        binding.tvAppVersionValueText.text = "v 1.0.924 (22)"
    }

    private fun initViewsVisibility() {
        // With no stored user info or no type, the layout's own visibility stays; otherwise
        // add-door is visible only for FULL users.
        PreferenceManager.getUserInfo()?.type?.let {
            binding.tvAddDoor.visibility = if (it == UserInfo.UserType.FULL) View.VISIBLE else View.GONE
        }
    }

    @Suppress("MagicNumber")
    private fun loadProfileImage() {
        // Waits at most 3000 ms; either Glide callback below starts the transition sooner.
        postponeEnterTransition(3000, TimeUnit.MILLISECONDS)
        val imageUrl = safe(PreferenceManager.getUserInfo()?.mediumImageUrl)
        // The shared-element transition matches views by this name, so the image URL acts as the
        // pairing key.
        binding.ivProfile.transitionName = imageUrl
        // The same placeholder is used while loading and on error, and the result is cropped to a
        // circle.
        Glide.with(binding.ivProfile)
                .load(imageUrl)
                .placeholder(R.drawable.ic_profile_placeholder)
                .error(R.drawable.ic_profile_placeholder)
                .circleCrop()
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Starting on failure as well spares the user the full 3000 ms wait when
                        // the image cannot load.
                        startPostponedEnterTransition()
                        // Returning false leaves the request unhandled, so Glide still puts the
                        // error drawable into the view.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        startPostponedEnterTransition()
                        // Returning false lets Glide set the loaded drawable into ivProfile as
                        // usual.
                        return false
                    }
                })
                .into(binding.ivProfile)
    }
}
