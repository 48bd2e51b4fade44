/*
 * Tracks Adobe chapters for a linear stream. A chapter at 0 is appended at construction, and each
 * ad break start appends one at the break's start time. After each ad break, playhead updates
 * first set a stable baseline and then ask for tracking to resume. Metadata updates begin a new
 * chapter at the last seen position after the Adobe session starts, and finish the current chapter
 * before it ends.
 */
package com.sky.core.player.sdk.addon.adobe.chapters

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.sdk.addon.adobe.AdobeMediaHeartbeatWrapper

internal class LinearChapterTracker(
    private val chapterList: ChapterList,
    adobeWrapper: AdobeMediaHeartbeatWrapper,
    chapterDataFactory: BaseChapterTracker.ChapterDataFactory,
) : BaseChapterTracker(chapterList, chapterDataFactory, adobeWrapper) {

    /**
     * null initially and after every ad break start,
     * otherwise set on the first stable playhead update after that
     */
    private var firstStablePlaybackTimeSinceLastAdBreak: Long? = null

    /**
     * Last position passed to onPlaybackCurrentTimeChangedWithoutSSAI, read by the metadata
     * handler; it stays 0 until the first update arrives.
     */
    private var currentPlaybackPosMs = 0L

    init {
        chapterList.appendChapter(0L)
    }

    override fun onAdBreakStarted(adBreak: AdBreakData) {
        super.onAdBreakStarted(adBreak)
        // Cleared so that the stable-playback baseline is taken again after this break rather than
        // reused from before it.
        firstStablePlaybackTimeSinceLastAdBreak = null
        // Tracking is requested only when appendChapter returns true for this start time.
        if (chapterList.appendChapter(adBreak.startTime)) {
            trackChapterWhenPlayheadSafelyCrossesPos(adBreak.startTime)
        }
    }

    override fun onPlaybackCurrentTimeChangedWithoutSSAI(position: Long) {
        super.onPlaybackCurrentTimeChangedWithoutSSAI(position)
        currentPlaybackPosMs = position
        if (!isInAdBreak && !isSeeking && !ignorePlayheadUpdates) {
            // The first eligible update only records a baseline. A later, larger one triggers
            // tracking, and only while no chapter is tracked: baseline 5000, then 6000, asks for
            // tracking at 6001.
            if (firstStablePlaybackTimeSinceLastAdBreak == null) {
                firstStablePlaybackTimeSinceLastAdBreak = position
            } else if (!isTrackingAnyChapter &&
                position > firstStablePlaybackTimeSinceLastAdBreak!!
            ) {
                trackChapterWhenPlayheadSafelyCrossesPos(position + 1)
            }
        }
    }

    override fun onUpdateAssetMetadata(assetMetadata: AssetMetadata?): ChapterTracker.UpdateAssetMetadataChapterHandler =
        object : ChapterTracker.UpdateAssetMetadataChapterHandler {
            override fun afterAdobeSessionStart() {
                // Runs after the new Adobe session has started, so the chapter opens at the
                // position reached before the metadata change.
                chapterList.beginNewChapter(currentPlaybackPosMs)
                trackChapterAt(currentPlaybackPosMs)
            }

            override fun beforeAdobeSessionEnd() {
                trackCurrentChapterFinish()
            }
        }
}
