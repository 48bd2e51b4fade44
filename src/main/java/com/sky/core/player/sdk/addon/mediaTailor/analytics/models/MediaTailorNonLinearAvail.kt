/*
 * Models one MediaTailor non-linear avail and converts it into VMAP data, either as one companion
 * ad break or as a list of non-linear ads. Both conversions pass the avail's id and its ad-break
 * tracking events to each ad's own conversion.
 */
package com.sky.core.player.sdk.addon.mediaTailor.analytics.models

import com.sky.core.player.addon.common.metadata.Tracking
import com.sky.core.player.sdk.addon.freewheel.data.VmapCompanionAdBreakData
import com.sky.core.player.sdk.addon.freewheel.data.VmapNonLinearAdData
import kotlinx.serialization.Serializable

@Serializable
internal data class MediaTailorNonLinearAvail(
    val nonLinearAdsList: List<MediaTailorNonLinearAds>,
    val adBreakTrackingEvents: List<MediaTailorAdBreakTrackingEvent>,
    val availId: String,
    val startTime: String?,
    val startTimeInSeconds: Double,
    val availProgramDateTime: String? = null,
) {
    /**
     * Needs the non-empty check because all() on an empty list returns true, so an avail with no
     * ads is not a frame break.
     */
    val isFrameAdBreak: Boolean
        get() = nonLinearAdsList.isNotEmpty() && nonLinearAdsList.all { it.isFrameAd }

    fun makeVmapCompanionAdBreakData(): VmapCompanionAdBreakData {
        val companionAdDataList = nonLinearAdsList.map { it.makeVmapCompanionAdData() }
        // Tracking events of the companion ads and of the ad break itself, merged without duplicates
        val trackingEvents: List<Tracking> = MediaTailorAvail.combineAndDeDuplicateTrackingEvents(
            companionAdDataList.flatMap { it.trackingEvents },
            adBreakTrackingEvents.flatMap { it.vmapTrackingEvents },
        )
        // Builds the break from the avail's own timing fields, the merged events and a mutable
        // copy of the companion list.
        return VmapCompanionAdBreakData(
            availId,
            availProgramDateTime,
            startTime,
            startTimeInSeconds,
            trackingEvents,
            companionAdDataList.toMutableList(),
        )
    }

    fun makeVmapNonLinearAdDataList(): List<VmapNonLinearAdData> =
        nonLinearAdsList.ifEmpty {
            // With no ads, one placeholder with two empty lists still sends availId and
            // adBreakTrackingEvents through one conversion, and mapNotNull drops any null results.
            listOf(MediaTailorNonLinearAds(emptyList(), emptyList()))
        }.mapNotNull {
            it.makeVmapNonLinearAdData(availId, adBreakTrackingEvents)
        }

    companion object
}
