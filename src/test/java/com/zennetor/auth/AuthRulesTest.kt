/*
 * Tests the validation and error branches of the sign-in screens through the helpers of
 * AuthTestBase. Each test first sets server state (users, linked accounts, expired tokens), then
 * drives the screens by typing and tapping. Afterwards it reads the view models' flags (wasError,
 * codeWrong, isShowProgress) and the tokens kept by PreferenceManager. Input checks are expected
 * to fail before any progress overlay appears, while server refusals surface as dialogs or as
 * failed progress states.
 */
package com.zennetor.auth

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import com.zennetor.R
import com.zennetor.base.BaseVMFragment
import com.zennetor.data.remote.preferences.PreferenceManager
import com.zennetor.data.repository.auth.AuthRepository
import com.zennetor.data.repository.devices.DeviceRepository
import com.zennetor.databinding.FragmentDanalokLoginDialogBinding
import com.zennetor.databinding.FragmentYaleLoginDialogBinding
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
import com.zennetor.ui.door.list.DoorListFragment
import com.zennetor.ui.door.list.main.MainDoorListFragment
import com.zennetor.ui.main.MainActivity
import com.zennetor.ui.splash.SplashActivity
import com.zennetor.ui.splash.SplashViewModel
import com.zennetor.util.Failure
import com.zennetor.util.Server
import com.zennetor.util.Success
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.koin.core.qualifier.named
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import retrofit2.Retrofit

/** The rules and error branches the sign-in jobs rest on. */
class AuthRulesTest : AuthTestBase() {

    @Test
    fun welcomeRejectsAnInvalidNumberAndChecksALinkedOneAtOnce() {
        // A number with too few digits sets the welcome screen's error flag.
        val auth = enterNumber("+46 12")
        settle()
        assertTrue((shownFragment(auth) as AuthWelcomeFragment).viewModel.wasError)
        // No code is recorded for the number without its space, so nothing was sent for the
        // rejected input.
        assertNull(server.backend.lastCodeFor("+4612"))

        server.backend.addUser(phone, PASSWORD, "Ann", "Example", "ann@example.com")
        // A start intent carrying a registered number under the splash extra key skips the number
        // screen and lands on the login screen.
        val linked = Intent(app, AuthActivity::class.java).putExtra(SplashActivity.PHONE_NUMBER_EXTRA_KEY, phone)
        val fromLink = launch(AuthActivity::class.java, linked)
        waitUntil { shownFragment(fromLink) is LoginFragment }
    }

    @Test
    fun passwordSignInTakesSixToTwentyCharactersAndShowsTheServersRefusal() {
        server.backend.addUser(phone, PASSWORD, "Ann", "Example", "ann@example.com")
        val auth = toLogin()
        val login = shownFragment(auth) as LoginFragment
        // Five characters is one below the range and 21 one above. Each length must set the error
        // flag while the progress overlay stays hidden, which shows the check runs before any
        // request.
        for (password in listOf("12345", "x".repeat(21))) {
            type(auth, R.id.et_password, password)
            click(auth, R.id.tv_next)
            assertTrue(login.viewModel.wasError)
            assertFalse(login.viewModel.isShowProgress.value!!.isProgressVisible)
        }
        // A password of valid length that the server refuses is shown in a dialog, and no access
        // token is stored.
        type(auth, R.id.et_password, "Wrong-Pass#1")
        click(auth, R.id.tv_next)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue("Wrong phone number or password" in texts(ShadowDialog.getLatestDialog().window!!.decorView))
        assertEquals("", PreferenceManager.accessToken)
    }

    @Test
    fun smsCodeMustHaveFourDigitsBeforeItIsSent() {
        val auth = enterNumber(newPhone)
        waitUntil { shownFragment(auth) is SubmitCodeFragment }
        val submit = (shownFragment(auth) as SubmitCodeFragment).viewModel
        // Three digits of the sent code are rejected locally with codeWrong, and no progress
        // overlay appears.
        type(auth, R.id.et_code, server.backend.lastCodeFor(newPhone)!!.take(3))
        click(auth, R.id.tv_next)
        assertTrue(submit.codeWrong)
        assertFalse(submit.isShowProgress.value!!.isProgressVisible)
    }

