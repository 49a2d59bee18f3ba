package com.pelsaro

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.widget.TextView
import com.pelsaro.activities.SetupActivity
import com.pelsaro.services.RetrofitClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UnlinkTest : BackendTest() {
    @Test
    fun unlinkExpiresTheTokenAndStartsSetupAgain() {
        backend = startBackend()
        val main = linkedMainScreen()
        main.binding.cardViewUnlinkDevice.performClick()
        idleMain()
        assertEquals(main.getString(R.string.unlink_device), latestDialog().title())
        press(DialogInterface.BUTTON_POSITIVE)
        // The reply comes on another thread, so the main looper is run repeatedly until the
        // activity finishes, failing after ten seconds.
        idleUntil { main.isFinishing }
        assertEquals(null, App.guid)
        assertFalse(App.isSetup)
        // follow starts the activity MainActivity launched, so setup must be the next screen.
        assertTrue(follow(main) is SetupActivity)
        // the backend no longer knows the token
        assertEquals(404, RetrofitClient.getInstance().getNotificationHistory(App.fcmToken!!).execute().code())
    }

    @Test
    fun unlinkRefusedOrWithNoServerKeepsTheLink() {
        backend = startBackend()
        val main = linkedMainScreen()
        // first the backend answers with an error (it no longer knows this device's token), then it can't be reached
        for (fail in listOf({ check(RetrofitClient.getInstance().expireFCMToken(GUID, App.fcmToken!!, true).execute().isSuccessful) }, { backend!!.stop() })) {
            // Expiring the token beforehand makes linkedDesktop reject the app's own expire call
            // with 404; stopping the server leaves nothing to connect to.
            fail()
            main.binding.cardViewUnlinkDevice.performClick()
            idleMain()
            press(DialogInterface.BUTTON_POSITIVE)
            val loading = latestDialog()
            // Both failures must end with the same snackbar text and keep the link.
            idleUntil { !loading.isShowing }
            assertEquals(main.getString(R.string.error_network), snackbarText(main))
            assertEquals(GUID, App.guid)
            assertTrue(App.isSetup)
            assertFalse(main.isFinishing)
        }
    }

    @Test
    fun linkInformationShowsAndCopiesGuidAndToken() {
        backend = startBackend()
        val main = linkedMainScreen()
        main.binding.navViewSide.menu.performIdentifierAction(R.id.menuItemLinkInfo, 0)
        idleMain()
        val dialog = latestDialog()
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        for ((id, value) in listOf(R.id.txtGuid to GUID, R.id.txtFCMToken to App.fcmToken)) {
            val view = dialog.findViewById<TextView>(id)
            assertEquals(value, view.text.toString())
            view.performClick()
            assertEquals(value, clipboard.primaryClip!!.getItemAt(0).text.toString())
        }

        // The information dialog's negative button leads to the unlink confirmation.
        press(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(main.getString(R.string.are_you_sure_unlink_device), latestDialog().message())
    }
}
