/*
 * Robolectric test of a linked main screen, with no backend started. It marks setup as done and
 * grants the notification permission, then checks the free-count text, the start of the history
 * screen, opening the side drawer and the About dialog's version name.
 */
package com.pelsaro

import android.Manifest
import android.os.Looper
import android.widget.TextView
import com.pelsaro.activities.MainActivity
import com.pelsaro.activities.NotificationHistoryActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Test
    fun linkedStartShowsMainScreen() {
        // Without this flag, the main screen forwards to setup.
        App.isSetup = true
        // Granting the permission up front keeps the notification-permission dialog from
        // appearing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = startActivity(MainActivity::class.java)
        assertEquals("Free notifications left: 2", main.binding.txtNotificationCount.text.toString())

        main.binding.cardViewHistory.performClick()
        assertEquals(NotificationHistoryActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        clickNavigation(main.binding.toolbar)
        // nothing draws here, so the drawer's slide is stepped by hand
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            main.binding.drawerLayout.computeScroll()
        }
        assertTrue(main.binding.drawerLayout.isDrawerOpen(main.binding.navViewSide))
        main.binding.navViewSide.menu.performIdentifierAction(R.id.menuItemAbout, 0)
        idleMain()
        val about = ShadowDialog.getLatestDialog()
        // The About dialog shows the app's version name.
        assertEquals("Version name: 1.0.1", about.findViewById<TextView>(R.id.lblAppVersion).text.toString())
    }
}
