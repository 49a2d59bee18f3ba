/*
 * Offers an upgrade in a dialog inflated from dialog_upgrade_pro; Upgrade calls onUpgradePressed
 * and Cancel only dismisses. It takes an Activity rather than any Context, and mDialog keeps one
 * instance on screen.
 */
package com.pelsaro.dialogs

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pelsaro.R

public class UpgradeProDialog {
    companion object {
        private var mDialog: AlertDialog? = null

        fun show(activityContext: Activity, callback: UpgradeProDialogEvents) {
            var builder = MaterialAlertDialogBuilder(activityContext)
            builder.setTitle("Upgrade pro")
            builder.setView(R.layout.dialog_upgrade_pro)

            builder.setPositiveButton("Upgrade") {
                _: DialogInterface, _: Int -> callback.onUpgradePressed()
            }
            builder.setNegativeButton("Cancel") { dialogInterface: DialogInterface, _: Int ->
                dialogInterface.dismiss()
            }

            // Cancelable stays at its default here, so back or an outside tap also closes it
            // without any callback.
            if (mDialog != null)
                mDialog!!.dismiss()

            mDialog = builder.show()
        }
    }

    interface UpgradeProDialogEvents {
        fun onUpgradePressed()
    }
}
