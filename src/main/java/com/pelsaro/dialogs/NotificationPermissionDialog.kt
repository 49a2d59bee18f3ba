/*
 * Asks the user to allow notifications in a non-cancelable dialog: allow calls onAllowPressed and
 * exit calls onExitPressed, leaving both the permission request and the exit to the caller. Each
 * show call dismisses the dialog still held in the companion's mDialog before it shows a new one.
 */
package com.pelsaro.dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pelsaro.R

public class NotificationPermissionDialog {
    companion object {
        private var mDialog: AlertDialog? = null

        fun show(context: Context, callback: NotificationPermissionDialogEvents) {
            var builder = MaterialAlertDialogBuilder(context)
            builder.setTitle(R.string.notification_permission)
            builder.setMessage(R.string.notification_required_explanation)

            builder.setPositiveButton(R.string.allow) {
                _: DialogInterface, _: Int -> callback.onAllowPressed()
            }

            builder.setNegativeButton(R.string.exit) {
                _: DialogInterface, _: Int -> callback.onExitPressed()
            }

            // Only the buttons close it.
            builder.setCancelable(false)

            if (mDialog != null)
                mDialog!!.dismiss()

            mDialog = builder.show()
        }
    }

    interface NotificationPermissionDialogEvents {
        fun onAllowPressed()
        fun onExitPressed()
    }
}
