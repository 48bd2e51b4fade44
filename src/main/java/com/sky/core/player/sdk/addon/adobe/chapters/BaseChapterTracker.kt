/*
 * Turns player, ad break and seek events into Adobe chapter start, end and skip calls, using a
 * ChapterList to map content positions to chapters. Seeks and ad break ends don't track at once:
 * they store a one-time trigger position, pushed just past any nearby chapter start. The first
 * later playhead update at or beyond that position reports the change. A skip flag set on seek is
 * used up by the next tracking call, and the chapter active when an SSAI session is released is
 * put back on retry.
 */
package com.sky.core.player.sdk.addon.adobe.chapters

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.data.RetryMode
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData
import com.sky.core.player.addon.common.session.CommonSessionOptions
import com.sky.core.player.sdk.addon.adobe.AdobeMediaHeartbeatAnalyticsProvider.ChapterData
import com.sky.core.player.sdk.addon.adobe.AdobeMediaHeartbeatWrapper
import kotlin.math.abs
import kotlin.time.Duration

/**
 * Base class which applies chapter tracking based on player events and a [ChapterList].
 */
internal abstract class BaseChapterTracker(
    private val chapterList: ChapterList,
    private val chapterDataFactory: ChapterDataFactory,
    private val adobeWrapper: AdobeMediaHeartbeatWrapper
) : ChapterTracker {

    // Current status
    private var currentContentTimeInMillis: Long = 0

    // Chapter tracking at positions
    private var currentChapter: ChapterData? = null

    // Stores chapter prior to retry occuring (clears state after releasing SSAI session)
    private var chapterPriorToRetry : ChapterData? = null

    // Player state (ad, seeking)
    protected var isInAdBreak = false
    /**
     * Set between will-seek and did-seek; while true, playhead updates are ignored.
     */
    protected var isSeeking = false
        private set

    // Chapter changing
    protected var ignorePlayheadUpdates = false

    /**
     * Decides whether the chapter being left is reported as skipped rather than ended; reset after
     * every tracking call.
     */
    private var shouldReportSkipOnNextTracking = false

    /**
     * Pending position at which the next non-ad, non-seeking playhead update tracks a chapter
     * once; null when nothing is pending.
     */
    private var playheadPosWhichTriggersOneTimeChapterTracking: Long? = null

    /**
     * Tracking resumes once content plays safely past the ad break's start time.
     */
    override fun onAdBreakEnded(adBreak: AdBreakData) {
        isInAdBreak = false
        trackChapterWhenPlayheadSafelyCrossesPos(adBreak.startTime)
    }

    /**
     * Ends the current chapter before the break so ad time is not counted in it.
     */
    override fun onAdBreakStarted(adBreak: AdBreakData) {
        trackCurrentChapterFinish()
        isInAdBreak = true
    }

    override fun onNativePlayerDidSeek(positionMs: Long) {
        isSeeking = false
        // A pending trigger from will-seek keeps its position and skip flag; otherwise the skip
        // flag is cleared and tracking is scheduled at the landing position.
        if (playheadPosWhichTriggersOneTimeChapterTracking == null) {
            shouldReportSkipOnNextTracking = false
            trackChapterWhenPlayheadSafelyCrossesPos(positionMs)
        }
    }

    override fun onNativePlayerWillSeek(positionMs: Long) {
        isSeeking = true

        // A short forward seek over a chapter boundary is not reported as a skip
        val isNear = abs(positionMs - currentContentTimeInMillis) < MAX_AUTO_SEEK_SEEK_DISTANCE_MS
        val isForwardSeekOverChapterBoundary = lazy {
            val nearestPos = chapterList.findNearestChapterStart(currentContentTimeInMillis)
            nearestPos != null && currentContentTimeInMillis <= nearestPos && nearestPos <= positionMs
        }
        // Example: at 9_500 with a chapter start at 10_000, a seek to 11_000 is near (1_500 <
        // 2_000) and crosses the boundary, so no skip. A seek to 20_000 is a skip. The lazy check
        // runs only when the seek is near.
        shouldReportSkipOnNextTracking = !isNear || !isForwardSeekOverChapterBoundary.value

        trackChapterWhenPlayheadSafelyCrossesPos(positionMs)
    }

    override fun onPlaybackCurrentTimeChangedWithoutSSAI(currentContentTimeInMillis: Long) {
        // The stored time is updated even during ads or seeks, so the next seek compares against
        // it.
        val previousContentTimeInMillis = this.currentContentTimeInMillis
        this.currentContentTimeInMillis = currentContentTimeInMillis
        if (!isInAdBreak && !isSeeking && !ignorePlayheadUpdates) {
            when (val playhead = playheadPosWhichTriggersOneTimeChapterTracking) {
                null -> {
                    val coercedPos = coerceToSafePosAfterChapterBoundary(currentContentTimeInMillis)
                    if (currentContentTimeInMillis != coercedPos) {
                        // Example: a chapter starts at 10_000 and the update is 9_950. The trigger
                        // becomes 10_100, so tracking waits until playback is clearly inside the
                        // new chapter.
                        playheadPosWhichTriggersOneTimeChapterTracking = coercedPos
                    } else if (chapterList.findChapterAtPos(previousContentTimeInMillis) != chapterList.findChapterAtPos(currentContentTimeInMillis)) {
                        // An update that passed a chapter start since the last one tracks the new
                        // chapter.
                        trackChapterAt(currentContentTimeInMillis)
                    }
                }

                else -> {
                    // Any update at or beyond the trigger tracks the chapter at the actual
                    // position, then clears the trigger.
                    if (currentContentTimeInMillis >= playhead) {
                        trackChapterAt(currentContentTimeInMillis)
                        playheadPosWhichTriggersOneTimeChapterTracking = null
                    }
                }
            }
        }
    }

    override fun onSSAISessionReleased() {
        chapterList.reset(emptyList())
        // Keeps the active chapter so a retry can restore it; the chapter list is emptied until
        // new start times are supplied.
        chapterPriorToRetry = currentChapter
        currentChapter = null
    }

    override fun onSessionDidRetry(
        playoutResponseData: CommonPlayoutResponseData,
        metadata: AssetMetadata?,
        options: CommonSessionOptions?,
        mode: RetryMode
    ) {
        // Restoring it means a later tracking call that lands on an equal chapter raises no new
        // start event.
        currentChapter = chapterPriorToRetry
    }

    override fun onSessionEndAfterContentFinished() {
        trackCurrentChapterFinish()
    }

    protected val isTrackingAnyChapter: Boolean get() = currentChapter != null

    /**
     * Uses up the pending skip flag whether or not the chapter changed.
     */
    protected fun trackChapterAt(positionMs: Long) {
        trackChapterAt(positionMs, shouldReportSkipOnNextTracking)
        shouldReportSkipOnNextTracking = false
    }

    protected fun trackChapterWhenPlayheadSafelyCrossesPos(positionMs: Long) {
        playheadPosWhichTriggersOneTimeChapterTracking =
            coerceToSafePosAfterChapterBoundary(positionMs)
    }

    protected fun trackCurrentChapterFinish() {
        trackChapterAt(null, shouldReportSkipOnNextTracking)
        shouldReportSkipOnNextTracking = false
    }

    /**
     * A null position finishes the current chapter without starting another.
     */
    private fun trackChapterAt(pos: Long?, isSkip: Boolean) {
        val newChapterData = pos?.let(chapterList::findChapterAtPos)?.toChapterData()
        // No events are sent when the chapter at the position equals the one already tracked.
        if (newChapterData == currentChapter) {
            return
        }

        currentChapter?.let {
            if (isSkip) {
                adobeWrapper.trackChapterSkipped(it)
            } else {
                adobeWrapper.trackChapterEnded(it)
            }
        }

        newChapterData?.let(adobeWrapper::trackChapterStart)
        currentChapter = newChapterData
    }

    private fun ChapterList.ChapterPosData.toChapterData(): ChapterData {
        return chapterDataFactory.createChapter(
            chapterNumber,
            chapterStartTime,
            chapterLength
        )
    }

    /**
     * If [positionMs] lies within [MIN_SAFE_DIST_FROM_CHAPTER_START_MS] of the nearest known
     * chapter start, returns the end of that range; otherwise returns [positionMs] unchanged.
     */
    private fun coerceToSafePosAfterChapterBoundary(positionMs: Long): Long {
        val nearestChapterStart = chapterList.findNearestChapterStart(positionMs)
        val safeDistanceFromChapterStartRange = when (nearestChapterStart) {
            null -> LongRange.EMPTY
            else -> with(nearestChapterStart) {
                (minus(MIN_SAFE_DIST_FROM_CHAPTER_START_MS)
                    ..plus(MIN_SAFE_DIST_FROM_CHAPTER_START_MS))
            }
        }
        // Example: with a chapter start at 10_000, the range is 9_900..10_100, so 9_950 becomes
        // 10_100 and 10_300 is kept. With no chapters the range is empty and any position is
        // returned unchanged.
        return if (positionMs in safeDistanceFromChapterStartRange) safeDistanceFromChapterStartRange.last else positionMs
    }

    internal interface ChapterDataFactory {
        fun createChapter(
            chapterNumber: Int,
            chapterStartTimeMs: Duration,
            chapterLength: Duration?
        ): ChapterData
    }

    companion object {
        /**
         * Half-width of the window around a chapter start within which tracking is postponed to
         * its end.
         */
        private const val MIN_SAFE_DIST_FROM_CHAPTER_START_MS = 100
        /**
         * Seeks shorter than this that cross the next chapter start are treated as playback, not
         * skips.
         */
        private const val MAX_AUTO_SEEK_SEEK_DISTANCE_MS = 2_000
    }
}
