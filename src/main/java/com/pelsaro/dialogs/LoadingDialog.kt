/*
 * Shows a non-cancelable dialog with a message over a loading layout and returns it so the caller
 * can dismiss it when the work ends; each call first dismisses the previous instance kept in
 * mDialog.
 */
package com.pelsaro.dialogs

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pelsaro.databinding.DialogLoadingBinding

class LoadingDialog {
    companion object {
        private var mDialog: AlertDialog? = null

        fun show(context: Context, message: String): AlertDialog {
            var builder = MaterialAlertDialogBuilder(context)

            val inflater = LayoutInflater.from(context)
            val binding = DialogLoadingBinding.inflate(inflater)
            builder.setView(binding.root)

            binding.txtMessage.text = message
            builder.setCancelable(false)

            if (mDialog != null)
                mDialog!!.dismiss()

            mDialog = builder.show()
            // Non-null here because it was just assigned from builder.show().
            return mDialog!!
        }
    }
}
