/*
 * Hosts the device users list, dials a user's phone number and asks for confirmation before
 * deleting a user's key. onCreate passes the device id from the navigation arguments to the view
 * model. onResume and pull-to-refresh both call getDeviceInfo, and the view model's refresh event
 * stops the spinner. The adapter callbacks are wired in onViewCreated, so the delete dialog and
 * the dialer are reached only through row taps.
 */
package com.zennetor.ui.door.details.users

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.zennetor.R
import com.zennetor.base.BaseVMFragment
import com.zennetor.databinding.FragmentDeviceUsersBinding
import com.zennetor.domain.model.DeviceInfo
import com.zennetor.ui.door.details.DoorDetailsFragmentArgs
import com.zennetor.util.EventObserver

class DeviceUsersFragment : BaseVMFragment<DeviceUsersViewModel, FragmentDeviceUsersBinding>() {

    override val viewModelClass = DeviceUsersViewModel::class
    override val layoutId = R.layout.fragment_device_users

    private val deviceUsersAdapter by lazy { DeviceUsersAdapter(requireContext()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val deviceId = DoorDetailsFragmentArgs.fromBundle(it).deviceId
            // Ids below 0 are ignored, which leaves the view model's deviceId unchanged.
            if (deviceId > -1) viewModel.deviceId = deviceId
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.setOnClickListener { findNavController().popBackStack() }

        deviceUsersAdapter.onDeleteClick = { keyId, userId, userName -> showDeleteUserDialog(keyId, userId, userName) }
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still places
        // the call.
        deviceUsersAdapter.onPhoneClick = { phone ->
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
            requireContext().startActivity(intent)
        }
        binding.rvUsers.adapter = deviceUsersAdapter

        viewModel.apply {
            // Each refresh event clears the pull-to-refresh spinner. The observer is bound to the
            // view lifecycle, so it stops when the view is destroyed.
            isDataRefreshedEvent.observe(viewLifecycleOwner, EventObserver { binding.pullToRefresh.isRefreshing = false })
        }
        binding.pullToRefresh.setOnRefreshListener {
            viewModel.getDeviceInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetching here reloads the data each time the screen comes back to the foreground, not
        // only when it is first created.
        viewModel.getDeviceInfo()
    }

    private fun showDeleteUserDialog(keyId: Long, userId: Long, userName: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.apply {
            setTitle(R.string.label_delete_user)
            // DOORPAD devices get their own message text. Both texts take the user name as their
            // format argument.
            setMessage(getString(if (viewModel.providerType == DeviceInfo.ProviderType.DOORPAD) R.string.delete_user_from_doorap_dialog_description else R.string.delete_user_dialog_description, userName))
            setPositiveButton(R.string.yes) { dialog, _ ->
                dialog.dismiss()
                // The deletion runs only after the user confirms, using the key id and user id
                // from the tapped row.
                viewModel.deleteUserForKey(keyId, userId)
            }
            setNegativeButton(R.string.no) { dialog, _ ->
                dialog.dismiss()
            }
        }.create().show()
    }

}
