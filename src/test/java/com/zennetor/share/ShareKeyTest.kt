/*
 * Drives the key-sharing screens of MainActivity under Robolectric, signed in against the test
 * backend, and checks both the screens and the key the invitee finally holds. The helpers build on
 * each other: shareFrontDoor sets up an owner, an invitee and a door, then calls startSharing,
 * which walks from the share button through the door list to the user screen; pickTime answers
 * whichever time dialog opened last; rows and row find list rows by their texts; keyOf polls the
 * locally stored devices until the invitee's key arrives. Each test logs in as the invitee through
 * AuthRepository before keyOf, so the next launched MainActivity loads that user's doors.
 */
package com.zennetor.share

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennetor.R
import com.zennetor.SignedInTestBase
import com.zennetor.data.repository.auth.AuthRepository
import com.zennetor.data.repository.key.KeyRepository
import com.zennetor.domain.model.DailyAccessInfo
import com.zennetor.domain.model.KeyInfo
import com.zennetor.domain.model.UserToInvite
import com.zennetor.domain.usecase.devices.GetLocalDevicesUseCase
import com.zennetor.ui.door.list.main.MainDoorListFragment
import com.zennetor.ui.door.share.ShareKeyFragment
import com.zennetor.ui.door.share.choose.door.ShareKeyChooseDoorsFragment
import com.zennetor.ui.door.share.choose.user.ShareKeyChooseUsersFragment
import com.zennetor.ui.main.MainActivity
import com.zennetor.util.Success
import kotlinx.coroutines.runBlocking
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog

class ShareKeyTest : SignedInTestBase() {

