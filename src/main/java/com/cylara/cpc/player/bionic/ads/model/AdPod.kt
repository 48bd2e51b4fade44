/*
 * Groups ad avails into one ad break, sorted by start time, and derives the break's start, summed
 * duration, stop, ads and tracking events from that sorted list once, at construction. The
 * synthetic id serves as the merge key, and equality depends only on the sorted avails.
 */
package com.cylara.cpc.player.bionic.ads.model

import app.logging.Log2
import util.math.isInRange

class AdPod(src: List<Avail>? = null) : Mergeable {
    /**
     * Each avail's break tracking events are logged before sorting. Kotlin's sortedBy places
     * avails with a null start first.
     */
    val avails: List<Avail>? = src?.also {
        it.forEach { avail ->
            Log2.warn("AdsTrackingData","<AdPod.init> adBreakTrackingEvents: %s",
                avail.adBreakTrackingEvents)
        }
    }?.sortedBy { it.startTimeInSeconds }
    val startTimeInSeconds: Float? = avails?.firstOrNull()?.startTimeInSeconds
    /**
     * Durations are summed with missing ones counted as 0, so gaps between avails are not counted:
     * avails of 15 and 30 seconds give 45.
     */
    val durationInSeconds: Float? = avails?.fold(0f) { sum, avail -> sum + (avail.durationInSeconds ?: 0f) }
    val stopTimeInSeconds: Float? = startTimeInSeconds?.let { it + (durationInSeconds ?: 0f) }
    val ads: List<Ad>? = avails?.mapNotNull { it.ads }?.flatten()?.sortedBy { it.startTimeInSeconds }
    val adsCount: Int get() = ads?.size ?: 0

    // Synthetic break id is the hashcode of the start time, or ten random characters when there is no start time
    val syntheticBreakId: String = startTimeInSeconds?.hashCode()?.toString() ?:
    (1..10).asSequence().map { randomChars.random() }.joinToString("")
    override val key: String get() = syntheticBreakId

    /**
     * The outer check uses the inclusive range start..stop, with null bounds read as 0. For
     * example, with a pod spanning 100..145, an elapsed time of 150 returns "" without searching,
     * and 120 returns the first avail whose range passes isInRange.
     */
    fun availId(secondsElapsed: Float): String =
        if (!(secondsElapsed in (startTimeInSeconds ?: 0f)..(stopTimeInSeconds ?: 0f))) ""
        else (avails?.firstOrNull {
            secondsElapsed.isInRange((it.startTimeInSeconds ?: 0f), (it.stopTimeInSeconds ?: 0f))
        }?.availId ?: "")

    fun isLastAd(ad: Ad): Boolean {
        // This gives a window of 0.25 on either side of the pod's stop. A stop of 30 accepts ad
        // stops from 29.75 to 30.25, checked with isInRange.
        val halfSec = 0.25f
        val min = stopTimeInSeconds?.minus(halfSec) ?: 0f
        val max = stopTimeInSeconds?.plus(halfSec) ?: 0f
        return ad.stopTimeInSeconds?.let { it.isInRange(min, max) } ?: false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdPod) return false

        if (avails != other.avails) return false

        return true
    }

    override fun hashCode(): Int = avails.hashCode()
    override fun toString(): String =
        "AdPod(syntheticId=$syntheticBreakId, startTimeInSeconds=$startTimeInSeconds, " +
                "durationInSeconds=$durationInSeconds, stopTimeInSeconds=$stopTimeInSeconds, " +
                "avails=$avails)"
    override fun merge(that: Mergeable): AdPod {
        if (that !is AdPod) return this
        // Pods without a start time get random ids, so they almost never match and merge returns
        // this unchanged.
        if (this.syntheticBreakId != that.syntheticBreakId) return this

        return AdPod(
            this.avails.merge(that.avails)
        )
    }

    val adBreakTrackingEvents: List<TrackingEvent>? = avails?.mapNotNull { it.adBreakTrackingEvents }?.flatten()
}
