package com.cylara.cpc.player.bionic.ads.model

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.cylara.lib.android.xml.model.XmlTag

data class Ad(
    @SerializedName("adId")
    val adId: String? = null,
    @SerializedName("adTitle")
    val adTitle: String? = null,
    @SerializedName("startTimeInSeconds")
    val startTimeInSeconds: Float? = null,
    @SerializedName("durationInSeconds")
    val durationInSeconds: Float? = null,
    @SerializedName("startTime")
    val startTime: String? = null,
    @SerializedName("duration")
    val duration: String? = null,
    @SerializedName("adParameters")
    val adParameters: String? = null,
    @SerializedName("adSystem")
    val adSystem: String? = null,
    @SerializedName("adVerifications")
    val adVerifications: List<AdVerification>? = null,
    @SerializedName("companionAds")
    val companionAds: JsonArray? = null,
    @SerializedName("creativeId")
    val creativeId: String? = null,
    @SerializedName("creativeSequence")
    val creativeSequence: String? = null,
    @SerializedName("extensions")
    val extensions: List<Extension>? = null,
    @SerializedName("mediaFiles")
    val mediaFiles: MediaFiles? = null,
    @SerializedName("skipOffset")
    val skipOffset: JsonElement? = null,
    @SerializedName("vastAdId")
    val vastAdId: String? = null,
    @SerializedName("trackingEvents")
    val trackingEvents: List<TrackingEvent>? = null
) : Mergeable {

    /**
     * A missing adId reads as an empty string here, while getKey keeps it null.
     */
    val id get(): String = adId.orEmpty()

    override fun getKey() = adId

    /**
     * With start 10 and duration 15 the stop time is 25; without a start it is null.
     */
    val stopTimeInSeconds: Float? get() = when {
        startTimeInSeconds != null && durationInSeconds != null -> startTimeInSeconds + durationInSeconds
        // Reached only when the duration is missing, so the stop time equals the start, e.g. start
        // 30 gives stop 30.
        startTimeInSeconds != null -> startTimeInSeconds + (durationInSeconds ?: 0F)
        else -> null
    }

    val startTimeInSecondsOrFallback get(): Float = startTimeInSeconds ?: 0F

    fun findXmlTagInExtensions(predicate: (XmlTag) -> Boolean): XmlTag? {
        extensions.orEmpty().forEach { extension ->
            val tag = extension.content?.findTag(predicate)
            if (tag != null) {
                // Returns the first match, searching extensions in list order.
                return@findXmlTagInExtensions tag
            }
        }
        return null
    }

    fun hasFiredPlaybackEvent(): Boolean {
        return trackingEvents?.any { it.eventType is TrackingEventType.AdPlayback && it.isFired }
            ?: false
    }

    /**
     * True when some playback events have fired and others have not.
     */
    fun isPlaybackEventsPartiallyFired(): Boolean {
        val playbackEvents = trackingEvents
            .orEmpty()
            .filter { it.eventType is TrackingEventType.AdPlayback }
        // Both conditions are needed, so an empty list or one where all events share the same
        // fired state gives false.
        return playbackEvents.any { it.isFired } &&
               playbackEvents.any { !it.isFired }
    }

    /**
     * Orders events by start time, treating a missing time as 0, then by event type to break ties.
     */
    fun sort() = copy(
        trackingEvents = trackingEvents?.sortedWith(
            compareBy(
                { it.startTimeInSeconds ?: 0F },
                { it.eventType ?: 0 }
            )
        )
    )

    /**
     * Merges the provided `Ad` object with the current `Ad`, combining their properties.
     * If the `that` object is not an instance of `Ad` or will not merge with the AD with different IDs,
     * returns the current `Ad`.
     * @param that The `Ad` object to be merged with the current `Ad`.
     * @return A new `Ad` object that represents the combined properties of both `Ad` objects.
     */
    override fun merge(that: Mergeable): Ad {
        // only the same adId ad would be merged currently
        if (that !is Ad) {
            return this
        }
        // Ads with different ids, including one null id against a non-null one, are left unmerged;
        // two null ids do merge.
        if (adId != that.adId) {
            return this
        }
        // Tracking events are merged as lists rather than replaced, so fired state from either
        // side can carry over.
        val mergedTrackingEvents = trackingEvents.merge(that.trackingEvents)
        // Each non-null field of that wins over this one; a null in that keeps the current value.
        return copy(
            adId = that.adId ?: adId,
            adTitle = that.adTitle ?: adTitle,
            startTimeInSeconds = that.startTimeInSeconds ?: startTimeInSeconds,
            durationInSeconds = that.durationInSeconds ?: durationInSeconds,
            startTime = that.startTime ?: startTime,
            duration = that.duration ?: duration,
            adParameters = that.adParameters ?: adParameters,
            adSystem = that.adSystem ?: adSystem,
            adVerifications = that.adVerifications ?: adVerifications,
            companionAds = that.companionAds ?: companionAds,
            creativeId = that.creativeId ?: creativeId,
            creativeSequence = that.creativeSequence ?: creativeSequence,
            extensions = that.extensions ?: extensions,
            mediaFiles = that.mediaFiles ?: mediaFiles,
            skipOffset = that.skipOffset ?: skipOffset,
            vastAdId = that.vastAdId ?: vastAdId,
            trackingEvents = mergedTrackingEvents
                ?.sortedBy { it.startTimeInSeconds }
        )
    }
}
