/*
 * Binds a fixed list of notifications to rows that show the game title, the creation time, and a
 * status icon with an explanation. Each row takes one of three states. A null receivedAt gives a
 * red error. A received notification with a nonzero free count or isPro true gives a green
 * success. A received one with zero free count and isPro not true gives a yellow warning, and only
 * that row forwards taps to the callback. The warning text also reads the global App.isPro at bind
 * time.
 */
package com.pelsaro.fragments

import android.annotation.SuppressLint
import android.icu.text.SimpleDateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelsaro.App
import com.pelsaro.R
import com.pelsaro.databinding.ItemNotificationBinding
import com.pelsaro.models.Notification
import com.pelsaro.utils.setTint
import java.util.Locale

/**
 * [RecyclerView.Adapter] that can display a [Notification].
 */
class NotificationAdapter(
    private val values: List<Notification>,
    private val callback: NotificationAdapterEvents
) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    /**
     * Fired only from rows in the warning state.
     */
    interface NotificationAdapterEvents {
        fun onWarningNotificationPressed()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {

        return ViewHolder(
            ItemNotificationBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The adapter indexes values directly, so getItemCount and this lookup use the same list.
        val item = values[position]

        //Set game title
        holder.txtGameTitle.text = item.gameTitle


        //Set date sent
        var dateTimeFormat = "dd/MM/yyyy HH:mm:ss"
        // A new formatter is built on every bind, using the device's default locale and a
        // day/month/year 24-hour pattern.
        var sdf = SimpleDateFormat(dateTimeFormat, Locale.getDefault())
        holder.txtDateSent.text = sdf.format(item.createdAt)


        // A recycled row may hold a warning row's click listener: only a warning row sets one.
        holder.itemView.setOnClickListener(null)

        // Without a receivedAt the row is an error, whatever the free count or pro flag.
        if (item.receivedAt != null) {
            // isPro == true treats null as false. For example, count 3 gives success, while count
            // 0 with isPro null gives the warning.
            if (item.freeNotificationCount != 0 || item.isPro == true) {
                //Set "received" icon
                holder.imgReceived.setImageDrawable(
                    ContextCompat.getDrawable(
                        holder.itemView.context, R.drawable.baseline_check_circle_24
                    )
                )
                //Set green icon
                holder.imgReceived.setTint(R.color.green_success)
                //Set explanation
                holder.txtExplanation.text = "Notification received successfully."

            } else {
                //Set "warning" icon
                holder.imgReceived.setImageDrawable(
                    ContextCompat.getDrawable(
                        holder.itemView.context, R.drawable.baseline_warning_24
                    )
                )
                //Set yellow icon
                holder.imgReceived.setTint(R.color.yellow_warning)
                //Set explanation
                var explanation = "Out of free notifications."
                // Only an explicit false gets the buy-pro message; true or null get the second
                // message.
                if (App.isPro == false) {
                    explanation += "\nBuy the pro version for unlimited notifications."
                } else {
                    explanation += "\nThis warning will not happen anymore since you have now the pro version."
                }
                holder.txtExplanation.text = explanation
                //Notify the callback when pressed
                holder.itemView.setOnClickListener {
                    callback.onWarningNotificationPressed()
                }
            }

        } else {
            //Set "error" icon
            holder.imgReceived.setImageDrawable(
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.close_circle)
            )
            //Set red icon
            holder.imgReceived.setTint(R.color.red_error)
            //Set error explanation
            holder.txtExplanation.text = "Oops, an error occurred and you did not receive this " +
                    "notification."
        }
    }

    /**
     * Row count equals the list size; the list is held as given and never changed here.
     */
    override fun getItemCount(): Int = values.size

    /**
     * Looks up the row's views once per holder, so each bind only sets their contents.
     */
    inner class ViewHolder(binding: ItemNotificationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val txtGameTitle: TextView = binding.txtGametitle
        val txtDateSent: TextView = binding.txtDateSent
        val imgReceived: ImageView = binding.imgReceived
        val txtExplanation: TextView = binding.txtExplanation
    }
}
