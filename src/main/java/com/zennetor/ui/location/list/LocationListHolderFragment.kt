/*
 * Hosts the location list and turns its container callbacks into navigation. Add taps, from its
 * own icon or from the list's add text, open the add screen, and row taps open a location's
 * details by id.
 */
package com.zennetor.ui.location.list

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import com.zennetor.R
import com.zennetor.base.BaseActivity
import com.zennetor.base.BaseFragment
import com.zennetor.databinding.FragmentLocationListHolderBinding

class LocationListHolderFragment : BaseFragment<FragmentLocationListHolderBinding>(),
    LocationListFragment.LocationListContainerListener {

    override val layoutId: Int = R.layout.fragment_location_list_holder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivAddLocation.setOnClickListener { onAddLocationClick() }
    }

    /**
     * Navigation runs only inside doActionOrUpgradeAccount. It does not run at all when the host
     * activity is not a BaseActivity.
     */
    override fun onAddLocationClick() {
        (activity as? BaseActivity<*>)?.doActionOrUpgradeAccount {
            findNavController().navigate(LocationListHolderFragmentDirections.toAddOrEditLocationFragment())
        }
    }

    override fun onLocationClick(locationId: Long) {
        findNavController().navigate(
            LocationListHolderFragmentDirections.toLocationDetailsFragment().apply {
                this.locationId = locationId
            }
        )
    }
}
