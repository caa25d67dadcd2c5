/*
 * Renames a Danalock door and a Yale door through each provider's edit screen, reached from the
 * door's details. In each test the saved name is checked on the stub server's device record. The
 * edit helper waits for the right edit screen and checks that its name field starts with the
 * current name. The Danalock screen saves through tv_enroll and rejects a blank name, while the
 * Yale screen saves through tv_save.
 */
package com.zennetor.door

import android.widget.EditText
import androidx.core.content.ContextCompat
import com.zennetor.R
import com.zennetor.ui.door.details.DoorDetailsFragment
import com.zennetor.ui.door.edit.danalock.EditDanalockDeviceFragment
import com.zennetor.ui.door.edit.yale.EditYaleDeviceFragment
import com.zennetor.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.reflect.KClass

/** Rename a Danalock or Yale door. */
class RenameDoorTest : DoorTestBase() {

    /**
     * Opens the door's details, taps edit, waits until the shown fragment is an instance of
     * [screen], and returns the name field. Before returning, it asserts that the field is
     * prefilled with [name].
     */
    private fun edit(main: MainActivity, name: String, screen: KClass<*>): EditText {
        tap(openDetails(main, name), R.id.tv_edit_device)
        waitUntil { screen.isInstance(shownFragment(main)) }
        settle()
        return shownFragment(main)!!.requireView().findViewById<EditText>(R.id.et_name).also { assertEquals(name, it.text.toString()) }
    }

    @Test
    fun aDanalockDoorIsRenamedAndABlankNameIsAnError() {
        signInUser()
        val lock = addDanalock(addLocation(), "Front door")
        val main = openDoors()
        advertise(lock)
        val field = edit(main, "Front door", EditDanalockDeviceFragment::class)
        // A name of only spaces counts as blank: the field turns the error colour and the server
        // keeps the old name.
        field.setText("  ")
        tap(shownFragment(main)!!, R.id.tv_enroll)
        assertEquals(ContextCompat.getColor(app, R.color.textColorError), field.currentTextColor)
        assertEquals("Front door", server.backend.device(lastDeviceId)["Name"].asString)

        field.setText("Garage")
        tap(shownFragment(main)!!, R.id.tv_enroll)
        // A valid save returns to the details screen, and the new name is then on the server.
        waitUntil { shownFragment(main) is DoorDetailsFragment }
        assertEquals("Garage", server.backend.device(lastDeviceId)["Name"].asString)
    }

    @Test
    fun aYaleDoorIsRenamed() {
        signInUser()
        val door = addYale(addLocation(), "Back door", "yale-9")
        val main = openDoors()
        edit(main, "Back door", EditYaleDeviceFragment::class).setText("Terrace")
        tap(shownFragment(main)!!, R.id.tv_save)
        waitUntil { shownFragment(main) is DoorDetailsFragment }
        assertEquals("Terrace", server.backend.device(door)["Name"].asString)
    }
}
