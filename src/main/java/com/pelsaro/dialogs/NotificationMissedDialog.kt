/*
 * Tells the user a notification was missed in a non-cancelable dialog and routes its two buttons
 * to the caller: buy_pro calls onBuyProPressed and wait_24_hours calls onExitPressed. Strings are
 * resolved through the passed context before they are set. mDialog in the companion keeps the
 * latest instance so that repeated show calls replace the dialog instead of stacking it.
 */
package com.pelsaro.dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pelsaro.R

public class NotificationMissedDialog {
    companion object {
        private var mDialog: AlertDialog? = null

        fun show(context: Context, callback: NotificationMissedDialogEvents) {
            var builder = MaterialAlertDialogBuilder(context)
            builder.setTitle(context.getString(R.string.notification_missed))
            builder.setMessage(context.getString(R.string.notification_missed_explanation))

            builder.setPositiveButton(context.getString(R.string.buy_pro)) {
                _: DialogInterface, _: Int -> callback.onBuyProPressed()
            }

            builder.setNegativeButton(context.getString(R.string.wait_24_hours)) {
                _: DialogInterface, _: Int -> callback.onExitPressed()
            }

            // Back and outside taps do nothing, leaving the two buttons as the user's only way to
            // close it.
            builder.setCancelable(false)

            if (mDialog != null)
                mDialog!!.dismiss()

            mDialog = builder.show()
        }
    }

    interface NotificationMissedDialogEvents {
        fun onBuyProPressed()
        fun onExitPressed()
    }
}
