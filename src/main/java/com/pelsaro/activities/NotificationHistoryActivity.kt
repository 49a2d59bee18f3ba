/*
 * Shows the notification history layout through view binding and closes itself from the toolbar.
 */
package com.pelsaro.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.pelsaro.databinding.ActivityNotificationHistoryBinding

class NotificationHistoryActivity : AppCompatActivity() {

    private lateinit var binding: ActivityNotificationHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A tap on the navigation icon finishes this screen instead of navigating up to a parent.
        binding.toolbar.setNavigationOnClickListener { finish() }
    }
}
