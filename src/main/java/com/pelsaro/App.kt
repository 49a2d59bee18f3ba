/*
 * Keeps the application context in a static field and exposes a few persisted values as companion
 * properties over the default shared preferences. Each getter reads its preference afresh on every
 * access, and each setter writes at once with commit. The context must be assigned in onCreate
 * before any property is used, or the lateinit read throws.
 */
package com.pelsaro

import android.app.Application
import android.content.Context
import androidx.preference.PreferenceManager
import com.pelsaro.utils.Prefs

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Assigned when the application is created, so the companion properties have a context to
        // read from.
        context = this
    }

    companion object {

        lateinit var context: Context

        var isPro: Boolean
            get() = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(Prefs.IS_PRO, false)
            set(newVal) {
                // commit writes synchronously and blocks the caller until the value is stored.
                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(Prefs.IS_PRO, newVal).commit()
            }

        var isSetup: Boolean
            get() = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(Prefs.IS_SETUP, false)
            set(newVal) {
                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(Prefs.IS_SETUP, newVal).commit()
            }

        var fcmToken: String?
            get() = PreferenceManager.getDefaultSharedPreferences(context).getString(Prefs.FCM_TOKEN, null)
            set(newVal) {
                PreferenceManager.getDefaultSharedPreferences(context).edit().putString(Prefs.FCM_TOKEN, newVal).commit()
            }

        var guid: String?
            get() = PreferenceManager.getDefaultSharedPreferences(context).getString(Prefs.GUID, null)
            set(newVal) {
                PreferenceManager.getDefaultSharedPreferences(context).edit().putString(Prefs.GUID, newVal).commit()
            }

        /**
         * A count that was never written reads as 2.
         */
        var freeNotificationCount: Int
            get() = PreferenceManager.getDefaultSharedPreferences(context).getInt(Prefs.FREE_NOTIFICATION_COUNT, 2)
            set(newVal) {
                PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(Prefs.FREE_NOTIFICATION_COUNT, newVal).commit()
            }

    }
}
