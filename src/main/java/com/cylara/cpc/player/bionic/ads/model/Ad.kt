/*
 * Holds one ad as parsed by Gson, adding derived timing, a search through its XML extensions,
 * checks on playback tracking state, and merging with a newer copy of the same ad. Timing getters
 * treat a missing start as 0 or null. The merge keeps the other ad's non-null fields, combines
 * both tracking event lists through the list merge, then orders the result by start time.
 */
package com.cylara.cpc.player.bionic.ads.model

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import app.xml.model.XmlContent
import app.xml.model.XmlElement

data class Ad(
    @SerializedName("adId") val adId: String? = null,
    @SerializedName("adTitle") val adTitle: String? = null,
    @SerializedName("startTimeInSeconds") val startTimeInSeconds: Float? = null,
    @SerializedName("durationInSeconds") val durationInSeconds: Float? = null,
    @SerializedName("startTime") val startTime: String? = null,
    @SerializedName("duration") val duration: String? = null,
    @SerializedName("adParameters") val adParameters: String? = null,
    @SerializedName("adSystem") val adSystem: String? = null,
    @SerializedName("adVerifications") val adVerifications: List<AdVerification>? = null,
    @SerializedName("companionAds") val companionAds: JsonArray? = null,
    @SerializedName("creativeId") val creativeId: String? = null,
    @SerializedName("creativeSequence") val creativeSequence: String? = null,
    @SerializedName("extensions") val extensions: List<Extension>? = null,
    @SerializedName("mediaFiles") val mediaFiles: MediaFiles? = null,
    @SerializedName("skipOffset") val skipOffset: JsonElement? = null,
    @SerializedName("vastAdId") val vastAdId: String? = null,
    @SerializedName("trackingEvents") val trackingEvents: List<TrackingEvent>? = null
) : Mergeable {
    val id: String
        get() = adId.orEmpty()

    val startTimeInSecondsOrFallback: Float
        get() = startTimeInSeconds ?: 0f

    val stopTimeInSeconds: Float?
        get() = when {
            startTimeInSeconds != null && durationInSeconds != null -> startTimeInSeconds + durationInSeconds
            startTimeInSeconds != null -> startTimeInSeconds + (durationInSeconds ?: 0f)
            else -> null
        }

    /**
     * The key is the raw adId, so it is null when the ad has no id.
     */
    override val key: String? get() = adId

    /**
     * Walks the extensions in list order, skipping any with null content. It returns the first
     * match from the first extension that has one, or null if none match or there are no
     * extensions.
     */
    fun findXmlTagInExtensions(predicate: (xmlElement: XmlElement) -> Boolean): XmlElement? {
        extensions.orEmpty().forEach { extension ->
            val content: XmlContent? = extension.content
            // The return inside the forEach lambda leaves the whole function as soon as a match is
            // found.
            content?.find(predicate)?.let { return it }
        }
        return null
    }

    /**
     * Only AdPlayback events count here, and null trackingEvents yields false.
     */
    fun hasFiredPlaybackEvent(): Boolean =
        trackingEvents?.any { it.eventType is TrackingEventType.AdPlayback && it.isFired } == true

    /**
     * True only when the AdPlayback events include both fired and unfired ones. An empty list
     * gives false.
     */
    fun isPlaybackEventsPartiallyFired(): Boolean {
        val _trackingEvents = trackingEvents.orEmpty()
            .filter { it.eventType is TrackingEventType.AdPlayback }
        return _trackingEvents.any { it.isFired } && _trackingEvents.any { !it.isFired }
    }

    /**
     * Events sort by start time, with null taken as 0, and ties are ordered by eventType. The
     * other fields are copied unchanged.
     */
    fun sort(): Ad =
        this.copy(
            trackingEvents = trackingEvents?.sortedWith(
                compareBy(
                    { it.startTimeInSeconds ?: 0f },
                    { it.eventType ?: 0 })
            )
        )

    // Values from the other ad win where they are not null; only ads with the same id are merged.
    override fun merge(that: Mergeable): Ad {
        // A non-Ad argument leaves this ad unchanged.
        if (that !is Ad) return this
        // Two null adIds count as equal, so ads without ids still merge.
        if (this.adId != that.adId) {
            return this
        }
        val mergedTrackingEvents = this.trackingEvents.merge(that.trackingEvents)
        return Ad(
            adId = that.adId ?: this.adId,
            adTitle = that.adTitle ?: this.adTitle,
            startTimeInSeconds = that.startTimeInSeconds ?: this.startTimeInSeconds,
            durationInSeconds = that.durationInSeconds ?: this.durationInSeconds,
            startTime = that.startTime ?: this.startTime,
            duration = that.duration ?: this.duration,
            adParameters = that.adParameters ?: this.adParameters,
            adSystem = that.adSystem ?: this.adSystem,
            adVerifications = that.adVerifications ?: this.adVerifications,
            companionAds = that.companionAds ?: this.companionAds,
            creativeId = that.creativeId ?: this.creativeId,
            creativeSequence = that.creativeSequence ?: this.creativeSequence,
            extensions = that.extensions ?: this.extensions,
            mediaFiles = that.mediaFiles ?: this.mediaFiles,
            skipOffset = that.skipOffset ?: this.skipOffset,
            vastAdId = that.vastAdId ?: this.vastAdId,
            trackingEvents = mergedTrackingEvents?.sortedBy { it.startTimeInSeconds }
        )
    }
}