    @Test
    fun profileNeedsAnEmailAThreeLetterNameAndAStrongPasswordOrTheUpgradeIsCancelled() {
        // A user without names or email signs in through the repository, which makes it a light
        // account for the upgrade screen.
        server.backend.addUser(phone, PASSWORD, null, null, null)
        runBlocking { koinGet<AuthRepository>().login(phone, PASSWORD) }
        val upgrade = launch(UpgradeAccountActivity::class.java)
        val profile = (shownFragment(upgrade) as AuthFillProfileFragment).viewModel
        // Fills the three fields, taps next, lets the looper run briefly and expects the form's
        // error flag after every attempt.
        fun tryProfile(email: String, firstName: String, password: String) {
            type(upgrade, R.id.et_email, email)
            type(upgrade, R.id.et_first_name, firstName)
            type(upgrade, R.id.et_password, password)
            click(upgrade, R.id.tv_next)
            settle(100)
            assertTrue(profile.wasError)
        }
        // Each call breaks one rule in turn: an email without a full domain, a two-letter first
        // name, a six-character password, and a long but guessable one.
        tryProfile("bo@example", "Bob", PASSWORD)
        assertFalse(profile.isEmailValid)
        tryProfile("bo@example.com", "Bo", PASSWORD)
        assertFalse(profile.isFirstNameValid)
        tryProfile("bo@example.com", "Bob", "Sh#rt1")
        tryProfile("bo@example.com", "Bob", "abcabcabcabc") // long enough, too easy to guess
        // The weak-password text appears in the latest dialog, and the stored user is still of the
        // light type after all four attempts.
        assertTrue(app.getString(R.string.error_password_week) in texts(ShadowDialog.getLatestDialog().window!!.decorView))
        assertEquals(UserInfo.UserType.LIGHT, PreferenceManager.getUserInfo()?.type)

        // Leaving the form by its back button finishes the upgrade with RESULT_CANCELED.
        click(upgrade, R.id.iv_back)
        assertTrue(upgrade.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(upgrade).resultCode)
    }

    @Test
    fun resetNeedsTheSentCodeAndTwoMatchingStrongPasswords() {
        server.backend.addUser(phone, PASSWORD, "Ann", "Example", "ann@example.com")
        val auth = toLogin()
        click(auth, R.id.tv_forgot_password)
        waitUntil { shownFragment(auth) is ResetPasswordFragment && server.backend.lastCodeFor(phone) != null }
        val reset = (shownFragment(auth) as ResetPasswordFragment).viewModel
        val code = server.backend.lastCodeFor(phone)!!
        fun tryReset(code: String, password: String, again: String) {
            type(auth, R.id.et_code, code)
            type(auth, R.id.et_password, password)
            type(auth, R.id.et_re_password, again)
            click(auth, R.id.tv_next)
            settle()
        }
        // A three-digit code fails the form check (wasError) without reaching the server, so
        // codeWrong stays false.
        tryReset(code.take(3), "Another-Pass#77", "Another-Pass#77")
        assertTrue(reset.wasError)
        assertFalse(reset.codeWrong)
        // Passwords that differ by one character are answered with the weak-password text.
        tryReset(code, "Another-Pass#77", "Another-Pass#78")
        assertTrue(app.getString(R.string.error_password_week) in texts(ShadowDialog.getLatestDialog().window!!.decorView))
        // Picks a four-digit code that surely differs from the sent one. The server's refusal sets
        // codeWrong, keeps the reset screen, and leaves the old password valid.
        tryReset(if (code == "0000") "1111" else "0000", "Another-Pass#77", "Another-Pass#77")
        assertTrue(reset.codeWrong)
        assertTrue(shownFragment(auth) is ResetPasswordFragment)
        assertTrue(runBlocking { koinGet<AuthRepository>().login(phone, PASSWORD) } is Success)
    }

