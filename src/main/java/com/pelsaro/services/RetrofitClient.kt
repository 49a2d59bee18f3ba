package com.pelsaro.services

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
                    .baseUrl("https://www.app-backend.example/")
                    .build()
                    .create(QueuePopApi::class.java)
            }
            // Safe to force-unwrap because the branch above always assigns the instance.
            return instance!!
        }
    }
}
