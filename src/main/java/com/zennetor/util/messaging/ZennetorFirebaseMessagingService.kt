/*
 * Handles Firebase Cloud Messaging events. A new token goes to AddUserFCMTokenUseCase in a
 * background coroutine and also to Intercom. An incoming message goes to the Intercom client when
 * that client recognises the data as its own. Any other message becomes a notification that opens
 * MainActivity.
 */
package com.zennetor.util.messaging

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zennetor.R
import com.zennetor.domain.usecase.user.AddUserFCMTokenUseCase
import com.zennetor.ui.main.MainActivity

import io.intercom.android.sdk.push.IntercomPushClient

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

class ZennetorFirebaseMessagingService : FirebaseMessagingService() {

    private val addUserFCMTokenUseCase: AddUserFCMTokenUseCase by inject()

    /**
     * The scope runs on Dispatchers.Default with this Job as parent, so onNewToken returns without
     * waiting for the use case.
     */
    private var job = Job()
    private val firebaseMessagingServiceScope = CoroutineScope(Dispatchers.Default + job)

    private val intercomPushClient = IntercomPushClient()

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        firebaseMessagingServiceScope.launch {
            addUserFCMTokenUseCase(AddUserFCMTokenUseCase.AddUserFCMTokenParams(token))
        }

        intercomPushClient.sendTokenToIntercom(application, token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        // Intercom pushes are handed over whole; no local notification is built for them.
        val isIntercomPush = intercomPushClient.isIntercomPush(data)
        if (isIntercomPush) {
            intercomPushClient.handlePush(application, data)
        } else {
            val i = Intent(this, MainActivity::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
            val pendingI = PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_ONE_SHOT)
            // This channel id must match the channel created below; the title and text are null
            // for data-only messages.
            val notificationBuilder = NotificationCompat.Builder(this, "com.zennetor.Default")
                .setSmallIcon(R.drawable.ic_stat_ic_notification)
                .setContentTitle(remoteMessage.notification?.title)
                .setContentText(remoteMessage.notification?.body)
                .setAutoCancel(true)
                .setContentIntent(pendingI)
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Notification channels exist only from Android 8.0 (O); creating one with an existing
            // id does not add a second channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val channel = NotificationChannel(
                    "com.zennetor.Default",
                    "Zennetor default channel",
                    importance
                )
                notificationManager.createNotificationChannel(channel)
            }
            // The fixed id of 0 makes each new notification replace the previous one.
            notificationManager.notify(0, notificationBuilder.build())
        }
    }
}
