/*
 * Lets the user type a GUID, checks it, and then sends it with the device's FCM token to the
 * server to link the two. A tap on the link button tests the trimmed input in a fixed order:
 * empty, hyphen count, length, and finally a parse with UUID.fromString. The first check that
 * fails puts its message on the text field. A GUID that passes goes to linkGuidWithDevice, which
 * shows a loading dialog and enqueues the Retrofit call. On success that method stores the GUID in
 * App.guid and tells the host through callback; on failure it offers a Snackbar whose Retry runs
 * the same call again.
 */
package com.pelsaro.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.pelsaro.App
import com.pelsaro.R
import com.pelsaro.databinding.FragmentEnterCodeManuallyBinding
import com.pelsaro.dialogs.LoadingDialog
import com.pelsaro.services.RetrofitClient
import java.util.UUID
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class EnterCodeManuallyFragment : Fragment() {

    /**
     * Both callbacks dismiss the loading dialog before checking isAdded, so the dialog is closed
     * even when the user has left the screen.
     */
    private fun linkGuidWithDevice(guid: String, fcmToken: String) {
        val loadingDialog = LoadingDialog.show(this.requireContext(), this.getString(R.string.linking_your_device))

        // An HTTP response with an error status fails as a transport failure does, with Retry.
        RetrofitClient.getInstance().linkUserWithGUID(guid, fcmToken).enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                // Routing through onFailure keeps a single error path, with one Snackbar and one
                // Retry action for both kinds of failure.
                if (!response.isSuccessful) return onFailure(call, HttpException(response))
                Log.d(TAG, "Link success")
                // The GUID is stored in App.guid before the isAdded check, so the link is recorded
                // even when no screen is left to advance.
                App.guid = guid
                loadingDialog.dismiss()
                // A fragment that the user has left (its screen recreated) has no step to move on.
                if (isAdded) callback.onLinkSuccess()
            }

            // Each Retry tap calls linkGuidWithDevice again with the same guid and token, which
            // opens a new loading dialog and enqueues a fresh call.
            override fun onFailure(call: Call<Any>, t: Throwable) {
                Log.d(TAG, "Link failure. ${t.message}")
                loadingDialog.dismiss()
                // Nor a screen to show the error on.
                if (!isAdded) return
                //Network error :(
                Snackbar.make(binding.root, getString(R.string.error_network), Snackbar.LENGTH_LONG)
                    .setAction(R.string.retry) {
                        //Retry again
                        linkGuidWithDevice(guid, fcmToken)
                    }.show()
            }
        })
    }

    /**
     * Log tag for the link success and failure messages.
     */
    val TAG = "EnterCodeManuallyFragment"
    /**
     * Assigned in onCreateView and read by the click listeners and the failure Snackbar.
     */
    lateinit var binding: FragmentEnterCodeManuallyBinding
    /**
     * Set only by newInstance; it receives the link-success and cancel events.
     */
    lateinit var callback: EnterCodeManuallyFragmentEvents

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEnterCodeManuallyBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnLink.setOnClickListener {
            // Null text gives a null guidInput, which the first branch treats as empty.
            val guidInput = binding.txtEdtGuid.text?.trim()

            when {
                guidInput.isNullOrEmpty() -> {
                    // Case 1: GUID is null or empty
                    binding.txtEdtGuid.error = getString(R.string.error_guid_required)
                }
                // The hyphen check runs before the length check, so input such as "abc" gets the
                // hyphen message rather than the length message.
                guidInput.count { it == '-' } != 4 -> {
                    // Case 2: GUID does not have 4 hyphens (-)
                    binding.txtEdtGuid.error = getString(R.string.error_valid_guid_4_hyphens)
                }
                // For example, "123e4567-e89b-12d3-a456-426614174000" has 4 hyphens and 36
                // characters, so it reaches the parse.
                guidInput.length != 36 -> {
                    // Case 3: GUID is not 36 characters long
                    binding.txtEdtGuid.error = getString(R.string.error_valid_guid_must_have_36_chars)
                }
                else -> {
                    try {
                        // Non-hex characters make fromString throw IllegalArgumentException, which
                        // the catch below turns into a field error. toString returns the lowercase
                        // canonical form, so uppercase input is sent lowercased.
                        val guid = UUID.fromString(guidInput.toString()).toString()
                        val fcmToken = App.fcmToken!!
                        linkGuidWithDevice(guid, fcmToken)
                    } catch (e: IllegalArgumentException) {
                        binding.txtEdtGuid.error = this.getString(R.string.invalid_guid_format)
                    }
                }
            }
        }

        binding.btnCancel.setOnClickListener {
            // Cancelling is left entirely to the host.
            callback.onCancelClick()
        }
    }

    /**
     * Implemented by the host that creates this fragment, which decides what follows a link or a
     * cancel.
     */
    interface EnterCodeManuallyFragmentEvents {
        fun onLinkSuccess()
        fun onCancelClick()
    }

    companion object {
        @JvmStatic
        fun newInstance(callback: EnterCodeManuallyFragmentEvents) =
            EnterCodeManuallyFragment().apply {
                this.callback = callback
            }
    }
}
