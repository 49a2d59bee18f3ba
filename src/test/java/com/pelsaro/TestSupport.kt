package com.pelsaro

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs what is queued on the main thread. */
fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main thread until [done] holds (replies from the backend arrive on other threads). */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        idleMain()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}
