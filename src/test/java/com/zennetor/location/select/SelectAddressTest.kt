/*
 * Checks that the address picker fills in the address found under the map's resting point and
 * hands the name and point back to its caller. mapResting builds a GoogleMap over a dynamic proxy
 * of its delegate interface and keeps the listener the activity registers in idleListener, which
 * the test then calls by hand. The geocoder's result is set before the map is handed over, so the
 * lookup that follows the idle call finds it.
 */
package com.zennetor.location.select

import android.app.Activity
import android.location.Address
import android.location.Geocoder
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.zennetor.AppTestBase
import com.zennetor.R
import com.zennetor.ui.location.select.SelectAddressActivity
import com.zennetor.ui.location.select.SelectAddressActivity.Companion.SELECT_ADDRESS_LAT_KEY
import com.zennetor.ui.location.select.SelectAddressActivity.Companion.SELECT_ADDRESS_LNG_KEY
import com.zennetor.ui.location.select.SelectAddressActivity.Companion.SELECT_ADDRESS_NAME_KEY
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.util.Locale

/**
 * The Google map cannot load under Robolectric (no Play services), so the map is one whose camera
 * rests on a given point: the activity gets it through onMapReady as from the map fragment, and its
 * idle listener fires as the map's would. The address comes from Robolectric's Geocoder.
 */
class SelectAddressTest : AppTestBase() {

    /**
     * Set by the proxy when the activity registers its camera idle listener; it stays null until
     * onMapReady has run, which the non-null call below relies on.
     */
    private var idleListener: Any? = null

    /**
     * The camera always reports target at zoom 15; any other delegate call returns false where the
     * return type is a primitive boolean, since null cannot be unboxed there, and null otherwise.
     */
    private fun mapResting(target: LatLng) = GoogleMap(Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(IGoogleMapDelegate::class.java)
    ) { _, method, args ->
        when (method.name) {
            "getCameraPosition" -> CameraPosition(target, 15f, 0f, 0f)
            "setOnCameraIdleListener" -> { idleListener = args[0]; null }
            else -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        }
    } as IGoogleMapDelegate)

    @Test
    fun addressUnderTheMapCentreGoesBackToTheCaller() {
        signIn()
        val activity = launch(SelectAddressActivity::class.java)
        // The activity's private geocoder field is read by reflection so its Robolectric shadow
        // can be given the address to return.
        val geocoder = SelectAddressActivity::class.java.getDeclaredField("geocoder")
            .apply { isAccessible = true }.get(activity) as Geocoder
        shadowOf(geocoder).setFromLocation(listOf(Address(Locale.getDefault()).apply {
            setAddressLine(0, "Main street 1, Town")
            latitude = 59.3; longitude = 18.0
        }))
        val confirm = activity.findViewById<TextView>(R.id.tv_select_location)
        // The confirm action stays hidden until an address has been found.
        assertEquals(View.GONE, confirm.visibility)

        activity.onMapReady(mapResting(LatLng(59.3, 18.0)))
        // Calls onCameraIdle on the stored listener as the map would; it is made accessible since
        // the listener's class need not be public.
        idleListener!!.javaClass.getMethod("onCameraIdle").apply { isAccessible = true }.invoke(idleListener)
        settle(100)
        // The geocoded address line is shown, and only then does the confirm action appear.
        assertEquals("Main street 1, Town", activity.findViewById<TextView>(R.id.tv_address).text.toString())
        assertEquals(View.VISIBLE, confirm.visibility)

        press(confirm)
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The point comes back as doubles under the picker's keys, read with 0.0 as the default if
        // an extra is missing.
        assertEquals(59.3, result.getDoubleExtra(SELECT_ADDRESS_LAT_KEY, 0.0), 1e-9)
        assertEquals(18.0, result.getDoubleExtra(SELECT_ADDRESS_LNG_KEY, 0.0), 1e-9)
        assertEquals("Main street 1, Town", result.getStringExtra(SELECT_ADDRESS_NAME_KEY))
    }
}
