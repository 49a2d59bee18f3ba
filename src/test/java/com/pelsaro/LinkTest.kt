/*
 * Robolectric tests of linking a desktop during setup. They cover the manual GUID step (its
 * validation, a GUID the backend refuses, success, and retry after the server was down) and a
 * reply that arrives after the screen was recreated. They also cover the QR scanner, which is fed
 * a synthesized camera frame instead of camera input. Linking is judged by App.guid, App.isSetup,
 * the current setup fragment and the snackbar text.
 */
package com.pelsaro

import android.graphics.ImageFormat
import android.media.Image
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import backend.Backend
import com.pelsaro.activities.MainActivity
import com.pelsaro.activities.SetupActivity
import com.pelsaro.fragments.DesktopLinkRequiredFragment
import com.pelsaro.fragments.EnterCodeManuallyFragment
import com.pelsaro.fragments.LinkSuccessFragment
import java.lang.reflect.Proxy
import java.net.ServerSocket
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LinkTest : BackendTest() {
    /**
     * Step 1, then step 2, then the scanner. The scanner opens a camera-permission dialog, which
     * is dismissed so the step's own buttons can be used.
     */
    private fun openScanStep(setup: SetupActivity) {
        setup.desktopWarningSetupFragment.binding.btnNext.performClick()
        idleMain()
        setup.desktopLinkRequiredFragment.binding.btnScan.performClick()
        idleMain()
        latestDialog().dismiss()
    }

    /**
     * The manual step is reached only from the scanner's link-manually button.
     */
    private fun openManualStep(setup: SetupActivity) {
        setup.qrCodeScannerFragment.binding.btnLinkManually.performClick()
        idleMain()
    }

    /**
     * The fragment added last is the step on screen.
     */
    private fun current(setup: SetupActivity) = setup.supportFragmentManager.fragments.last()

    @Test
    fun manualLinkChecksTheGuidThenLinksAndStaysSetUp() {
        backend = startBackend()
        val setup = launch() as SetupActivity
        openScanStep(setup)
        openManualStep(setup)
        // Cancel on the manual step returns to step 2, not to the scanner.
        setup.enterCodeManuallyFragment.binding.btnCancel.performClick()
        idleMain()
        assertTrue(current(setup) is DesktopLinkRequiredFragment)

        // Reopening the scanner shows the permission dialog again, so it is dismissed again.
        setup.desktopLinkRequiredFragment.binding.btnScan.performClick()
        idleMain()
        latestDialog().dismiss()
        openManualStep(setup)
        val manual = setup.enterCodeManuallyFragment.binding
        // Each input fails one check. The second input has 32 characters and no hyphens, and it
        // gets the hyphen error, so hyphens are checked before length. The third has 4 hyphens but
        // 24 characters. The fourth has 36 characters and 4 hyphens but ends in non-hex letters.
        for ((input, error) in listOf(
            "" to R.string.error_guid_required,
            "3f2504e04f8941d39a0c0305e82c3301" to R.string.error_valid_guid_4_hyphens,
            "3f25-4f89-41d3-9a0c-0305" to R.string.error_valid_guid_must_have_36_chars,
            "3f2504e0-4f89-41d3-9a0c-0305e82c33zz" to R.string.invalid_guid_format
        )) {
            manual.txtEdtGuid.setText(input)
            manual.btnLink.performClick()
            // Asserted right after the click without idling, so validation errors are set
            // synchronously, before any request.
            assertEquals(setup.getString(error), manual.txtEdtGuid.error.toString())
        }

        // a GUID that no desktop has: the backend refuses it and nothing is linked
        manual.txtEdtGuid.setText("00000000-0000-4000-8000-000000000000")
        // Well formed, but the backend refuses it. The result is the network snackbar, no stored
        // GUID and no change of step.
        manual.btnLink.performClick()
        idleUntil { snackbarText(setup) == setup.getString(R.string.error_network) }
        assertEquals(null, App.guid)
        assertTrue(current(setup) is EnterCodeManuallyFragment)

        // Padded and upper-cased input still links, and the stored value equals GUID, so the text
        // is normalised before use.
        manual.txtEdtGuid.setText(" ${GUID.uppercase()} ")
        manual.btnLink.performClick()
        idleUntil { current(setup) is LinkSuccessFragment }
        assertEquals(GUID, App.guid)
        // The success step fills the setup bar to 100.
        assertEquals(100, setup.binding.progBarSetup.progress)

        // Done finishes setup and starts the main screen. A later launch goes straight to main
        // because setup was recorded.
        setup.linkSuccessFragment.binding.btnDone.performClick()
        assertTrue(setup.isFinishing)
        assertTrue(follow(setup) is MainActivity)
        assertTrue(launch() is MainActivity)
    }

    @Test
    fun manualLinkWithNoServerOffersRetry() {
        // The client points at a port where nothing listens yet; the port is kept for the retry.
        val port = pointClientAtNothing()
        val setup = launch() as SetupActivity
        openScanStep(setup)
        openManualStep(setup)
        setup.enterCodeManuallyFragment.binding.txtEdtGuid.setText(GUID)
        setup.enterCodeManuallyFragment.binding.btnLink.performClick()
        idleUntil { snackbarText(setup) == setup.getString(R.string.error_network) }
        assertEquals(null, App.guid)

        // The backend comes up on that same port, so the retry reaches it without repointing the
        // client.
        backend = Backend(state(), port).start()
        // The snackbar's action view, by the Material library's id, resends the link request.
        setup.findViewById<android.view.View>(com.google.android.material.R.id.snackbar_action).performClick()
        idleUntil { current(setup) is LinkSuccessFragment }
        assertEquals(GUID, App.guid)
    }

    @Test
    fun manualLinkAnsweredAfterTheScreenIsRecreatedLeavesItAlone() {
        // Port 0 picks a free port. Connections wait in the backlog until accept is called.
        val server = ServerSocket(0) // takes the request and answers only when told
        pointClientAt("http://127.0.0.1:${server.localPort}/")
        launch()
        // Built through a controller so the activity can be recreated while a request is in
        // flight.
        val controller = Robolectric.buildActivity(SetupActivity::class.java).setup()
        openScanStep(controller.get())
        openManualStep(controller.get())
        // the link succeeds, then it fails: each reply comes once the screen was recreated
        for (reply in listOf({
            // Reads the request headers up to the blank line, then answers 200 with a two-byte
            // body of {}.
            server.accept().use {
                it.getInputStream().bufferedReader().lineSequence().first { line -> line.isEmpty() }
                it.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 2\r\n\r\n{}".toByteArray())
            }
        }, { server.close() })) {
            // Taken from the current activity each round, because recreation replaces the fragment
            // instance.
            val manual = current(controller.get()) as EnterCodeManuallyFragment
            manual.binding.txtEdtGuid.setText(GUID)
            manual.binding.btnLink.performClick()
            // The loading dialog is captured before recreation, since only this instance shows
            // whether the callback ran.
            val loading = latestDialog()
            controller.recreate()
            reply()
            // The dialog closes once the reply is handled, on success or failure.
            idleUntil { !loading.isShowing }
            // A reply that arrives after recreation does not move the new screen off the manual
            // step.
            assertTrue(current(controller.get()) is EnterCodeManuallyFragment)
        }
    }

    @Test
    fun scannedQrCodeOfTheDesktopLinks() {
        backend = startBackend()
        val setup = launch() as SetupActivity
        openScanStep(setup)
        // Calling the analyzer directly bypasses the camera pipeline.
        setup.qrCodeScannerFragment.qrCodeAnalyzer.analyze(frameShowing(GUID))
        idleUntil { current(setup) is LinkSuccessFragment }
        assertEquals(GUID, App.guid)
        // A scanned link also marks the setup as done.
        assertTrue(App.isSetup)
    }

    @Test
    fun scannedQrCodeWithoutGuidGoesBackWithError() {
        backend = startBackend()
        val setup = launch() as SetupActivity
        openScanStep(setup)
        // A QR code whose text is not a GUID sends the user back to step 2 with an error and
        // stores nothing.
        setup.qrCodeScannerFragment.qrCodeAnalyzer.analyze(frameShowing("not a guid"))
        idleUntil { current(setup) is DesktopLinkRequiredFragment }
        assertEquals(setup.getString(R.string.error_invalid_guid), snackbarText(setup))
        assertEquals(null, App.guid)
    }

    /** A camera frame (YUV, luminance plane only read) showing [text] as a QR code. */
    private fun frameShowing(text: String): ImageProxy {
        // 240 by 240 modules, one pixel each.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        // Row-major: index 241 is x 1, y 1. A dark module becomes byte 0 (black) and a light one
        // -1, which is 0xFF (white).
        val luminance = ByteArray(240 * 240) { if (matrix[it % 240, it / 240]) 0 else -1 }
        // A row stride equal to the width and a pixel stride of 1 mean the rows are packed with no
        // padding.
        val plane = object : Image.Plane() {
            override fun getRowStride() = 240
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(luminance)
        }
        val image = object : Image() {
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getWidth() = 240
            override fun getHeight() = 240
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes() = arrayOf(plane)
            override fun close() {}
        }
        // A Java dynamic proxy that answers 0 for the rotation and null for every other method. A
        // null returned for a primitive return type throws when called, so only methods the
        // analyzer leaves alone may fall through.
        val info = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageInfo::class.java)) { _, m, _ ->
            if (m.name == "getRotationDegrees") 0 else null
        }
        // Serves the fake image and its info. Other calls, such as close, return null.
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageProxy::class.java)) { _, m, _ ->
            when (m.name) {
                "getImage" -> image
                "getImageInfo" -> info
                else -> null
            }
        } as ImageProxy
    }
}
