/*
 * Adds and edits doorpad doors through the add-a-door flow and the door details screen. Successful
 * saves are checked against the stub server's device record for the code, the code type and the
 * instructions. The type tab index selects the code type: tab 1 is saved as "IDLock", and a stored
 * "Other" shows as tab 2. A blank name or code is marked in the error colour, the form stays open,
 * and nothing reaches the server.
 */
package com.zennetor.door.add

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.zennetor.R
import com.zennetor.ui.door.add.doorpad.AddOrEditDoorpadFragment
import com.zennetor.ui.door.details.DoorDetailsFragment
import com.zennetor.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class DoorpadTest : AddDoorTestBase() {

    /**
     * Presses the tab's own view at [index], so the selection goes through the tab's click
     * handling.
     */
    private fun selectTab(activity: Activity, index: Int) =
        press(activity.findViewById<TabLayout>(R.id.doorpad_type_tab_layout).getTabAt(index)!!.view)

    @Test
    fun addsADoorpadAtANewAddress() {
        signIn()
        val add = openAddDoor()
        tap(add, R.id.doorpad_container)
        type(add, R.id.et_name, "Gate")
        pickAddress(add, "Cabin, Forest road 2, Town", "60.1", "15.2")
        // The second tab (index 1) is the one saved as "IDLock".
        selectTab(add, 1)
        type(add, R.id.et_code, "4321")
        type(add, R.id.et_instruction, "Press # after the code")
        tap(add, R.id.tv_save)
        waitUntil { add.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        val door = serverDoor("Gate")
        assertEquals("4321", door["Code"].asString)
        assertEquals("IDLock", door["DoorCodeType"].asString)
        assertEquals("Press # after the code", door["DoorCodeDescription"].asString)
        val home = launch(MainActivity::class.java)
        waitUntil { rows(home).any { "Gate" in it && "Cabin" in it } }
    }

    @Test
    fun editsADoorpadFromItsDetails() {
        signIn()
        // The doorpad is created directly on the server with ProviderType 1 and code type "Other".
        // The edit form loads it asynchronously, so the test waits for the code field before
        // reading the name and the tab.
        addDevice(addLocation(), mapOf("Name" to "Gate", "ProviderType" to 1, "Code" to "1234", "DoorCodeType" to "Other"))
        val main = launch(MainActivity::class.java)
        tapItem(main, R.id.rv_doors, "Gate")
        tapText(main, "Edit doorpad")
        waitUntil { main.findViewById<TextView>(R.id.et_code)?.text?.toString() == "1234" }
        assertEquals("Gate", main.findViewById<TextView>(R.id.et_name).text.toString())
        assertEquals(2, main.findViewById<TabLayout>(R.id.doorpad_type_tab_layout).selectedTabPosition)

        type(main, R.id.et_code, "9876")
        tap(main, R.id.tv_save)
        waitUntil { shownFragment(main) is DoorDetailsFragment }
        assertEquals("9876", serverDoor("Gate")["Code"].asString)
    }

    @Test
    fun aBlankNameOrCodeIsShownAsAnErrorAndNothingIsSaved() {
        signIn()
        val add = openAddDoor()
        tap(add, R.id.doorpad_container)
        pickAddress(add, "Cabin, Forest road 2, Town")
        // Saving with neither a name nor a code marks both fields. After a name is typed, only the
        // code stays marked, the form stays open and the server has no devices.
        tap(add, R.id.tv_save)
        assertTrue(isShownAsError(add.findViewById(R.id.et_name)))
        assertTrue(isShownAsError(add.findViewById(R.id.et_code)))

        type(add, R.id.et_name, "Gate")
        tap(add, R.id.tv_save)
        assertFalse(isShownAsError(add.findViewById(R.id.et_name)))
        assertTrue(isShownAsError(add.findViewById(R.id.et_code)))
        assertTrue(shownFragment(add) is AddOrEditDoorpadFragment)
        assertEquals(0, call("GET", "user/device").asJsonArray.size())
    }
}
