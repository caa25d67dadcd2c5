/*
 * Lets the user pick a point on a Google map and hands its coordinates and address back to the
 * calling screen. The map loads asynchronously. Once it is ready it is styled, gets a camera-idle
 * listener and, if fine location permission is granted, is centred on the last known device
 * location. Each time the camera stops, a background thread reverse-geocodes the centre, and a
 * counter drops results that are out of date. The confirm button geocodes the centre again, then
 * returns the result through setResult and closes the screen.
 */
package com.zennetor.ui.location.select

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.tasks.OnSuccessListener
import com.zennetor.R
import com.zennetor.base.BaseActivity
import com.zennetor.databinding.ActivitySelectAddressBinding
import com.zennetor.util.view.ProgressUtils
import java.io.IOException
import java.util.Locale

class SelectAddressActivity : BaseActivity<ActivitySelectAddressBinding>(), OnMapReadyCallback,
    GoogleMap.OnCameraIdleListener {

    /**
     * Result contract for the caller: latitude and longitude come back as doubles, and the address
     * line comes back as a String that can be null.
     */
    companion object {
        const val SELECT_ADDRESS_REQUEST_CODE = 408
        const val SELECT_ADDRESS_LAT_KEY = "select_address_lat_key"
        const val SELECT_ADDRESS_LNG_KEY = "select_address_lng_key"
        const val SELECT_ADDRESS_NAME_KEY = "select_address_name_key"
    }

    override val layoutId = R.layout.activity_select_address

    private var googleMap: GoogleMap? = null
    private lateinit var geocoder: Geocoder
    /**
     * Only ever incremented on the UI thread. Each lookup captures its own value. Example: the
     * camera stops at A (count 1) and then at B (count 2), and A's geocode finishes last; 1 != 2,
     * so A's address is discarded.
     */
    private var lookupCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.ivBack.setOnClickListener { finish() }
        binding.tvSelectLocation.setOnClickListener { confirmLocation() }

        // The geocoder must exist before any camera-idle callback. Those callbacks only start
        // after getMapAsync below delivers the map, so this order matters.
        geocoder = Geocoder(this, Locale.getDefault())
        (supportFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment)?.getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap?) {
        this.googleMap = map
        googleMap?.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                this, R.raw.map_style_json
            )
        )

        // The listener is registered before the camera is moved, so the initial jump to the user's
        // location also triggers an address lookup.
        googleMap?.setOnCameraIdleListener(this)

        showUserLocationAndMoveCamera()

    }

    /**
     * Without the permission this returns early. The location button stays hidden, the my-location
     * layer stays off and the camera keeps the map's default position. Enabling the my-location
     * layer needs the permission, so the check must come first. Below API 23 the permission is
     * granted at install time.
     */
    private fun showUserLocationAndMoveCamera() {
        if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        (binding.ivUserLocation).isVisible = true

        googleMap?.isMyLocationEnabled = true

        val mFusedLocationClient: FusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(this)
        // lastLocation is null when no fix is cached. In that case the camera is not moved, but
        // the idle lookup still runs for the default position.
        mFusedLocationClient.lastLocation.addOnSuccessListener(OnSuccessListener<Location?> { location ->

            if (location == null) {
                return@OnSuccessListener
            }

            googleMap?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        location.latitude, location.longitude
                    ), 15f
                )
            )
        })
    }

    override fun onCameraIdle() {
        googleMap?.cameraPosition?.target?.let {
            val lookup = ++lookupCount
            Thread {
                try {
                    // getFromLocation blocks on I/O, so it runs on the worker thread. Asking for
                    // at most one result means an empty list becomes a null address.
                    val address = geocoder.getFromLocation(
                        it.latitude, it.longitude, 1
                    ).getOrNull(0)
                    // The view updates and the read of lookupCount both happen on the UI thread,
                    // so the comparison matches the latest increment.
                    runOnUiThread {
                        // Only the lookup for the latest camera target updates the label.
                        if (lookup != lookupCount) return@runOnUiThread
                        // When no address is found the label is blanked, but the container and the
                        // confirm button are still shown.
                        binding.tvAddress.text = address?.getAddressLine(0).orEmpty()
                        (binding.addressContainer).isVisible = true
                        (binding.tvSelectLocation).isVisible = true
                    }

                } catch (e: IOException) {
                    // On an I/O failure the label keeps its previous text and nothing new is
                    // shown.
                    e.printStackTrace()
                }
            }.start()
        }
    }

    /**
     * Unlike onCameraIdle, this geocodes on the UI thread. If it throws IOException, no result is
     * set and the screen stays open. If no address is found, the name extra is null.
     */
    private fun confirmLocation() {
        googleMap?.cameraPosition?.target?.let {
            try {
                val address = geocoder.getFromLocation(
                    it.latitude, it.longitude, 1
                ).getOrNull(0)
                val returnIntent = Intent()
                returnIntent.putExtra(SELECT_ADDRESS_LAT_KEY, it.latitude)
                returnIntent.putExtra(SELECT_ADDRESS_LNG_KEY, it.longitude)
                returnIntent.putExtra(SELECT_ADDRESS_NAME_KEY, address?.getAddressLine(0))
                setResult(Activity.RESULT_OK, returnIntent);
                finish()
            } catch (e: IOException) {
                e.printStackTrace()

            }
        }
    }

    /**
     * Both overrides are empty, so this screen has no progress overlay behaviour.
     */
    override fun preventClicksBehindProgress() {}

    override fun showOrHideProgress(progressData: ProgressUtils.ProgressData) {
    }
}
