/*
 * Shows a non-cancelable dialog that displays App.guid and App.fcmToken, copies either value to
 * the clipboard when it is tapped, and reports an unlink request through LinkInfoDialogEvents. The
 * companion's mDialog holds the last shown instance, and each show call dismisses it before
 * showing a new one, so at most one is on screen. OK only closes the dialog.
 */
package com.pelsaro.dialogs

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pelsaro.App
import com.pelsaro.R
import com.pelsaro.databinding.DialogLinkInfoBinding

class LinkInfoDialog {
    companion object {
        /**
         * Last dialog returned by builder.show(), or null before the first show; it lives in the
         * companion, so every caller shares it.
         */
        private var mDialog: AlertDialog? = null

        fun show(context: Context, callback: LinkInfoDialogEvents) {
            var builder = MaterialAlertDialogBuilder(context)
            builder.setTitle("Link information")

            val inflater = LayoutInflater.from(context)
            val binding = DialogLinkInfoBinding.inflate(inflater)
            builder.setView(binding.root)

            binding.txtGuid.text = App.guid
            // The click handler reads App.guid again at tap time rather than reusing the text
            // shown in the view.
            binding.txtGuid.setOnClickListener {
                // Casting to a nullable type means a null service result skips the copy through ?.
                // below instead of throwing.
                var clipboard: ClipboardManager? = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                var clip = ClipData.newPlainText("desktop_guid", App.guid)
                clipboard?.setPrimaryClip(clip)
            }
            
            binding.txtFCMToken.text = App.fcmToken
            binding.txtFCMToken.setOnClickListener {
                var clipboard: ClipboardManager? = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                var clip = ClipData.newPlainText("fcm_token", App.fcmToken)
                clipboard?.setPrimaryClip(clip)
            }

            builder.setPositiveButton(context.getString(R.string.ok)) {
                dialogInterface: DialogInterface, _: Int ->
                dialogInterface.dismiss()
            }

            // AlertDialog buttons dismiss the dialog after their listener returns, so
            // onUnlinkPressed runs and then the dialog closes.
            builder.setNegativeButton(context.getString(R.string.unlink_device)) {
                _: DialogInterface, _: Int -> 
                callback.onUnlinkPressed()
            }

            // Back presses and outside taps are ignored, so only a button or a later show call
            // closes it.
            builder.setCancelable(false)

            if (mDialog != null)
                mDialog!!.dismiss()

            mDialog = builder.show()
        }
    }

    interface LinkInfoDialogEvents {
        fun onUnlinkPressed()
    }
}
