package com.zennetor.auth

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.zennetor.AppTestBase
import com.zennetor.R
import com.zennetor.ui.auth.AuthActivity
import com.zennetor.ui.auth.login.LoginFragment
import com.zennetor.ui.door.list.main.MainDoorListFragment
import com.zennetor.ui.main.MainActivity
import com.zennetor.ui.profile.ProfileFragment
import com.zennetor.ui.profile.settings.AppSettingsFragment
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * What the sign-in tests do on the screens: type, tap, follow, and the way to the lock providers.
 * Frames come as the looper clock moves, as on a phone, and the progress overlay's loading loop
 * runs as long as its call (ShadowLoopingAnimator): Robolectric's default plays frames whenever the
 * looper idles and ends an endless loop after two passes, so a call that outlasts them (the sign-in
 * with its lock-cloud login) never reaches the overlay's end, where the screens navigate.
 */
abstract class AuthTestBase : AppTestBase() {

    @Before
    fun framesFollowTheClock() = ShadowChoreographer.setPaused(true)

    companion object {
        private var numbers = 0
    }

    /** Numbers of this test's own (the stand-in server lives for the whole class). */
    val phone = "+4670300%04d".format(++numbers)
    val newPhone = "+4670400%04d".format(numbers)

    /** The door list, then profile, app settings and the lock providers, as a signed-in user taps there. */
    fun providerList(): MainActivity {
        val main = launch(MainActivity::class.java)
        waitUntil { shownFragment(main) is MainDoorListFragment }
        click(main, R.id.iv_profile)
        waitUntil { shownFragment(main).let { it is ProfileFragment && cameIn(it) } }
        click(main, R.id.tv_app_settings)
        waitUntil { shownFragment(main).let { it is AppSettingsFragment && cameIn(it) } }
        click(main, R.id.tv_lock_providers)
        waitUntil { main.findViewById<View>(R.id.danalock_container) != null }
        return main
    }

    /** AuthActivity with [number] entered on its first screen and sent on. */
    fun enterNumber(number: String): AuthActivity = launch(AuthActivity::class.java).also {
        type(it, R.id.et_mobile_number, number)
        click(it, R.id.tv_next)
    }

    /** The login screen, reached with the known [phone]. */
    fun toLogin(): AuthActivity = enterNumber(phone).also { auth -> waitUntil { shownFragment(auth) is LoginFragment } }

    fun fillProfile(activity: Activity) {
        type(activity, R.id.et_email, "bo@example.com")
        type(activity, R.id.et_first_name, "Bob")
        type(activity, R.id.et_last_name, "Berg")
        type(activity, R.id.et_password, PASSWORD)
        click(activity, R.id.tv_next)
    }

    fun type(activity: Activity, id: Int, text: String) = type(activity.window.decorView, id, text)

    fun type(root: View, id: Int, text: String) = root.findViewById<EditText>(id).setText(text)

    fun click(activity: Activity, id: Int) = click(activity.window.decorView, id)

    fun click(root: View, id: Int) {
        assertTrue(press(root.findViewById<View>(id)))
    }

    /** The view of the dialog fragment shown under [tag], once it is up. */
    fun shownDialog(activity: FragmentActivity, tag: String): View {
        waitUntil { cameIn(activity.supportFragmentManager.findFragmentByTag(tag)) }
        return (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }

    /** The activity [from] starts next, started as Android would, once it has started one. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        waitUntil { shadowOf(from).peekNextStartedActivity() != null }
        return follow(from, type)
    }
}
