package com.pelsaro.services

import android.os.Handler
import android.os.Looper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClient {
    companion object {
        private var instance: QueuePopApi? = null

        /**
         * Synchronized so concurrent first calls build only one client; later calls reuse it.
         */
        @Synchronized
        fun getInstance(): QueuePopApi {
            if (instance == null) {
                instance = Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    // the backend's address is a setting (a JVM system property) with this default
                    .baseUrl(System.getProperty("backend.url", "https://www.app-backend.example/"))
                    // replies on the main thread, as Retrofit does by itself on a device
                    .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                    .build()
                    .create(QueuePopApi::class.java)
            }
            // Safe to force-unwrap because the branch above always assigns the instance.
            return instance!!
        }
    }
}
