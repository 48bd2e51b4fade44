/*
 * Tracks Adobe chapters for VOD. Chapter start times are 0 plus the start of each non-empty
 * mid-roll ad break, taken from ad breaks known at construction or else from ad break data
 * received later. On session start, or on a VSF retry, tracking targets the start position from
 * options, then the bookmark, then 0. Playhead updates are ignored while the first break is a
 * non-empty pre-roll, until an ad break ends. Releasing the SSAI session forgets the initial
 * breaks, so later ad break data rebuilds the chapter list.
 */
package com.sky.core.player.sdk.addon.adobe.chapters

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdPositionType
import com.sky.core.player.addon.common.data.RetryMode
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData
import com.sky.core.player.addon.common.session.CommonSessionOptions
import com.sky.core.player.sdk.addon.adobe.AdobeMediaHeartbeatWrapper

internal class VodChapterTracker(
    /**
     * Ad breaks already known when the session starts, or null if none have been received.
     * Cleared when the SSAI session is released.
     */
    private var adBreaksReceivedDuringSessionStart: List<AdBreakData>?,
    private val chapterList: ChapterList,
    adobeWrapper: AdobeMediaHeartbeatWrapper,
    chapterDataFactory: BaseChapterTracker.ChapterDataFactory,
) : BaseChapterTracker(chapterList, chapterDataFactory, adobeWrapper) {

    init {
        adBreaksReceivedDuringSessionStart?.let {
            chapterList.reset(getChapterStartTimesFromAdBreaks(it))
        }
    }

    private fun onTrackInitialChapter(
        data: CommonPlayoutResponseData,
        options: CommonSessionOptions?
    ) {
        // Precedence example: an options start of 30000 wins over a bookmark at 12000, and with
        // neither present tracking targets 0.
        val position =
            options?.startPositionInMilliseconds ?: data.bookmark?.positionMS ?: 0L
        trackChapterWhenPlayheadSafelyCrossesPos(position)
        postponeTrackingUntilPreRollHasFinished(adBreaksReceivedDuringSessionStart)
    }

    private fun postponeTrackingUntilPreRollHasFinished(adBreaksReceivedDuringSessionStart: List<AdBreakData>?) {
        // Only the first ad break is checked for a pre-roll. A null or empty list leaves
        // ignorePlayheadUpdates unchanged.
        if (adBreaksReceivedDuringSessionStart.isNullOrEmpty()) return
        adBreaksReceivedDuringSessionStart.first().let {
            if (it.positionWithinStream?.type == AdPositionType.PreRoll && it.ads.isNotEmpty()) {
                ignorePlayheadUpdates = true
            }
        }
    }

    override fun onAdBreakDataReceived(adBreaks: List<AdBreakData>) {
        super.onAdBreakDataReceived(adBreaks)
        // Breaks known at construction take priority, so new data is ignored until
        // onSSAISessionReleased clears them.
        if (adBreaksReceivedDuringSessionStart == null) {
            chapterList.reset(getChapterStartTimesFromAdBreaks(adBreaks))
            postponeTrackingUntilPreRollHasFinished(adBreaks)
        }
    }

    override fun onAdBreakEnded(adBreak: AdBreakData) {
        super.onAdBreakEnded(adBreak)
        // The end of any ad break lifts the postponement, not only the end of the pre-roll.
        ignorePlayheadUpdates = false
    }

    override fun onSSAISessionReleased() {
        super.onSSAISessionReleased()
        adBreaksReceivedDuringSessionStart = null
    }

    override fun onSessionDidRetry(
        playoutResponseData: CommonPlayoutResponseData,
        metadata: AssetMetadata?,
        options: CommonSessionOptions?,
        mode: RetryMode
    ) {
        super.onSessionDidRetry(playoutResponseData, metadata, options, mode)
        // Only a VSF retry runs the initial tracking again. Other modes do nothing beyond super.
        if (mode == RetryMode.VSF) {
            onTrackInitialChapter(playoutResponseData, options)
        }
    }

    override fun onSessionDidStart(
        playoutResponseData: CommonPlayoutResponseData,
        metadata: AssetMetadata?,
        options: CommonSessionOptions?
    ) {
        onTrackInitialChapter(playoutResponseData, options)
    }

    /**
     * Example: a pre-roll at 0, a mid-roll at 600000 and an adless mid-roll at 900000 give [0,
     * 600000].
     */
    private fun getChapterStartTimesFromAdBreaks(adBreaks: List<AdBreakData>): List<Long> =
        listOf(0L) + adBreaks.filter {
            it.ads.isNotEmpty() && it.positionWithinStream?.type == AdPositionType.MidRoll
        }.map { it.startTime }
}
