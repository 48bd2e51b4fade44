/*
 * Holds a fully specified Sle playback item whose values are plain constructor properties, which
 * PlaybackDataMapper reads directly rather than through getters. The start and end flags are kept
 * privately, and buildPrineNix derives the analytics payload from the same channel, resource and
 * timing fields.
 */
package com.cylara.cloudpathwrapper

import com.cylara.cpc.core.model.PrineNixData
import java.util.Date
import app.prinenix.toLegacyNetworkName
import app.prinenix.toPrineNixLive

data class VideoPlayerDataSle(
    override val channelId: String,
    val resourceId: String?,
    override val guid: String,
    val tmsId: String,
    override val isFullEpisode: Boolean,
    val locked: Boolean,
    val analyticsData: AnalyticsData,
    override val regionEntitlementId: String?,
    val location: Any?,
    val alternateStream: Boolean?,
    val streamAccessName: String?,
    val startTime: Date?,
    val endTime: Date?,
    val nextTmsId: String?,
    val machineName: String?,
    val v4ID: String?,
    val shelfMachineName: String?,
    val callSign: String?,
    val failOverStreamOnRetry: Boolean,
    val triggeredBy: TriggerType,
    val amazonGenre: String,
    val pid: String,
    override val contentType: String?,
    override val programmingType: String?,
    val genre: String?,
) : VideoPlayerData() {

    private var started = false
    private var ended = false
    /**
     * ready is a constant true, so isPlayable, and the isLive value the mapper copies from it, is
     * always true for this variant.
     */
    private val ready = true

    override val analytics: AnalyticsData
        get() = analyticsData

    val isStarted get() = started

    val isEnded get() = ended

    override val isLocked get() = locked

    /**
     * Derived from channelId on each read through toLegacyNetworkName. The mapper uses this value
     * as resourceId, separate from the resourceId constructor field.
     */
    override val sanitizedChannelId get() = channelId.toLegacyNetworkName()

    override val isPlayable get() = ready

    /**
     * Passes the raw resourceId field, not sanitizedChannelId, together with the start time, end
     * time and nextTmsId, to toPrineNixLive on the analytics data.
     */
    fun buildPrineNix(): PrineNixData =
        analytics.toPrineNixLive(
            channelId = channelId,
            resourceId = resourceId,
            startTime = startTime,
            endTime = endTime,
            nextTmsId = nextTmsId
        )
}
