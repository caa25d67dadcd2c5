/*
 * Covers the profile screen and what opens from it: logout, editing the name and photo, the
 * notification setting, the upgrade offer, lock-provider accounts and help. Each test signs in its
 * own phone number before opening the profile. call talks to the backend over OkHttp with a bearer
 * token it is given, outside the app, so a test can ask what the server accepts before or after
 * the app acts. Picked photos and activity results are handed in through Robolectric shadows.
 */
package com.zennetor.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.zennetor.ui.profile.edit.EditProfileFragment
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.robolectric.shadows.ShadowDialog
import com.zennetor.R
import com.zennetor.SignedInTestBase
import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.data.repository.auth.AuthRepository
import com.zennetor.data.repository.devices.DeviceRepository
import com.zennetor.ui.auth.AuthActivity
import com.zennetor.ui.auth.UpgradeAccountActivity
import androidx.fragment.app.DialogFragment
import com.zennetor.ui.auth.welcome.AuthWelcomeFragment
import com.zennetor.ui.door.add.AddDoorActivity
import com.zennetor.ui.main.MainActivity
import com.zennetor.ui.profile.ProfileFragment
import com.zennetor.ui.profile.help.HelpFragment
import com.zennetor.ui.profile.settings.AppSettingsFragment
import com.zennetor.ui.provider.list.LockProviderListHolderFragment
import com.zennetor.util.Success
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

class ProfileTest : SignedInTestBase() {

    /** The stand-in backend's answer code to [path] called with [token]. */
    private fun call(path: String, token: String, json: String? = null): Int {
        // Adds a body only when json is given, which makes the request a POST instead of a GET;
        // the HTTP status code is returned without reading the body.
        val request = Request.Builder().url(server.baseUrl() + "api/" + path).header("Authorization", "Bearer $token")
        if (json != null) request.post(json.toRequestBody("application/json".toMediaType()))
        return OkHttpClient().newCall(request.build()).execute().code
    }

