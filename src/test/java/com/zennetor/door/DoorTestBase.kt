package com.zennetor.door

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanSettings
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.os.Looper
import android.content.pm.PackageManager
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.view.animation.Animation
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zennetor.AppTestBase
import com.zennetor.R
import com.zennetor.ZennetorApp
import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.ui.door.details.DoorDetailsFragment
import com.zennetor.ui.door.operation.LockUnlockOperationDialog
import com.zennetor.data.repository.auth.AuthRepository
import androidx.fragment.app.Fragment
import kotlinx.coroutines.runBlocking
import com.zennetor.ui.main.MainActivity
import com.zennetor.util.bluetooth.BleScanner
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNfcAdapter
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import stubs.lock.LockRegistry
import stubs.lock.SimulatedLock
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Doors seeded through the stand-in server's endpoints as the signed-in user, locks enrolled to the
 * user's lock-cloud account and placed in range, and the phone's Bluetooth and NFC switched on.
 */
abstract class DoorTestBase : AppTestBase() {

    lateinit var mainController: ActivityController<MainActivity>

    /** The signed-in user's phone: each test signs in a new user of the class's one server. */
    var phone = PHONE

    fun signInUser(): Long {
        phone = "+4670" + (1000000 + users++)
        return signIn(phone)
    }

    companion object {
        private var users = 0
        private var locks = 0
    }

    fun addLocation(): Long = server.backend.addLocation(phone, "Home", "Main street 1", 59.3, 18.0)

    fun addDoorpad(location: Long, name: String, code: String) = addDevice(location, mapOf("Name" to name, "ProviderType" to 1, "Code" to code))

    /** A Yale lock of the user's linked Yale account, added as a door with its PIN set. */
    fun addYale(location: Long, name: String, sid: String, pin: String? = "123456"): Long {
        server.backend.addYaleAccount("yale$phone", "yale-pw")
        server.backend.addYaleDevice("yale$phone", name, sid, "lock", 1, 1)
        call("POST", "provider/yale/login", mapOf("Username" to "yale$phone", "Password" to "yale-pw"))
        return addDevice(location, mapOf("Name" to name, "ProviderType" to 2, "YaleSid" to sid, "YalePin" to pin))
    }

    /** A lock enrolled to the user's lock-cloud account and registered on a new door of [location]. */
    fun addDanalock(location: Long, name: String, universal: Boolean = false): SimulatedLock {
        locks++
        val lock = LockRegistry.manufacture("C0:FF:EE:00:%02X:01".format(locks), "AA:BB:CC:DD:%02X:01".format(locks), universal)
        val cloud = call("POST", "provider/danalock/user/${server.backend.userId(phone)}/reset", mapOf("Username" to "cloud$phone", "Password" to "pw"))
            .asJsonObject["AccessToken"].asString
        val path = "ekey/v3/devices/${lock.serial}"
        val enrollment = call("POST", "$path/enrollment_token", mapOf(), cloud).asJsonObject["enrollment_token"].asString
        val result = Base64.encodeToString(lock.enroll(Base64.decode(enrollment, Base64.DEFAULT)), Base64.NO_WRAP)
        val confirmation = call("POST", "$path/enrollment_confirmation_token", mapOf("enrollment_result_token" to result), cloud)
            .asJsonObject["enrollment_confirmation_token"].asString
        lock.enrollConfirm(Base64.decode(confirmation, Base64.DEFAULT))
        lastDeviceId = addDevice(location, mapOf("Name" to name, "ProviderType" to 0, "SerialNumber" to lock.serial))
        return lock
    }

    var lastDeviceId = -1L

    /** MainActivity as the signed-in user opens it (Bluetooth and NFC on), once its list has loaded. */
    fun openDoors(intent: Intent? = null): MainActivity {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
        mainController = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        waitUntil { rows(mainController.get()).isNotEmpty() }
        settle()
        return mainController.get()
    }

    /**
     * Each test is a fresh start of the app, as a new process would be: the process-wide
     * singletons that keep platform objects of an earlier test's app (the local broadcast manager,
     * the BLE scanner's adapter and scanner, the scan results) start empty again. Frames follow the
     * looper clock, so the progress animation loops for as long as a call runs, as on a phone.
     */
    @Before
    fun freshProcess() {
        ShadowChoreographer.setPaused(true)
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        listOf("bluetoothAdapter", "MBTLeScanner").forEach {
            BleScanner::class.java.getDeclaredField(it).apply { isAccessible = true }.set(BleScanner.getInstance(), null)
        }
        ZennetorApp.bleDevices.value = mutableMapOf()
    }

    /**
     * Logs the current user out and another in (through the app), a user the server already has.
     * The open door list is left first, so none of its calls runs on into the new session.
     */
    fun signInExisting(phone: String) {
        if (::mainController.isInitialized) mainController.pause().stop().destroy()
        var loggedOut = false
        PreferenceManager.logout { loggedOut = true }
        waitUntil { loggedOut }
        this.phone = phone
        runBlocking { koinGet<AuthRepository>().login(phone, PASSWORD) }
    }

    /**
     * Shares the devices with [guest] (by default a new user) in a key of [role], limited to
     * [calendar]'s interval when given, as the signed-in owner; answers the guest's phone.
     */
    fun shareWithNewUser(devices: List<Long>, role: Int = 6, calendar: Pair<String, String>? = null, guest: String? = null): String {
        val guest = guest ?: ("+4671" + (1000000 + users++)).also { server.backend.addUser(it, PASSWORD, "Bo", "Guest", "bo@example.com") }
        val calendarId = calendar?.let {
            call("POST", "calendar", mapOf("AccessIntervals" to listOf(mapOf("StartDate" to it.first, "EndDate" to it.second))))
                .asJsonObject["Id"].asLong
        }
        call("POST", "device/invite", mapOf("Name" to "Bo", "PhoneNumber" to guest, "RoleType" to role, "CalendarId" to calendarId, "DeviceIds" to devices))
        return guest
    }

