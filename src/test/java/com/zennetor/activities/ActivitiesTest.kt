/*
 * Drives the activity log screens against the test server. Each UI test first creates logged
 * activity on the server: it adds a door, then sends unlock logs through DeviceRepository. It then
 * opens the log, either from the profile or from one door's details, and reads the RecyclerView
 * rows. The last test skips the screens and feeds ActivitiesAdapter directly to check how rows are
 * grouped into days.
 */
package com.zennetor.activities

import androidx.recyclerview.widget.RecyclerView
import com.zennetor.R
import com.zennetor.SignedInTestBase
import com.zennetor.data.repository.devices.DeviceRepository
import com.zennetor.domain.model.ActivityInfo
import com.zennetor.ui.activities.ActivitiesAdapter
import com.zennetor.ui.activities.ActivitiesFragment
import com.zennetor.ui.door.details.DoorDetailsFragment
import com.zennetor.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar
import java.util.Date

class ActivitiesTest : SignedInTestBase() {

    /** A door and [unlocks] unlocks of it, each of which the server logs as an activity. */
    private fun doorUnlocked(phone: String, name: String, unlocks: Int): Long {
        // Returns the new door's id. The location is created on the server first because the door
        // is added under it, and the unlock logs are sent in a blocking loop, so every entry
        // exists before any screen loads.
        val door = addDoorpad(server.backend.addLocation(phone, "Home", "Street 1", 59.3, 18.0), name)
        runBlocking { repeat(unlocks) { koinGet<DeviceRepository>().sendDeviceUnlockLog(door) } }
        return door
    }

    /**
     * Looked up on each call rather than kept, so every check reads the list shown at that moment.
     */
    private fun list(main: MainActivity) = main.find(R.id.rv_activities) as RecyclerView

    @Test
    fun theLogOfAllDoorsLoadsPageByPageAsTheUserScrolls() {
        signIn("+46704000001")
        // The 24 unlocks plus the door's own added entry make 25 entries: a first page of 20, then
        // 5 more once the last loaded row is reached.
        doorUnlocked("+46704000001", "Front door", 24)
        val main = openProfile()
        main.tap(R.id.tv_activity_logs)
        main.waitFor<ActivitiesFragment>()
        waitUntil { list(main).adapter!!.itemCount == 20 }
        // Rows containing a colon are dropped, so only entry texts are compared. A single distinct
        // text means the first page holds unlocks only, and the added entry comes later in the
        // list.
        assertEquals(listOf("Ann Example unlocked Front door"), texts(list(main)).filterNot { it.contains(":") }.distinct())
        list(main).scrollToPosition(19)
        waitUntil { list(main).adapter!!.itemCount == 25 }
        list(main).scrollToPosition(24)
        settle()
        assertTrue(texts(list(main)).contains("Ann Example added the door Front door"))
    }

    @Test
    fun theLogOfOneDoorFromItsDetails() {
        signIn("+46704000002")
        doorUnlocked("+46704000002", "Front door", 2)
        doorUnlocked("+46704000002", "Back door", 1)
        val main = launch(MainActivity::class.java)
        waitUntil { main.screenTexts().contains("Front door") }
        val doors = main.find(R.id.rv_doors) as RecyclerView
        // Only rows currently attached as children are searched, and first() throws if none shows
        // the door name.
        press((0 until doors.childCount).map { doors.getChildAt(it) }.first { texts(it).contains("Front door") })
        main.waitFor<DoorDetailsFragment>()
        main.tap(R.id.tv_device_logs)
        main.waitFor<ActivitiesFragment>()
        // Three rows are this door's two unlocks and its added entry. The title check shows the
        // list was opened for one door, and the next line shows the other door's unlock is absent.
        waitUntil { main.screenTexts().first() == "Front door" && list(main).adapter!!.itemCount == 3 }
        assertTrue(texts(list(main)).none { it.contains("Back door") })
    }

    @Test
    fun rowsOfOneDayShareASectionHeader() {
        val noon = Calendar.getInstance().apply { set(2026, Calendar.MAY, 10, 12, 0) }.timeInMillis
        val hour = 3600_000L
        val adapter = ActivitiesAdapter()
        // Two rows fall on the day of noon, and two fall 24 and 25 hours earlier on the day
        // before, so only rows 0 and 2 start a section.
        adapter.setItems(listOf(noon + hour, noon, noon - 24 * hour, noon - 25 * hour).mapIndexed { id, time ->
            ActivityInfo(id.toLong(), "", ActivityInfo.Type.DeviceUnlocked, Date(time), "", null, null, null, null)
        })
        assertEquals(listOf("May 10", "May 09"), (0 until 4).filter(adapter::isSection).map { adapter.getSectionHeader(it).toString() })
    }
}