    @Test
    fun theProfileShowsTheUserAndLinksOnAndLogoutEndsTheSession() {
        signIn("+46702000001")
        addDoorpad(server.backend.addLocation("+46702000001", "Home", "Street 1", 59.3, 18.0), "Front door")
        val main = openProfile()
        waitUntil { main.screenTexts().containsAll(listOf("Ann Example", "+46702000001", "Edit profile", "Add door")) }
        assertFalse(main.screenTexts().contains("Unregistered doors"))
        main.tap(R.id.tv_add_door)
        assertEquals(AddDoorActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        // The token is kept before logout so the server can be asked afterwards whether it still
        // accepts it.
        val token = PreferenceManager.accessToken
        main.tap(R.id.tv_logout)
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        follow(main, AuthActivity::class.java).waitFor<AuthWelcomeFragment>()
        // A 401 shows the server ended the session, not only that the app dropped the token.
        assertEquals(401, call("user", token))
        assertTrue(PreferenceManager.accessToken.isBlank())
        assertNull(PreferenceManager.userInfo)
        // Locally stored devices are cleared as well; the cast fails the test if the repository
        // answers with anything other than Success.
        assertTrue((runBlocking { koinGet<DeviceRepository>().getLocalDevices() } as Success).data.isEmpty())
    }

    @Test
    fun editTheNameAndPhoto() {
        signIn("+46702000006")
        val main = openProfile()
        main.tap(R.id.tv_edit_profile)
        main.waitFor<EditProfileFragment>()
        main.type(R.id.et_first_name, "Annika")
        main.tap(R.id.tv_choose_photo)
        press(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_from_gallery))
        val picker = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, picker.intent.action)
        val photo = Uri.parse("content://media/external/images/media/7")
        // Encodes an 8 by 8 PNG so the content resolver can hand back real image bytes for the
        // picked Uri.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // The supplier is registered before the picker result arrives, so the photo can be read as
        // soon as the fragment gets the Uri.
        shadowOf(app.contentResolver).registerInputStreamSupplier(photo) { ByteArrayInputStream(png) }
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))
        settle(100)
        main.tap(R.id.tv_save)
        main.waitFor<ProfileFragment>()
        waitUntil { main.screenTexts().contains("Annika Example") }
        // Fetches the photo from the URL now in the stored user info; a successful, non-empty
        // answer shows the upload reached the server.
        val image = OkHttpClient().newCall(Request.Builder().url(PreferenceManager.userInfo!!.mediumImageUrl!!).build()).execute()
        assertTrue(image.isSuccessful && image.body!!.bytes().isNotEmpty())
    }

    @Test
    fun aFirstNameNeedsThreeLetters() {
        signIn("+46702000007")
        val main = openProfile()
        main.tap(R.id.tv_edit_profile)
        val edit = main.waitFor<EditProfileFragment>()
        // Two letters is one short of the three required, so the save fails and the form stays.
        main.type(R.id.et_first_name, "Al")
        main.tap(R.id.tv_save)
        settle()
        assertTrue(edit.viewModel.wasError && !edit.viewModel.isFirstNameValid)
        assertEquals(EditProfileFragment::class.java, shownFragment(main)!!.javaClass)
        main.tap(R.id.iv_back)
        main.waitFor<ProfileFragment>()
        // Going back leaves the old name in place, as the failed edit was never saved.
        assertTrue(main.screenTexts().contains("Ann Example"))
    }

    @Test
    fun theNotificationSwitchIsSavedOnTheServerAndKept() {
        signIn("+46702000002")
        val main = openProfile()
        main.tap(R.id.tv_app_settings)
        main.waitFor<AppSettingsFragment>()
        assertFalse(main.find(R.id.tv_upgrade_user).isShown)
        main.tap(R.id.switch_lock_unlock_notifications)
        main.tap(R.id.tv_save)
        // The one switch turns off both of these settings on the server.
        waitUntil { server.backend.notificationSettingsOf("+46702000002") == mapOf(13 to false, 14 to false) }
        main.tap(R.id.iv_back)
        main.waitFor<ProfileFragment>()
        main.tap(R.id.tv_app_settings)
        main.waitFor<AppSettingsFragment>()
        // Reopening the settings shows the switch off, so the value is read back instead of kept
        // by the screen.
        assertFalse((main.find(R.id.switch_lock_unlock_notifications) as android.widget.Checkable).isChecked)
    }

    @Test
    fun aLightUserIsOfferedTheUpgrade() {
        // This user is added with no surname or email and logged in through the repository, not
        // the login screens.
        server.backend.addUser("+46702000003", PASSWORD, "Li", null, null)
        runBlocking { koinGet<AuthRepository>().login("+46702000003", PASSWORD) }
        val main = openProfile()
        // No add-door entry is shown, and editing the profile opens the upgrade dialog instead.
        assertFalse(main.find(R.id.tv_add_door).isShown)
        main.tap(R.id.tv_edit_profile)
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_yes).isShown)
        ShadowDialog.getLatestDialog().dismiss()
        main.tap(R.id.tv_app_settings)
        main.waitFor<AppSettingsFragment>()
        assertTrue(main.find(R.id.tv_upgrade_user).isShown)
        main.tap(R.id.tv_upgrade_user)
        assertEquals(UpgradeAccountActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun lockProviderAccountsShowOnOrOffAndALoginOpensFromThoseOff() {
        signIn("+46702000004")
        // Registers the user with the provider over the API first, so the login dialog's action
        // has an account to link.
        assertEquals(200, call("provider/danalock/user/register", PreferenceManager.accessToken, """{"Username":"ann-cloud","Password":"pw-123456"}"""))
        val main = openProfile()
        main.tap(R.id.tv_app_settings)
        main.waitFor<AppSettingsFragment>()
        main.tap(R.id.tv_lock_providers)
        main.waitFor<LockProviderListHolderFragment>()
        // Providers without a linked account read Off; Doorpad has no on or off text.
        assertEquals(listOf("Lock providers", "Danalock", "Off", "Yale", "Off", "Doorpad"), main.screenTexts())
        main.tap(R.id.yale_container)
        (main.supportFragmentManager.findFragmentByTag("LoginToYaleDialogFragment") as DialogFragment).dismiss()
        main.tap(R.id.danalock_container)
        val login = main.supportFragmentManager.findFragmentByTag("LoginToDanalockDialogFragment") as DialogFragment
        press(login.requireView().findViewById<View>(R.id.tv_login_with_zennetor))
        waitUntil { main.screenTexts() == listOf("Lock providers", "Danalock", "On", "Yale", "Off", "Doorpad") }
        main.tap(R.id.danalock_container)
        // Once Danalock is On, tapping it opens no login dialog.
        assertNull(main.supportFragmentManager.findFragmentByTag("LoginToDanalockDialogFragment"))
    }

    @Test
    fun helpOpensTheFaqAndTheMessenger() {
        signIn("+46702000005")
        val main = openProfile()
        main.tap(R.id.tv_help_chat)
        main.waitFor<HelpFragment>()
        main.tap(R.id.tv_faq)
        val faq = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, faq.action)
        assertEquals("https://intercom.help/example-company/", faq.dataString)
        // The app initializes Intercom with placeholder keys, so Intercom's client answers each call with a log line.
        val intercomCalls = ShadowLog.getLogsForTag("Intercom").size
        // The contact tap should add exactly one Intercom log line to the count taken before it.
        main.tap(R.id.tv_contact)
        assertEquals(intercomCalls + 1, ShadowLog.getLogsForTag("Intercom").size)
    }
}
