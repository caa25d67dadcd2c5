/*
 * Shows one location's details: a fixed map with a marker, plus a child door list whose callbacks
 * this screen answers. The location id comes from the navigation arguments and is handed to the
 * view model in onCreate. Each onResume reloads the location from local storage. The marker is
 * drawn from two triggers, the map becoming ready and the view model's data-updated event, because
 * either may arrive first and the marker needs both the map and the coordinates. Door and edit
 * taps leave through the navigation controller, while adding a door opens a separate activity.
 */
package com.zennetor.ui.location.details

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.zennetor.R
import com.zennetor.base.BaseActivity
import com.zennetor.base.BaseVMFragment
import com.zennetor.databinding.FragmentLocationDetailsBinding
import com.zennetor.domain.model.isManagerOrOwnerOrInstaller
import com.zennetor.ui.door.add.AddDoorActivity
import com.zennetor.ui.door.list.DoorListFragment
import com.zennetor.util.EventObserver
import java.io.Serializable

class LocationDetailsFragment : BaseVMFragment<LocationDetailsViewModel, FragmentLocationDetailsBinding>(), OnMapReadyCallback,
    DoorListFragment.DoorListContainerListener {
    override val layoutId = R.layout.fragment_location_details
    override val viewModelClass = LocationDetailsViewModel::class

    private var doorListFragment: DoorListFragment? = null
    private var googleMap: GoogleMap? = null
    private var locationMarker: Marker? = null

    var isShareKeyState: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // read arguments
        arguments?.let {
            val args = LocationDetailsFragmentArgs.fromBundle(it)
            val locationId = args.locationId
            // Ids of -1 or lower are treated as no id and leave viewModel.locationId null, so the
            // later load sends the user straight back.
            if (locationId > -1) {
                viewModel.locationId = locationId
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This reference to the child door list is nullable and is cleared in onDestroyView.
        doorListFragment = childFragmentManager.findFragmentById(R.id.door_list_fragment) as? DoorListFragment

        // Fires after each successful load, so the marker follows coordinate changes. If the map
        // is not ready yet, the null googleMap skips the map calls and onMapReady draws the marker
        // later.
        viewModel.notifyDataUpdated.observe(viewLifecycleOwner, EventObserver {
            addMarkerIfExist()
        })
        viewModel.navigateBack.observe(viewLifecycleOwner, EventObserver { findNavController().popBackStack() })

        binding.ivBack.setOnClickListener { findNavController().popBackStack() }

        binding.ivEdit.setOnClickListener {
            val navDirection = LocationDetailsFragmentDirections.toAddOrEditLocationFragment()
            // A null id is sent as -1, the same sentinel that onCreate here treats as no id.
            navDirection.locationId = viewModel.locationId ?: -1
            findNavController().navigate(navDirection)
        }

        // pulling to refresh triggers no action here
        binding.pullToRefresh.setOnRefreshListener {
        }

        // The cast is not null-safe, so the layout must contain a SupportMapFragment with id map
        // or this throws.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume reads the values again when the user returns from another
        // screen, such as the edit screen.
        viewModel.loadLocationDataFromLocal()
    }

    override fun onMapReady(map: GoogleMap?) {
        googleMap = map
        //setup google map UI settings
        googleMap?.uiSettings?.setAllGesturesEnabled(false)

        // Styling comes from a raw JSON resource, and gestures were just disabled, so the map
        // stays where addMarkerIfExist puts the camera.
        googleMap?.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style_json))
        addMarkerIfExist()
    }

    /**
     * Needs both coordinates. If either is null, nothing is drawn and the click listener is left
     * unchanged. The old marker is removed first so that repeated loads leave a single marker. The
     * camera then jumps without animation to zoom 15, centred on the marker.
     */
    private fun addMarkerIfExist() {
        if (viewModel.lat != null && viewModel.lng != null) {
            // updates with changes to lat, lng
            val position = LatLng(viewModel.lat!!, viewModel.lng!!)
            val markerOptions = MarkerOptions().position(position)
            locationMarker?.remove()
            locationMarker = googleMap?.addMarker(markerOptions)
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15f))

            binding.mapClickArea.setOnClickListener {
                // Coordinates are read at tap time, so the latest load is used. For lat 52.5 and
                // lng 13.4 the URI is geo:52.5,13.4?q=52.5,13.4, which asks a maps app to show a
                // pin there.
                val uri = Uri.parse("geo:${viewModel.lat!!},${viewModel.lng!!}?q=${viewModel.lat!!},${viewModel.lng!!}")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                requireContext().startActivity(intent)
            }
        }
    }

    override fun getIsNeedShowAddButton(): Boolean {
        // Uses the role stored by the last load, which is RoleType.Other before any load finishes.
        return viewModel.roleType.isManagerOrOwnerOrInstaller()
    }

    override fun onDoorListRefreshed() {
        // Stops the pull-to-refresh spinner once the door list reports that it has refreshed.
        binding.pullToRefresh.isRefreshing = false
    }

    override fun getLocationId(): Long? {
        return viewModel.locationId
    }

    override fun onAddDoorClick() {
        (activity as? BaseActivity<*>)?.doActionOrUpgradeAccount {
            startActivity(Intent(requireContext(), AddDoorActivity::class.java).apply {
                // Casting to Serializable? picks the putExtra overload that also accepts a null
                // id.
                putExtra("add_door_location_id_key", viewModel.locationId as Serializable?)
            })
        }
    }

    override fun onDanalockDoorClick(deviceId: Long, deviceSerialNumber: String, deviceName: String, isOwner: Boolean) {
        val navDirections = LocationDetailsFragmentDirections.toDoorDetailsFragment(deviceId, deviceSerialNumber)
        // Navigates only while this screen is still the current destination, so a second tap
        // arriving after navigation has started does not run the action from the door details
        // screen, where it would not be found.
        if (findNavController().currentDestination?.id == R.id.locationDetailsFragment) findNavController().navigate(navDirections)
    }

    override fun onDoorpadClick(deviceId: Long) {
        val navDirections = LocationDetailsFragmentDirections.toDoorDetailsFragment(deviceId, "")
        // Same guard as onDanalockDoorClick, but with an empty serial number argument.
        if (findNavController().currentDestination?.id == R.id.locationDetailsFragment) findNavController().navigate(navDirections)
    }

    override fun onYaleDoorClick(deviceId: Long) {
        val navDirections = LocationDetailsFragmentDirections.toDoorDetailsFragment(deviceId, "")
        if (findNavController().currentDestination?.id == R.id.locationDetailsFragment) findNavController().navigate(navDirections)
    }

    override fun onDestroyView() {
        // Cleared before super so the child fragment is not referenced after the view is gone.
        doorListFragment = null
        super.onDestroyView()
    }
}
