/*
 * Checks a door's users screen. The owner and a guest holding a shared key are listed with their
 * role labels, the owner's row offers no delete, and deleting the guest after confirming leaves
 * one user on the server.
 */
package com.zennetor.door

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zennetor.R
import com.zennetor.ui.door.details.users.DeviceUsersFragment
import com.zennetor.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** The users of a door. */
class DoorUsersTest : DoorTestBase() {

    /**
     * The RecyclerView is measured and laid out by hand, 1080 wide and up to 20000 tall, so every
     * user row is a child at once. childCount then counts all users, not just those on screen.
     */
    private fun users(main: MainActivity): List<View> {
        val list = main.findViewById<RecyclerView>(R.id.rv_users)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun theDoorsUsersAreListedByRoleAndOneIsRemovedFromTheKey() {
        signInUser()
        val gate = addDoorpad(addLocation(), "Gate", "1234")
        val guest = shareWithNewUser(listOf(gate))
        val main = openDoors()
        tap(openDetails(main, "Gate"), R.id.tv_users)
        waitUntil { shownFragment(main) is DeviceUsersFragment && users(main).size == 2 }
        settle()
        assertEquals(
            listOf(listOf("Location owner", "Ann Example", phone, "Owner"), listOf("Permanent key", "Bo Guest", guest)),
            users(main).map { texts(it) }
        )
        // The owner's row hides its delete icon, and only the guest's row is pressed.
        assertEquals(View.GONE, users(main)[0].findViewById<View>(R.id.iv_delete).visibility)
        press(users(main)[1].findViewById<View>(R.id.iv_delete))
        confirm()
        waitUntil { users(main).size == 1 }
        // The server's user list for the device must drop to one entry, the owner.
        assertEquals(1, call("GET", "device/$gate/user").asJsonArray.size())
    }
}
