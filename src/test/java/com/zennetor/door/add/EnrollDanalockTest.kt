/*
 * Enrolls simulated Danalock locks, found by a Bluetooth scan, as doors and registers existing
 * doors to them. The stub lock cloud records each lock's owner and name. Locks are advertised to
 * the add screen's running scan and picked from its list by serial. The tests check that only
 * unenrolled locks are listed, that a name, an address and a free Bluetooth link are all required,
 * and that a lock taken by another phone mid-enrollment adds no door. enrollToNeighbour plays that
 * other phone by running the enroll and confirm handshake directly.
 */
package com.zennetor.door.add

import android.app.Activity
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prirevel.keys.DLKey
import com.zennetor.R
import com.zennetor.data.remote.retrofit.DanalockApi
import com.zennetor.ui.door.add.AddDoorActivity
import com.zennetor.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.lock.LockCloudKeys
import stubs.lock.LockRegistry
import stubs.lock.SimulatedLock
import java.lang.reflect.Proxy

class EnrollDanalockTest : AddDoorTestBase() {

    /**
     * The digit [n] completes both addresses, so n=1 gives C0:FF:EE:00:00:01 and
     * AA:BB:CC:DD:EE:01.
     */
    private fun lock(n: Int) = LockRegistry.manufacture("C0:FF:EE:00:00:0$n", "AA:BB:CC:DD:EE:0$n", false)

    /**
     * Flattens the texts of every laid-out row in the scan list into one list, so a serial can be
     * looked up directly.
     */
    private fun lockList(add: AddDoorActivity) = items(add.findViewById<RecyclerView>(R.id.rv_ble_devices)).flatMap { texts(it) }

    /** Advertises the locks to the running scan and taps the one listed as [serial]. */
    private fun pickLock(add: AddDoorActivity, serial: String, vararg nearby: SimulatedLock) {
        nearby.forEach { advertise(it) }
        waitUntil { serial in lockList(add) }
        press(items(add.findViewById(R.id.rv_ble_devices)).first { serial in texts(it) })
        settle()
    }

    /** Picks [lock] and enrolls it as "Front door" at a new address. */
    private fun enrollAsFrontDoor(add: AddDoorActivity, lock: SimulatedLock) {
        tap(add, R.id.danalock_container)
        pickLock(add, lock.serial, lock)
        type(add, R.id.et_name, "Front door")
        pickAddress(add, "Home, Main street 1, Town")
        tap(add, R.id.tv_enroll)
    }

    /** Another phone takes the lock, as its own user "neighbour". */
    private fun enrollToNeighbour(lock: SimulatedLock) {
        // The enrollment token is issued for the serial and "neighbour" and base64-decoded for the
        // lock. The lock's reply is re-encoded without line wraps to get the confirmation, which
        // is decoded and confirmed. After this the lock's owner is "neighbour".
        val result = lock.enroll(Base64.decode(LockCloudKeys.issueEnrollmentToken(lock.serial, "neighbour"), Base64.DEFAULT))
        lock.enrollConfirm(Base64.decode(LockCloudKeys.confirmEnrollment(lock.serial, Base64.encodeToString(result, Base64.NO_WRAP)), Base64.DEFAULT))
    }

