/*
 * Shows one location on a styled, non-interactive map and lets the user pick a new address for it
 * or delete it. onCreate passes the navigation argument's id to the view model and loads stored
 * data only when the model is fresh. onViewCreated wires observers and clicks, then requests the
 * map asynchronously. The marker is redrawn from the view model's lat and lng when data arrives,
 * when the map becomes ready and when the address picker returns, so whichever comes last draws
 * it.
 */
package com.zennetor.ui.location.add_edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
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
import com.zennetor.base.BaseVMFragment
import com.zennetor.databinding.FragmentAddEditLocationBinding
import com.zennetor.ui.location.select.SelectAddressActivity
import com.zennetor.util.EventObserver
import kotlin.reflect.KClass

class AddOrEditLocationFragment :
    BaseVMFragment<AddOrEditLocationViewModel, FragmentAddEditLocationBinding>(),
    OnMapReadyCallback {

    private var googleMap: GoogleMap? = null

    private var locationMarker: Marker? = null

    override val viewModelClass: KClass<AddOrEditLocationViewModel> get() {
        return AddOrEditLocationViewModel::class
    }

    override val layoutId: Int get() {
        return R.layout.fragment_add_edit_location
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            AddOrEditLocationFragmentArgs.fromBundle(it).apply {
                // A view model that survived a recreation keeps the user's unsaved edits.
                val isNewViewModel = viewModel.locationId == null
                // isNewViewModel is read before this assignment because a fresh model would no
                // longer show a null id once it is set; ids below zero leave the model's id as it
                // was.
                if (this.locationId > -1)
                    viewModel.locationId = this.locationId
                if (isNewViewModel) viewModel.loadLocationDataFromLocal()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loaded data may arrive before or after the map is ready; addMarkerIfExist only draws
        // once both are present.
        viewModel.notifyDataUpdated.observe(viewLifecycleOwner, EventObserver {
            //update location state
            addMarkerIfExist()
        })
        viewModel.navigateBack.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })
        binding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.ivDelete.setOnClickListener {
            showDeleteDialog()
        }
        binding.tvSetAddress.setOnClickListener {
            showSelectAddressActivity()
        }
        binding.tvAddress.setOnClickListener {
            showSelectAddressActivity()
        }
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment)
            .getMapAsync(this)
    }

    private fun showDeleteDialog() {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.label_delete_location)
            setMessage(
                getString(
                    R.string.delete_location_dialog_description,
                    viewModel.name
                )
            )
            // Deletion runs only after the user confirms; the navigateBack observer pops the
            // screen when the view model signals it.
            setPositiveButton(R.string.yes) { dialog, _ ->
                dialog.dismiss()
                viewModel.deleteLocation()
            }
            setNegativeButton(R.string.no) { dialog, _ ->
                dialog.dismiss()
            }
            create().show()
        }
    }

    private fun showSelectAddressActivity() {
        startActivityForResult(
            Intent(requireContext(), SelectAddressActivity::class.java),
            SelectAddressActivity.SELECT_ADDRESS_REQUEST_CODE
        )
    }

    /**
     * Until this callback runs googleMap is null, so earlier marker calls do nothing; gestures are
     * disabled so the map only displays the position.
     */
    override fun onMapReady(map: GoogleMap?) {
        googleMap = map
        googleMap?.uiSettings?.also {
            it.setAllGesturesEnabled(false)
        }
        googleMap?.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                requireContext(),
                R.raw.map_style_json
            )
        )
        addMarkerIfExist()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from other requests, or a cancelled picker, leave the view model untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == SelectAddressActivity.SELECT_ADDRESS_REQUEST_CODE) {
            // A missing extra yields 1000.0, which lies outside the valid latitude (±90) and
            // longitude (±180) ranges, so it can never be a real coordinate.
            val lat =
                data?.getDoubleExtra("select_address_lat_key", IMPOSSIBLE_LAT_LNG_VALUE)
            val lng =
                data?.getDoubleExtra("select_address_lng_key", IMPOSSIBLE_LAT_LNG_VALUE)
            val address =
                data?.getStringExtra("select_address_name_key")
            // Each coordinate is applied separately; one that was not returned keeps its earlier
            // value.
            if (lat != IMPOSSIBLE_LAT_LNG_VALUE)
                viewModel.lat = lat
            if (lng != IMPOSSIBLE_LAT_LNG_VALUE)
                viewModel.lng = lng
            // A null or blank name keeps the previous address.
            if (!address.isNullOrBlank())
                viewModel.address = address
            addMarkerIfExist()
        }
    }

    /**
     * Needs both coordinates. The old marker is removed first so at most one marker stays on the
     * map; before the map is ready, addMarker is skipped and locationMarker becomes null.
     */
    private fun addMarkerIfExist() {
        val lat = viewModel.lat
        val lng = viewModel.lng
        if (lat != null && lng != null) {
            val latLng = LatLng(lat, lng)
            val markerOptions = MarkerOptions().position(latLng)
            locationMarker?.remove()
            locationMarker = googleMap?.addMarker(markerOptions)
            // Zoom 15 is applied on each redraw, resetting any earlier camera position.
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_CAMERA_ZOOM))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideKeyboard()
    }

    companion object {
        /**
         * Camera zoom used when centring on the marker.
         */
        const val DEFAULT_CAMERA_ZOOM = 15f

        /**
         * Sentinel default for missing coordinate extras in onActivityResult.
         */
        const val IMPOSSIBLE_LAT_LNG_VALUE = 1000.0
    }
}
