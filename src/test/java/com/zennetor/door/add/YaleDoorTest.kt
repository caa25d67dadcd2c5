/*
 * Drives the add-door and door-details screens for doors made from a linked provider account's
 * locks, and checks what reaches the backend. yaleUserWithFrontDoor seeds the signed-in user, the
 * linked account with two locks and a door already made from the first lock, so each test calls it
 * before launching an activity. openSetPin and enterPin then walk the PIN form from the door
 * details. The tests check which locks are offered for new doors, the PIN saved from the details
 * screen, and the form's length, match and failure handling.
 */
package com.zennetor.door.add

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennetor.R
import com.zennetor.ui.door.add.yale.add.AddYaleCodeFragment
import com.zennetor.ui.door.details.DoorDetailsFragment
import com.zennetor.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class YaleDoorTest : AddDoorTestBase() {

    /** A signed-in user with a linked Yale account holding two locks; the first is a door already. */
    private fun yaleUserWithFrontDoor(pin: String?): Long {
        signIn()
        loginToYale()
        server.backend.addYaleDevice("ann@yale.example", "Front", "sid-1", "lock", 1, 1)
        server.backend.addYaleDevice("ann@yale.example", "Garage", "sid-2", "lock", 1, 2)
        // ProviderType 2 with YaleSid ties the door to lock sid-1, and pin may be null so the door
        // starts without a PIN, as the PIN tests need; the returned id lets a test delete the door
        // later.
        return addDevice(addLocation(), mapOf("Name" to "Front", "ProviderType" to 2, "YaleSid" to "sid-1", "YalePin" to pin))
    }

    private fun openSetPin(): MainActivity {
        val main = launch(MainActivity::class.java)
        tapItem(main, R.id.rv_doors, "Front")
        tapText(main, "Set Yale PIN")
        // Waits for the fragment swap instead of checking at once, since the tap's navigation can
        // finish later.
        waitUntil { shownFragment(main) is AddYaleCodeFragment }
        return main
    }

    /**
     * again defaults to pin, so one argument enters matching codes, while a second, different
     * value tests the mismatch.
     */
    private fun enterPin(activity: Activity, pin: String, again: String = pin) {
        type(activity, R.id.et_code, pin)
        type(activity, R.id.et_confirm_code, again)
        tap(activity, R.id.tv_save)
    }

    @Test
    fun addsAYaleLockThatIsNotADoorYet() {
        yaleUserWithFrontDoor("123456")
        val main = launch(MainActivity::class.java)
        waitUntil { rows(main).any { "Front" in it } }
        val add = openAddDoor(main)
        tap(add, R.id.yale_container)
        val list = add.findViewById<RecyclerView>(R.id.rv_ble_devices)
        waitUntil { items(list).isNotEmpty() }
        // Only Garage is listed: sid-1 is already the Front door, so locks that are doors already
        // are left out.
        assertEquals(listOf("Garage"), items(list).flatMap { texts(it) })
        tapItem(add, R.id.rv_ble_devices, "Garage")
        // Picking a lock fills the name field with that lock's name.
        assertEquals("Garage", add.findViewById<TextView>(R.id.et_name).text.toString())
        pickAddress(add, "Garage lane 4, Town")
        enterPin(add, "246810")
        // The add screen finishes itself once the door is saved, so the result code and the
        // backend record are read only after that.
        waitUntil { add.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        assertEquals("sid-2", serverDoor("Garage")["YaleSid"].asString)
        assertTrue(serverDoor("Garage")["YalePinAdded"].asBoolean)
    }

    @Test
    fun setsThePinOfADoorFromItsDetails() {
        yaleUserWithFrontDoor(null)
        val main = openSetPin()
        enterPin(main, "135790")
        waitUntil { shownFragment(main) is DoorDetailsFragment }
        assertTrue(serverDoor("Front")["YalePinAdded"].asBoolean)
    }

    @Test
    fun thePinHasSixCharactersEnteredTwiceAndAFailedSetIsShown() {
        val door = yaleUserWithFrontDoor(null)
        val main = openSetPin()
        val code = main.findViewById<TextView>(R.id.et_code)
        // Five characters is one short of six, so the code field shows an error and the backend
        // still has no PIN.
        enterPin(main, "12345")
        assertTrue(isShownAsError(code))
        // Six characters with a different confirmation also fail, and the error again shows on the
        // code field.
        enterPin(main, "123456", "123457")
        assertTrue(isShownAsError(code))
        assertFalse(serverDoor("Front")["YalePinAdded"].asBoolean)

        // Deleting the door on the backend makes the next, valid save fail, so the error dialog
        // can be checked while the PIN form stays shown.
        call("DELETE", "device/$door")
        enterPin(main, "123456")
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals(app.getString(R.string.error_yale_set_code), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertTrue(shownFragment(main) is AddYaleCodeFragment)
    }
}
