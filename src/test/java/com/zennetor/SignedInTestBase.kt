package com.zennetor

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zennetor.data.repository.devices.DeviceRepository
import com.zennetor.ui.main.MainActivity
import com.zennetor.ui.profile.ProfileFragment
import com.zennetor.util.Success
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** A signed-in user on MainActivity, with the helpers that the share, location, activity, profile and push jobs use. */
abstract class SignedInTestBase : AppTestBase() {

    /**
     * Frames come as the looper clock moves, as on a phone, so the progress overlay loops for as long
     * as its call runs and then plays on to the end where the screens navigate (see AuthTestBase).
     */
    @Before
    fun framesFollowTheClock() = ShadowChoreographer.setPaused(true)

    /** The view with [id] on the screen that the activity's navigation host shows. */
    fun FragmentActivity.find(id: Int): View = shownFragment(this)!!.requireView().findViewById(id)

    fun FragmentActivity.tap(id: Int) {
        press(find(id))
        settle(100)
    }

    fun FragmentActivity.type(id: Int, text: String) = (find(id) as EditText).setText(text)

    inline fun <reified T> FragmentActivity.waitFor(): T {
        runCatching { waitUntil { shownFragment(this).let { it is T && cameIn(it) } } }
            .onFailure { throw AssertionError("${T::class.simpleName} not shown; ${shownFragment(this)} is") }
        settle()
        return shownFragment(this) as T
    }

    fun FragmentActivity.screenTexts() = texts(shownFragment(this)!!.requireView())

    /** A doorpad on a new door of [location], added through the app's repository as the signed-in user; its id. */
    fun addDoorpad(location: Long, name: String): Long = runBlocking {
        val repository = koinGet<DeviceRepository>()
        repository.addDoorpad(name, "1234", location, null, null)
        repository.updateLocalDevices()
        (repository.getLocalDevices() as Success).data.first { it.name == name }.id!!
    }

    fun openProfile(): MainActivity {
        val main = launch(MainActivity::class.java)
        settle()
        main.tap(R.id.iv_profile)
        main.waitFor<ProfileFragment>()
        return main
    }

    /** The message of the dialog shown last, if it is showing. */
    fun dialogMessage(): String? = (ShadowDialog.getLatestDialog() as Dialog?)?.takeIf { it.isShowing }
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}
