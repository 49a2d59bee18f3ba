/*
 * Shows a non-cancelable About dialog with the app's version name and a tappable website label.
 * Each call dismisses the dialog left by the previous call, so repeated calls replace the dialog
 * instead of stacking.
 */
package com.pelsaro.dialogs

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pelsaro.R
import com.pelsaro.databinding.DialogAboutBinding
import com.pelsaro.utils.getPackageInfoCompat

class AboutDialog {
    companion object {
        /**
         * Holds the last dialog shown, across calls, so that the next show can dismiss it first.
         */
        private var mDialog: AlertDialog? = null

        fun show(context: Context) {
            // create dialog
            val builder: AlertDialog.Builder = MaterialAlertDialogBuilder(context)
            builder.setTitle(context.getString(R.string.about))

            // set layout
            val binding = DialogAboutBinding.inflate(LayoutInflater.from(context))
            builder.setView(binding.root)

            binding.lblAppVersion.text = "Version name: ${getAppVersionName(context)}"

            binding.lblWebsite.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.companion-site.example/"))
                // Hands the address to whichever app handles a view intent, usually a browser.
                context.startActivity(intent)
            }

            builder.setPositiveButton(context.getString(R.string.ok)) { di, _ -> di.dismiss() }
            // With cancel disabled, back presses and outside taps don't close the dialog; only OK
            // does.
            builder.setCancelable(false)

            mDialog?.dismiss()
            mDialog = builder.show()
        }

        /**
         * Returns a fixed message when the package lookup throws NameNotFoundException, so the
         * version label still gets text.
         */
        private fun getAppVersionName(context: Context): String {
            try {
                val packageInfo: PackageInfo = context.packageManager.getPackageInfoCompat(context.packageName, 0)

                return packageInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            return "Unable to get app version name"
        }
    }
}