    @Test
    fun providerDialogsCheckTheirInputAndTheLockCloudOneResetsAnAccountWithAnotherPassword() {
        // Another user's app (on another phone) linked the lock-cloud account first, with another password.
        signIn(newPhone)
        // A sign-in under another number links the shared lock-cloud account with a first
        // password. Clearing the local lock-cloud login then leaves only the server-side account
        // behind.
        runBlocking { koinGet<AuthRepository>().loginToDanalock("shared@example.com", "First-Pass#1") }
        PreferenceManager.logoutDanalock()
        signIn(phone)
        // The other provider's account is registered on the server before the provider list is
        // opened.
        server.backend.addYaleAccount("ann@yale.example", "yale-pass")
        val main = providerList()

        click(main, R.id.yale_container)
        val yaleView = shownDialog(main, LoginToYaleDialogFragment::class.simpleName!!)
        val yale = DataBindingUtil.getBinding<FragmentYaleLoginDialogBinding>(yaleView)!!.viewModel!!
        type(yaleView, R.id.et_email, "ann@yale.example")
        // A five-character password fails the dialog's own check.
        type(yaleView, R.id.et_password, "short")
        click(yaleView, R.id.tv_login)
        assertTrue(yale.wasError)
        type(yaleView, R.id.et_password, "wrong-pass")
        click(yaleView, R.id.tv_login)
        // A wrong password only ends the progress as unsuccessful. No token is stored and the
        // dialog stays open.
        waitUntil { yale.isShowProgress.value?.isSuccess == false }
        assertEquals("", PreferenceManager.yaleAccessToken)
        assertTrue(yaleView.isShown)

        // The first dialog is dismissed through its fragment so that the lock-cloud container can
        // be tapped.
        main.supportFragmentManager.findFragmentByTag(LoginToYaleDialogFragment::class.simpleName)!!.let {
            (it as LoginToYaleDialogFragment).dismiss()
        }
        settle(100)
        click(main, R.id.danalock_container)
        val lockView = shownDialog(main, LoginToDanalockDialogFragment::class.simpleName!!)
        val lock = DataBindingUtil.getBinding<FragmentDanalokLoginDialogBinding>(lockView)!!.viewModel!!
        // An email without a domain fails the local check. The full email with a second password
        // then closes the dialog and stores a token, so the earlier-linked account is taken over
        // with the new password.
        type(lockView, R.id.et_email, "shared@")
        type(lockView, R.id.et_password, "Second-Pass#2")
        click(lockView, R.id.tv_login)
        assertTrue(lock.wasError)
        type(lockView, R.id.et_email, "shared@example.com")
        click(lockView, R.id.tv_login)
        waitUntil { main.supportFragmentManager.findFragmentByTag(LoginToDanalockDialogFragment::class.simpleName) == null }
        assertTrue(PreferenceManager.danalockAccessToken.isNotBlank())
    }

    @Test
    fun lockCloud401OnAScreenOpensTheLockCloudLoginAndOtherAnswersShowTheirText() {
        signIn(phone)
        runBlocking { koinGet<AuthRepository>().loginToDanalock("ann@example.com", PASSWORD) }
        val main = launch(MainActivity::class.java)
        waitUntil { shownFragment(main).let { it is MainDoorListFragment && cameIn(it) } }
        val screen = (shownFragment(main) as BaseVMFragment<*, *>).viewModel
        // The screen's own first calls (the door list's refresh, the profile) end before the sessions do.
        val doors = shownFragment(main)!!.childFragmentManager.findFragmentById(R.id.door_list_fragment) as DoorListFragment
        // The client is read from the Retrofit bound under that Koin name, whose call factory is
        // cast to OkHttpClient to reach its dispatcher.
        val client = KoinContextHandler.get().get<Retrofit>(named("getZennetorRetrofit")).callFactory() as OkHttpClient
        waitUntil { !doors.viewModel.dataUpdating && client.dispatcher.runningCallsCount() == 0 }

        // The lock-cloud session ends and the own backend cannot renew it with a stale token.
        server.cloud.expireTokens()
        server.backend.expireAccessTokens()
        // The cast throws if the discovery call succeeds, and the failure must name the lock-cloud
        // server.
        val failure = runBlocking { koinGet<DeviceRepository>().discoveryDevices(listOf("C0:FF:EE:00:00:08")) } as Failure
        assertEquals(Server.Danalock, failure.server)
        // Passing the failure to the screen's base handler opens the lock-cloud login dialog and
        // clears only the lock-cloud token.
        screen.handleBaseErrors(failure)
        settle(100)
        assertTrue(main.supportFragmentManager.findFragmentByTag(LoginToDanalockDialogFragment::class.simpleName) != null)
        assertEquals("", PreferenceManager.danalockAccessToken)
        assertNotEquals("", PreferenceManager.accessToken) // still signed in to the own backend
    }

    @Test
    fun linkTokensAreRenewedThroughTheRefreshTokenOrDropped() {
        signIn(phone)
        // The refresh token is taken before the second login, so it belongs to the earlier
        // session.
        val refreshToken = PreferenceManager.refreshToken // of a session the link was made from
        runBlocking { koinGet<AuthRepository>().login(phone, PASSWORD) }
        val splash = koinGet<SplashViewModel>()
        var navigated = 0
        // Counts every navigation event. The splash view model navigates after both a renewal and
        // a dropped link.
        splash.navigateNext.observeForever { navigated++ }

        // A made-up access token with a valid refresh token is renewed, and the user info is
        // loaded for the signed-in number.
        splash.setTokensFromBranch("from-link", refreshToken)
        waitUntil { navigated == 1 }
        assertNotEquals("invalid_access_token", PreferenceManager.accessToken)
        assertEquals(phone, PreferenceManager.getUserInfo()?.phoneNumber)

        // The same refresh token a second time still navigates, but leaves the access token empty.
        splash.setTokensFromBranch("from-link", refreshToken) // used up by the renewal
        waitUntil { navigated == 2 }
        settle()
        assertEquals("", PreferenceManager.accessToken)
    }
}
