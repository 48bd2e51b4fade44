/*
 * Gson model of one watch record with nullable ids, a watched date-time string and a viewed
 * percentage.
 */
package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

data class UserWatch(
	@SerializedName("watchId")
	val watchId: String?,
	@SerializedName("videoId")
	val videoId: String?,
	@SerializedName("dateTimeWatched")
	val dateTimeWatched: String?,
	@SerializedName("percentViewed")
	val percentViewed: Float?
)
