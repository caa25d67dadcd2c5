/*
 * Exercises the Firebase messaging service, built through Robolectric, for the signed-in user: new
 * tokens should reach the backend, and incoming messages turn into notifications read from the
 * shadow NotificationManager. message builds a RemoteMessage straight from a Bundle of string
 * pairs, where the gcm.n keys make up the notification part. The last test instead plants a token
 * in Firebase's own store, so that starting MainActivity sends it.
 */
package com.zennetor.messaging

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.content.SharedPreferences
import com.google.firebase.iid.FirebaseInstanceId
import java.lang.reflect.Modifier
import com.google.firebase.messaging.RemoteMessage
import com.zennetor.SignedInTestBase
import com.zennetor.ui.main.MainActivity
import com.zennetor.util.messaging.ZennetorFirebaseMessagingService
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PushTest : SignedInTestBase() {

    /**
     * A getter, so each read gives the notifications posted up to that moment.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    private fun message(vararg data: Pair<String, String>) = RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } })

    @Test
    fun aNewTokenGoesToTheServerAndAMessageBecomesANotificationThatOpensTheApp() {
        signIn("+46705000001")
        val service = Robolectric.buildService(ZennetorFirebaseMessagingService::class.java).create().get()
        service.onNewToken("token-1")
        waitUntil { server.backend.fcmTokensOf("+46705000001") == listOf("token-1") }

        // gcm.n.e set to 1 with a title and body marks a notification message, which the service
        // posts as a notification itself.
        service.onMessageReceived(message("gcm.n.e" to "1", "gcm.n.title" to "Front door", "gcm.n.body" to "Bo unlocked Front door"))
        val notification = shadowOf(notifications.single())
        assertEquals("Front door" to "Bo unlocked Front door", notification.contentTitle.toString() to notification.contentText.toString())
        // The notification's pending intent opens MainActivity with FLAG_ACTIVITY_CLEAR_TOP set.
        val opens = shadowOf(notifications.single().contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component?.className)
        assertTrue(opens.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)

        service.onMessageReceived(message("type" to "unlock")) // data only, no notification part
        // Still exactly one notification, now without a title, so the data-only message replaced
        // the earlier one instead of adding another.
        assertEquals(null, shadowOf(notifications.single()).contentTitle)
    }

    @Test
    fun aBlankTokenIsNotSentAndIntercomPushesPostNoNotificationOfTheApp() {
        signIn("+46705000002")
        val service = Robolectric.buildService(ZennetorFirebaseMessagingService::class.java).create().get()
        // An empty token is not sent; settle gives any request time to run before the backend is
        // checked.
        service.onNewToken("")
        settle()
        assertTrue(server.backend.fcmTokensOf("+46705000002").isEmpty())
        // Messages marked as coming from the Intercom SDK post no notification of the app.
        service.onMessageReceived(message("receiver" to "intercom_sdk", "intercom_push_type" to "notification", "message" to "Hi"))
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun mainActivitySendsTheTokenOnStart() {
        signIn("+46705000003")
        // The host's part: Play services had handed this install a token earlier, which Firebase keeps in its
        // store. The store is a static of FirebaseInstanceId, made with the context of the first test that used it.
        val store = FirebaseInstanceId::class.java.declaredFields.single { Modifier.isStatic(it.modifiers) && it.type.declaredFields.any { f -> f.type == SharedPreferences::class.java } }
            .apply { isAccessible = true }.let { FirebaseInstanceId.getInstance(); it.get(null) }
        val preferences = store.javaClass.declaredFields.single { it.type == SharedPreferences::class.java }.apply { isAccessible = true }.get(store) as SharedPreferences
        // Writes the stored token entry as JSON with token, appVersion and timestamp, and commit
        // writes it before MainActivity is launched.
        preferences.edit().putString("|T|000000000000|*",
            JSONObject().put("token", "token-2").put("appVersion", "1").put("timestamp", System.currentTimeMillis()).toString()).commit()
        launch(MainActivity::class.java)
        waitUntil { server.backend.fcmTokensOf("+46705000003") == listOf("token-2") }
    }
}