    /**
     * Answers the newest TimePickerDialog, so consecutive calls answer dialogs in the order the
     * screen opens them; in the Monday case the first call gives the window's start and the second
     * its end.
     */
    private fun pickTime(hour: Int, minute: Int) {
        val dialog = ShadowDialog.getLatestDialog() as TimePickerDialog
        dialog.updateTime(hour, minute)
        press(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        settle(100)
    }

    /**
     * Only the RecyclerView's laid-out children are returned, not every adapter item, so a row
     * scrolled out of view is not found.
     */
    private fun rows(main: MainActivity, list: Int) = (main.find(list) as RecyclerView).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

    /**
     * Kotlin's first throws NoSuchElementException when no row shows the exact text, which fails
     * the test at once.
     */
    private fun row(main: MainActivity, list: Int, text: String): View = rows(main, list).first { texts(it).contains(text) }

    /** The key of the door that [phone]'s user holds, once the door list has brought it from the server. */
    private fun keyOf(phone: String): KeyInfo {
        val user = server.backend.userId(phone)
        // singleOrNull gives null unless there is exactly one device with exactly one key, so zero
        // or several keys keep waitUntil polling; the cast to Success throws if the use case
        // reports anything else.
        val key = { (runBlocking { koinGet<GetLocalDevicesUseCase>().executeNow(GetLocalDevicesUseCase.GetLocalDevicesParams()) } as Success).data.singleOrNull()?.keys?.singleOrNull() }
        waitUntil { key()?.userId == user }
        // The key is read again after the wait, so the !! holds only if it is still there.
        return key()!!
    }

    private fun startSharing(main: MainActivity, door: String): ShareKeyChooseUsersFragment {
        main.tap(R.id.tv_share_key)
        main.waitFor<ShareKeyChooseDoorsFragment>()
        waitUntil { texts(main.find(R.id.rv_doors)).contains(door) }
        press(row(main, R.id.rv_doors, door))
        // The select-user button stays disabled until a door is picked, as the door-filtering test
        // asserts, so the click must settle first.
        settle(100)
        main.tap(R.id.tv_select_user)
        // waitFor infers ShareKeyChooseUsersFragment from the return type.
        return main.waitFor()
    }

    /** [owner] signed in with the door "Front door", [invitee] known to the server, and the sharing of the door begun. */
    private fun shareFrontDoor(owner: String, invitee: String, inviteeName: String): MainActivity {
        signIn(owner)
        server.backend.addUser(invitee, PASSWORD, inviteeName, "Other", "${inviteeName.lowercase()}@example.com")
        addDoorpad(server.backend.addLocation(owner, "Home", "Street 1", 59.3, 18.0), "Front door")
        // also returns the activity, not the fragment that startSharing waits for.
        return launch(MainActivity::class.java).also { startSharing(it, "Front door") }
    }

    @Test
    fun shareATimedKeyWithWeeklyWindowsAndTheInviteeHoldsIt() {
        val main = shareFrontDoor("+46701000001", "+46709000001", "Bo")
        main.type(R.id.et_mobile_number, "+46709000001")
        main.type(R.id.et_name, "Bo Other")
        main.tap(R.id.tv_specify_options)
        main.waitFor<ShareKeyFragment>()
        main.tap(R.id.switch_time_limit)
        main.tap(R.id.tv_monday)
        pickTime(8, 30)
        pickTime(17, 0)
        // The Monday window shows its start and end on two lines.
        assertTrue(main.screenTexts().contains("08:30\n17:00"))
        main.tap(R.id.tv_share)
        main.waitFor<MainDoorListFragment>()

        runBlocking { koinGet<AuthRepository>().login("+46709000001", PASSWORD) }
        val inviteeMain = launch(MainActivity::class.java)
        // The window is stored in minutes after midnight: 8 × 60 + 30 = 510 and 17 × 60 = 1020.
        assertEquals(listOf(DailyAccessInfo(510, 1020, 0)), keyOf("+46709000001").accessIntervals.single().dailyAccesses)
        waitUntil { inviteeMain.screenTexts().contains("Front door") }
    }

    /** Contacts as the phone's contacts app answers the picker: one row with a number and a name. */
    class Contacts : ContentProvider() {
        /**
         * Returning true marks the provider as ready when it is registered.
         */
        override fun onCreate() = true
        /**
         * Every argument is ignored, so any query, whatever its URI, gets this same single row.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Contacts.DISPLAY_NAME))
                .apply { addRow(arrayOf("+46 70-222 33 44", "Cy Contact")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun onlyShareableDoorsAreOfferedAndEveryFilledUserRowMustBeValid() {
        val me = "+46701000002"
        // Ann is created but not signed in; the owner of Office invites her first.
        server.backend.addUser(me, PASSWORD, "Ann", "Example", "ann@example.com")
        signIn("+46701000003")
        val office = server.backend.addLocation("+46701000003", "Office", "Road 2", 59.0, 18.0)
        val shed = addDoorpad(office, "Shed")
        val gate = addDoorpad(office, "Gate")
        runBlocking {
            val keys = koinGet<KeyRepository>()
            keys.inviteUser(listOf(shed), null, UserToInvite("Ann", me), null, false)
            // Ann gets Gate with true and Shed with false as the last argument; only Gate is later
            // offered for sharing.
            keys.inviteUser(listOf(gate), null, UserToInvite("Ann", me), null, true)
            koinGet<AuthRepository>().login(me, PASSWORD)
        }
        // Added after Ann logs in, so Front door is her own door next to the shared Gate.
        addDoorpad(server.backend.addLocation(me, "Home", "Street 1", 59.3, 18.0), "Front door")
        val main = launch(MainActivity::class.java)
        main.tap(R.id.tv_share_key)
        main.waitFor<ShareKeyChooseDoorsFragment>()
        waitUntil { texts(main.find(R.id.rv_doors)).containsAll(listOf("Front door", "Gate")) }
        assertFalse(texts(main.find(R.id.rv_doors)).contains("Shed"))
        assertFalse(main.find(R.id.tv_select_user).isEnabled)
        press(row(main, R.id.rv_doors, "Gate"))
        settle(100)
        assertTrue(main.find(R.id.tv_select_user).isEnabled)
        main.tap(R.id.tv_select_user)
        val users = main.waitFor<ShareKeyChooseUsersFragment>()
        assertTrue(main.screenTexts().contains("Share a key for Gate"))

        main.type(R.id.et_mobile_number, "+4670")
        main.type(R.id.et_name, "Bo")
        main.tap(R.id.tv_add_user)
        main.tap(R.id.tv_specify_options)
        // The filled row with the incomplete number "+4670" is marked as an error, while the empty
        // row added after it is not.
        assertTrue(users.viewModel.userToInviteViewModels[0].wasError)
        assertFalse(users.viewModel.userToInviteViewModels[1].wasError)

        // Registers the provider under the contacts authority so the picked contact URI resolves
        // to its row.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, Contacts())
        press(rows(main, R.id.rv_users_to_invite)[0].findViewById<View>(R.id.text_input_end_icon))
        val picker = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, picker.intent.action)
        // The activity receives the picked contact as if the contacts app had returned it.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://com.android.contacts/data/1")))
        settle(100)
        // Spaces and the dash are stripped from the number: "+46 70-222 33 44" becomes
        // "+46702223344".
        assertEquals(listOf("+46702223344", "Cy Contact"), texts(rows(main, R.id.rv_users_to_invite)[0]))
        main.tap(R.id.tv_specify_options)
        main.waitFor<ShareKeyFragment>()
    }

    @Test
    fun theEndFollowsTheStartAServerErrorShowsAndAPermanentShareHasNoCalendar() {
        val main = shareFrontDoor("+46701000004", "+46709000004", "Di")
        // The owner's own number: the screens accept it, and only the server refuses the share
        // later.
        main.type(R.id.et_mobile_number, "+46701000004")
        main.type(R.id.et_name, "Myself")
        main.tap(R.id.tv_specify_options)
        val options = main.waitFor<ShareKeyFragment>()
        main.tap(R.id.switch_time_limit)
        main.tap(R.id.tv_value_start_time)
        pickTime(12, 0)
        // The end date is set to the start's own day, so the end time can be compared with the
        // start time.
        main.tap(R.id.tv_value_end_date)
        val start = options.viewModel.accessStartCalendar!!
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(start[Calendar.YEAR], start[Calendar.MONTH], start[Calendar.DAY_OF_MONTH])
            press(getButton(DialogInterface.BUTTON_POSITIVE))
        }
        main.tap(R.id.tv_value_end_time)
        pickTime(9, 0)
        // An end of 09:00 on the start day would come before the 12:00 start, so the end is moved
        // up to 12:00.
        assertEquals("12:00", (main.find(R.id.tv_value_end_time) as TextView).text.toString())
        main.tap(R.id.tv_tuesday)
        pickTime(17, 0)
        pickTime(8, 0)
        // The same rule holds in the weekly window: an 08:00 end after a 17:00 start is shown as
        // 17:00.
        assertTrue(main.screenTexts().contains("17:00\n17:00"))
        // Turning the time limit off again before sharing makes the share permanent, so no access
        // intervals are sent.
        main.tap(R.id.switch_time_limit)

        main.tap(R.id.tv_share)
        waitUntil { dialogMessage() == "You cannot invite yourself" }
        ShadowDialog.getLatestDialog().dismiss()
        // Back on the user screen the name "Myself" stays; only the number changes to the
        // invitee's.
        main.tap(R.id.iv_back)
        main.waitFor<ShareKeyChooseUsersFragment>()
        main.type(R.id.et_mobile_number, "+46709000004")
        main.tap(R.id.tv_specify_options)
        main.waitFor<ShareKeyFragment>()
        main.tap(R.id.switch_may_share)
        main.tap(R.id.tv_share)
        main.waitFor<MainDoorListFragment>()

        runBlocking { koinGet<AuthRepository>().login("+46709000004", PASSWORD) }
        launch(MainActivity::class.java)
        val key = keyOf("+46709000004")
        // The permanent share with sharing allowed arrives with mayShare set and no access
        // intervals.
        assertTrue(key.mayShare && key.accessIntervals.isEmpty())
    }
}
