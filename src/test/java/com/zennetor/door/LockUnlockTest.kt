/*
 * Drives the main screen's door list through lock, unlock and doorpad operations against simulated
 * locks and a stub server. Most tests check the events each operation records and the lock's own
 * state, and several also check the server's record. Every test signs a user in and adds a door at
 * a new location. Danalock doors must also be advertised before the app can reach them over
 * Bluetooth. The tests cover Bluetooth, doorpad and server-side doors, failure paths, stale login
 * tokens, links, NFC tags and the sixty-second timeout.
 */
package com.zennetor.door

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.view.View
import androidx.fragment.app.DialogFragment
import com.prirevel.keys.DLKey
import com.zennetor.R
import com.zennetor.data.db.dao.DeviceDao
import com.zennetor.ui.door.operation.LockUnlockOperationDialog
import com.zennetor.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Lock and unlock a door, and show a doorpad's code. */
class LockUnlockTest : DoorTestBase() {

    /**
     * Finds the lock/unlock dialog among the child fragments of the current primary navigation
     * fragment. It returns null while no such dialog is shown, so it can be polled inside
     * waitUntil; the !! throws if there is no primary navigation fragment.
     */
    private fun dialog(main: MainActivity) = main.supportFragmentManager.primaryNavigationFragment!!
        .childFragmentManager.fragments.filterIsInstance<LockUnlockOperationDialog>().firstOrNull()

    /**
     * Shared setup for the Danalock tests. The lock is advertised only after the door list is
     * open. The activity and the lock are returned together so a test can operate the door and
     * then inspect the lock.
     */
    private fun openWithLock(): Pair<MainActivity, stubs.lock.SimulatedLock> {
        signInUser()
        val lock = addDanalock(addLocation(), "Front door")
        val main = openDoors()
        advertise(lock)
        return main to lock
    }

    @Test
    fun danalockLocksAndUnlocksOverBluetoothAndTheLogReachesTheServer() {
        val (main, lock) = openWithLock()
        val seen = operate(main, "Front door")
        // The first operation on a newly added lock locks it. The last two events are the log
        // entry sent with locked=true and a successful finish, and after that both the simulated
        // lock and the server's device record read as locked.
        assertEquals(listOf("log locked=true", "finished true"), seen.takeLast(2))
        assertTrue(lock.isLocked)
        assertTrue(server.backend.device(lastDeviceId)["Locked"].asBoolean)

        // A fresh advert comes before the second operation. The row's last text now offers
        // "Unlock", and operating it opens the lock and clears the server's Locked flag.
        advertise(lock)
        assertEquals("Unlock", texts(row(main, "Front door")).last())
        assertEquals("finished true", operate(main, "Front door").last())
        assertFalse(lock.isLocked)
        assertFalse(server.backend.device(lastDeviceId)["Locked"].asBoolean)
    }

    @Test
    fun yaleDoorUnlocksThroughTheServer() {
        signInUser()
        // A Yale door is added with no simulated lock and no advert; the test only checks the
        // server's state for "yale-1".
        addYale(addLocation(), "Back door", "yale-1")
        val main = openDoors()
        assertEquals("Unlock", texts(row(main, "Back door")).last())
        assertEquals("finished true", operate(main, "Back door").last())
        assertEquals(false, server.backend.yaleLocked("yale-1"))
        // The row's button text changes only after the list reloads, so it is polled rather than
        // read once.
        waitUntil { texts(row(main, "Back door")).last() == "Lock" } // the list reloads when the dialog is done
    }

    @Test
    fun doorpadShowsItsCodeUntilClosed() {
        signInUser()
        // Pressing a doorpad row's locked-state view opens the dialog. The test waits for the
        // close icon, checks that the code line is the dialog's only text, closes it, and expects
        // a single successful finish event.
        addDoorpad(addLocation(), "Gate", "1234")
        val main = openDoors()
        val seen = record()
        press(row(main, "Gate").findViewById<View>(R.id.tv_locked_state))
        waitUntil { dialog(main)?.dialog?.findViewById<View>(R.id.iv_close)?.visibility == View.VISIBLE }
        assertEquals(listOf("Code: 1234"), texts(dialog(main)!!.requireView()))
        press(dialog(main)!!.requireView().findViewById<View>(R.id.iv_close))
        waitUntil { seen == listOf("finished true") }
    }

    @Test
    fun bluetoothAndLockErrorsCloseTheDialogAsFailed() {
        val (main, lock) = openWithLock()
        // Each case below asserts the full event list and then undoes its own condition, so the
        // next case starts from a working lock. A busy lock fails before any lock step, with BUSY.
        lock.setBusy(true)
        assertEquals(listOf("CONNECTING", "BUSY", "error close", "finished false"), operate(main, "Front door"))
        lock.setBusy(false)

        // With a zero battery level the connection goes ahead, but the lock step fails with
        // LOCKING_ERROR.
        lock.setBatteryLevel(0)
        advertise(lock)
        assertEquals(listOf("CONNECTING", "LOCKING_ERROR", "error close", "finished false"), operate(main, "Front door"))
        lock.setBatteryLevel(90)

        lock.setNearby(false)
        assertEquals(listOf("CONNECTING", "CONNECTING_ERROR", "error close", "finished false"), operate(main, "Front door"))
        advertise(lock)

        // Turning the Bluetooth adapter off also ends in BUSY, the same as a busy lock.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        assertEquals(listOf("CONNECTING", "BUSY", "error close", "finished false"), operate(main, "Front door"))
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)

