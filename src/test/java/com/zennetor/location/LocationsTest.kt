/*
 * Walks the location screens reached from the profile: the list grouped by the user's role, a
 * location's details with its doors, map and add-door actions, and the add, edit and delete forms.
 * Each test seeds locations, doors and other users on the backend, signs in, then opens the list
 * through openLocations. chooseAddress answers the address picker that the form starts for a
 * result, so it must come right after the tap that opens the picker. tapRow and the texts checks
 * only see RecyclerView rows that are laid out.
 */
package com.zennetor.location

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.zennetor.R
import com.zennetor.SignedInTestBase
import com.zennetor.data.repository.auth.AuthRepository
import com.zennetor.data.repository.key.KeyRepository
import com.zennetor.domain.model.UserToInvite
import com.zennetor.ui.door.add.AddDoorActivity
import com.zennetor.ui.location.add_edit.AddOrEditLocationFragment
import com.zennetor.ui.location.details.LocationDetailsFragment
import com.zennetor.ui.location.list.LocationListHolderFragment
import com.zennetor.ui.location.list.LocationsAdapter
import com.zennetor.ui.location.select.SelectAddressActivity
import com.zennetor.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A phone-sized screen, so that the location details show their door list under the map. */
@Config(qualifiers = "w360dp-h800dp")
class LocationsTest : SignedInTestBase() {

    /**
     * Goes through the profile screen, where the locations entry sits, and waits until the list
     * holder is shown.
     */
    private fun openLocations(): MainActivity {
        val main = openProfile()
        main.tap(R.id.tv_locations)
        main.waitFor<LocationListHolderFragment>()
        return main
    }

    private fun tapRow(main: MainActivity, list: Int, text: String) {
        // Searches only the children laid out on screen, and first throws if no row shows the
        // text, which fails the test.
        val rv = main.find(list) as RecyclerView
        press((0 until rv.childCount).map { rv.getChildAt(it) }.first { texts(it).contains(text) })
    }

    /** The address that SelectAddressActivity, started for a result, hands back. */
    private fun chooseAddress(main: MainActivity, result: Intent) {
        // Takes the next activity started for a result and checks it is the address picker, so
        // this must follow the tap that opened it.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(SelectAddressActivity::class.java.name, started.intent.component?.className)
        // Delivers the result as the picker would, then settles so the form takes it up before the
        // next tap.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, result)
        settle(100)
    }

    /**
     * The extras use the key strings the picker puts in its result, with the point as two doubles.
     */
    private fun address(name: String, lat: Double, lng: Double) = Intent().putExtra("select_address_name_key", name)
        .putExtra("select_address_lat_key", lat).putExtra("select_address_lng_key", lng)

    @Test
    fun seeTheLocationsByRoleThenALocationWithItsDoorsAndEditIt() {
        signIn("+46703000001")
        val home = server.backend.addLocation("+46703000001", "Home", "Main street 1", 59.33, 18.06)
        addDoorpad(home, "Front door")
        addDoorpad(server.backend.addLocation("+46703000001", "Cabin", "Forest 9", 61.0, 15.0), "Cabin door")
        server.backend.addUser("+46703000009", PASSWORD, "Cy", "Boss", "cy@example.com")
        val office = server.backend.addLocation("+46703000009", "Office", "Work road 2", 59.0, 18.0)
        // Office belongs to another user but is set to a company the signed-in user owns, so the
        // list gets a Company owner section ahead of the Location owner one.
        server.backend.setLocationCompany(office, server.backend.addCompany("+46703000001", "Acme", null))
        val main = openLocations()
        waitUntil { texts(main.find(R.id.rv_locations)).containsAll(listOf("Home", "Cabin", "Office")) }
        val sections = (main.find(R.id.rv_locations) as RecyclerView).adapter as LocationsAdapter
        assertEquals(listOf("Company owner", "Location owner"),
            (0 until sections.itemCount).filter(sections::isSection).map { sections.getSectionHeader(it).toString() })
        // texts are compared whole, so this counts only labels that read exactly Owner: two of the
        // three locations carry it.
        assertEquals(2, texts(main.find(R.id.rv_locations)).count { it == "Owner" })

        tapRow(main, R.id.rv_locations, "Home")
        main.waitFor<LocationDetailsFragment>()
        waitUntil { main.screenTexts().containsAll(listOf("Home", "Main street 1", "Front door")) }
        // The details show only this location's doors, not those of the Cabin.
        assertFalse(main.screenTexts().contains("Cabin door"))
        (main.find(R.id.rv_doors) as RecyclerView).scrollToPosition(1)
        settle(100)
        main.tap(R.id.tv_add_door)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(AddDoorActivity::class.java.name, started.component?.className)
        // The add-door screen gets the location's id under add_door_location_id_key; -1 is only
        // the default when the extra is missing.
        assertEquals(home, started.getLongExtra("add_door_location_id_key", -1))
        main.tap(R.id.map_click_area)
        // The map area opens a geo URI with the location's point as both centre and query,
        // 59.33,18.06 for Home.
        assertEquals("geo:59.33,18.06?q=59.33,18.06", shadowOf(main).nextStartedActivity.dataString)

        main.tap(R.id.iv_edit)
        main.waitFor<AddOrEditLocationFragment>()
        assertTrue(main.screenTexts().containsAll(listOf("Home", "Main street 1")))
        main.type(R.id.et_name, "Summer house")
        main.tap(R.id.tv_address)
        chooseAddress(main, address("Lake road 3", 60.1, 17.5))
        // The same tv_add_location id saves the edit, and the details then show the new name and
        // address with the door still there.
        main.tap(R.id.tv_add_location)
        main.waitFor<LocationDetailsFragment>()
        waitUntil { main.screenTexts().containsAll(listOf("Summer house", "Lake road 3", "Front door")) }
    }

