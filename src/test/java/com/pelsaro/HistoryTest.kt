/*
 * Robolectric tests of the notification history screen, opened from a linked main screen. The
 * backend is seeded with three sent notifications: one received with a credit left, one received
 * with a count of 0 for a non-pro user, and one with no received_at. Each must show its own
 * explanation. The tests also check the row order and date format, the upgrade dialog on a missed
 * row, leaving through the toolbar, and the empty text both for no records and for an unreachable
 * server.
 */
package com.pelsaro

import android.view.View
import com.google.android.material.appbar.MaterialToolbar
import com.pelsaro.activities.MainActivity
import com.pelsaro.activities.NotificationHistoryActivity
import com.pelsaro.databinding.FragmentNotificationListBinding
import com.pelsaro.databinding.ItemNotificationBinding
import com.pelsaro.fragments.NotificationListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryTest : BackendTest() {
    /**
     * Opens the history from the given main screen and waits until the progress bar is gone, which
     * marks the load as finished.
     */
    private fun openHistory(main: MainActivity = linkedMainScreen()): NotificationHistoryActivity {
        main.binding.cardViewHistory.performClick()
        val history = follow(main) as NotificationHistoryActivity
        idleUntil { list(history).progNotifications.visibility == View.GONE }
        return history
    }

    /**
     * single() fails if the screen holds no NotificationListFragment or more than one.
     */
    private fun list(history: NotificationHistoryActivity) = FragmentNotificationListBinding.bind(
        history.supportFragmentManager.fragments.filterIsInstance<NotificationListFragment>().single().requireView()
    )

    @Test
    fun historyShowsReceivedMissedAndLostNotifications() {
        backend = startBackend(state("""
            {"notification_id": 1, "guid": "$GUID", "game_title": "Game A", "created_at": "2026-12-01T10:00:00Z",
             "received_at": "2026-12-01T10:00:02Z", "free_notification_count": 1, "is_pro": false},
            {"notification_id": 2, "guid": "$GUID", "game_title": "Game B", "created_at": "2026-12-02T10:00:00Z",
             "received_at": "2026-12-02T10:00:02Z", "free_notification_count": 0, "is_pro": false},
            {"notification_id": 3, "guid": "$GUID", "game_title": "Game C", "created_at": "2026-12-03T10:00:00Z"}"""))
        val history = openHistory()
        val rows = list(history).rvNotifications
        // Nothing draws here, so the RecyclerView is measured and laid out by hand; without this
        // it has no child rows. A 1080 by 1920 area fits all three rows.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        val items = (0 until rows.childCount).map { ItemNotificationBinding.bind(rows.getChildAt(it)) }
        // Rows keep the order of the seeded records.
        assertEquals(listOf("Game A", "Game B", "Game C"), items.map { it.txtGametitle.text.toString() })
        // Record 1 had a credit left, record 2 arrived at a count of 0 while not pro, and record 3
        // has no received_at.
        assertEquals(
            listOf(
                "Notification received successfully.",
                "Out of free notifications.\nBuy the pro version for unlimited notifications.",
                "Oops, an error occurred and you did not receive this notification."
            ),
            items.map { it.txtExplanation.text.toString() })
        // Day, hour and minute are left open so the local time-zone shift cannot break the match;
        // the month, the year and the 00 seconds are fixed.
        assertTrue(items.all { it.txtDateSent.text.matches(Regex("\\d\\d/12/2026 \\d\\d:\\d\\d:00")) })

        // items[1] is the missed row; tapping it offers the upgrade.
        items[1].root.performClick()
        idleMain()
        assertEquals("Upgrade pro", latestDialog().title())
        latestDialog().dismiss()

        // The toolbar's navigation button closes the history screen.
        clickNavigation(history.findViewById<MaterialToolbar>(R.id.toolbar))
        assertTrue(history.isFinishing)
    }

    @Test
    fun emptyHistoryAndUnreachableServerShowNoNotification() {
        backend = startBackend()
        val main = linkedMainScreen()
        assertEquals(View.VISIBLE, list(openHistory(main)).txtNoNotification.visibility)

        // The second opening reuses the same main screen after the server is gone. A failed load
        // must end in the same empty text, not an error.
        backend!!.stop()
        assertEquals(View.VISIBLE, list(openHistory(main)).txtNoNotification.visibility)
    }
}
