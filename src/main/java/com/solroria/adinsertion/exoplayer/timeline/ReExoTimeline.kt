/*
 * Keeps one ConcatenatingMediaSource that holds the content and its ads, and adds ads to it as
 * separate windows. Preroll, VOD midroll and live midroll ads each get a TimelineAdInfo tag on
 * their window, while content windows have a null tag. As a Player.Listener, it compares the
 * player's current window index and tag with the ones stored in state. When they change, it raises
 * ad and break start and completion events, then removes or moves the ads that have played. The
 * state is an immutable ReExoTimelineState that is replaced by copy on every change. Positions and
 * durations go through the TimelineOffsetStrategy that setTimelineStrategy picks.
 */
package com.solroria.adinsertion.exoplayer.timeline

import android.net.Uri

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.source.ClippingMediaSource
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.solroria.adinsertion.AdBreakSources
import com.solroria.adinsertion.ClippingStrategy
import com.solroria.adinsertion.LiveMidrollWorkflow
import com.solroria.adinsertion.PrerollStrategy
import com.solroria.adinsertion.VodAdWorkflow
import com.solroria.adinsertion.exoplayer.timeline.TimelineAdType.LIVE_MIDROLL
import com.solroria.adinsertion.exoplayer.timeline.TimelineAdType.PREROLL
import com.solroria.adinsertion.exoplayer.timeline.TimelineAdType.VOD_MIDROLL
import com.solroria.adinsertion.exoplayer.timeline.debug.DebugTimelineLogger
import com.solroria.common.time.CurrentTimelineInfo
import com.solroria.common.time.ReTime
import com.solroria.common.time.orZero
import com.solroria.common.util.isSequential

import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * A single [ConcatenatingMediaSource] that represents the playback [com.google.android.exoplayer2.Timeline].
 */
