/*
 * Carries CDN cap instructions read through Gson: a map from string keys to Long values, plus a
 * time-to-live in seconds.
 */
package com.sky.core.player.sdk.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CdnCapInstructionsData(
    @SerializedName("capInstructions") val capInstructions: Map<String, Long> = emptyMap(),
    @SerializedName("timeToLiveSeconds") val timeToLiveSeconds: Int
)
