package com.pelsaro.utils

/**
 * Keys of the default shared preferences that App's properties read and write.
 */
object Prefs {
    /**
     * These strings are saved keys. Renaming one loses the value stored under it.
     */
    const val IS_PRO = "is_pro"
    const val IS_SETUP = "is_setup"
    const val FCM_TOKEN = "fcm_token"
    const val GUID = "guid"
    const val FREE_NOTIFICATION_COUNT = "free_notification_count"
}
