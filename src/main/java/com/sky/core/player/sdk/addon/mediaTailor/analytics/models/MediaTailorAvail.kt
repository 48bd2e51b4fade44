/*
 * Models one MediaTailor avail (ad break) as a serializable value and turns it into a VmapAdBreak.
 * Each ad becomes a VAST ad with its position in the break, and the break's own tracking events
 * are appended after the ads' events, skipping any already present. A companion helper merges
 * several tracking lists, keeping one entry per URL and event type.
 */
package com.sky.core.player.sdk.addon.mediaTailor.analytics.models

import com.sky.core.player.addon.common.ads.AdPosition
import com.sky.core.player.addon.common.ads.AdPositionType
import com.sky.core.player.addon.common.metadata.Tracking
import com.sky.core.player.sdk.addon.freewheel.data.VmapAdBreak
import kotlinx.serialization.Serializable
import kotlin.time.Duration.Companion.seconds

@Serializable
internal data class MediaTailorAvail(
    val ads: List<MediaTailorAd>,
    val adBreakTrackingEvents: List<MediaTailorAdBreakTrackingEvent>,
    val nonLinearAdsList: List<MediaTailorNonLinearAds>,
    val availId: String,
    val duration: String? = null,
    val durationInSeconds: Double,
    val startTime: String,
    val startTimeInSeconds: Double,
) {
    fun vmapAdBreak(platformName: String, vastIdOverride: Boolean = false): VmapAdBreak {
        // A break starting after zero seconds is a mid-roll, otherwise a pre-roll; for example,
        // 30.0 gives MidRoll and 0.0 gives PreRoll.
        val adBreakTypes = if (startTimeInSeconds > 0) AdPositionType.MidRoll else AdPositionType.PreRoll
        val vastAds = ads.mapIndexed { index, ad ->
            ad.makeVastAd(
                AdPosition(index = index, total = ads.size, type = adBreakTypes),
                platformName,
                vastIdOverride,
            )
        }
        val trackingEvents = vastAds
            .flatMap { it.trackingEvents }
            .toMutableList()
            .apply {
                // Break-level events are added only if an equal event is not already present, so
                // the ads' events keep their order and come first.
                adBreakTrackingEvents.flatMap { it.vmapTrackingEvents }.forEach { event ->
                    if (!contains(event)) add(event)
                }
            }

        // Seconds become whole milliseconds, for example 15.5 s gives 15500, and the break is
        // always placed as index 0 of 1.
        return VmapAdBreak(
            identifier = availId,
            trackingEvents = trackingEvents,
            ads = vastAds,
            totalDuration = durationInSeconds.seconds.inWholeMilliseconds,
            positionWithinStream = AdPosition(index = 0, total = 1, type = adBreakTypes),
            startTime = startTimeInSeconds.seconds.inWholeMilliseconds,
        )
    }

    companion object {
        internal fun combineAndDeDuplicateTrackingEvents(vararg trackingEvents: List<Tracking>) = buildList<Tracking> {
            // Lists are flattened in argument order and then walked in reverse, so the last
            // duplicate wins and the result comes out reversed; for example, [a1, b, a2] with a1
            // and a2 matching gives [a2, b].
            val allListItems = buildList {
                trackingEvents.forEach { addAll(it) }
            }

            // Keep only the last occurrence of entries sharing the same URL and event type
            allListItems.asReversed().forEach { entry ->
                if (none { listItem -> listItem.url == entry.url && listItem.eventType == entry.eventType }) {
                    add(entry)
                }
            }
        }
    }
}
