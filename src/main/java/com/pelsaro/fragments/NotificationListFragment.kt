/*
 * Loads the notification history for the device's FCM token over Retrofit and shows it in a
 * RecyclerView, as a list or a grid depending on the column count passed in through newInstance.
 * onCreate reads that count, onCreateView inflates the binding and starts the asynchronous
 * request, and the callback hides the progress view and then either fills the list or shows the
 * empty-state text. Tapping a warning notification leads to the pro upgrade dialog and billing,
 * which end in setPro.
 */
package com.pelsaro.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.pelsaro.App
import com.pelsaro.billing.BillingManager
import com.pelsaro.databinding.FragmentNotificationListBinding
import com.pelsaro.dialogs.UpgradeProDialog
import com.pelsaro.models.Notification
import com.pelsaro.services.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationListFragment : Fragment() {
    /**
     * Defaults to 1, and onCreate overwrites it from the arguments. A Bundle without the key
     * yields 0, which the layout choice still treats as a single column.
     */
    private var columnCount = 1
    private lateinit var binding: FragmentNotificationListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            columnCount = it.getInt(ARG_COLUMN_COUNT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned before the request starts because the asynchronous callbacks
        // read it.
        binding = FragmentNotificationListBinding.inflate(inflater)

        // Runs on every view creation, so the history is fetched again whenever the view is
        // rebuilt.
        getNotificationHistory()
        return binding.root
    }

    private fun getNotificationHistory() {
        // Without an FCM token no request is sent.
        if (null != App.fcmToken) {
            RetrofitClient.getInstance().getNotificationHistory(App.fcmToken!!)
                .enqueue(object : Callback<List<Notification>> {
                    override fun onResponse(call: Call<List<Notification>>, response: Response<List<Notification>>) {
                        // The progress view is hidden on any HTTP response, successful or not.
                        binding.progNotifications.visibility = View.GONE
                        if (response.isSuccessful) {
                            val resp = response.body()!!
                            Log.d("Notification history", Gson().toJson(resp))
                            if (!resp.isEmpty()) {
                                binding.rvNotifications.apply {
                                    // For example, a columnCount of 0 or 1 gives a
                                    // LinearLayoutManager, while 3 gives a GridLayoutManager with
                                    // three columns.
                                    layoutManager = when {
                                        columnCount <= 1 -> LinearLayoutManager(context)
                                        else -> {
                                            GridLayoutManager(context, columnCount)
                                        }
                                    }

                                    adapter = NotificationAdapter(
                                        resp,
                                        object : NotificationAdapter.NotificationAdapterEvents {
                                            override fun onWarningNotificationPressed() {
                                                // The answer depends on App.isPro at tap time. Once
                                                // setPro has run, later taps show the toast instead
                                                // of the dialog.
                                                if (!App.isPro) {
                                                    showUpgradeProDialog()
                                                } else {
                                                    Toast.makeText(
                                                        requireActivity(),
                                                        "Pro version already bought. This warning will not happen anymore.",
                                                        Toast.LENGTH_LONG
                                                    ).show()
                                                }

                                            }
                                        })
                                    // Draws a divider between items in the vertical direction.
                                    addItemDecoration(
                                        DividerItemDecoration(context, RecyclerView.VERTICAL)
                                    )
                                }
                            } else {
                                binding.txtNoNotification.visibility = View.VISIBLE
                            }

                        }
                    }

                    // A network failure is shown the same way as an empty history.
                    override fun onFailure(call: Call<List<Notification>>, t: Throwable) {
                        binding.progNotifications.visibility = View.GONE
                        binding.txtNoNotification.visibility = View.VISIBLE
                    }
                })
        }
    }

    /**
     * The dialog's upgrade button creates a BillingManager tied to the activity and starts
     * billing. A new purchase and an already-owned item both pass their token to setPro, so an
     * earlier purchase also turns on pro status.
     */
    private fun showUpgradeProDialog() {
        UpgradeProDialog.show(requireActivity(), object : UpgradeProDialog.UpgradeProDialogEvents {
            override fun onUpgradePressed() {
                BillingManager(
                    requireActivity(),
                    object : BillingManager.BillingManagerEvents {
                        override fun onBillingSuccess(purchaseToken: String) {
                            setPro(purchaseToken)
                        }

                        override fun onItemAlreadyOwned(purchaseToken: String) {
                            setPro(purchaseToken)
                        }

                    }

                ).startBilling()
            }

        })
    }

    companion object {

        const val ARG_COLUMN_COUNT = "column-count"

        /** Makes the user pro here and on the backend; the main screen's upgrade uses it too. */
        fun setPro(purchaseToken: String) {
            // The local flag is set first and does not depend on the server call. If guid or the
            // FCM token is null, only this flag changes.
            App.isPro = true
            if (null != App.guid && null != App.fcmToken) {
                // The callbacks are empty, so the server's answer or failure has no effect here.
                RetrofitClient.getInstance().setUserPro(App.guid!!, App.fcmToken!!, purchaseToken)
                    .enqueue(object : Callback<Any> {
                        override fun onResponse(call: Call<Any>, response: Response<Any>) {

                        }

                        override fun onFailure(call: Call<Any>, t: Throwable) {
                        }

                    })
            }
        }

        /**
         * Lets Java callers use NotificationListFragment.newInstance without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(columnCount: Int) =
            NotificationListFragment().apply {
                // The count is stored in the arguments Bundle, which the framework keeps when it
                // recreates the fragment, and onCreate reads it back from there.
                arguments = Bundle().apply {
                    putInt(ARG_COLUMN_COUNT, columnCount)
                }
            }
    }
}
