/*
 * Models one ad break with its ads and tracking events, mapped from JSON by Gson. filterOut and
 * sort return copies in which only the ad list changes. merge combines two snapshots of the same
 * break: incoming non-null values replace the current ones, and the ad and tracking lists are
 * combined by the list merge extension.
 */
package com.cylara.cpc.player.bionic.ads.model

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class Avail(
    @SerializedName("availId") val availId: String? = null,
    @SerializedName("startTimeInSeconds") val startTimeInSeconds: Float? = null,
    @SerializedName("durationInSeconds") val durationInSeconds: Float? = null,
    @SerializedName("startTime") val startTime: String? = null,
    @SerializedName("duration") val duration: String? = null,
    @SerializedName("meta") val meta: JsonElement? = null,
    @SerializedName("nonLinearAdsList") val nonLinearAdsList: JsonArray? = null,
    @SerializedName("ads") val ads: List<Ad>? = null,
    @SerializedName("adBreakTrackingEvents") val adBreakTrackingEvents: List<TrackingEvent>? = null,
) : Mergeable {

    /**
     * Exposes availId as the identity key, and merge below likewise only combines avails whose ids
     * match.
     */
    override val key: String?
        get() = availId

    /**
     * This is null when the start is unknown, and a missing duration counts as zero. So start 12.5
     * with no duration gives 12.5, and start 10 with duration 30 gives 40.
     */
    val stopTimeInSeconds: Float?
        get() {
            return when {
                startTimeInSeconds != null && durationInSeconds != null -> startTimeInSeconds + durationInSeconds
                startTimeInSeconds != null -> startTimeInSeconds + (durationInSeconds ?: 0.0f)
                else -> null
            }
        }

    // Drops ads that ended before secondsElapsed, allowing one step of tolerance.
    fun filterOut(secondsElapsed: Float, stepInSeconds: Float): Avail {
        val filtered = ads?.filter { ad ->
            val adStartTimeInSeconds = ad.startTimeInSeconds
            val adDurationInSeconds = ad.durationInSeconds
            // Ads lacking a start or a duration are always kept. Otherwise, with step 1, an ad
            // starting at 10 and lasting 15 survives up to elapsed 26 and is dropped at 26.5.
            if (adStartTimeInSeconds == null || adDurationInSeconds == null) {
                true
            } else secondsElapsed <= adStartTimeInSeconds + adDurationInSeconds + stepInSeconds
        }

        return copy(ads = filtered)
    }

    fun sort(): Avail {
        // A null start sorts as zero. sortedBy is stable, so ties keep their order, and each ad is
        // replaced by the result of its own sort().
        val sorted = ads?.sortedBy { it.startTimeInSeconds ?: 0.0f }?.map { it.sort() }
        return copy(ads = sorted)
    }

    override fun toString(): String {
        return "Avail(" +
                "availId=$availId, " +
                "startTimeInSeconds=$startTimeInSeconds, " +
                "stopTimeInSeconds=$stopTimeInSeconds, " +
                "durationInSeconds=$durationInSeconds, " +
                "startTime=$startTime, " +
                "duration=$duration, " +
                "meta=$meta, " +
                "nonLinearAdsList=$nonLinearAdsList, " +
                "ads=$ads, " +
                "adBreakTrackingEvents=$adBreakTrackingEvents" +
                ")"
    }

    override fun merge(that: Mergeable): Avail {
        return when {
            that !is Avail -> this
            // Ids are compared directly, so a null id against a non-null one also returns this
            // unchanged.
            this.availId != that.availId -> this
            else -> copy(
                availId = that.availId ?: this.availId,
                startTimeInSeconds = that.startTimeInSeconds ?: this.startTimeInSeconds,
                durationInSeconds = that.durationInSeconds ?: this.durationInSeconds,
                startTime = that.startTime ?: this.startTime,
                duration = that.duration ?: this.duration,
                meta = that.meta ?: this.meta,
                nonLinearAdsList = that.nonLinearAdsList ?: this.nonLinearAdsList,
                ads = this.ads.merge(that.ads),
                adBreakTrackingEvents = this.adBreakTrackingEvents.merge(that.adBreakTrackingEvents),
            )
        }
    }
}
