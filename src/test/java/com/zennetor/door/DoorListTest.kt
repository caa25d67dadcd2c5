/*
 * Checks the home door list built from the server's devices, the local DeviceDao rows and
 * Bluetooth advertisements. Rows are read through DoorTestBase's scrolling helpers as lists of
 * their texts. The tests cover order and lock state, the list-size toggle surviving a new
 * activity, pull-to-refresh, a fast double tap, and the access window of shared keys.
 */
package com.zennetor.door

import android.view.View
import com.zennetor.R
import com.zennetor.data.db.dao.DeviceDao
import kotlinx.coroutines.runBlocking
import com.zennetor.ui.door.details.DoorDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The home list of doors. */
class DoorListTest : DoorTestBase() {

    @Test
    fun homeListsTheServersDoorsFavouritesFirstWithTheScannedLockState() {
        signInUser()
        val home = addLocation()
        // The location gets a company, and the lock's local row is then expected to hold that
        // company's logo as a URL under the server's files/ path.
        server.backend.setLocationCompany(home, server.backend.addCompany(phone, "Acme", byteArrayOf(1, 2, 3)))
        val lock = addDanalock(home, "Front door")
        // Gate is made a favourite, so the expected rows put it first even though the lock was
        // added before it.
        call("POST", "device/${addDoorpad(home, "Gate", "1234")}/favorite")
        val main = openDoors()
        waitUntil { rows(main).size == 2 } // the lock's sync stores it before the list's refresh ends
        val stored = runBlocking { koinGet<DeviceDao>().getDeviceById(lastDeviceId)!! }
        assertEquals(lock.serial, stored.serialNumber)
        assertTrue(stored.companyLogo.startsWith(server.baseUrl() + "files/"))
        assertEquals(listOf(listOf("Gate", "Home", "View code"), listOf("Front door", "Home", "Lock")), rows(main))
        // Until the lock is advertised its lock button is disabled. After advertising with battery
        // level 80, the row gains "80%" between the location and the button, and the button is
        // enabled.
        assertFalse(row(main, "Front door").findViewById<View>(R.id.tv_locked_state).isEnabled)

        lock.setBatteryLevel(80)
        advertise(lock)
        waitUntil { "80%" in texts(row(main, "Front door")) }
        assertEquals(listOf("Front door", "Home", "80%", "Lock"), texts(row(main, "Front door")))
        assertTrue(row(main, "Front door").findViewById<View>(R.id.tv_locked_state).isEnabled)
    }

    @Test
    fun sizeToggleIsKeptPullRefreshesAndARowOpensItsDetails() {
        signInUser()
        val home = addLocation()
        addDoorpad(home, "Gate", "1234")
        val main = openDoors()
        press(main.findViewById<View>(R.id.change_list_view_container))
        settle()
        assertEquals(View.GONE, row(main, "Gate").findViewById<View>(R.id.iv_door_image).visibility)
        // openDoors builds a second MainActivity whose row also hides the image, showing that the
        // toggle outlives the activity.
        assertEquals(View.GONE, row(openDoors(), "Gate").findViewById<View>(R.id.iv_door_image).visibility)

        addDoorpad(home, "Back door", "9999")
        // Back door exists only on the server until the pull triggers a refresh and the list grows
        // to two rows.
        pullToRefresh(main.findViewById(R.id.pull_to_refresh))
        waitUntil { rows(main).size == 2 }

        val gate = row(main, "Gate")
        press(gate)
        // The test only waits for a details screen showing Gate, so a double tap must still land
        // on a usable details screen.
        press(gate) // a quick second tap
        waitUntil { (shownFragment(main) as? DoorDetailsFragment)?.view?.let { "Gate" in texts(it) } == true }
    }

    @Test
    fun aSharedKeyOpensTheDoorOnlyWithinItsAccessTime() {
        signInUser()
        val home = addLocation()
        // Both keys go to one guest: Gate's window ended on 2020-01-02, and Back door's runs to
        // 2099. Signed in as that guest, only Back door's lock button is enabled.
        val guest = shareWithNewUser(listOf(addDoorpad(home, "Gate", "1234")), calendar = "2020-01-01T00:00:00" to "2020-01-02T00:00:00")
        shareWithNewUser(listOf(addDoorpad(home, "Back door", "9999")), calendar = "2020-01-01T00:00:00" to "2099-01-01T00:00:00", guest = guest)
        signInExisting(guest)
        val main = openDoors()
        assertFalse(row(main, "Gate").findViewById<View>(R.id.tv_locked_state).isEnabled)
        assertTrue(row(main, "Back door").findViewById<View>(R.id.tv_locked_state).isEnabled)
    }
}