    /** Taps the row and answers the details screen once it shows the door. */
    fun openDetails(main: MainActivity, name: String): Fragment {
        waitUntil { rows(main).any { name in it } }
        press(row(main, name))
        waitUntil { (shownFragment(main) as? DoorDetailsFragment)?.takeIf { cameIn(it) }?.let { name in texts(it.requireView()) } == true }
        settle()
        return shownFragment(main)!!
    }

    fun back(main: MainActivity) {
        Navigation.findNavController(main, R.id.nav_host_fragment).popBackStack()
        settle()
    }

    /** Answers "yes" in the confirmation dialog shown last. */
    fun confirm() {
        press(ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last().getButton(DialogInterface.BUTTON_POSITIVE))
        settle()
    }

    /** The dialog shown last that has the view [id]. */
    fun dialogWith(id: Int): android.app.Dialog = ShadowDialog.getShownDialogs().last { it.findViewById<View>(id) != null }

    /** The messages of the dialogs shown so far (other parts of the app may show theirs meanwhile). */
    fun errors(): List<String> =
        ShadowDialog.getShownDialogs().filterIsInstance<android.app.AlertDialog>().map { shadowOf(it).message.toString() }

    fun tap(screen: Fragment, id: Int) {
        press(screen.requireView().findViewById<View>(id))
        settle()
    }

    /** The door rows of the list, as their texts, read as a user scrolls down it (then back to the top). */
    fun rows(main: MainActivity): List<List<String>> = mutableListOf<List<String>>().also { rows ->
        scrollTo(main) { rows += texts(it); false }
        scrollTo(main) { true }
    }

    /** The door's row, scrolled into view as a user would before tapping it. */
    fun row(main: MainActivity, name: String): View = scrollTo(main) { name in texts(it) }!!

    /**
     * Scrolls the list down a row at a time, with frames running so that each row is laid out and
     * bound as on screen, until [found] holds for a row; answers that row.
     */
    private fun scrollTo(main: MainActivity, found: (View) -> Boolean): View? {
        val list = main.findViewById<RecyclerView>(R.id.rv_doors) ?: return null
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val row = list.findViewHolderForAdapterPosition(position)?.itemView ?: continue
            if (found(row)) return row
        }
        return null
    }

    /** Taps the row's lock button and lets the operation run; answers what it relayed and how it ended. */
    fun operate(main: MainActivity, name: String): List<String> {
        waitUntil { Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination?.id == R.id.mainDoorList }
        val seen = record()
        val button = row(main, name).findViewById<View>(R.id.tv_locked_state)
        check(button.isEnabled)
        press(button)
        waitUntil { seen.any { it.startsWith("finished") } }
        settle(600) // the dialog leaves the back stack; the button takes taps again after 500 ms
        return seen
    }

    /**
     * Records the operation broadcasts between the door list and the dialog: the states relayed,
     * the error close, the log request and the dialog's final result.
     */
    fun record(): MutableList<String> {
        val seen = mutableListOf<String>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                seen += when (intent.action) {
                    LockUnlockOperationDialog.CHANGE_DOOR_OPERATION_STATE_ACTION ->
                        intent.getSerializableExtra(LockUnlockOperationDialog.CHANGE_DOOR_OPERATION_STATE_VALUE).toString()
                    LockUnlockOperationDialog.SEND_DEVICE_LOG_ACTION ->
                        "log locked=" + intent.getBooleanExtra(LockUnlockOperationDialog.SEND_DEVICE_LOG_LOCKED_NOW_KEY, false)
                    LockUnlockOperationDialog.LOCK_UNLOCK_OPERATION_FINISHED ->
                        "finished " + intent.getBooleanExtra(LockUnlockOperationDialog.LOCK_UNLOCK_OPERATION_SUCCESSFUL, false)
                    else -> "error close"
                }
            }
        }
        val filter = IntentFilter().apply {
            addAction(LockUnlockOperationDialog.CHANGE_DOOR_OPERATION_STATE_ACTION)
            addAction(LockUnlockOperationDialog.HIDE_DIALOG_WITH_ERROR_ACTION)
            addAction(LockUnlockOperationDialog.SEND_DEVICE_LOG_ACTION)
            addAction(LockUnlockOperationDialog.LOCK_UNLOCK_OPERATION_FINISHED)
        }
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, filter)
        return seen
    }

    /**
     * Pulls the list down far enough to refresh, as a finger would. The layout then animates its
     * spinner into place and refreshes when that animation ends; Robolectric draws no frames, so
     * the end of the animation is delivered here.
     */
    fun pullToRefresh(view: SwipeRefreshLayout) {
        val y = view.height / 4f
        val moves = (0..8).map { MotionEvent.ACTION_MOVE to y + 50 * it }
        (listOf(MotionEvent.ACTION_DOWN to y) + moves + (MotionEvent.ACTION_UP to y + 400)).forEach { (action, at) ->
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, view.width / 2f, at, 0))
        }
        check(view.isRefreshing)
        val animationEnd = SwipeRefreshLayout::class.java.getDeclaredField("mRefreshListener").apply { isAccessible = true }
        (animationEnd.get(view) as Animation.AnimationListener).onAnimationEnd(null)
    }
}
