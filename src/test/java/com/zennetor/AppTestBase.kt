package com.zennetor

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanSettings
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.data.repository.auth.AuthRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.lock.LockRegistry
import stubs.lock.SimulatedLock
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Runs the app as it is joined: ZennetorApp (Koin, preferences, the BLE service), the real screens,
 * Room, Retrofit against the stand-in server (started once a class, with the base URL settings
 * pointed at it before the app builds its Retrofit clients) and the simulated lock.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {

    companion object {
        const val PHONE = "+46701234567"
        const val PASSWORD = "Secret-Pass#2024"

        lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start().useForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    val app: ZennetorApp get() = RuntimeEnvironment.getApplication() as ZennetorApp

    @Before
    fun clearLocks() = LockRegistry.clear()

    /** The host's part: Android creates the manifest's content providers (Firebase's init among them) as the app starts. */
    @Before
    fun createProviders() = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
        .forEach { app.contentResolver.acquireContentProviderClient(it.authority)?.close() }

    @After
    fun stopApp() {
        stopKoin()
    }

    inline fun <reified T : Any> koinGet(): T = KoinContextHandler.get().get()

    /**
     * Lets the main looper and the background calls (HTTP, Room) run until [done] holds. The
     * looper's clock moves on too, so animations (the progress overlay's) play and end.
     */
    fun waitUntil(timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(10)
        }
    }

    /**
     * Taps [view]. The stand-in server answers nothing until the screen has taken in the tap's own
     * changes (its progress overlay coming up), as a real network is never quicker than that.
     */
    fun press(view: View): Boolean = synchronized(server.backend) {
        view.performClick().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /** Lets the main looper and the background calls run for a while, for work with no end to wait on. */
    fun settle(ms: Long = 500) {
        val end = System.currentTimeMillis() + ms
        waitUntil(ms + 1_000) { System.currentTimeMillis() >= end }
    }

    /** A FULL account on the stand-in server, signed in through the app's own login. */
    fun signIn(phone: String = PHONE): Long {
        val id = server.backend.addUser(phone, PASSWORD, "Ann", "Example", "ann@example.com")
        runBlocking { koinGet<AuthRepository>().login(phone, PASSWORD) }
        return id
    }

    /** Starts the activity, as far as its first screen coming in (the user acts on no screen before that). */
    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get().also { activity ->
            if (activity is FragmentActivity) waitUntil { shownFragment(activity).let { it == null || cameIn(it) } }
        }

    /** Starts the activity that [from] started last, as Android would, after checking its class. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val started = shadowOf(from).nextStartedActivity
        assertEquals(type.name, started?.component?.className)
        return launch(type, started)
    }

    /**
     * Whether [fragment] has come on screen: it is resumed (its view's observers, the progress
     * overlay's among them, are active) and the enter transition that it may postpone (the details
     * and profile screens do, until their image loads) has started. Until then the user cannot
     * tap it.
     */
    fun cameIn(fragment: Fragment?) = fragment?.isResumed == true &&
        !(Fragment::class.java.getDeclaredMethod("isPostponed").apply { isAccessible = true }.invoke(fragment) as Boolean)

    /** The fragment shown by the activity's navigation host (or its top fragment). */
    fun shownFragment(activity: FragmentActivity) =
        activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment
            ?: activity.supportFragmentManager.fragments.lastOrNull()

    /** Calls the backend ("api/" + path) or, with [cloudToken], the lock cloud; answers the JSON reply. */
    fun call(method: String, path: String, body: Map<String, Any?>? = null, cloudToken: String? = null): JsonElement {
        val http = URL(server.baseUrl() + (if (cloudToken == null) "api/" else "") + path).openConnection() as HttpURLConnection
        http.requestMethod = method
        http.setRequestProperty("Authorization", "Bearer " + (cloudToken ?: PreferenceManager.accessToken))
        if (body != null) {
            http.doOutput = true
            http.setRequestProperty("Content-Type", "application/json")
            http.outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
        }
        val text = (if (http.responseCode < 400) http.inputStream else http.errorStream).reader().readText()
        check(http.responseCode < 400) { "$method $path: ${http.responseCode} $text" }
        return if (text.isBlank() || text == "ok") JsonObject() else JsonParser.parseString(text)
    }

    fun addDevice(location: Long, body: Map<String, Any?>): Long =
        call("POST", "location/$location/device", body).asJsonObject["Id"].asLong

    /** Puts the lock in range and hands its current advert to the app's running BLE scan. */
    fun advertise(lock: SimulatedLock) {
        lock.setNearby(true)
        shadowOf(BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner).scanCallbacks.forEach {
            it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, lock.scanResult(app))
        }
        settle(200)
    }

    /** The texts that the visible views under [root] show, in layout order. */
    fun texts(root: View): List<String> = when {
        root.visibility != View.VISIBLE -> emptyList()
        root is TextView -> listOfNotNull(root.text?.toString()?.takeIf { it.isNotBlank() })
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }
}
