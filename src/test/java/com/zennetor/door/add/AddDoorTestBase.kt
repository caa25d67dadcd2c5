package com.zennetor.door.add

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanSettings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zennetor.AppTestBase
import com.zennetor.R
import com.zennetor.ZennetorApp
import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.data.repository.auth.AuthRepository
import com.zennetor.ui.door.add.AddDoorActivity
import com.zennetor.ui.main.MainActivity
import com.zennetor.util.bluetooth.BleScanner
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.lock.SimulatedLock
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * The add-a-door jobs as a signed-in FULL user reaches them (home -> profile -> "Add door"), with
 * location and Bluetooth on, against a fresh stand-in server for each test.
 */
abstract class AddDoorTestBase : AppTestBase() {

    /**
     * A fresh install each test: a fresh server (same port, so the app's URLs hold), no scan results
     * or Bluetooth handles kept from the last test's process statics, and frames that follow the
     * clock (so the progress overlay loops as long as its call).
     */
    @Before
    fun freshStart() {
        val port = server.port()
        server.stop()
        server = StubServer.start(port)
        ZennetorApp.bleDevices.value?.clear()
        BleScanner.getInstance().let { scanner ->
            listOf("bluetoothAdapter", "MBTLeScanner").forEach { scanner.javaClass.getDeclaredField(it).apply { isAccessible = true }.set(scanner, null) }
        }
        ShadowChoreographer.setPaused(true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
    }

    fun loginToDanalock() = runBlocking { koinGet<AuthRepository>().loginToDanalock("ann@example.com", "Lock-pass1") }

    fun loginToYale() {
        server.backend.addYaleAccount("ann@yale.example", "Yale-pass1")
        runBlocking { koinGet<AuthRepository>().loginToYale("ann@yale.example", "Yale-pass1") }
    }

    fun addLocation(): Long = server.backend.addLocation(PHONE, "Home", "Main street 1", 59.3, 18.0)

    /** The server's record of the user's door called [name]. */
    fun serverDoor(name: String): JsonObject = call("GET", "user/device").asJsonArray
        .map { it.asJsonObject["Device"].asJsonObject }.first { it["Name"].asString == name }

    fun openAddDoor(main: MainActivity = launch(MainActivity::class.java)): AddDoorActivity {
        press(main.findViewById<View>(R.id.iv_profile))
        tapText(main, "Add door")
        return follow(main, AddDoorActivity::class.java).also { settle() }
    }

    /** Taps the address, types it into the autocomplete screen and hands its result back. */
    fun pickAddress(add: AddDoorActivity, address: String, lat: String = "59.3", lng: String = "18.0") {
        press(add.findViewById<View>(R.id.tv_address))
        val search = follow(add, AutocompleteActivity::class.java)
        search.window.decorView.findViewWithTag<EditText>("autocomplete_address").setText(address)
        search.window.decorView.findViewWithTag<EditText>("autocomplete_lat").setText(lat)
        search.window.decorView.findViewWithTag<EditText>("autocomplete_lng").setText(lng)
        press(search.window.decorView.findViewWithTag<View>("autocomplete_ok"))
        shadowOf(add).receiveResult(shadowOf(add).nextStartedActivityForResult.intent,
            shadowOf(search).resultCode, shadowOf(search).resultIntent)
        settle(100)
    }

    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    fun tap(activity: Activity, id: Int) = press(activity.findViewById<View>(id)).also { settle() }

    /** Waits until the screen shows [text], then taps the view that shows it. */
    fun tapText(activity: Activity, text: String) {
        waitUntil { text in texts(activity.window.decorView) }
        press(find(activity.window.decorView) { it is TextView && it.text.toString() == text && it.isShown }!!)
        settle()
    }

    /** The rows of a list, laid out, so they can be read and tapped. */
    fun items(list: RecyclerView?): List<View> {
        list ?: return emptyList()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 5000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The door list's rows (home, a location's or the unregistered doors), as their texts. */
    fun rows(activity: Activity) = items(activity.findViewById(R.id.rv_doors)).map { texts(it) }

    /** Waits until the list shows a row with [text], then taps the text: a clickable view of it, else the row. */
    fun tapItem(activity: Activity, list: Int, text: String) {
        waitUntil { items(activity.findViewById(list)).any { text in texts(it) } }
        val row = items(activity.findViewById(list)).first { text in texts(it) }
        press((find(row) { it is TextView && it.text.toString() == text && it.isClickable } ?: row))
        settle()
    }

    private fun find(view: View, match: (View) -> Boolean): View? = if (match(view)) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }

    fun isShownAsError(view: TextView) = view.currentTextColor == ContextCompat.getColor(app, R.color.textColorError)
}
