/*
 * Models one ad tracking event read through Gson field names, and gives each instance a sequential
 * id and a fired flag that sit outside the constructor. The time helpers derive a start fallback
 * and a stop time from the seconds fields. merge combines two reports of the same event,
 * preferring the other event's values and keeping fired if either event had it.
 */
package com.cylara.cpc.player.bionic.ads.model

import app.logging.Log2
import com.google.gson.annotations.SerializedName
import java.util.concurrent.atomic.AtomicInteger

data class TrackingEvent(
    @SerializedName("eventId") val eventId: String? = null,
    @SerializedName("eventType") val eventType: TrackingEventType? = null,
    @SerializedName("startTimeInSeconds") val startTimeInSeconds: Float? = null,
    @SerializedName("durationInSeconds") val durationInSeconds: Float? = null,
    @SerializedName("startTime") val startTime: String? = null,
    @SerializedName("duration") val duration: String? = null,
    @SerializedName("beaconUrls") val beaconUrls: List<String>? = null
) : Mergeable {
    /**
     * Taken from the shared counter on every construction, so a merged copy gets a new id; as body
     * properties, id and fired are left out of the data class equals, hashCode and copy.
     */
    val id: Int = idGenerator.incrementAndGet()
    /**
     * Null until markFired runs; isFired treats null and false alike.
     */
    private var fired: Boolean? = null
    val isFired: Boolean
        get() = fired == true
    override val key: String?
        get() = eventType?.alias

    val startTimeInSecondsOrFallback: Float
        get() = startTimeInSeconds ?: 0f
    /**
     * Example: a start of 10 with a duration of 5 gives 15, with no duration it gives 10, and with
     * no start it gives null.
     */
    val stopTimeInSeconds: Float?
        get() = startTimeInSeconds?.let {
            when (durationInSeconds) {
                null -> it
                else -> it + durationInSeconds
            }
        }

    fun markFired() {
        Log2.verbose("AdsTrackingData", "[markFired] id: %s, eventType: '%s', eventId: %s, startTimeInSeconds: %s",
            id, eventType, eventId, startTimeInSeconds)
        fired = true
    }
    override fun toString(): String {
        return "TrackingEvent(id=${id}, eventId=${eventId}, eventType=${eventType}, " +
                "isFired=$isFired, startTimeInSeconds=${startTimeInSeconds}, " +
                "durationInSeconds=${durationInSeconds}, startTime=${startTime}, duration=${duration}, " +
                "beaconUrls[${beaconUrls?.size}])"
    }

    override fun merge(that: Mergeable): TrackingEvent {
        if (that !is TrackingEvent) return this
        // Differing eventIds, including one null, leave this unchanged, while two null ids count
        // as equal.
        if (this.eventId != that.eventId) return this
        // With the same id but a different type, the incoming event is kept whole.
        if (this.eventType != that.eventType) return that
        return TrackingEvent(
            eventId = that.eventId,
            eventType = that.eventType,
            startTime = that.startTime ?: this.startTime,
            startTimeInSeconds = that.startTimeInSeconds ?: this.startTimeInSeconds,
            duration = that.duration ?: this.duration,
            durationInSeconds = that.durationInSeconds ?: this.durationInSeconds,
            beaconUrls = (that.beaconUrls.orEmpty() + this.beaconUrls.orEmpty()).distinct()
        ).also {
            // ORing both flags means a merge never clears a fired mark.
            it.fired = that.isFired || this.isFired
        }
    }

    companion object {
        private val idGenerator = AtomicInteger()
    }
}
