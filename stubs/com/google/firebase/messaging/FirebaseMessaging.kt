// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (com.google.firebase:firebase-messaging),
// a Google service that can't work here. Only what the app calls: the device's token, made on the
// device once per install and kept in the app's own storage, given as a play-services Task.
package com.google.firebase.messaging

import android.app.Application
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.security.SecureRandom

class FirebaseMessaging private constructor() {

    val token: Task<String>
        get() = try {
            // the stand-in has no FirebaseApp to hand it the context: it asks the running application
            val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
            val prefs = app.getSharedPreferences("firebase_messaging_stub", Context.MODE_PRIVATE)
            val token = prefs.getString(KEY_TOKEN, null) ?: newToken().also { prefs.edit().putString(KEY_TOKEN, it).commit() }
            Tasks.forResult(token)
        } catch (e: Exception) {
            Tasks.forException(e)
        }

    private fun newToken(): String {
        // Made locally from random bytes, unlike Firebase, which asks its servers for the token.
        val bytes = ByteArray(48).also { SecureRandom().nextBytes(it) }
        return bytes.joinToString("") { "%02x".format(it) }
    }

    companion object {
        private const val KEY_TOKEN = "token"
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}
