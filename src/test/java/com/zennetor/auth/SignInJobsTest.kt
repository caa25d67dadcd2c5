/*
 * Runs each sign-in job end to end, starting from the activity where the app begins it. The
 * helpers type and tap, and next() waits for the activity that the current one starts before
 * following it. Each test checks the final screen and what PreferenceManager then holds: tokens,
 * user type, or the activity result. Server users and accounts are added before the first screen
 * is launched.
 */
package com.zennetor.auth

import android.app.Activity
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.zennetor.R
import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.data.repository.auth.AuthRepository
import com.zennetor.domain.model.UserInfo
import com.zennetor.ui.auth.AuthActivity
import com.zennetor.ui.auth.UpgradeAccountActivity
import com.zennetor.ui.auth.fill_profile.AuthFillProfileFragment
import com.zennetor.ui.auth.login.LoginFragment
import com.zennetor.ui.auth.login.danalock.LoginToDanalockDialogFragment
import com.zennetor.ui.auth.login.yale.LoginToYaleDialogFragment
import com.zennetor.ui.auth.reset_password.ResetPasswordFragment
import com.zennetor.ui.auth.submit_code.SubmitCodeFragment
import com.zennetor.ui.auth.welcome.AuthWelcomeFragment
import com.zennetor.ui.door.list.main.MainDoorListFragment
import com.zennetor.ui.main.MainActivity
import com.zennetor.ui.profile.ProfileFragment
import com.zennetor.ui.splash.SplashActivity
import com.zennetor.util.Success
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The sign-in jobs, driven through the screens from where the app starts them. */
class SignInJobsTest : AuthTestBase() {

    @Test
    fun splashRoutesToWelcomeOrDoorListOnceTheUpdateCheckFallsThrough() {
        // Without a session the splash screen leads to the welcome screen. After signIn, the same
        // launch leads to the door list.
        assertTrue(shownFragment(next(launch(SplashActivity::class.java), AuthActivity::class.java)) is AuthWelcomeFragment)
        signIn(phone)
        val main = next(launch(SplashActivity::class.java), MainActivity::class.java)
        waitUntil { shownFragment(main) is MainDoorListFragment }
    }

    @Test
    fun knownNumberSignsInWithPasswordAndTheLockCloudThenShowsTheDoorList() {
        server.backend.addUser(phone, PASSWORD, "Ann", "Example", "ann@example.com")
        val auth = toLogin()
        type(auth, R.id.et_password, PASSWORD)
        click(auth, R.id.tv_next)
        val main = next(auth, MainActivity::class.java)
        // Checked right after the main activity starts, so the lock-cloud token was stored by the
        // password sign-in itself.
        assertTrue(PreferenceManager.danalockAccessToken.isNotBlank()) // the silent lock-cloud login
        waitUntil { shownFragment(main) is MainDoorListFragment }
    }

    @Test
    fun newNumberRegistersWithTheSmsCodeAndFillsTheProfile() {
        val auth = enterNumber(newPhone)
        waitUntil { shownFragment(auth) is SubmitCodeFragment }
        val submit = shownFragment(auth) as SubmitCodeFragment
        val firstCode = server.backend.lastCodeFor(newPhone)!!
        // A four-digit code that surely differs from the sent one sets codeWrong.
        type(auth, R.id.et_code, if (firstCode == "0000") "1111" else "0000")
        click(auth, R.id.tv_next)
        waitUntil { submit.viewModel.codeWrong }

        val resend = auth.findViewById<TextView>(R.id.tv_resend_code)
        // Resending is disabled while the countdown runs.
        assertFalse(resend.isEnabled)
        // Moving the main looper's clock 60 seconds lets the countdown run out before the resend
        // is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        val firstSession = submit.viewModel.sessionToken
        press(resend)
        // A new session token shows the resend reached the server. The latest code is read
        // afterwards because a new one was sent.
        waitUntil { submit.viewModel.sessionToken != firstSession }
        waitUntil { !resend.isEnabled } // the countdown starts again
        type(auth, R.id.et_code, server.backend.lastCodeFor(newPhone)!!)
        click(auth, R.id.tv_next)
        waitUntil { shownFragment(auth) is AuthFillProfileFragment }

        fillProfile(auth)
        next(auth, MainActivity::class.java)
        // A filled profile turns the new account into a full one.
        assertEquals(UserInfo.UserType.FULL, PreferenceManager.getUserInfo()?.type)
    }

    @Test
    fun forgotPasswordResetsItWithTheSmsCode() {
        server.backend.addUser(phone, PASSWORD, "Ann", "Example", "ann@example.com")
        val auth = toLogin()
        click(auth, R.id.tv_forgot_password)
        waitUntil { shownFragment(auth) is ResetPasswordFragment && server.backend.lastCodeFor(phone) != null }
        type(auth, R.id.et_code, server.backend.lastCodeFor(phone)!!)
        type(auth, R.id.et_password, "Another-Pass#77")
        type(auth, R.id.et_re_password, "Another-Pass#77")
        click(auth, R.id.tv_next)
        next(auth, MainActivity::class.java)
        // The new password signs in afterwards.
        assertTrue(runBlocking { koinGet<AuthRepository>().login(phone, "Another-Pass#77") } is Success)
    }

