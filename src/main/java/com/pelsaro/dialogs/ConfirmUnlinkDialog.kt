package com.pelsaro.dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pelsaro.App
import com.pelsaro.R
import com.pelsaro.services.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ConfirmUnlinkDialog {
    interface ConfirmUnlinkDialogEvents {
        fun onUnlinkSuccess()
        fun onUnlinkFailure()
    }

    companion object {
        private var mDialog: AlertDialog? = null

        fun show(context: Context, callback: ConfirmUnlinkDialogEvents) {
            // create dialog
            val builder: AlertDialog.Builder = MaterialAlertDialogBuilder(context)
            builder.setTitle(context.getString(R.string.unlink_device))
            builder.setMessage(context.getString(R.string.are_you_sure_unlink_device))

            builder.setPositiveButton(context.getString(R.string.yes)) { _, _ ->
                // unlink from api
                if (App.guid != null && App.fcmToken != null)
                    unlinkDevice(context, callback)
            }

            builder.setNegativeButton(context.getString(R.string.no)) { dialog, _ ->
                // User cancelled the dialog
                dialog.dismiss()
            }

            builder.setCancelable(true)

            mDialog?.dismiss()
            mDialog = builder.show()
        }

        private fun unlinkDevice(context: Context, callback: ConfirmUnlinkDialogEvents) {
            // Dismissed in both network callbacks, so the loading dialog never outlives the request.
            val loadingDialog = LoadingDialog.show(
                context,
                context.getString(R.string.unlinking_your_device)
            )

            // Both values were checked non-null in show() just before this call.
            RetrofitClient.getInstance().expireFCMToken(
                App.guid!!,
                App.fcmToken!!,
                true
            ).enqueue(object : Callback<Any?> {
                // Retrofit calls this for any HTTP response, whatever its status; only a success
                // clears the local link state, and an error status fails as a network failure does.
                override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                    loadingDialog.dismiss()
                    if (!response.isSuccessful) return callback.onUnlinkFailure()
                    // Only guid and setup are reset here, and fcmToken is kept.
                    App.guid = null
                    App.isSetup = false
                    callback.onUnlinkSuccess()
                }

                // On a network or conversion failure the local link state stays unchanged, so the
                // device stays linked.
                override fun onFailure(call: Call<Any?>, t: Throwable) {
                    loadingDialog.dismiss()
                    callback.onUnlinkFailure()
                }
            })
        }
    }
}
