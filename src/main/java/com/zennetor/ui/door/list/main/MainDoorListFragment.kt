/*
 * Runs the main door list screen: it hosts a child DoorListFragment, passes pull-to-refresh and
 * list-size changes down to it, and gets its callbacks through DoorListContainerListener to stop
 * the spinner or navigate. The child is looked up once the view exists and is released when the
 * view is destroyed, so each call to it goes through a null-safe reference. The profile header is
 * reloaded on every resume through the view model.
 */
package com.zennetor.ui.door.list.main

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import com.zennetor.R
import com.zennetor.base.BaseVMFragment
import com.zennetor.databinding.FragmentDoorListMainBinding
import com.zennetor.ui.door.list.DoorListFragment
import com.zennetor.ui.main.MainActivity
import com.zennetor.util.EventObserver
import com.zennetor.util.safe

class MainDoorListFragment : BaseVMFragment<MainDoorListViewModel, FragmentDoorListMainBinding>(),
    DoorListFragment.DoorListContainerListener {

    override val layoutId = R.layout.fragment_door_list_main
    override val viewModelClass = MainDoorListViewModel::class

    override val isNeedShowRegisteredDoors = true

    private var doorListFragment: DoorListFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The as? cast gives null if the container holds no DoorListFragment, and every later use
        // then does nothing.
        doorListFragment = childFragmentManager.findFragmentById(R.id.door_list_fragment) as? DoorListFragment

        // Each size toggle in the view model makes the child list adapt to the new size.
        viewModel.isListViewSizeChangedEvent.observe(viewLifecycleOwner, EventObserver {
            doorListFragment?.onChangeListSize()
        })

        with(binding) {
            tvShareKey.setOnClickListener {
                val direction = MainDoorListFragmentDirections.toShareKeyNavigation()
                findNavController().navigate(direction)
            }

            ivProfile.setOnClickListener {

                // The profile image view becomes a shared element whose transition name is the
                // current profile image URL string.
                val extras = FragmentNavigatorExtras(binding.ivProfile to this@MainDoorListFragment.viewModel.profileImg)

                val direction = MainDoorListFragmentDirections.toProfile()
                findNavController().navigate(direction,extras)
            }

            // The spinner stays visible until the child calls onDoorListRefreshed.
            pullToRefresh.setOnRefreshListener {
                doorListFragment?.updateDevices()
            }
        }
    }

    /**
     * Only the top margin changes, to the status bar height taken from MainActivity; the left,
     * right and bottom margins are written back unchanged, or as 0 if the params are not margin
     * params.
     */
    override fun setContentMargin() {
        (binding.ivTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
            (binding.ivTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
            (activity as? MainActivity)?.statusBarSize.safe(),
            (binding.ivTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
            (binding.ivTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        )
    }

    override fun onResume() {
        super.onResume()
        viewModel.updateLocalProfileData()
    }

    override fun onDoorListRefreshed() {
        binding.pullToRefresh.isRefreshing = false
    }

    override fun onDoorDetailsClick(deviceId: Long, deviceSerialNumber: String, extras: FragmentNavigator.Extras) {
        val direction = MainDoorListFragmentDirections.toDoorDetailsFragment(deviceId,deviceSerialNumber)
        // Navigating only from mainDoorList stops a second quick tap from firing the action from
        // the new destination, where Navigation would throw because the action is not found.
        if (findNavController().currentDestination?.id == R.id.mainDoorList) findNavController().navigate(direction,extras)
    }

    override fun onLockUnlockOperationClick(deviceId:Long, bleMacAddress: String?, extras: FragmentNavigator.Extras) {
        val direction = MainDoorListFragmentDirections.toLockUnlockOperationDialog(deviceId, bleMacAddress)
        if (findNavController().currentDestination?.id == R.id.mainDoorList) findNavController().navigate(direction, extras)
    }

    override fun onDestroyView() {
        // This reference is dropped before super so that a destroyed view's child fragment is not
        // kept.
        doorListFragment = null

        super.onDestroyView()
    }
}
