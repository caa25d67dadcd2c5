/*
 * Exercises the door details screen opened from the home list, building on DoorTestBase's seeding
 * and UI helpers. Each test signs in a new user, seeds doors and keys on the server, opens
 * MainActivity and navigates only by tapping views. Assertions check what the screen lists (its
 * texts, the fragment navigated to) and what reached the server or the local DeviceDao. The
 * entries offered depend on the door's provider and on whether the user owns the door or only
 * holds a shared key.
 */
package com.zennetor.door

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.TextView
import com.zennetor.R
import com.zennetor.data.db.dao.DeviceDao
import com.zennetor.ui.activities.ActivitiesFragment
import com.zennetor.ui.door.add.AddDoorActivity
import com.zennetor.ui.door.add.doorpad.AddOrEditDoorpadFragment
import com.zennetor.ui.door.add.yale.add.AddYaleCodeFragment
import com.zennetor.ui.door.details.DoorDetailsFragment
import com.zennetor.ui.door.details.users.DeviceUsersFragment
import com.zennetor.ui.door.edit.danalock.EditDanalockDeviceFragment
import com.zennetor.ui.door.edit.yale.EditYaleDeviceFragment
import com.zennetor.ui.door.list.unregistered.UnregisteredDoorListFragment
import com.zennetor.ui.door.settings.lock.DanalockSettingsFragment
import com.zennetor.ui.main.MainActivity
import com.zennetor.ui.profile.ProfileFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlin.reflect.KClass

/** Door details, and unregistered doors. */
class DoorDetailsTest : DoorTestBase() {

    /**
     * Taps one entry of the details screen, waits until a fragment of the given class is shown,
     * then pops back so the caller is on the details screen again. Later calls pass
     * shownFragment(main) rather than the first details instance.
     */
    private fun opens(main: MainActivity, details: androidx.fragment.app.Fragment, item: Int, screen: KClass<*>) {
        tap(details, item)
        waitUntil { screen.isInstance(shownFragment(main)) }
        back(main)
    }

    @Test
    fun theOwnerMarksAFavouriteAndOpensUsersLogsSettingsAndEdit() {
        signInUser()
        val lock = addDanalock(addLocation(), "Front door")
        val main = openDoors()
        // The lock is advertised before the details open, so the screen sees it in scan range.
        advertise(lock)
        val details = openDetails(main, "Front door")
        assertEquals(
            listOf("Front door", "Serial number", lock.serial, "Edit door", "Change picture", "Activity log", "Add to favourites",
                "Users", "Lock settings", "Write NFC tag", "Unregister door", "Remove door"),
            texts(details.requireView())
        )
        // Toggling the favourite changes both the label and the server's IsFavorite flag. Index 0
        // of user/device is read because this user has only this one door.
        tap(details, R.id.tv_change_favorite_state)
        waitUntil { "Remove from favourites" in texts(details.requireView()) }
        assertTrue(call("GET", "user/device").asJsonArray[0].asJsonObject["IsFavorite"].asBoolean)

        opens(main, details, R.id.tv_users, DeviceUsersFragment::class)
        opens(main, shownFragment(main)!!, R.id.tv_device_logs, ActivitiesFragment::class)
        opens(main, shownFragment(main)!!, R.id.tv_settings, DanalockSettingsFragment::class)
        opens(main, shownFragment(main)!!, R.id.tv_edit_device, EditDanalockDeviceFragment::class)
    }

    @Test
    fun aPictureFromTheGalleryIsUploadedForTheDoor() {
        signInUser()
        val door = addDoorpad(addLocation(), "Gate", "1234")
        val main = openDoors()
        val details = openDetails(main, "Gate")
        tap(details, R.id.tv_edit_device_picture)
        // Choosing the gallery option starts an ACTION_PICK activity for a result. The test
        // answers it with a file Uri and then waits for the server's device to gain LargeImageUrl.
        press(dialogWith(R.id.tv_from_gallery).findViewById<android.view.View>(R.id.tv_from_gallery))
        val picture = File(app.cacheDir, "door.png")
        // An 8×8 PNG written to the cache directory is enough for the upload. It exists before the
        // result is delivered, so the app can read the Uri.
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        waitUntil { server.backend.device(door).has("LargeImageUrl") }
    }

