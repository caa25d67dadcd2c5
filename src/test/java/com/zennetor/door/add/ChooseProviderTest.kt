/*
 * Checks the first add-a-door screen, where the user picks Danalock, Yale or a doorpad. Each
 * provider row shows "On" or "Off" for its login state. Tapping a logged-out provider opens that
 * provider's login dialog in place of its door chooser, while a logged-in Danalock goes straight
 * to its device chooser. Adding a door from a location's list sets up a doorpad there without
 * asking for an address. A failed address search leaves the address unset.
 */
package com.zennetor.door.add

import android.view.View
import android.widget.TextView
import com.zennetor.R
import com.zennetor.ui.auth.login.danalock.LoginToDanalockDialogFragment
import com.zennetor.ui.auth.login.yale.LoginToYaleDialogFragment
import com.zennetor.ui.door.add.AddDoorActivity
import com.zennetor.ui.door.add.danalock.choose_device.ChooseDeviceFragment
import com.zennetor.ui.door.add.yale.choose.ChooseYaleDoorFragment
import com.zennetor.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class ChooseProviderTest : AddDoorTestBase() {

    private fun status(add: AddDoorActivity, id: Int) = add.findViewById<TextView>(id).text.toString()

    /**
     * Login dialogs are found by a tag equal to their class's simple name.
     */
    private fun dialog(add: AddDoorActivity, tag: String?) = add.supportFragmentManager.findFragmentByTag(tag)

    @Test
    fun providersShowTheirLoginStateAndALoggedOutOneAsksToLogIn() {
        signIn()
        loginToDanalock()
        val add = openAddDoor()
        assertEquals("On", status(add, R.id.tv_danalock_status))
        assertEquals("Off", status(add, R.id.tv_yale_status))

        // Yale is logged out here, so its row opens the Yale login dialog, and the Yale door
        // chooser must not be shown.
        tap(add, R.id.yale_container)
        assertNotNull(dialog(add, LoginToYaleDialogFragment::class.simpleName))
        assertTrue(shownFragment(add) !is ChooseYaleDoorFragment)

        // Danalock was logged in before the screen opened, so its row leads straight to the device
        // chooser.
        tap(add, R.id.danalock_container)
        assertTrue(shownFragment(add) is ChooseDeviceFragment)
    }

    @Test
    fun aLoggedOutDanalockAsksToLogInFirst() {
        signIn()
        val add = openAddDoor()
        assertEquals("Off", status(add, R.id.tv_danalock_status))
        tap(add, R.id.danalock_container)
        assertNotNull(dialog(add, LoginToDanalockDialogFragment::class.simpleName))
        assertTrue(shownFragment(add) !is ChooseDeviceFragment)
    }

    @Test
    fun aLocationsAddDoorAddsADoorpadThere() {
        signIn()
        addLocation()
        val main = launch(MainActivity::class.java)
        press(main.findViewById<View>(R.id.iv_profile))
        tapText(main, "Locations")
        tapItem(main, R.id.rv_locations, "Home")
        // The location's own door list has an "Add door" row. The address field is hidden there
        // because the door goes to that location, and the saved doorpad later shows in a home row
        // together with "Home".
        tapItem(main, R.id.rv_doors, "Add door")
        val add = follow(main, AddDoorActivity::class.java)
        settle()
        tap(add, R.id.doorpad_container)
        assertEquals(View.GONE, add.findViewById<View>(R.id.tv_address).visibility)
        type(add, R.id.et_name, "Gate")
        type(add, R.id.et_code, "1234")
        tap(add, R.id.tv_save)
        waitUntil { add.isFinishing }

        val home = launch(MainActivity::class.java)
        waitUntil { rows(home).any { "Gate" in it && "Home" in it } }
    }

    @Test
    fun aFailedAddressSearchShowsWhyAndKeepsTheAddress() {
        signIn()
        val add = openAddDoor()
        tap(add, R.id.doorpad_container)
        // An empty address with empty coordinates ends in an "Enter an address" alert, and the
        // address label keeps its "Set address" text.
        pickAddress(add, "", lat = "", lng = "")
        assertEquals("Enter an address", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertEquals("Set address", add.findViewById<TextView>(R.id.tv_address).text.toString())
    }
}
