package com.pelsaro

import android.content.Intent
import android.widget.TextView
import com.pelsaro.activities.MainActivity
import com.pelsaro.activities.SetupActivity
import com.pelsaro.fragments.DesktopLinkRequiredFragment
import com.pelsaro.fragments.DesktopWarningSetupFragment
import com.pelsaro.fragments.QRCodeScannerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SetupTest {
    @Test
    fun freshStartOpensSetupStepOne() {
        val main = startActivity(MainActivity::class.java)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(SetupActivity::class.java.name, next.component!!.className)
        assertTrue(main.isFinishing)

        val setup = startActivity(SetupActivity::class.java, next)
        assertTrue(setup.supportFragmentManager.fragments.last() is DesktopWarningSetupFragment)
        assertEquals(25, setup.binding.progBarSetup.progress)
    }

    @Test
    fun setupWalkMovesBetweenSteps() {
        val setup = startActivity(SetupActivity::class.java)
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

        setup.qrCodeScannerFragment.binding.btnBack.performClick()
        idleMain()
        assertTrue(setup.supportFragmentManager.fragments.last() is DesktopLinkRequiredFragment)
        assertEquals(50, setup.binding.progBarSetup.progress)
    }
}
