/*
 * Carries a notification record as backend JSON; Gson maps each snake_case key to a property, and
 * all properties are nullable, so missing keys stay null.
 */
package com.pelsaro.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Notification(
	@SerializedName("notification_id") val notificationId: Int?,
	@SerializedName("free_notification_count") val freeNotificationCount: Int?,
	@SerializedName("is_pro") val isPro: Boolean?,
	@SerializedName("created_at") val createdAt: Date?,
	@SerializedName("sent_to") val sentTo: String?,
	@SerializedName("title") val title: String?,
	@SerializedName("body") val body: String?,
	@SerializedName("received_at") val receivedAt: Date?,
	@SerializedName("desktop_version") val desktopVersion: Double?,
	@SerializedName("game_title") val gameTitle: String?) {
	/**
	 * Fills only id, free count and pro flag; the other seven fields are null.
	 */
	constructor(notificationId: Int,
				freeNotificationCount: Int,
				isPro: Boolean) : this(notificationId, freeNotificationCount, isPro, null, null, null, null, null, null, null)
}
