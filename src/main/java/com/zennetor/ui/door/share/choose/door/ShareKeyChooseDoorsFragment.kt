/*
 * Lets the user pick devices to share a key for, then passes the chosen ids on to the
 * user-selection screen. The view model owns the device list and the selection state, and the
 * adapter only forwards taps to changeDeviceSelection. Devices are loaded from local storage in
 * onCreate. They are refreshed from onResume and from pull-to-refresh, and isDataRefreshedEvent
 * stops the refresh spinner.
 */
package com.zennetor.ui.door.share.choose.door

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.zennetor.R
import com.zennetor.base.BaseVMFragment
import com.zennetor.databinding.FragmentShareKeyChooseDoorsBinding
import com.zennetor.util.EventObserver

class ShareKeyChooseDoorsFragment : BaseVMFragment<ShareKeyChooseDoorsViewModel, FragmentShareKeyChooseDoorsBinding>() {
    override val viewModelClass = ShareKeyChooseDoorsViewModel::class
    override val layoutId = R.layout.fragment_share_key_choose_doors

    /**
     * Created once per fragment instance and attached to the RecyclerView again each time the view
     * is rebuilt.
     */
    private val devicesToShareAdapter = DevicesToShareAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.getDevicesFromLocal()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        devicesToShareAdapter.onItemClick = { viewModel.changeDeviceSelection(it) }

        binding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.tvSelectUser.setOnClickListener {
            val action = ShareKeyChooseDoorsFragmentDirections.toShareKeyChooseUsersFragment()
                .apply {
                    // List.toString sends the ids as text such as "[3, 7]", and an empty selection
                    // sends "[]".
                    deviceIds = viewModel.devices.filter { it.isSelected }.map { it.id }.toString()
                }
            findNavController().navigate(action)
        }

        binding.pullToRefresh.setOnRefreshListener {
            viewModel.updateDevices()
        }

        binding.rvDoors.adapter = devicesToShareAdapter

        viewModel.isDataRefreshedEvent.observe(viewLifecycleOwner, EventObserver {
            binding.pullToRefresh.isRefreshing = false
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, not only the first time, so the list is updated
        // after the user comes back from the next step.
        viewModel.updateDevices()
    }
}