    @Test
    fun enrollsANearbyLockIntoANewDoorThatThenLocks() {
        signIn()
        loginToDanalock()
        val lock = lock(1)
        val main = launch(MainActivity::class.java)
        val add = openAddDoor(main)
        enrollAsFrontDoor(add, lock)
        waitUntil { add.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        // A finished enrollment leaves the cloud owning the lock as the Danalock login user and
        // naming it after the door.
        assertEquals("ann@example.com", server.cloud.ownerOf(lock.serial))
        assertEquals("Front door", server.cloud.nameOf(lock.serial))
        val home = launch(MainActivity::class.java)
        waitUntil { rows(home).any { "Front door" in it && "Home" in it } }
        advertise(lock)
        // After a fresh advert, pressing the new row's locked-state view locks the lock, which
        // shows the door works end to end.
        press(items(home.findViewById(R.id.rv_doors)).first { "Front door" in texts(it) }.findViewById<View>(R.id.tv_locked_state))
        waitUntil { lock.isLocked }
    }

    @Test
    fun registersAnExistingDoorFromItsDetails() {
        signIn()
        loginToDanalock()
        // A door with ProviderType 0 and no lock shows under "Unregistered doors". Its "Register
        // door" opens the add screen with the door's name already filled in.
        addDevice(addLocation(), mapOf("Name" to "Back door", "ProviderType" to 0))
        val lock = lock(2)
        val main = launch(MainActivity::class.java)
        press(main.findViewById<View>(R.id.iv_profile))
        tapText(main, "Unregistered doors")
        tapItem(main, R.id.rv_doors, "Back door")
        waitUntil { texts(main.window.decorView).containsAll(listOf("Back door", "Register door")) }
        tapText(main, "Register door")
        val add = follow(main, AddDoorActivity::class.java)
        settle()
        pickLock(add, lock.serial, lock)
        assertEquals("Back door", add.findViewById<TextView>(R.id.et_name).text.toString())
        tap(add, R.id.tv_enroll)
        waitUntil { add.isFinishing }

        assertEquals("Back door", server.cloud.nameOf(lock.serial))
        val home = launch(MainActivity::class.java)
        waitUntil { rows(home).any { "Back door" in it } }
    }

    @Test
    fun listsOnlyUnenrolledLocksAndRefreshChecksAgain() {
        signIn()
        loginToDanalock()
        val free = lock(1)
        val taken = lock(2)
        // The taken lock is enrolled to the neighbour before the scan, so only the free lock's
        // serial is listed.
        enrollToNeighbour(taken)
        val add = openAddDoor()
        tap(add, R.id.danalock_container)
        advertise(free)
        advertise(taken)
        waitUntil { lockList(add).isNotEmpty() }
        settle()
        assertEquals(listOf(free.serial), lockList(add))

        taken.disenroll("neighbour")
        // Refresh restarts the check, so both locks are advertised again, and the released lock
        // now appears as well.
        tap(add, R.id.iv_refresh)
        advertise(free)
        advertise(taken)
        waitUntil { lockList(add).size == 2 }
    }

    @Test
    fun enrollNeedsANameAnAddressAndAFreeBluetoothLink() {
        signIn()
        loginToDanalock()
        val lock = lock(1)
        val other = lock(2).apply { setNearby(true) }
        val add = openAddDoor()
        tap(add, R.id.danalock_container)
        pickLock(add, lock.serial, lock)

        // With neither a name nor an address, both are marked. After a name is typed, only the
        // address stays marked.
        tap(add, R.id.tv_enroll)
        assertTrue(isShownAsError(add.findViewById(R.id.et_name)))
        assertTrue(isShownAsError(add.findViewById(R.id.tv_address)))

        type(add, R.id.et_name, "Front door")
        tap(add, R.id.tv_enroll)
        assertFalse(isShownAsError(add.findViewById(R.id.et_name)))
        assertTrue(isShownAsError(add.findViewById(R.id.tv_address)))

        pickAddress(add, "Home, Main street 1, Town")
        // A held link to another lock makes the enroll show the device-busy alert. The progress
        // overlay then clears, the screen stays open and the lock gets no owner.
        app.bluetoothLeEkeyService!!.bleConnect(other.mac, DLKey.DLKeyType.V3) {}
        tap(add, R.id.tv_enroll)
        assertEquals(app.getString(R.string.error_device_busy), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        waitUntil { !add.findViewById<View>(R.id.progress_bar_layout).isShown }
        assertFalse(add.isFinishing)
        assertNull(server.cloud.ownerOf(lock.serial))
    }

    @Test
    fun aLockTakenByAnotherPhoneBeforeItsConfirmationAddsNoDoor() {
        val lock = lock(1)
        val api = koinGet<DanalockApi>()
        // The Koin override is loaded before sign-in, so the app resolves the proxy in place of
        // the real DanalockApi. The proxy forwards every call, but before it fetches the
        // confirmation token it lets the neighbour enroll the lock. args.orEmpty() covers methods
        // called with no arguments.
        loadKoinModules(module(override = true) {
            single {
                Proxy.newProxyInstance(api.javaClass.classLoader, arrayOf(DanalockApi::class.java)) { _, method, args ->
                    if (method.name == "getEnrollmentConfirmationToken") enrollToNeighbour(lock)
                    method.invoke(api, *args.orEmpty())
                } as DanalockApi
            }
        })
        signIn()
        loginToDanalock()
        val add = openAddDoor()
        enrollAsFrontDoor(add, lock)
        waitUntil { add.isFinishing }

        // The neighbour keeps the lock and the server lists no devices for the user.
        assertEquals("neighbour", lock.owner)
        assertTrue(call("GET", "user/device").asJsonArray.isEmpty)
    }
}
