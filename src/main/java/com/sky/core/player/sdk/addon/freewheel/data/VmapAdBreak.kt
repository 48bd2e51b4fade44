/*
 * Builds one VMAP ad break: translateVmapRawAd fills the mutable fields from a VmapRawAdBreak,
 * then toAdvertData turns the result into an AdBreakData.Original, dropping ads that cannot be
 * played. The ads list should be set before translation, because totalDuration is summed from it
 * at that point.
 */
package com.sky.core.player.sdk.addon.freewheel.data

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdOrigin
import com.sky.core.player.addon.common.ads.AdPlayerType
import com.sky.core.player.addon.common.ads.AdPosition
import com.sky.core.player.addon.common.ads.AdPositionType
import com.sky.core.player.addon.common.ads.AdSource
import com.sky.core.player.addon.common.ads.AdStreamType
import com.sky.core.player.addon.common.ads.AdType
import com.sky.core.player.addon.common.internal.util.zeroBasedIndex
import com.sky.core.player.addon.common.metadata.Tracking
import com.sky.core.player.addon.common.metadata.VmapRawAdBreak

data class VmapAdBreak(
    var identifier: String = "",
    val trackingEvents: MutableList<Tracking> = mutableListOf(),
    var ads: List<VastAdData> = emptyList(),
    var totalDuration: Long = 0L,
    var positionWithinStream: AdPosition? = null,
    var startTime: Long = 0L
) {
    /**
     * The origin defaults to client-side Freewheel. Only ads that pass validAds are converted,
     * while totalDuration still counts every ad, including dropped ones.
     */
    internal fun toAdvertData(origin: AdOrigin = AdOrigin(AdType.CSAI, AdSource.Freewheel)): AdBreakData.Original {
        return AdBreakData.Original(
            identifier = identifier,
            ads = ads.validAds(origin).map {
                it.toAdData()
            },
            totalDuration = totalDuration,
            positionWithinStream = positionWithinStream,
            playerType = AdPlayerType.Separate,
            streamType = AdStreamType.Separate,
            startTime = startTime,
            eventSource = origin
        )
    }

    internal fun translateVmapRawAd(vmapRawAdBreak: VmapRawAdBreak, totalCount: Int) {
        // The identifier keeps its current value when the raw break has no id.
        vmapRawAdBreak.breakId?.let { identifier = it }

        // Adds to the existing totalDuration rather than resetting it. For example, ads of 10 and
        // 20 starting from 0 give 30, and a second call gives 60.
        ads.forEach { adObject ->
            totalDuration += adObject.duration
        }

        startTime = vmapRawAdBreak.timeOffsetPosition

        // Tracking events are appended, so repeated calls duplicate them.
        vmapRawAdBreak.trackingList.forEach { tracking ->
            trackingEvents.add(tracking)
        }

        // A missing sourceId gives index 0, and the total is the count the caller passes in.
        val sourceId = vmapRawAdBreak.sourceId?.toInt()?.zeroBasedIndex() ?: 0
        val adPosition: AdPositionType = vmapRawAdBreak.adPosition

        positionWithinStream = AdPosition(
            index = sourceId,
            total = totalCount,
            type = adPosition
        )
    }

    // Client-side ads also need a stream URL to be playable
    private fun List<VastAdData>.validAds(origin: AdOrigin): List<VastAdData> {
        // For CSAI, an ad with a null streamUrl or a duration of 0 or less is dropped. Other
        // origins only need a positive duration.
        return this.filter {
            if (origin.type == AdType.CSAI) {
                it.streamUrl != null && it.duration > 0
            } else {
                it.duration > 0
            }
        }
    }
}
