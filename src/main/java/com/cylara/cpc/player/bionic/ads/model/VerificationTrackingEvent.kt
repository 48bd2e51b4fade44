/*
 * Holds one verification tracking entry read from JSON: an event name and its URI, both optional.
 */
package com.cylara.cpc.player.bionic.ads.model

import com.google.gson.annotations.SerializedName

data class VerificationTrackingEvent(
    @SerializedName("event") val event: String? = null,
    @SerializedName("uri") val uri: String? = null
)