        // The service already holds a link (to another lock): no connect is tried.
        val other = stubs.lock.LockRegistry.manufacture("C0:FF:EE:00:00:09", "AA:BB:CC:DD:EE:09", false).apply { setNearby(true) }
        // The link to the other lock is opened with an empty callback and stays held for the rest
        // of the test. The operation records no CONNECTING event at all, and the door's own lock
        // stays unlocked.
        app.bluetoothLeEkeyService!!.bleConnect(other.mac, DLKey.DLKeyType.V3) {}
        assertEquals(listOf("error close", "finished false"), operate(main, "Front door"))
        assertFalse(lock.isLocked)
    }

    @Test
    fun aRejectedLoginSyncsTheKeyAndRetriesAndAFailedSyncIsAnAuthenticationError() {
        val (main, lock) = openWithLock()
        val dao = koinGet<DeviceDao>()
        // The phone's copy of the lock's login token goes stale; the list reads it after an operation.
        fun staleToken() = runBlocking { dao.insertDevice(dao.getDeviceById(lastDeviceId)!!.copy(loginToken = "c3RhbGU=")) }
        // The helper stores a copy of the door's device row with a different login token. Per the
        // comment above, the list picks the token up after an operation. The pair of operations
        // that follows therefore still ends with the lock open, because the rejected login is
        // synced and retried.
        staleToken()
        assertEquals("finished true", operate(main, "Front door").last())
        advertise(lock)
        assertEquals("finished true", operate(main, "Front door").last())
        assertFalse(lock.isLocked)

        staleToken()
        assertEquals("finished true", operate(main, "Front door").last())
        advertise(lock)
        // Deleting the device on the server leaves the sync nothing to fetch. The rejected login
        // then surfaces as AUTHENTICATION_ERROR, followed by the error close and a failed finish.
        call("DELETE", "device/$lastDeviceId")
        assertEquals(listOf("AUTHENTICATION_ERROR", "error close", "finished false"), operate(main, "Front door").takeLast(3))
    }

    @Test
    fun aLoginTheLockStillRejectsAfterTheSyncIsAnAuthenticationError() {
        val (main, lock) = openWithLock()
        // The lock drops its owner, so even a freshly synced key is rejected, and the operation
        // ends in AUTHENTICATION_ERROR.
        lock.disenroll(lock.owner) // the lock cloud still hands out the key
        assertEquals(listOf("AUTHENTICATION_ERROR", "error close", "finished false"), operate(main, "Front door").takeLast(3))
    }

    @Test
    fun aDeviceIdFromALinkOrAnNfcTagStartsItsOperationOnceTheLockIsSeen() {
        signInUser()
        val lock = addDanalock(addLocation(), "Front door")
        val seen = record()
        // The device id is passed as an intent extra when the main screen starts. No event is
        // recorded until the advert, and after it the operation runs without any tap and locks the
        // door.
        val main = openDoors(Intent(app, MainActivity::class.java).putExtra("device_id_extra_key", lastDeviceId))
        assertTrue(seen.isEmpty()) // it waits for the lock's advert
        advertise(lock)
        waitUntil { seen.lastOrNull() == "finished true" }
        assertTrue(lock.isLocked)

        // Tags come to MainActivity while it is in front; what it does with one it read (the tag
        // itself cannot be read here: NFCUtils re-parcels it in a layout Robolectric's Parcel refuses).
        val dispatch = shadowOf(shadowOf(NfcAdapter.getDefaultAdapter(app)).intent).savedIntent
        assertEquals(MainActivity::class.java.name, dispatch.component!!.className)
        settle(600)
        advertise(lock)
        main.deviceIdFromBranch = lastDeviceId
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent(MainActivity.ON_NFC_TAG_READ))
        waitUntil { seen.count { it == "finished true" } == 2 }
        assertFalse(lock.isLocked)
    }

    @Test
    fun anOperationThatNeverEndsFailsAfterSixtySeconds() {
        val (main, _) = openWithLock()
        // With the BLE service unset, the dialog stays open and records nothing through 59
        // simulated seconds. Two more seconds cross the sixty-second limit, and the only event is
        // a failed finish.
        app.bluetoothLeEkeyService = null // the BLE service is not bound (yet)
        val seen = record()
        press(row(main, "Front door").findViewById<View>(R.id.tv_locked_state))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59))
        assertTrue(dialog(main) is DialogFragment && seen.isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitUntil { seen == listOf("finished false") }
    }
}
