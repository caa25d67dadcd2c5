/*
 * Runs the add-door flow: it reads device, location, provider and owner extras from the launching
 * intent, picks the first screen of the navigation graph from the provider id, and keeps the draft
 * door's address and device data in public mutable fields. When no location id is passed, it fills
 * the coordinates and an address from the device's last known location, which is geocoded on a
 * background thread. showSelectAddressActivity opens the Places autocomplete screen. Its result
 * comes back through onActivityResult, which overwrites the address fields and sends
 * ON_ADDRESS_CHANGED_ACTION as a local broadcast so receivers can re-read them.
 */
package com.zennetor.ui.door.add

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.google.android.gms.location.LocationServices
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.zennetor.R
import com.zennetor.base.BaseScannerActivity
import com.zennetor.databinding.ActivityAddDoorBinding
import com.zennetor.domain.model.YaleDeviceInfo
import com.zennetor.util.safe
import com.zennetor.util.view.ProgressUtils
import java.util.Locale

class AddDoorActivity : BaseScannerActivity<ActivityAddDoorBinding>() {

    override val layoutId: Int = R.layout.activity_add_door

    private lateinit var geocoder: Geocoder

    var yaleDeviceInfo: YaleDeviceInfo? = null

    /**
     * -1 marks a value not passed in the intent, because getLongExtra returns this default when
     * the key is absent.
     */
    var deviceId: Long = -1
    /**
     * Stays -1 for a new location, and that value is what starts the current-location lookup in
     * onCreate.
     */
    var locationId: Long = -1
    var deviceName: String = ""
    /**
     * These four fields stay null until the geocoder lookup or the autocomplete result fills them.
     */
    var address: String? = null
    var addressName: String? = null
    var addressLat: Double? = null
    var addressLng: Double? = null

    var deviceSerialNumber: String = ""

    /**
     * The 0L initializer is always replaced in onCreate, where a missing extra yields -1 rather
     * than 0.
     */
    var providerId: Long = 0L
    var isOwner: Boolean = false

    var locked: Boolean = false
    var bleMacAddress: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Places must be initialized before showSelectAddressActivity builds an autocomplete
        // intent.
        Places.initializeWithNewPlacesApiEnabled(applicationContext, getString(R.string.google_maps_key))
        Places.createClient(this)
        // The default locale makes the geocoded address lines follow the device language.
        geocoder = Geocoder(this, Locale.getDefault())

        deviceId = intent.getLongExtra(ADD_DOOR_DEVICE_ID_KEY, -1)
        locationId = intent.getLongExtra(ADD_DOOR_LOCATION_ID_KEY, -1)
        deviceName = safe(intent.getStringExtra(ADD_DOOR_DEVICE_NAME_KEY))
        providerId = safe(intent.getLongExtra(ADD_DOOR_PROVIDER_ID_KEY, -1))
        isOwner = safe(intent.getBooleanExtra(ADD_DOOR_IS_OWNER_KEY, false))
        // Only a door without an existing location gets an address prefilled from the device
        // position.
        if (locationId == -1L) {
            getCurrentLocationAddress()
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // After recreation the nav controller restores its own back stack, so navigating again
        // would push a second start screen.
        if (savedInstanceState == null) {
            setStartDestination()
        }
    }

    // Skips the provider chooser when a lock provider was passed in:
    // 0 = Danalock, 1 = Doorpad, 2 = Yale
    private fun setStartDestination() {
        // With no provider id the chooser screen stays the start destination.
        if (providerId == -1L) {
            return
        }
        // Popping up to the chooser inclusively removes it from the back stack, so Back does not
        // return to it. Provider ids other than 0, 1 and 2 leave the chooser in place.
        val navOptions =
            NavOptions.Builder().setPopUpTo(R.id.chooseLockProviderFragment, true).build()
        when (providerId) {
            0L -> Navigation.findNavController(this, R.id.nav_host_fragment)
                .navigate(R.id.chooseDanalockDoorFragment, Bundle(), navOptions)
            1L -> Navigation.findNavController(this, R.id.nav_host_fragment)
                .navigate(R.id.addDoorpadFragment, Bundle(), navOptions)
            2L -> Navigation.findNavController(this, R.id.nav_host_fragment)
                .navigate(R.id.chooseYaleDoorFragment, Bundle(), navOptions)
        }
    }

