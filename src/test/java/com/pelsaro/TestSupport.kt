package com.pelsaro

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.app.AlertDialog
import backend.Backend
import com.pelsaro.activities.MainActivity
import com.pelsaro.services.RetrofitClient
import java.net.ServerSocket
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

const val GUID = "3f2504e0-4f89-41d3-9a0c-0305e82c3301"

/** The backend stand-in's state: one desktop, with the notifications given. */
fun state(notifications: String = "") =
    """{"desktops": [{"guid": "$GUID", "fcm_tokens": []}], "notifications": [$notifications]}"""

/** Points the app's client at [url] (it keeps its address once made, so it is made anew). */
fun pointClientAt(url: String) {
    System.setProperty("backend.url", url)
    RetrofitClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
}

/** A test that runs the backend stand-in: it is stopped after each test. */
abstract class BackendTest {
    /**
     * Stays null in a test that starts no backend, and stopBackend then does nothing.
     */
    protected var backend: Backend? = null

    @After
    fun stopBackend() {
        backend?.stop()
    }
}

/**
 * Port 0 lets the system pick a free port, so tests don't clash; url gives the port actually
 * bound.
 */
fun startBackend(state: String = state(), port: Int = 0) = Backend(state, port).start().also { pointClientAt(it.url) }

/** A port with nothing behind it: a backend that can't be reached. */
fun pointClientAtNothing(): Int = ServerSocket(0).use { it.localPort }.also { pointClientAt("http://127.0.0.1:$it/") }

/** Starts an activity as the host does: one that finishes in onCreate goes no further, as on a device. */
fun <T : Activity> startActivity(type: Class<T>, intent: Intent? = null): T {
    val controller = Robolectric.buildActivity(type, intent).create()
    // postCreate(null) means no saved state, as on a fresh start.
    if (!controller.get().isFinishing) controller.start().postCreate(null).resume().visible()
    // Runs what the lifecycle posted, so the returned activity has settled.
    idleMain()
    return controller.get()
}

/** Starts the app as the launcher does and follows it to the activity it hands on to. */
fun launch(): Activity {
    val main = startActivity(MainActivity::class.java)
    // follow gives null when MainActivity started nothing, and then MainActivity itself is the
    // screen.
    return follow(main) ?: main
}

/** Starts the activity that [from] started, if any. */
fun follow(from: Activity): Activity? = shadowOf(from).nextStartedActivity?.let { intent ->
    @Suppress("UNCHECKED_CAST")
    startActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
}

/** A linked app on its main screen, its token known to [backend]'s desktop. */
fun linkedMainScreen(): MainActivity {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    // Set before launch, so MainActivity finds them when it is created.
    App.isSetup = true
    App.guid = GUID
    val main = launch() as MainActivity
    // Throws if App.fcmToken is still null after launch; check fails the test if the backend
    // refuses the link.
    check(RetrofitClient.getInstance().linkUserWithGUID(GUID, App.fcmToken!!).execute().isSuccessful)
    return main
}

/**
 * Throws when no dialog has been shown yet, since the declared result is not nullable.
 */
fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

/** Taps a toolbar's navigation button (menu or back). */
fun clickNavigation(toolbar: Toolbar) =
    (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()

/** Presses a button of the latest dialog. */
fun press(button: Int) {
    (latestDialog() as AlertDialog).getButton(button).performClick()
    // Runs what the click posted, such as the next dialog.
    idleMain()
}

/**
 * Null when the dialog has no message view.
 */
fun Dialog.message() = findViewById<TextView>(android.R.id.message)?.text?.toString()

/**
 * Null when no snackbar is showing.
 */
fun snackbarText(activity: Activity) =
    activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

/** Runs what is queued on the main thread. */
fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main thread until [done] holds (replies from the backend arrive on other threads). */
fun idleUntil(done: () -> Boolean) {
    // Gives up after 10 seconds; at 20 ms a round that is about 500 rounds.
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        // Idles before checking, so a reply already posted is handled first.
        idleMain()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        // Leaves time for the backend's reply to be posted from its thread.
        Thread.sleep(20)
    }
}

/**
 * Null when the dialog has no title view.
 */
fun Dialog.title() = findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString()
