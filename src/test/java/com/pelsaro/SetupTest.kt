/*
 * Robolectric tests of the setup steps, with no backend. The progress bar reads 25, 50 and 75 for
 * step 1, step 2 and the QR scanner. The tests cover the redirect from an unset main screen,
 * moving forward and back through the buttons and system Back, recreation in the middle of setup,
 * and the camera-permission dialogs of the scanner step.
 */
package com.pelsaro

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.pelsaro.activities.MainActivity
import com.pelsaro.activities.SetupActivity
import com.pelsaro.fragments.DesktopLinkRequiredFragment
import com.pelsaro.fragments.DesktopWarningSetupFragment
import com.pelsaro.fragments.QRCodeScannerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SetupTest {
    @Test
    fun freshStartOpensSetupStepOne() {
        // Setup not done, so the main screen starts setup and finishes itself.
        val main = startActivity(MainActivity::class.java)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(SetupActivity::class.java.name, next.component!!.className)
        assertTrue(main.isFinishing)

        // Started with the intent the main screen sent.
        val setup = startActivity(SetupActivity::class.java, next)
        assertTrue(setup.supportFragmentManager.fragments.last() is DesktopWarningSetupFragment)
        assertEquals(25, setup.binding.progBarSetup.progress)
    }

    @Test
    fun setupWalkMovesBetweenSteps() {
        val setup = startActivity(SetupActivity::class.java)
        // The desktop-required text opens a link in a viewer.
        setup.desktopWarningSetupFragment.binding.txtDesktopRequired.performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(setup).nextStartedActivity.action)

        setup.desktopWarningSetupFragment.binding.btnNext.performClick()
        idleMain()
        assertTrue(setup.supportFragmentManager.fragments.last() is DesktopLinkRequiredFragment)
        assertEquals(50, setup.binding.progBarSetup.progress)

        setup.desktopLinkRequiredFragment.binding.btnScan.performClick()
        idleMain()
        assertTrue(setup.supportFragmentManager.fragments.last() is QRCodeScannerFragment)
        assertEquals(75, setup.binding.progBarSetup.progress)
        // no camera permission yet: the step asks for it
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(setup.getString(R.string.camera_permission_explanation),
            dialog.findViewById<TextView>(android.R.id.message).text.toString())
        dialog.dismiss()

        // The scanner's own Back button returns to step 2 and puts the bar back to 50.
        setup.qrCodeScannerFragment.binding.btnBack.performClick()
        idleMain()
        assertTrue(setup.supportFragmentManager.fragments.last() is DesktopLinkRequiredFragment)
        assertEquals(50, setup.binding.progBarSetup.progress)

        // Back goes to step 1, and on step 1 closes the screen
        setup.onBackPressedDispatcher.onBackPressed()
        idleMain()
        assertTrue(setup.supportFragmentManager.fragments.last() is DesktopWarningSetupFragment)
        assertEquals(25, setup.binding.progBarSetup.progress)
        // On step 1, Back finishes the activity instead of popping the last fragment, so a
        // fragment is still present.
        setup.onBackPressedDispatcher.onBackPressed()
        idleMain()
        assertTrue(setup.isFinishing)
        assertTrue(setup.supportFragmentManager.fragments.isNotEmpty())
    }

    @Test
    fun recreatedSetupStillMovesBetweenStepsAndSetsTheBar() {
        // A controller is used so the activity can be recreated.
        val controller = Robolectric.buildActivity(SetupActivity::class.java).setup()
        controller.get().desktopWarningSetupFragment.binding.btnNext.performClick()
        idleMain()
        // The recreated activity comes back on step 2 with the bar at 50.
        val setup = controller.recreate().get()
        fun step() = setup.supportFragmentManager.fragments.last()
        assertEquals(50, setup.binding.progBarSetup.progress)

        (step() as DesktopLinkRequiredFragment).binding.btnBack.performClick()
        idleMain()
        assertTrue(step() is DesktopWarningSetupFragment)
        assertEquals(25, setup.binding.progBarSetup.progress)
        (step() as DesktopWarningSetupFragment).binding.btnNext.performClick()
        idleMain()
        assertTrue(step() is DesktopLinkRequiredFragment)
        assertEquals(50, setup.binding.progBarSetup.progress)
    }

    @Test
    fun qrStepLeftAndOpenedAgainStillAsksForTheCamera() {
        val setup = startActivity(SetupActivity::class.java)
        setup.desktopWarningSetupFragment.binding.btnNext.performClick()
        idleMain()
        setup.desktopLinkRequiredFragment.binding.btnScan.performClick()
        idleMain()
        // Exit on the permission dialog leaves the scanner for step 2, from where it is reopened.
        press(AlertDialog.BUTTON_NEGATIVE) // Exit
        setup.desktopLinkRequiredFragment.binding.btnScan.performClick()
        idleMain()

        // refused with a rationale: asked again; refused for good: the blocked dialog
        for ((rationale, title) in listOf(true to R.string.camera_permission, false to R.string.camera_permission_blocked)) {
            press(AlertDialog.BUTTON_POSITIVE) // Allow
            val request = shadowOf(setup).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
            // Set before the result is delivered, because the screen checks the rationale while it
            // handles the denial.
            shadowOf(setup.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, rationale)
            // Delivered as the framework's permission result through the activity-result path,
            // with the names and results in the extras that the AndroidX permission contract
            // reads.
            shadowOf(setup).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK,
                Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(PackageManager.PERMISSION_DENIED)))
            idleMain()
            // A dialog must be showing after each denial, and its title tells which case was
            // taken.
            assertTrue(latestDialog().isShowing)
            assertEquals(setup.getString(title), latestDialog().title())
        }
    }
}
