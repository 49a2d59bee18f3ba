/*
 * Handles Firebase Cloud Messaging callbacks for the app. onNewToken always stores the new token
 * in App; when App has a guid and a different earlier token, it also asks the backend to swap the
 * old token for the new one. onMessageReceived reads the notification id, free count and pro flag
 * from the message data, using App's stored values when a field is absent. It stores the count,
 * posts a system notification unless the send counts as missed, broadcasts the outcome locally,
 * and reports the receipt to the backend. Both network calls are enqueued asynchronously, and a
 * failure is only logged.
 */
package com.pelsaro.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.pelsaro.App
import com.pelsaro.R
import com.pelsaro.activities.MainActivity
import com.pelsaro.models.Notification
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Receives the backend's push messages and the device's new tokens. A message's data carries the
 * Notification fields; a free count of zero for a non-pro send means it arrived but is blocked.
 */
class MessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        // Read before it is overwritten, because the backend knows this device by the old token.
        val oldToken = App.fcmToken
        // Stored first, so an unlinked device or a first token is still kept even though no
        // request follows.
        App.fcmToken = token
        val guid = App.guid
        // only a linked device has a token on the backend to replace
        if (guid != null && oldToken != null && oldToken != token) {
            // The response body is ignored. On success nothing else changes locally, because App
            // already holds the new token.
            RetrofitClient.getInstance().updateFCMToken(guid, oldToken, token).enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {}

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    Log.d(TAG, "Token update failure. ${t.message}")
                }
            })
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        // "7" gives 7. A missing id or one such as "abc" returns here, so nothing is shown,
        // broadcast or reported.
        val id = data["notification_id"]?.toIntOrNull() ?: return
        // A missing or unparsable count falls back to the stored count, so the last known value is
        // reused.
        val freeCount = data["free_notification_count"]?.toIntOrNull() ?: App.freeNotificationCount
        // String.toBoolean is true only for "true" in any case. A present "yes" therefore gives
        // false; only a missing key falls back to App.isPro.
        val isPro = data["is_pro"]?.toBoolean() ?: App.isPro
        // Written before the broadcast below, so receivers that read App already see the new
        // count.
        App.freeNotificationCount = freeCount

        // Count 0 and not pro means missed, and nothing is posted. Count 0 and pro, or count 1 and
        // not pro, is shown.
        val missed = freeCount == 0 && !isPro
        if (!missed) {
            showNotification(id, data["title"], data["body"])
        }
        // Sent whether or not a notification was posted; the extra tells receivers which case
        // happened.
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(Intent(ACTION_NOTIFICATION_RECEIVED).putExtra(EXTRA_MISSED, missed))

        // Reports the values actually used, fallbacks included. A failed report leaves the posted
        // notification and the stored count as they are.
        RetrofitClient.getInstance().setNotificationReceived(Notification(id, freeCount, isPro))
            .enqueue(object : Callback<Notification> {
                override fun onResponse(call: Call<Notification>, response: Response<Notification>) {}

                override fun onFailure(call: Call<Notification>, t: Throwable) {
                    Log.d(TAG, "Received report failure. ${t.message}")
                }
            })
    }

    private fun showNotification(id: Int, title: String?, body: String?) {
        // Channels exist only from API 26. The call runs on every message, and the platform keeps
        // a single channel per id, so repeats add no channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
            )
        }
        // Request code 0 and the same intent make every notification share one PendingIntent.
        // FLAG_IMMUTABLE satisfies the mutability flag that newer Android versions require.
        val tap = PendingIntent.getActivity(
            this, 0, Intent(this, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_queuepop_notif)
            .setContentTitle(title)
            .setContentText(body)
            .setContentIntent(tap)
            .setAutoCancel(true)
            .build()
        // The backend's notification id is used as the system id, so a repeated id replaces the
        // earlier posted notification.
        NotificationManagerCompat.from(this).notify(id, notification)
    }

    companion object {
        const val TAG = "MessagingService"
        const val CHANNEL_ID = "notifications"
        /**
         * The action and extra name are the contract between this service and any local broadcast
         * receiver.
         */
        const val ACTION_NOTIFICATION_RECEIVED = "com.pelsaro.NOTIFICATION_RECEIVED"
        const val EXTRA_MISSED = "missed"
    }
}
