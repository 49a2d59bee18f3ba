/*
 * Declares the backend's HTTP endpoints for Retrofit; each method returns a Call that the caller
 * must execute or enqueue. Four user methods share POST /api/user and differ only in which query
 * parameters they send.
 */
package com.pelsaro.services

import com.pelsaro.models.Notification
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

interface QueuePopApi {
    /**
     * Sends the Notification as a JSON body and parses the reply into another one.
     */
    @PATCH("/api/notification")
    fun setNotificationReceived(
        @Body notification: Notification
    ): Call<Notification>

    @POST("/api/user")
    fun linkUserWithGUID(
        @Query("guid") guid: String,
        @Query("fcm_token") fcm_token: String
    ): Call<Any>

    @POST("/api/user")
    fun setUserPro(
        @Query("guid") guid: String,
        @Query("fcm_token") fcm_token: String,
        @Query("purchase_token") purchase_token: String
    ): Call<Any>

    @POST("/api/user")
    fun updateFCMToken(
        @Query("guid") guid: String,
        @Query("old_fcm_token") old_fcm_token: String,
        @Query("fcm_token") fcm_token: String
    ): Call<Any>

    /**
     * Retrofit sends the Boolean as the text true or false.
     */
    @POST("/api/user")
    fun expireFCMToken(
        @Query("guid") guid: String,
        @Query("fcm_token") fcm_token: String,
        @Query("should_expire") should_expire: Boolean
    ): Call<Any>

    @GET("/api/notification")
    fun getNotificationHistory(
        @Query("fcm_token") fcmToken: String
    ): Call<List<Notification>>
}