class ReExoTimeline internal constructor(
    listener: ReExoTimelineListener,
    private val mediaSourceFactoryProvider: MediaSourceFactoryProvider,
    private val adMediaSourceFactoryProvider: MediaSourceFactoryProvider,
    private val drmSessionManager: DrmSessionManager,
    internal val mainScope: CoroutineScope,
    internal val timelineManagerProvider: (Boolean) -> AdTimelineManager,
    val exoInfo: suspend () -> ExoInfo?
) : Player.Listener {
    /**
     * The debug logger is registered next to the external listener, so it sees the same timeline
     * events and also polls on its own.
     */
    private val debugTimelineLogger = DebugTimelineLogger(this, mainScope)
    /**
     * Every event raised below goes through this one object, which holds both the external
     * listener and the debug logger.
     */
    private val listeners = TimelineListeners(listOf(listener, debugTimelineLogger))
    /**
     * Never changed in place: each update swaps in a copy, and clearState swaps in a fresh
     * default.
     */
    private var stateManager = ReExoTimelineState()
    /**
     * This is the source the player plays, and every insertion, removal and move below works on it
     * by child index.
     */
    internal val mediaSource = ConcatenatingMediaSource()
    /**
     * Used until setTimelineStrategy replaces it with the live or the VOD variant.
     */
    private var timelineOffsetStrategy = TimelineOffsetStrategy(ReExoTimelineTimelineOffsetStrategyClosure())

    init {
        debugTimelineLogger.startPollingDebugLogger()
    }

    /**
     * Starts as live, and setTimelineStrategy sets the real value.
     */
    private var isLive: Boolean by ReExoTimelineSpecialInlinedObservableClosure(true, true, this)
    private var contentMediaSource: MediaSource? = null
    /**
     * Built from the starting isLive value, so the manager is first created for the live case.
     */
    internal var adTimelineManager = timelineManagerProvider(isLive)

    /**
     * Must run before insertVodMidrolls, which returns early without a content source and
     * otherwise replaces the last child. The content is appended, so on a fresh source it becomes
     * child 0.
     */
    fun buildConcatenatingMediaSource(uri: Uri): MediaSource {
        val contentMediaSource = buildMediaSource(uri)
        this.contentMediaSource = contentMediaSource

        mediaSource.addMediaSource(contentMediaSource)
        return mediaSource
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        // The first source update after insertPrerolls sets the flag completes the preroll
        // insertion; the flag is cleared so this fires only once per insertion.
        if (reason == Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE && stateManager.waitingForInsertion) {
            stateManager = stateManager.copy(waitingForInsertion = false)
            listeners.onPrerollInsertionComplete()
        }

        // Report seekability changes AND extract metadata rule
        if (reason == Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE) {
            // The PDT is stored before the range is reported, so even the first update already
            // offsets the range by it.
            mainScope.launch {
                val wrapper = timeline.buildTimelineWrapper(null)

                // Store first parsed frame PDT, later used for offsetting content timestamps
                storeFirstParsedFramePdt(wrapper)

                reportSeekableRangeChange(wrapper)
            }
        }
    }

    /**
     * Only the start time of the first content window (null tag) is kept; later updates leave it
     * alone until clearState. A null window list keeps nothing.
     */
    private fun storeFirstParsedFramePdt(timelineWrapper: TimelineWrapper) {
        if (stateManager.firstParsedFramesPdt == null) {
            val timelineWindows = timelineWrapper.windows ?: return
            timelineWindows.firstOrNull { it.tag == null }?.startTime?.let { pdt ->
                stateManager = stateManager.copy(firstParsedFramesPdt = pdt)
            }
        }
    }

    /**
     * Reasons 0 and 1 both run the same window check, while an internal discontinuity is only
     * counted.
     */
    override fun onPositionDiscontinuity(reason: Int) {
        if (reason == 0) {
            checkNewPeriodForEvents()
        }
        if (reason == 1) {
            checkNewPeriodForEvents()
        }
        if (reason == Player.DISCONTINUITY_REASON_INTERNAL) {
            listeners.onDiscontinuityCount()
        }
    }

    /**
     * Events fire only when the window index or tag differs from the saved one. For example,
     * content to ad A raises break start and ad start for A; A to B raises ad completed for A and
     * ad started for B; B to content raises ad completed and break completed for B.
     */
    private fun checkNewPeriodForEvents() {
        mainScope.launch {
            val newIndex = exoInfo()?.timeline?.currentWindowIndex
            val newTag = exoInfo()?.timeline?.currentWindow?.tag

            if (newIndex != stateManager.currentWindowIndex || newTag != stateManager.currentWindowTag) {
                // A null tag means content; if the previous tag was not an ad, no event is raised.
                if (newTag == null) {
                    // We have left an ad and are now playing content
                    (stateManager.currentWindowTag as? TimelineAdInfo)?.let { previousInfo ->
                        listeners.onAdCompleted(previousInfo)
                        listeners.onAdBreakCompleted(previousInfo)
                        // VOD midroll windows stay in place; only prerolls and live midrolls are
                        // cleaned up after their break ends.
                        if (previousInfo.type == PREROLL) {
                            removePrerolls()
                        } else if (previousInfo.type == LIVE_MIDROLL) {
                            removeAdsFromTheFront()
                        }
                    }
                } else {
                    // We have entered an ad
                    when (newTag) {
                        is TimelineAdInfo -> {
                            (stateManager.currentWindowTag)?.let { previousTag ->
                                when (previousTag) {
                                    is TimelineAdInfo -> {
                                        listeners.onAdCompleted(previousTag)
                                        listeners.onAdStarted(newTag)
                                    }
                                }
                            } ?: run {
                                // The previous tag is null here, so playback came from content,
                                // which is why a new break starts.
                                listeners.onAdBreakStarted(newTag)
                                listeners.onAdStarted(newTag)
                            }

                            // The state still holds the previous tag at this point, because it is
                            // only updated below.
                            if (newTag.type == LIVE_MIDROLL && stateManager.currentWindowTag == null) {
                                // Only move when entering the midroll from content
                                moveContentToTheBack()
                            }
                        }
                    }
                }

                // Saved on every change, including tags that are not TimelineAdInfo, so the next
                // comparison starts from here.
                stateManager = stateManager.copy(currentWindowIndex = newIndex, currentWindowTag = newTag)
            }
        }
    }

    fun getTimelineInfo(): CurrentTimelineInfo = ReExoTimelineGetTimelineInfoClosure(this)

    /**
     * Calculates the playhead position against the window offsets if there are any.
     */
    suspend fun calculatePlayhead(exoPlayerPosition: ReTime, windowIndex: Int): ReTime {
        // A live strategy adds a PDT-based offset, and a VOD strategy supplies the summed duration
        // of earlier windows.
        return timelineOffsetStrategy.getPositionWithWindowOffsets(
            exoPlayerPosition,
            windowIndex
        )
    }

    /**
     * Provides [SeekInfo] for working with seeking activity and calculating resulting positions
     * based on current timeline state.
     */
    suspend fun calculateSeekInfo(rawTime: ReTime): SeekInfo? {
        // Before any content frame has been parsed, the offset is zero and seeks are not shifted.
        val offsetTime = stateManager.firstParsedFramesPdt.orZero()
        val timeline = exoInfo()?.timeline ?: return null

        // Returns null only when no timeline is available.
        return adTimelineManager.calculateSeekInfo(timeline, rawTime, offsetTime)
    }

    suspend fun getFirstAdIndexInBreak(breakId: String): Int? {
        val timelineWindows = exoInfo()?.timeline?.windows ?: return null
        // Returns -1, not null, when the timeline has no window for this break.
        return timelineWindows.indexOfFirst {
            if (it.tag is TimelineAdInfo) {
                (it.tag as? TimelineAdInfo)?.breakId == breakId
            } else {
                false
            }
        }
    }

    /**
     * Splits content around each break. For example, with breaks at 10s and 30s, both 5s long and
     * a non-VOD strategy, the windows are content 0–10s, ads, content 15–30s, ads, then content
     * from 35s to the end.
     */
    fun insertVodMidrolls(adWorkflow: VodAdWorkflow) {
        val sourceList: MutableList<MediaSource> = mutableListOf()
        // A list of what we need to play. Content (window), ad (window), content (window)...
        val playbackWindows: MutableList<PlaybackWindow> = mutableListOf()

        val contentSource = contentMediaSource ?: return

        // Build the content insertion list first based on the static content timeline and its ad breaks
        var startingPosition: ReTime = ReTime.ZERO_TIME
        // Empty breaks and preroll breaks are never placed here.
        val midrolls = adWorkflow.allAdBreaks.filterNot { it.ads.isEmpty() || it.preroll }
        midrolls.sortedWith(ReExoTimelineSpecialInlinedSortedByClosure<AdBreakSources>())
                .forEach { breakSources ->
                    val breakStartTime = breakSources.ads.first().startTime
                    // The content clip ends at the first listed ad's start time, which is taken as
                    // the start of the break.
                    playbackWindows.add(PlaybackWindow.ContentWindow(startingPosition, breakStartTime))
                    playbackWindows.add(PlaybackWindow.AdWindow(breakSources))

                    // The next content clip resumes at the value picked by
                    // contentStartFromStrategy.
                    startingPosition = contentStartFromStrategy(breakStartTime, adWorkflow.clippingStrategy, breakSources.breakDuration)
                }

        // The last content window has no end, which is turned into C.TIME_END_OF_SOURCE below.
        playbackWindows.add(PlaybackWindow.ContentWindow(startingPosition, null))

        playbackWindows.forEach { window ->
            when (window) {
                is PlaybackWindow.ContentWindow -> {
                    // Every clip wraps the same content source and differs only in its start and
                    // end positions, given in microseconds.
                    sourceList.add(
                            ClippingMediaSource(
                                    contentSource,
                                    window.startPosition.asMicroSeconds(),
                                    window.endPosition?.asMicroSeconds() ?: C.TIME_END_OF_SOURCE
                            )
                    )
                }
                is PlaybackWindow.AdWindow -> {
                    sourceList.addAll(
                            window.adSources.let { breakSources ->
                                breakSources.ads.map {
                                    val dataUri = Uri.parse(it.url)
                                    // Each ad becomes its own window, tagged as a VOD midroll of
                                    // this break.
                                    buildMediaSource(dataUri, TimelineAdInfo(breakSources.breakId, it.id, VOD_MIDROLL))
                                }
                            }
                    )
                }
            }
        }

        // Drops the last child, which is the unclipped content when buildConcatenatingMediaSource
        // added it last, and puts the clipped list in its place.
        mediaSource.removeMediaSource(mediaSource.size - 1)
        mediaSource.addMediaSources(sourceList)
    }

    /**
     * Inserts the preroll ads at the front of the timeline, or reports the break as skipped
     * when it has no ads.
     */
    fun insertPrerolls(strategy: PrerollStrategy) {
        // Only the preroll break carried by the INSERT strategy is read.
        val adBreakSources = (strategy as PrerollStrategy.INSERT).preroll

        // With no ads, nothing is inserted: completion is reported at once, and the break is
        // reported as completed.
        if (adBreakSources.ads.isEmpty()) {
            listeners.onPrerollInsertionComplete()
            skipPrerolls(adBreakSources.breakId)
        } else {
            val sourceList = adBreakSources.ads.map {
                val dataUri = Uri.parse(it.url)
                buildMediaSource(dataUri, TimelineAdInfo(adBreakSources.breakId, it.id, PREROLL))
            }

            // Set before adding the sources, so the source update this insertion causes is matched
            // in onTimelineChanged.
            stateManager = stateManager.copy(waitingForInsertion = true)

            // Placed at index 0 in the break's ad order, ahead of the content.
            mediaSource.addMediaSources(0, sourceList)
        }
    }

    /**
     * Reports the preroll break as completed without playing it.
     */
    fun skipPrerolls(breakId: String) {
        // A stand-alone break info that carries only the break id and the PREROLL type, with no
        // real ad behind it.
        val breakInfo = TimelineAdInfo(adId = "", breakId = breakId, type = PREROLL)
        listeners.onAdBreakCompleted(breakInfo)
    }

    internal suspend fun insertLiveMidroll(adWorkflow: LiveMidrollWorkflow): List<MidrollInsertionResult> {
        // New breaks are appended after every current window, or at 0 when there is no timeline
        // yet.
        var indexToInsert = exoInfo()?.timeline?.windows?.size ?: 0

        val timelineInfo = getTimelineInfo()
        val currentPosition = timelineInfo.currentPosition()

        // Only the first call drops breaks that start at or before the current position. For
        // example, at 60s, breaks at 30s and 90s leave only the 90s break. Later calls insert
        // every new break.
        val adBreaksToInsert = if (stateManager.initialLiveMidrollWorkflow) {
            stateManager = stateManager.copy(initialLiveMidrollWorkflow = false)
            adWorkflow.newAdBreaks.filter {
                val breakStartPosition = it.ads.minByOrNull { ad -> ad.startTime }?.startTime
                    ?: ReTime.ZERO_TIME
                breakStartPosition > currentPosition
            }
        } else {
            adWorkflow.newAdBreaks
        }

        val midrollInsertionResults: MutableList<MidrollInsertionResult> = mutableListOf()
        adBreaksToInsert.forEach { breakSources ->
            val breakStartTime = breakSources.ads.minByOrNull { it.startTime }?.startTime

            // A break with no ads has no start time, so it is skipped and gets no result.
            breakStartTime?.let {
                val sourceList = breakSources.ads.map { sourceInfo ->
                    val dataUri = Uri.parse(sourceInfo.url)
                    buildMediaSource(dataUri, TimelineAdInfo(breakSources.breakId, sourceInfo.id, LIVE_MIDROLL))
                }
                // Advancing the index keeps the breaks of one call in order behind each other.
                mediaSource.addMediaSources(indexToInsert, sourceList)

                // The reported start is the earliest ad start in the break.
                midrollInsertionResults.add(MidrollInsertionResult(breakStartTime, breakSources.breakId))

                indexToInsert += sourceList.size
            }
        }

        return midrollInsertionResults
    }

    /**
     * Resets the window tracking, the stored PDT and the first-live-workflow flag; the media
     * source itself is left as it is.
     */
    fun clearState() {
        stateManager = ReExoTimelineState()
    }

    /**
     * Removes the played prerolls from the front of the timeline so they can't be reached again.
     */
    private fun removePrerolls() {
        mainScope.launch {
            // Prerolls are found by their window tag, in ascending index order.
            val prerollWindowIndices = getPrerollIndices()
            if (prerollWindowIndices.isNotEmpty()) {
                // Only a sequential range starting at the first window is removed
                val shouldRemovePrerolls = prerollWindowIndices.first() == 0 &&
                        prerollWindowIndices.isSequential()
                if (!shouldRemovePrerolls) {
                    Timber.w("ReExoTimeline.removePrerolls has an unexpected range of prerolls to remove.\n" +
                            "Removal will be a no-op. Investigate how these were inserted. $prerollWindowIndices.")
                }
                if (shouldRemovePrerolls) {
                    // The end index is exclusive, hence the +1.
                    mediaSource.removeMediaSourceRange(prerollWindowIndices.first(), prerollWindowIndices.last() + 1)
                }
            }
        }

    }

    /**
     * Content gets a null adInfo and the content factory. Each ad gets the ad factory plus a
     * remove callback bound to its info and URI.
     */
    private fun buildMediaSource(dataUri: Uri, adInfo: TimelineAdInfo? = null): MediaSource {
        // Ad sources use the ad factory provider. Content uses the content provider, with a null
        // adInfo. The ad's info is the tag of its window.
        val mediaItem = MediaItem.Builder().setUri(dataUri).setTag(adInfo).build()
        return adInfo?.let {
            adMediaSourceFactoryProvider.getMediaSourceFactory(
                drmSessionManager,
                it,
                ReExoTimelineRemoveSourceCallback(it, this, dataUri)
            ).createMediaSource(mediaItem)
        } ?: mediaSourceFactoryProvider.getMediaSourceFactory(drmSessionManager, adInfo)
            .createMediaSource(mediaItem)
    }

    /**
     * Moves the first media source to the back of the timeline.
     */
    private fun moveContentToTheBack() {
        // Called when a live midroll starts from content. Child 0, the content when the ads were
        // appended after it, is moved behind them, which leaves it as the one child
        // removeAdsFromTheFront keeps.
        mainScope.launch {
            val exoInfo = exoInfo()
            (exoInfo?.timeline?.windows)?.let { windows ->
                mediaSource.moveMediaSource(0, windows.size - 1)
            }
        }
    }


    /**
     * Extracts the calculated duration of the windows ExoPlayer has currently loaded
     */
    private fun getTimelineDuration(exoInfo: ExoInfo?): ReTime? {
        val toIndex = exoInfo?.timeline?.windows?.size
        return getTimelineDurationToIndex(exoInfo, toIndex)
    }

    /**
     * Extracts the calculated duration of the windows ExoPlayer has currently loaded up
     * to a specific index.
     */
    private fun getTimelineDurationToIndex(exoInfo: ExoInfo?, index: Int?): ReTime? {
        // A null index gives null, and an index past the end is clamped. For example, windows of
        // 10s, 20s and 30s with index 2 give 30s.
        return index?.let {
            exoInfo?.timeline?.windows?.let { windows ->
                windows.subList(0, min(index, windows.size))
                    .fold<WindowWrapper, ReTime>(ReTime.ZERO_TIME) { acc, it ->
                        acc + it.duration
                    }
            }
        }
    }

    /**
     * Total buffered time reported by ExoPlayer, or zero.
     */
    internal fun getTotalBuffer(exoInfo: ExoInfo?): ReTime {
        // A missing player info or buffer value counts as zero.
        val totalExoBufferMs = exoInfo?.time?.totalExoBuffer
        return totalExoBufferMs.orZero()
    }

    /**
     * Reports the seekable range and duration for the given timeline.
     */
    private fun reportSeekableRangeChange(timelineWrapper: TimelineWrapper) {
        // An empty window list reports nothing, but a null list still goes on with zero offsets.
        if (timelineWrapper.windows?.isEmpty() == true) {
            return
        }
        // For example, a stored PDT of 1000s and a first content window that now starts at 1060s
        // give a range start of 60s.
        val firstContentWindow = stateManager.firstParsedFramesPdt.orZero()
        val secondPlayableWindowInfo = timelineWrapper.windows?.firstOrNull { it.tag == null }

        // Offset everything automatically if we use PDT starts, otherwise this is 0
        val startTime = secondPlayableWindowInfo?.startTime.orZero() - firstContentWindow
        adTimelineManager.seekableRangeChange(startTime, firstContentWindow, timelineWrapper).run {
            // The reported duration equals the end of the seekable range.
            listeners.onSeekableRangeChanged(this.start, this.endInclusive)
            listeners.onDurationChanged(this.endInclusive)
        }
    }

    private fun contentStartFromStrategy(breakStart: ReTime, strategy: ClippingStrategy, breakDuration: ReTime): ReTime {
        // For example, a break at 10s lasting 5s resumes content at 15s unless the strategy is VOD
        // or the duration is zero. In those cases it resumes at 10s, so no content is cut.
        return if (breakDuration != ReTime.ZERO_TIME && strategy != ClippingStrategy.VOD) {
            breakStart + breakDuration
        } else breakStart
    }

    internal suspend fun getPrerollIndices(): List<Int> {
        val timelineWindows = exoInfo()?.timeline?.windows ?: return listOf()
        return timelineWindows
            .mapIndexedNotNull { index, timelineWindow ->
                if (timelineWindow.tag is TimelineAdInfo && (timelineWindow.tag as TimelineAdInfo).type == PREROLL) {
                    index
                } else {
                    null
                }
            }
    }

    /**
     * Null position or index values are passed on to the strategy unchanged.
     */
    internal suspend fun getCurrentPosition(exoInfo: ExoInfo?): ReTime {
        val playbackPosition = exoInfo?.time?.currentExoPosition
        val windowIndex = exoInfo?.timeline?.currentWindowIndex
        return timelineOffsetStrategy.getPositionWithWindowOffsets(playbackPosition, windowIndex)
    }

    internal suspend fun getBufferedPosition(exoInfo: ExoInfo?): ReTime {
        val bufferedPosition = exoInfo?.time?.currentExoBufferedPosition
        val windowIndex = exoInfo?.timeline?.currentWindowIndex
        return timelineOffsetStrategy.getPositionWithWindowOffsets(bufferedPosition, windowIndex)
    }

    internal suspend fun getDuration(exoInfo: ExoInfo?): ReTime {
        // Uses the summed duration of the loaded windows, and falls back to the player's own
        // duration only when there is no window list.
        val exoPlayerDuration = getTimelineDuration(exoInfo) ?: exoInfo?.time?.exoDuration
        val windowIndex = exoInfo?.timeline?.currentWindowIndex
        return timelineOffsetStrategy.getDurationWithWindowOffsets(exoPlayerDuration, windowIndex)
    }

    internal fun removeAdMediaSource(adInfo: TimelineAdInfo) {
        // The removal runs as a coroutine on mainScope rather than inside this call.
        mainScope.launch(block = ReExoTimelineRemoveAdMediaSourceClosure(this, adInfo))
    }

    /**
     * Removes all but the last media source after a delay.
     * See [checkNewPeriodForEvents]
     */
    private fun removeAdsFromTheFront() {
        // Waits, then reads a fresh window list. More than two windows: all but the last are
        // removed. Exactly two: only child 0 is removed. One or none: nothing changes.
        mainScope.launch {
            delay(2500)
            val windows = exoInfo()?.timeline?.windows
            windows?.let {
                when {
                    windows.size > 2 -> {
                        mediaSource.removeMediaSourceRange(0, windows.size - 1)
                    }
                    windows.size == 2 -> mediaSource.removeMediaSource(0)
                }
            }
        }
    }

    private suspend fun getLiveOffset(): ReTime {
        // Positions inside an ad window are not offset.
        val tag = exoInfo()?.timeline?.currentWindow?.tag

        if (tag is TimelineAdInfo) {
            return ReTime.ZERO_TIME
        }

        // Start time of the first content window
        val offset = exoInfo()
            ?.timeline?.windows?.firstOrNull { it.tag == null }?.startTime.orZero()
        val firstParsedFramesPdt = stateManager.firstParsedFramesPdt.orZero()

        // For example, a first content window starting at 1060s and a stored PDT of 1000s give a
        // 60s offset.
        return offset - firstParsedFramesPdt
    }

    fun setTimelineStrategy(isLive: Boolean) {
        this.isLive = isLive
        // The live offset ignores the window index, while the VOD offset is the summed duration of
        // the windows before the given index.
        timelineOffsetStrategy = if (isLive) {
            TimelineOffsetStrategy { getLiveOffset() }
        } else {
            TimelineOffsetStrategy { windowIndex ->
                getTimelineDurationToIndex(exoInfo(), windowIndex)
            }
        }
    }

    /**
     * Holds the last seen window index and tag, whether a preroll insertion is pending, the first
     * content PDT, and whether the next live midroll call is the first one.
     */
    private data class ReExoTimelineState(
        val currentWindowIndex: Int? = null,
        val currentWindowTag: Any? = null,
        val waitingForInsertion: Boolean = false,
        val firstParsedFramesPdt: ReTime? = null,
        val initialLiveMidrollWorkflow: Boolean = true
    )

}
