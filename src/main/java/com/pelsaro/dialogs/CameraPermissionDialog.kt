/*
 * Shows a non-cancelable dialog explaining why the camera permission is needed and forwards Allow,
 * Link manually and Exit to CameraPermissionDialogEvents. The dialog itself requests nothing. Each
 * call dismisses the dialog from the previous call.
 */
package com.pelsaro.dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pelsaro.R

class CameraPermissionDialog {
    interface CameraPermissionDialogEvents {
        fun onAllowPressed()
        fun onLinkManuallyPressed()
        fun onExitPressed()
    }

    companion object {
        /**
         * Static reference to the last dialog, so a repeat call closes it before showing a new
         * one.
         */
        private var mDialog: AlertDialog? = null

        fun show(context: Context, callback: CameraPermissionDialogEvents) {
            val builder: AlertDialog.Builder = MaterialAlertDialogBuilder(context)
            builder.setTitle(R.string.camera_permission)
            builder.setMessage(R.string.camera_permission_explanation)

            builder.setPositiveButton(R.string.allow) { _, _ -> callback.onAllowPressed() }

            builder.setNeutralButton(R.string.link_manually) { _, _ -> callback.onLinkManuallyPressed() }

            // negative button
            builder.setNegativeButton(R.string.exit) { _, _ ->
                callback.onExitPressed()
            }

            // Back presses and outside taps are ignored, so the user must choose one of the three
            // buttons.
            builder.setCancelable(false)

            mDialog?.dismiss()
            mDialog = builder.show()
        }
    }
}
