/*
 * Hosts a child DoorListFragment, taken from the layout, under a title bar with a back button and
 * pull-to-refresh. Swipe-to-refresh is forwarded to the child's updateDevices, and the child calls
 * back through DoorListContainerListener to stop the spinner or to open door details. The child
 * reference lives only between onViewCreated and onDestroyView.
 */
package com.zennetor.ui.door.list.unregistered

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import com.zennetor.R
import com.zennetor.base.BaseVMFragment
import com.zennetor.databinding.FragmentDoorListUnregisteredBinding
import com.zennetor.ui.door.list.DoorListFragment
import com.zennetor.ui.main.MainActivity
import com.zennetor.util.safe
import kotlin.reflect.KClass

class UnregisteredDoorListFragment :
    BaseVMFragment<UnregisteredDoorListViewModel, FragmentDoorListUnregisteredBinding>(),
    DoorListFragment.DoorListContainerListener {

    /**
     * Null if the layout holds no DoorListFragment with that id, in which case a swipe starts the
     * spinner but refreshes nothing; cleared in onDestroyView so the fragment keeps no child
     * reference after its view is gone.
     */
    private var doorListFragment: DoorListFragment? = null

    override val layoutId = R.layout.fragment_door_list_unregistered
    override val viewModelClass: KClass<UnregisteredDoorListViewModel> = UnregisteredDoorListViewModel::class
    override val isNeedShowRegisteredDoors = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }

        doorListFragment =
                childFragmentManager.findFragmentById(R.id.door_list_fragment) as? DoorListFragment

        // The spinner stays on until the child calls onDoorListRefreshed.
        binding.pullToRefresh.setOnRefreshListener { doorListFragment?.updateDevices() }
    }

    override fun setContentMargin() {
        (binding.tvTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // Keeps the left, right and bottom margins and replaces only the top margin with the
            // hosting MainActivity's status bar size.
            setMargins(
                    leftMargin,
                    (activity as? MainActivity)?.statusBarSize.safe(),
                    rightMargin,
                    bottomMargin
            )
        }
    }

    override fun onDoorListRefreshed() {
        binding.pullToRefresh.isRefreshing = false
    }

    override fun onDoorDetailsClick(deviceId: Long, deviceSerialNumber: String, extras: FragmentNavigator.Extras) {
        val direction = UnregisteredDoorListFragmentDirections.toDoorDetailsFragment(deviceId, deviceSerialNumber)
        // Navigates only while this fragment is still the current destination, so a second click
        // after navigation has begun does not try the action from the details screen, where
        // Navigation would not find it and would throw.
        if (findNavController().currentDestination?.id == R.id.unregisteredDoorListFragment) findNavController().navigate(direction, extras)
    }

    override fun onDestroyView() {
        doorListFragment = null
        super.onDestroyView()
    }
}
