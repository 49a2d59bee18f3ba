/*
 * Shows a non-cancelable dialog explaining that camera permission is blocked and sends each of its
 * three buttons to one CameraPermissionDeniedDialogEvents method. The dialog itself acts on
 * nothing. A new call dismisses the dialog from the previous call.
 */
package com.pelsaro.dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pelsaro.R

class CameraPermissionBlockedDialog {
    interface CameraPermissionDeniedDialogEvents {
        fun onSettingsPressed()
        fun onLinkManuallyPressed()
        fun onExitPressed()
    }

    companion object {
        /**
         * Static reference to the last dialog, so repeated calls replace rather than stack
         * dialogs.
         */
        private var mDialog: AlertDialog? = null

        fun show(context: Context, callback: CameraPermissionDeniedDialogEvents) {
            val builder: AlertDialog.Builder = MaterialAlertDialogBuilder(context)
            builder.setTitle(R.string.camera_permission_blocked)
            builder.setMessage(R.string.camera_permission_blocked_explanation)

            builder.setPositiveButton(R.string.settings) { _, _ -> callback.onSettingsPressed() }

            builder.setNeutralButton(R.string.link_manually) { _, _ -> callback.onLinkManuallyPressed() }

            // negative button
            builder.setNegativeButton(R.string.exit) { _, _ ->
                callback.onExitPressed()
            }

            // Without cancel, the dialog closes only through one of the three callbacks or when a
            // later show call replaces it.
            builder.setCancelable(false)

            mDialog?.dismiss()
            mDialog = builder.show()
        }
    }
}
