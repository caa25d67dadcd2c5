/*
 * Shows the user's locations in a sectioned list that supports pull-to-refresh. Taps on a row and
 * on the add-location text go to the parent fragment when that parent implements
 * LocationListContainerListener. On every resume the fragment first loads the locally stored
 * locations and then asks the view model for an update. When the view model reports that a refresh
 * has finished, the pull-to-refresh spinner stops.
 */
package com.zennetor.ui.location.list

import android.os.Bundle
import android.view.View

import com.yalantis.phoenix.PullToRefreshView
import com.zennetor.R
import com.zennetor.base.BaseVMFragment
import com.zennetor.base.list.RecyclerSectionItemDecoration
import com.zennetor.databinding.FragmentLocationListBinding
import com.zennetor.util.EventObserver

import kotlin.reflect.KClass

class LocationListFragment : BaseVMFragment<LocationListViewModel, FragmentLocationListBinding>() {

    override val layoutId: Int = R.layout.fragment_location_list

    override val viewModelClass: KClass<LocationListViewModel> = LocationListViewModel::class

    private var locationListContainerListener: LocationListContainerListener? = null

    private val locationsAdapter: LocationsAdapter by lazy {
        LocationsAdapter(requireContext())
    }

    /**
     * The decoration takes its section headers from the same lazily created adapter that the
     * RecyclerView shows.
     */
    private val recyclerSectionItemDecoration by lazy {
        RecyclerSectionItemDecoration(locationsAdapter, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the parent does not implement the interface, this is null and row and add taps do
        // nothing.
        locationListContainerListener = parentFragment as? LocationListContainerListener

        // The view model posts this event after both a successful and a failed update, so the
        // spinner stops either way.
        viewModel.isDataRefreshedEvent().observe(viewLifecycleOwner, EventObserver {
            binding.pullToRefresh.setRefreshing(false)
        })

        binding.pullToRefresh.setOnRefreshListener(object : PullToRefreshView.OnRefreshListener {
            override fun onRefresh() {
                viewModel.updateLocations()
            }
        })

        locationsAdapter.onItemClick = { locationId -> locationListContainerListener?.onLocationClick(locationId) }

        binding.rvLocations.addItemDecoration(recyclerSectionItemDecoration)
        binding.rvLocations.adapter = locationsAdapter

        binding.tvAddLocation.setOnClickListener { locationListContainerListener?.onAddLocationClick() }
    }

    override fun onResume() {
        super.onResume()

        // Stored locations are requested first, so cached rows can appear before the update
        // finishes.
        viewModel.getLocationsFromLocal()
        viewModel.updateLocations()
    }

    interface LocationListContainerListener {
        fun onAddLocationClick()
        fun onLocationClick(locationId: Long)
    }
}
