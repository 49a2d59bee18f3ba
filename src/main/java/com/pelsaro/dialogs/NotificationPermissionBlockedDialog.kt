/*
 * Shows a non-cancelable dialog saying the notification permission is blocked, with settings and
 * exit buttons that forward to NotificationPermissionDeniedDialogEvents. Title, message and labels
 * are given as resource ids and resolved by the builder. The companion's mDialog keeps the latest
 * instance, and each show call dismisses the previous one so that only one is visible.
 */
package com.pelsaro.dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pelsaro.R

public class NotificationPermissionBlockedDialog {
    companion object {
        private var mDialog: AlertDialog? = null

        fun show(context: Context, callback: NotificationPermissionDeniedDialogEvents) {
            var builder = MaterialAlertDialogBuilder(context)
            builder.setTitle(R.string.notification_permission_blocked)
            builder.setMessage(R.string.notification_permission_blocked_explanation)

            builder.setPositiveButton(R.string.settings) {
                _: DialogInterface, _: Int -> callback.onSettingsPressed()
            }

            builder.setNegativeButton(R.string.exit) {
                _: DialogInterface, _: Int -> callback.onExitPressed()
            }

            builder.setCancelable(false)

            if (mDialog != null)
                mDialog!!.dismiss()

            mDialog = builder.show()
        }
    }

    interface NotificationPermissionDeniedDialogEvents {
        fun onSettingsPressed()
        fun onExitPressed()
    }
}