    @Test
    fun addALocationThenDeleteItAfterTheConfirmation() {
        signIn("+46703000002")
        val main = openLocations()
        waitUntil { main.screenTexts().contains("Add location") }
        main.tap(R.id.tv_add_location)
        main.waitFor<AddOrEditLocationFragment>()
        // A new location has no delete action; it is only offered when editing one.
        assertFalse(main.find(R.id.iv_delete).isShown)
        main.type(R.id.et_name, "Garage")
        main.tap(R.id.tv_set_address)
        chooseAddress(main, address("Garage lane 4", 59.5, 18.2))
        main.tap(R.id.tv_add_location)
        main.waitFor<LocationListHolderFragment>()
        // The new row shows both the name and the address chosen in the picker.
        waitUntil { texts(main.find(R.id.rv_locations)).containsAll(listOf("Garage", "Garage lane 4")) }

        tapRow(main, R.id.rv_locations, "Garage")
        main.waitFor<LocationDetailsFragment>()
        main.tap(R.id.iv_edit)
        main.waitFor<AddOrEditLocationFragment>()
        main.tap(R.id.iv_delete)
        // Deleting asks first; only the positive button of that dialog removes the location.
        assertEquals("Do you want to delete the location Garage?", dialogMessage())
        press((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        main.waitFor<LocationListHolderFragment>()
        waitUntil { main.screenTexts().contains("Add location") }
        assertFalse(texts(main.find(R.id.rv_locations)).contains("Garage"))
    }

    @Test
    fun aNameAndAnAddressWithItsPointAreRequired() {
        signIn("+46703000003")
        val main = openLocations()
        main.tap(R.id.iv_add_location)
        val form = main.waitFor<AddOrEditLocationFragment>()
        main.tap(R.id.tv_add_location)
        // Saving an empty form marks both fields invalid and sets wasError.
        assertTrue(form.viewModel.wasError && !form.viewModel.isNameValid && !form.viewModel.isAddressValid)
        main.type(R.id.et_name, "Barn")
        main.tap(R.id.tv_set_address)
        // This result has a name but no latitude or longitude, so the address stays invalid: it
        // needs its point too.
        chooseAddress(main, Intent().putExtra("select_address_name_key", "Somewhere"))
        main.tap(R.id.tv_add_location)
        assertTrue(form.viewModel.isNameValid && !form.viewModel.isAddressValid)
        settle()
        // The form stays shown after the failed save instead of going back to the list.
        assertEquals(AddOrEditLocationFragment::class.java, shownFragment(main)!!.javaClass)
        main.tap(R.id.iv_back)
        main.waitFor<LocationListHolderFragment>()
        waitUntil { main.screenTexts().contains("Add location") }
    }

    @Test
    fun aKeyHolderMayNotEditTheLocationAndALightUserIsOfferedTheUpgradeToAddOne() {
        server.backend.addUser("+46703000005", PASSWORD, "Li", null, null)
        signIn("+46703000004")
        val yard = addDoorpad(server.backend.addLocation("+46703000004", "Yard", "Field 5", 59.0, 18.0), "Yard gate")
        runBlocking {
            // Invites the second user to the yard door and then logs in as them, so every screen
            // below is seen by a key holder added with no surname or email.
            koinGet<KeyRepository>().inviteUser(listOf(yard), null, UserToInvite("Li", "+46703000005"), null, false)
            koinGet<AuthRepository>().login("+46703000005", PASSWORD)
        }
        val main = openLocations()
        waitUntil { texts(main.find(R.id.rv_locations)).contains("Yard") }
        // A key holder's row carries no Owner label.
        assertFalse(texts(main.find(R.id.rv_locations)).contains("Owner"))
        main.tap(R.id.iv_add_location)
        // Adding a location as this user opens the upgrade dialog instead of the form.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_yes).isShown)
        ShadowDialog.getLatestDialog().dismiss()
        assertEquals(LocationListHolderFragment::class.java, shownFragment(main)!!.javaClass)
        tapRow(main, R.id.rv_locations, "Yard")
        main.waitFor<LocationDetailsFragment>()
        waitUntil { main.screenTexts().containsAll(listOf("Yard", "Yard gate")) }
        // The details show the location and its door but no edit action.
        assertFalse(main.find(R.id.iv_edit).isShown)
    }
}