    private fun getCurrentLocationAddress() {
        // Without fine-location permission nothing happens; no permission is requested here.
        if (ActivityCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val fusedLocationProviderClient =
                LocationServices.getFusedLocationProviderClient(this)
            // lastLocation can deliver null, and then both coordinates are set to null and
            // geocoding is skipped.
            fusedLocationProviderClient.lastLocation.addOnSuccessListener {
                try {
                    addressLat = it?.latitude
                    addressLng = it?.longitude
                    if (addressLat != null && addressLng != null) {
                        val lat = addressLat!!
                        val lng = addressLng!!
                        // getFromLocation blocks on network I/O, so it runs off the main thread.
                        // The fields are then written back on the UI thread.
                        Thread {
                            try {
                                val addresses = geocoder.getFromLocation(lat, lng, 1)
                                // Only the first result's first address line is used, and it is
                                // null when the geocoder finds nothing.
                                val line = addresses?.getOrNull(0)?.getAddressLine(0)
                                // A place picked meanwhile keeps its own address.
                                runOnUiThread { if (addressLat == lat && addressLng == lng) address = line }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }.start()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun showOrHideProgress(progressData: ProgressUtils.ProgressData) {
        ProgressUtils.changeProgressState(
            binding.includeProgressBarLayout.lottieProgressBar,
            binding.includeProgressBarLayout.progressBarLayout,
            progressData
        )
    }

    override fun preventClicksBehindProgress() {
        // An empty listener makes the overlay consume taps, so views underneath cannot be clicked
        // while progress shows.
        binding.includeProgressBarLayout.progressBarLayout.setOnClickListener { }
    }

    fun showSelectAddressActivity() {
        // Only these fields are filled on the returned Place, and onActivityResult reads exactly
        // these.
        val fields = listOf(
            Place.Field.ID,
            Place.Field.DISPLAY_NAME,
            Place.Field.FORMATTED_ADDRESS,
            Place.Field.LOCATION
        )
        val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
            .build(this)
        // 408 is the place autocomplete request code
        startActivityForResult(intent, 408)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes skip this block and go only to super.
        if (requestCode == 408) {
            when {
                resultCode == Activity.RESULT_OK && data != null -> {
                    val place = Autocomplete.getPlaceFromIntent(data)
                    address = place.formattedAddress
                    addressName = place.displayName
                    // location can be null, which clears the coordinates even though an address was
                    // picked.
                    addressLat = place.location?.latitude
                    addressLng = place.location?.longitude
                }
                // A cancelled picker matches neither branch, so the address fields stay unchanged.
                resultCode == AutocompleteActivity.RESULT_ERROR && data != null -> {
                    val statusMessage = Autocomplete.getStatusFromIntent(data).statusMessage
                    if (!statusMessage.isNullOrBlank()) {
                        showErrorDialog(statusMessage)
                    }
                }
            }

            // The broadcast is sent for every result of this request, including cancel and error,
            // not only after a successful pick.
            val onAddressChangedIntent = Intent(ON_ADDRESS_CHANGED_ACTION)
            LocalBroadcastManager.getInstance(this).sendBroadcast(onAddressChangedIntent)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val ADD_DOOR_REQUEST_CODE: Int = 245
        const val ADD_DOOR_DEVICE_ID_KEY: String = "add_door_device_id_key"
        const val ADD_DOOR_LOCATION_ID_KEY: String = "add_door_location_id_key"
        const val ADD_DOOR_DEVICE_NAME_KEY: String = "add_door_device_name_key"
        const val ADD_DOOR_PROVIDER_ID_KEY: String = "add_door_provider_id_key"
        const val ADD_DOOR_IS_OWNER_KEY: String = "add_door_is_owner_key"
        const val ON_ADDRESS_CHANGED_ACTION = "on_address_changed_action"
    }
}
