/*
 * Tests the Danalock and Universal Module settings screens against a SimulatedLock. Values are
 * read from the lock into the controls and changes are stored back on the lock. Manual and
 * automatic calibration move the lock, and a busy or vanished lock sends the user back to details
 * with an error. openSettings does the shared setup and returns the activity, the lock and the
 * settings view once its content scroll view is shown.
 */
package com.zennetor.door

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.poly_control.dmi.Dmi_AfiClient_Lock.AFI_LOCK_MECHANISM_SETTING.SPEED
import com.poly_control.dmi.Dmi_AfiClient_Lock.AFI_LOCK_MECHANISM_SETTING.TWIST_ASSIST
import com.poly_control.dmi.Dmi_AfiClient_UMV3
import com.zennetor.R
import com.zennetor.ZennetorApp
import com.zennetor.ui.door.details.DoorDetailsFragment
import com.zennetor.ui.door.settings.lock.DanalockSettingsFragment
import com.zennetor.ui.door.settings.um.DanalockUMSettingsFragment
import com.zennetor.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.lock.SimulatedLock
import kotlin.reflect.KClass

/** Danalock settings and calibration; Universal Module settings. */
class LockSettingsTest : DoorTestBase() {

    private fun openSettings(universal: Boolean = false): Triple<MainActivity, SimulatedLock, View> {
        signInUser()
        val lock = addDanalock(addLocation(), "Front door", universal)
        // Only the plain lock is given SPEED and TWIST_ASSIST values. The Universal Module screen
        // reads output settings instead.
        if (!universal) lock.setSettings(mapOf(SPEED to 3, TWIST_ASSIST to 1))
        val main = openDoors()
        advertise(lock)
        tap(openDetails(main, "Front door"), R.id.tv_settings)
        val screen: KClass<*> = if (universal) DanalockUMSettingsFragment::class else DanalockSettingsFragment::class
        waitUntil { screen.isInstance(shownFragment(main)) && shownFragment(main)!!.requireView().findViewById<View>(R.id.content_scroll_view).isShown }
        settle()
        return Triple(main, lock, shownFragment(main)!!.requireView())
    }

    @Test
    fun theLocksSettingsAreReadAndSavedAndTheLockIsCalibrated() {
        val (main, lock, screen) = openSettings()
        // SPEED 3 shows as progress 2, and setting progress 0 later stores SPEED 1, so the seek
        // bar sits one below the lock's speed value.
        assertEquals(2, screen.findViewById<SeekBar>(R.id.speed_seek_bar).progress)
        assertTrue(screen.findViewById<SwitchCompat>(R.id.switch_twist_assist).isChecked)

        // During manual calibration, the first save with the lock at 10 leaves it locked. The
        // second save, at 100, leaves it unlocked and closes the dialog.
        lock.setPosition(10)
        press(screen.findViewById<View>(R.id.tv_manual_calibration))
        press(dialogWith(R.id.tv_save).findViewById<View>(R.id.tv_save))
        settle()
        assertTrue(lock.isLocked)
        lock.setPosition(100)
        press(dialogWith(R.id.tv_save).findViewById<View>(R.id.tv_save))
        settle()
        assertFalse(lock.isLocked)
        assertFalse(dialogWith(R.id.tv_save).isShowing)

        lock.setPosition(45)
        // Automatic calibration started at position 45 ends with the lock at 90.
        press(screen.findViewById<View>(R.id.tv_auto_calibration))
        settle()
        assertEquals(90, lock.position)

        screen.findViewById<SeekBar>(R.id.speed_seek_bar).progress = 0
        press(screen.findViewById<View>(R.id.tv_store_changes))
        // Storing the changes returns to the details screen, after which the lock reports SPEED 1.
        waitUntil { shownFragment(main) is DoorDetailsFragment }
        assertEquals(1, lock.getSettings(listOf(SPEED))[SPEED])
    }

    @Test
    fun settingsGoBackWithAnErrorWhenTheLockIsBusyOrNoLongerInRange() {
        signInUser()
        val lock = addDanalock(addLocation(), "Front door")
        val main = openDoors()
        advertise(lock)
        val details = openDetails(main, "Front door")
        // While the lock is busy, opening settings returns to details with error_device_busy among
        // the shown dialog messages.
        lock.setBusy(true) // another phone holds it
        tap(details, R.id.tv_settings)
        waitUntil { shownFragment(main) is DoorDetailsFragment && app.getString(R.string.error_device_busy) in errors() }
        lock.setBusy(false)

        // The click is made without settling, so the scan map can be emptied before the settings
        // screen's work runs. The screen then finds the lock gone and returns with
        // error_device_not_nearby.
        details.requireView().findViewById<View>(R.id.tv_settings).performClick()
        ZennetorApp.bleDevices.value = mutableMapOf() // its scan entry expires as the screen opens
        waitUntil { shownFragment(main) is DoorDetailsFragment && app.getString(R.string.error_device_not_nearby) in errors() }
    }

    @Test
    fun theUniversalModulesPulseAndDelayAreReadAndSaved() {
        val (main, lock, screen) = openSettings(universal = true)
        // Read back: output 1 shows pulse progress 1 and output 2 shows delay progress 0. Saving
        // pulse 3 and delay 2 on output 2 stores 3000 and 2000, while output 1 keeps 1000 and 0,
        // so each seek-bar step is worth 1000.
        assertEquals(1, screen.findViewById<SeekBar>(R.id.pulse_duration_1_seek_bar).progress)
        assertEquals(0, screen.findViewById<SeekBar>(R.id.tv_start_delay_2_label_seek_bar).progress)
        screen.findViewById<SeekBar>(R.id.pulse_duration_2_seek_bar).progress = 3
        screen.findViewById<SeekBar>(R.id.tv_start_delay_2_label_seek_bar).progress = 2
        press(screen.findViewById<View>(R.id.tv_store_changes))
        waitUntil { shownFragment(main) is DoorDetailsFragment }
        val outputs = Dmi_AfiClient_UMV3.UniversalOutputSetting.parseOutputSettings(
            lock.getOutputSettings(listOf(Dmi_AfiClient_UMV3.OutputID.Output_Id_1, Dmi_AfiClient_UMV3.OutputID.Output_Id_2))
        )
        assertEquals(listOf(1000 to 0, 3000 to 2000), outputs.map { it.valueForPulseTime to it.valueForPulseDelay })
    }
}
