/*
 * Robolectric tests of MessagingService against a test backend and of the main screen's
 * notification-permission flow. Messages are built as RemoteMessage data maps and handed straight
 * to a service instance. The backend is seeded with sent notifications that have no received_at,
 * so a report shows up as a receivedAt value fetched back through the history call. Posted
 * notifications are read from the shadow NotificationManager. The token tests check whether a
 * request is made; the last test follows a refused permission to the settings screen.
 */
package com.pelsaro

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.provider.Settings
import com.google.firebase.messaging.RemoteMessage
import com.pelsaro.activities.MainActivity
import com.pelsaro.services.MessagingService
import com.pelsaro.services.RetrofitClient
import java.net.ServerSocket
import java.net.SocketTimeoutException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest : BackendTest() {
    /**
     * Has no received_at, so receivedAt stays null until the service reports the message.
     */
    private fun sent(id: Int) = """{"notification_id": $id, "guid": "$GUID", "game_title": "Game", "created_at": "2026-12-01T10:00:00Z"}"""

    /**
     * All values are strings, as message data carries them; is_pro is always "false" here.
     */
    private fun message(id: Int, freeCount: Int) = RemoteMessage(
        mapOf("notification_id" to "$id", "free_notification_count" to "$freeCount", "is_pro" to "false",
            "title" to "Match found", "body" to "Your queue popped")
    )

    private fun posted() = shadowOf(App.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /**
     * single() fails unless the history holds exactly one record with that id.
     */
    private fun receivedAt(id: Int) = RetrofitClient.getInstance().getNotificationHistory(App.fcmToken!!).execute()
        .body()!!.single { it.notificationId == id }.receivedAt

    @Test
    fun messageIsShownReportedAndCountedThenMissedWhenNoneLeft() {
        backend = startBackend(state(sent(1) + "," + sent(2)))
        val main = linkedMainScreen()
        val service = Robolectric.setupService(MessagingService::class.java)

        // One credit left, so the message is shown.
        service.onMessageReceived(message(1, 1))
        idleUntil { receivedAt(1) != null }
        assertEquals("Match found", shadowOf(posted().single()).contentTitle)
        // The main screen's count follows the service through its broadcast.
        assertEquals("Free notifications left: 1", main.binding.txtNotificationCount.text.toString())

        // A count of 0 while not pro makes this one missed: it is still reported, but nothing more
        // is posted.
        service.onMessageReceived(message(2, 0))
        idleUntil { receivedAt(2) != null }
        assertEquals(1, posted().size)
        assertEquals("Free notifications left: 0", main.binding.txtNotificationCount.text.toString())
        // The missed broadcast opens a dialog on the main screen, and its positive button leads on
        // to the upgrade dialog.
        assertEquals(main.getString(R.string.notification_missed), latestDialog().title())
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals("Upgrade pro", latestDialog().title())
    }

    @Test
    fun messageWhoseReportFailsIsStillShown() {
        backend = startBackend(state(sent(1)))
        linkedMainScreen()
        // Stopped after linking, so only the receipt report fails.
        backend!!.stop()
        Robolectric.setupService(MessagingService::class.java).onMessageReceived(message(1, 1))
        idleMain()
        assertEquals(1, posted().size)
        // The count from the message is stored even though the report failed.
        assertEquals(1, App.freeNotificationCount)
    }

    @Test
    fun newTokenOfALinkedDeviceReachesTheBackend() {
        backend = startBackend()
        linkedMainScreen()
        // The device is linked and has an old token, so the swap request is sent.
        Robolectric.setupService(MessagingService::class.java).onNewToken("new-token")
        assertEquals("new-token", App.fcmToken)
        // Polled, because the update is asynchronous; the backend then knows the device by the new
        // token.
        idleUntil { RetrofitClient.getInstance().getNotificationHistory("new-token").execute().isSuccessful }
    }

    @Test
    fun newTokenOfAnUnlinkedDeviceIsOnlyStored() {
        // A socket that accepts nothing, so any request would sit in its backlog.
        ServerSocket(0).use { server ->
            pointClientAt("http://127.0.0.1:${server.localPort}/")
            App.fcmToken = "old-token"
            Robolectric.setupService(MessagingService::class.java).onNewToken("new-token")
            idleMain()
            assertEquals("new-token", App.fcmToken)
            server.soTimeout = 500
            // accept() timing out after 500 ms shows that no connection arrived.
            assertTrue(runCatching { server.accept() }.exceptionOrNull() is SocketTimeoutException)
        }
    }

    @Test
    fun startWithoutNotificationPermissionAsksThenPointsToSettings() {
        // Set up, but the notification permission is not granted, so the main screen first
        // explains why it is needed.
        App.isSetup = true
        val main = startActivity(MainActivity::class.java)
        assertEquals(main.getString(R.string.notification_required_explanation), latestDialog().message())
        press(DialogInterface.BUTTON_POSITIVE)
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions.single())

        // refused for good
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idleMain()
        assertEquals(main.getString(R.string.notification_permission_blocked_explanation), latestDialog().message())
        // Cleared so the next started activity can only come from the button.
        shadowOf(main).clearNextStartedActivities()
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(main).nextStartedActivity.action)

        // The negative button on the blocked dialog closes the main screen.
        press(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(main.isFinishing)
    }
}
