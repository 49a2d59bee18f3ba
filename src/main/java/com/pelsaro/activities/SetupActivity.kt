/*
 * Runs a linking wizard in one fragment container: a warning step, a link-required step, QR
 * scanning or manual code entry, then a success step. Each step is built once as a field, with a
 * callback object that puts the next step in the container under a named back-stack entry, so back
 * and cancel reach earlier steps by popping. Both success paths store App.isSetup before showing
 * the success step. A back-stack listener sets the progress bar from the current fragment, and the
 * back button pops steps until only the first one remains.
 */
package com.pelsaro.activities

import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.pelsaro.App
import com.pelsaro.R
import com.pelsaro.databinding.ActivitySetupBinding
import com.pelsaro.fragments.DesktopLinkRequiredFragment
import com.pelsaro.fragments.DesktopWarningSetupFragment
import com.pelsaro.fragments.EnterCodeManuallyFragment
import com.pelsaro.fragments.LinkSuccessFragment
import com.pelsaro.fragments.QRCodeScannerFragment

class SetupActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; the scan error callback's Snackbar uses it, so that callback must run
     * after onCreate.
     */
    lateinit var binding: ActivitySetupBinding

    /**
     * These callbacks refer to fields declared further down, which works because they run only on
     * user actions, after every field has been initialized.
     */
    var desktopWarningSetupFragment =
        DesktopWarningSetupFragment.newInstance(object : DesktopWarningSetupFragment.DesktopWarningSetupFragmentEvents {
            override fun onNextClick() {
                // replace swaps out the current step, and the back-stack entry lets a later pop
                // bring it back.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragContainer, desktopLinkRequiredFragment)
                    .addToBackStack("desktopLinkRequiredFragment")
                    .commit()
            }
        })

    var desktopLinkRequiredFragment =
        DesktopLinkRequiredFragment.newInstance(object : DesktopLinkRequiredFragment.DesktopLinkRequiredFragmentEvents {
            override fun onScanClick() {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragContainer, qrCodeScannerFragment)
                    .addToBackStack("qrCodeScannerFragment")
                    .commit()
            }

            // Pops only this step's entry, which returns to the warning step.
            override fun onBackClick() {
                supportFragmentManager.popBackStack()
            }

        })

    var qrCodeScannerFragment =
        QRCodeScannerFragment.newInstance(object : QRCodeScannerFragment.QRCodeScannerFragmentEvents {
            override fun onQRCodeScanSuccess() {
                // Stored synchronously before the success step appears.
                App.isSetup = true
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragContainer, linkSuccessFragment)
                    .addToBackStack("linkSuccessFragment")
                    .commit()
            }

            // Popping removes the scanner step and returns to the link-required step, where the
            // error stays until the user taps the action; the empty action still dismisses the
            // Snackbar.
            override fun onQRCodeScanError(error: String) {
                supportFragmentManager.popBackStack()

                Snackbar.make(binding.root, error, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.dismiss) {}
                    .show()
            }

            override fun onBackClick() {
                supportFragmentManager.popBackStack()
            }

            override fun onScanManuallyClick() {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragContainer, enterCodeManuallyFragment)
                    .addToBackStack("enterCodeManuallyFragment")
                    .commit()
            }

        })

    var enterCodeManuallyFragment =
        EnterCodeManuallyFragment.newInstance(object : EnterCodeManuallyFragment.EnterCodeManuallyFragmentEvents {
            // Recorded before the success screen is shown, as on the QR path.
            override fun onLinkSuccess() {
                App.isSetup = true
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragContainer, linkSuccessFragment)
                    .addToBackStack("linkSuccessFragment")
                    .commit()
            }

            override fun onCancelClick() {
                // Flag 0 keeps the named entry: with warning, link-required, scanner and manual
                // entry on the stack, the last two are popped and link-required shows again.
                supportFragmentManager.popBackStack("desktopLinkRequiredFragment", 0)
            }
        })

    /**
     * It gets no callback, so the attach listener has no case for it.
     */
    var linkSuccessFragment = LinkSuccessFragment.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        // A step that the fragment manager restores after a recreation is a new instance, without
        // the callback that newInstance gave: it gets this activity's, before any step attaches.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            when (fragment) {
                is DesktopWarningSetupFragment -> fragment.callback = desktopWarningSetupFragment.callback
                is DesktopLinkRequiredFragment -> fragment.callback = desktopLinkRequiredFragment.callback
                is QRCodeScannerFragment -> fragment.callback = qrCodeScannerFragment.callback
                is EnterCodeManuallyFragment -> fragment.callback = enterCodeManuallyFragment.callback
            }
        }
        super.onCreate(savedInstanceState)
        binding = ActivitySetupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Back on the first step closes the screen instead of popping that step.
        onBackPressedDispatcher.addCallback(this) {
            if (supportFragmentManager.backStackEntryCount > 1) supportFragmentManager.popBackStack() else finish()
        }

        // The listener is added on every start, the first fragment only on a fresh one; after a
        // configuration change the fragment manager restores the stack itself.
        supportFragmentManager.addOnBackStackChangedListener {
            // With no fragment added, lastOrNull is null, no branch matches and the bar keeps its
            // value.
            val fragments = supportFragmentManager.fragments
            val fragment = fragments.lastOrNull()

            // EnterCodeManuallyFragment has no branch, so the bar stays at the scanner's 75 while
            // that step is shown.
            if (fragment is DesktopWarningSetupFragment) {
                binding.progBarSetup.setProgress(25, true)
            } else if (fragment is DesktopLinkRequiredFragment) {
                binding.progBarSetup.setProgress(50, true)
            } else if (fragment is QRCodeScannerFragment) {
                binding.progBarSetup.setProgress(75, true)
            } else if (fragment is LinkSuccessFragment) {
                binding.progBarSetup.setProgress(100, true)
            }
        }

        if (savedInstanceState == null) {
            // Because it is a back-stack entry, this first step makes the count 1, which the back
            // callback treats as the last step.
            supportFragmentManager.beginTransaction()
                .add(R.id.fragContainer, desktopWarningSetupFragment)
                .addToBackStack("desktopWarningSetupFragment")
                .commit()
        }
    }
}