    @Test
    fun aResetScreenRecreatedMeanwhileSendsNoSecondCode() {
        server.backend.addUser(phone, PASSWORD, "Ann", "Example", "ann@example.com")
        // Built through a controller instead of launch, because the configuration change below
        // needs it.
        val controller = Robolectric.buildActivity(AuthActivity::class.java).setup()
        type(controller.get(), R.id.et_mobile_number, phone)
        click(controller.get(), R.id.tv_next)
        waitUntil { shownFragment(controller.get()) is LoginFragment }
        click(controller.get(), R.id.tv_forgot_password)
        waitUntil { shownFragment(controller.get()) is ResetPasswordFragment && server.backend.lastCodeFor(phone) != null }
        val session = (shownFragment(controller.get()) as ResetPasswordFragment).viewModel.sessionToken
        // Rotating to landscape recreates the activity while the reset screen is shown.
        val auth = controller.configurationChange(Configuration(app.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE }).get()
        waitUntil { cameIn(shownFragment(auth)) }
        settle()
        // An unchanged session token shows the recreated reset screen did not request another
        // code.
        assertEquals(session, (shownFragment(auth) as ResetPasswordFragment).viewModel.sessionToken)
    }

    @Test
    fun lightAccountIsAskedToUpgradeAndUpgradesThroughTheProfileForm() {
        server.backend.addUser(phone, PASSWORD, null, null, null)
        runBlocking { koinGet<AuthRepository>().login(phone, PASSWORD) }
        val main = launch(MainActivity::class.java)
        waitUntil { shownFragment(main) is MainDoorListFragment }
        click(main, R.id.iv_profile)
        waitUntil { shownFragment(main).let { it is ProfileFragment && cameIn(it) } }
        click(main, R.id.tv_edit_profile)
        // For a light account, editing the profile first shows a dialog. Confirming it starts the
        // upgrade activity in place of the edit screen.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        press(dialog.findViewById<View>(R.id.tv_yes))
        assertTrue(shownFragment(main) is ProfileFragment) // the edit screen did not open

        val upgrade = next(main, UpgradeAccountActivity::class.java)
        fillProfile(upgrade)
        waitUntil { upgrade.isFinishing }
        // A completed profile finishes the upgrade with RESULT_OK and stores a full user.
        assertEquals(Activity.RESULT_OK, shadowOf(upgrade).resultCode)
        assertEquals(UserInfo.UserType.FULL, PreferenceManager.getUserInfo()?.type)
    }

    @Test
    fun lockCloudDialogRegistersTheAccountAndTellsTheProviderList() {
        signIn(phone)
        val main = providerList()
        click(main, R.id.danalock_container)
        val dialog = shownDialog(main, LoginToDanalockDialogFragment::class.simpleName!!)
        type(dialog, R.id.et_email, "ann@example.com")
        type(dialog, R.id.et_password, PASSWORD)
        click(dialog, R.id.tv_login)
        waitUntil { main.supportFragmentManager.findFragmentByTag(LoginToDanalockDialogFragment::class.simpleName) == null }
        // A successful login closes the dialog and stores the lock-cloud token.
        assertTrue(PreferenceManager.danalockAccessToken.isNotBlank())
        assertEquals("On", main.findViewById<TextView>(R.id.tv_danalock_status).text.toString()) // refreshed by the broadcast
    }

    @Test
    fun yaleDialogLinksTheYaleAccountAndTellsTheProviderList() {
        signIn(phone)
        server.backend.addYaleAccount("ann@yale.example", "yale-pass")
        val main = providerList()
        click(main, R.id.yale_container)
        val dialog = shownDialog(main, LoginToYaleDialogFragment::class.simpleName!!)
        type(dialog, R.id.et_email, "ann@yale.example")
        type(dialog, R.id.et_password, "yale-pass")
        click(dialog, R.id.tv_login)
        waitUntil { main.supportFragmentManager.findFragmentByTag(LoginToYaleDialogFragment::class.simpleName) == null }
        // After the dialog closes, the provider list shows this provider as on.
        assertEquals("On", main.findViewById<TextView>(R.id.tv_yale_status).text.toString())
    }

    @Test
    fun endedSessionLogsOutToTheWelcomeScreen() {
        signIn(phone)
        // Every server session ends while the local token remains. The first call from the main
        // screen then logs out to the welcome screen and clears the token.
        server.backend.expireSessions()
        val main = launch(MainActivity::class.java)
        val auth = next(main, AuthActivity::class.java)
        assertTrue(shownFragment(auth) is AuthWelcomeFragment)
        assertEquals("", PreferenceManager.accessToken)
    }
}