    @Test
    fun editingAndTheYalePinGoByProvider() {
        signInUser()
        val home = addLocation()
        // The Yale door is added with no PIN. Its details then offer tv_set_yale_pin, which leads
        // to AddYaleCodeFragment.
        addYale(home, "Back door", "yale-7", pin = null)
        addDoorpad(home, "Gate", "1234")
        val main = openDoors()
        val yale = openDetails(main, "Back door")
        opens(main, yale, R.id.tv_set_yale_pin, AddYaleCodeFragment::class)
        opens(main, shownFragment(main)!!, R.id.tv_edit_device, EditYaleDeviceFragment::class)
        // Pops the details of the Yale door, back to the list, before the doorpad is opened.
        back(main)
        val doorpad = openDetails(main, "Gate")
        // The same tv_edit_device entry is labelled and routed by provider. For a doorpad it reads
        // "Edit doorpad" and opens AddOrEditDoorpadFragment, while the Yale door's opens
        // EditYaleDeviceFragment.
        assertEquals("Edit doorpad", doorpad.requireView().findViewById<TextView>(R.id.tv_edit_device).text)
        opens(main, doorpad, R.id.tv_edit_device, AddOrEditDoorpadFragment::class)
    }

    @Test
    fun anUnregisteredDanalockIsListedFromTheProfileAndOffersRegistering() {
        signInUser()
        val lock = addDanalock(addLocation(), "Front door")
        val main = openDoors()
        advertise(lock)
        // Unregistering leaves the details screen and clears the serial on the server. It drops
        // the door from the home list but keeps its local row, with an empty serial number.
        tap(openDetails(main, "Front door"), R.id.tv_unregister_device)
        waitUntil { shownFragment(main) !is DoorDetailsFragment }
        assertNull(server.backend.serialOf(lastDeviceId))
        waitUntil { rows(main).isEmpty() }
        assertEquals("", runBlocking { koinGet<DeviceDao>().getDeviceById(lastDeviceId)!! }.serialNumber)

        press(main.findViewById<android.view.View>(R.id.iv_profile))
        // The profile entry for unregistered doors is only looked for once ProfileFragment is
        // shown and cameIn holds for it.
        waitUntil { shownFragment(main).let { it is ProfileFragment && cameIn(it) } }
        waitUntil { main.findViewById<android.view.View>(R.id.tv_unregistered_doors).isShown }
        tap(shownFragment(main)!!, R.id.tv_unregistered_doors)
        waitUntil { shownFragment(main) is UnregisteredDoorListFragment && rows(main).isNotEmpty() }
        settle()
        // In the unregistered list, the third text of the door's row is "Tap to register".
        assertEquals("Tap to register", texts(row(main, "Front door"))[2])
        val details = openDetails(main, "Front door")
        tap(details, R.id.tv_register_device)
        // Registering starts AddDoorActivity for a result, carrying the device id and an owner
        // flag. The defaults of -1 and false make both asserts fail if an extra is missing.
        val register = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(AddDoorActivity::class.java.name, register.component!!.className)
        assertEquals(lastDeviceId, register.getLongExtra("add_door_device_id_key", -1))
        assertTrue(register.getBooleanExtra("add_door_is_owner_key", false))
    }

    @Test
    fun theOwnerRemovesTheDoorAndAGuestLeavesTheSharedKeyWithoutManaging() {
        signInUser()
        val home = addLocation()
        val gate = addDoorpad(home, "Gate", "1234")
        // Both doorpads go to one new guest in one key, and the guest's phone is kept for signing
        // in later.
        val guest = shareWithNewUser(listOf(gate, addDoorpad(home, "Back door", "9999")))
        var main = openDoors()
        // The owner removes Back door after confirming. The list drops to one row, and Gate is
        // checked to still exist on the server.
        tap(openDetails(main, "Back door"), R.id.tv_remove_device)
        confirm()
        waitUntil { rows(main).size == 1 }
        assertFalse(server.backend.device(gate) == null)

        // signInExisting first tears down the open MainActivity, so its calls do not run on into
        // the guest's session.
        signInExisting(guest)
        main = openDoors()
        val details = openDetails(main, "Gate")
        // A guest's details list only the name, the favourite toggle and Remove door.
        assertEquals(listOf("Gate", "Add to favourites", "Remove door"), texts(details.requireView()))
        tap(details, R.id.tv_remove_device)
        confirm()
        // For the guest, Remove door empties the guest's own device list while the Gate device
        // stays on the server.
        waitUntil { call("GET", "user/device").asJsonArray.size() == 0 }
        assertFalse(server.backend.device(gate) == null)
    }
}
