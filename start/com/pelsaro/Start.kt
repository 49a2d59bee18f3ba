package com.pelsaro

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start on this machine, with Robolectric as its host: starts the backend's stand-in,
 * launches MainActivity as the launcher would, follows the activity it hands on to, prints the texts on screen and writes
 * target/start.png. Run it with: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        // the app's backend: its stand-in on this machine, from the stand-in's own data
        val backend = Backend(File("stubs/backend/desktops.json").readText()).start()
        System.setProperty("backend.url", backend.url)
        println("Backend stand-in: ${backend.url}")
        val activity = launch()

        val root = activity.window.decorView
        println("Screen: ${activity.javaClass.simpleName}")
        printTexts(root)
        // createBitmap throws when the window has not been laid out, as its width or height is
        // then 0.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: ${png.absolutePath}")
    }

    private fun printTexts(view: View) {
        // GONE and INVISIBLE views are skipped together with all their children.
        if (view.visibility != View.VISIBLE) return
        // Blank texts are not printed.
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
