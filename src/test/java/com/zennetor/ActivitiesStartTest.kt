/*
 * Launches the app's activities one after another against the test server and checks that each
 * stays open and shows its expected first screen. The splash and auth screens run before anyone is
 * signed in. signIn then stores a session, so the main, upgrade, address, NFC-writing and add-door
 * activities open as a signed-in user.
 */
package com.zennetor

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zennetor.ui.auth.AuthActivity
import com.zennetor.ui.auth.UpgradeAccountActivity
import com.zennetor.ui.auth.fill_profile.AuthFillProfileFragment
import com.zennetor.ui.auth.welcome.AuthWelcomeFragment
import com.zennetor.ui.door.add.AddDoorActivity
import com.zennetor.ui.door.add.choose.provider.ChooseLockProviderFragment
import com.zennetor.ui.door.details.write_nfc.WriteNFCTagForDeviceActivity
import com.zennetor.ui.door.list.DoorListFragment
import com.zennetor.ui.door.list.main.MainDoorListFragment
import com.zennetor.ui.location.select.SelectAddressActivity
import com.zennetor.ui.main.MainActivity
import com.zennetor.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Every activity of the manifest starts with the app's Koin and shows its first screen. */
class ActivitiesStartTest : AppTestBase() {

    /**
     * Settles first, because launch only waits until the first fragment has come in, and later
     * fragment changes may still be pending. A null fragment fails the class comparison too.
     */
    private fun assertShows(activity: FragmentActivity, first: Class<out Fragment>) {
        settle()
        assertFalse(activity.isFinishing)
        assertEquals(first, shownFragment(activity)?.javaClass)
    }

    @Test
    fun everyActivityStartsOnItsFirstScreen() {
        val splash = launch(SplashActivity::class.java)
        // Only waits for the splash screen to finish. The activity it starts is not followed;
        // AuthActivity is launched directly instead.
        waitUntil { splash.isFinishing }
        assertShows(launch(AuthActivity::class.java), AuthWelcomeFragment::class.java)

        signIn()
        val main = launch(MainActivity::class.java)
        assertShows(main, MainDoorListFragment::class.java)
        // The door list is a child fragment of the main door list screen, so it is looked up in
        // that screen's child manager rather than the activity's.
        val doorList = shownFragment(main)!!.childFragmentManager.findFragmentById(R.id.door_list_fragment)
        assertTrue(doorList is DoorListFragment && doorList.isResumed)

        val upgrade = launch(UpgradeAccountActivity::class.java)
        settle()
        assertTrue(upgrade.supportFragmentManager.fragments.any { it is AuthFillProfileFragment })
        val selectAddress = launch(SelectAddressActivity::class.java)
        settle()
        assertTrue(!selectAddress.isFinishing && selectAddress.findViewById<View>(R.id.iv_back).isShown)
        val writeTag = launch(
            WriteNFCTagForDeviceActivity::class.java,
            Intent(app, WriteNFCTagForDeviceActivity::class.java)
                .putExtra(WriteNFCTagForDeviceActivity.WRITE_NFC_TAG_DEVICE_ID_KEY, 1L)
        )
        settle()
        assertFalse(writeTag.isFinishing)
        assertShows(launch(AddDoorActivity::class.java), ChooseLockProviderFragment::class.java)
    }
}
