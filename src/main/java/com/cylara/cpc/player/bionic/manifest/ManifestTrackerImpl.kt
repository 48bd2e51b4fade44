/*
 * Tracks the segments of a live stream's manifest and turns their date-range markers into
 * ad-break, ad-instance and program-start callbacks on a ManifestEventsListener. Every player
 * callback posts its work to one scheduler, so the segment list, lookup map, window and header
 * fields are changed only inside work run by that scheduler. Timeline changes go to a closure that
 * receives this tracker and the manifest. The first frame records when the stream started and
 * trims old segments. Play and pause start and stop a time ticker built with the same scheduler,
 * clock and playhead source.
 */
package com.cylara.cpc.player.bionic.manifest

import com.google.android.exoplayer2.Timeline
import com.cylara.cpc.player.manifest.Manifest
import com.cylara.cpc.player.linear.LinearPlayerListener
import com.cylara.cpc.player.reactive.PlayerSchedulers
import java.text.SimpleDateFormat
import java.util.LinkedList
import java.util.Locale
import java.util.TimeZone
import logging.Log.debug
import logging.Log.trace
import logging.Log.verbose
import logging.Log.warn
import rxext.execute
import rxjava.Scheduler
import rxjava.Single

private const val TAG = "ManifestTracker"

internal class ManifestTrackerImpl(
    private val scheduler: Scheduler = PlayerSchedulers.manifest,
    private val manifestEventsListener: ManifestEventsListener,
    internal val now: () -> Long,
    private val currentPlayheadPositionMs: () -> Single<Long>,
) : ManifestTracker,
    LinearPlayerListener {
    internal var initialWindowStartTimeMs: Long = 0
    internal var lastWindow: Timeline.Window? = null
    internal var lastHeader: SegmentHeaderTag? = null
    internal val dateRangeParser: DateRangeParser = DateRangeParserImpl()
    internal val programDateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    internal val existingSegments = HashMap<String, SegmentContentTag>()
    internal val segments = LinkedList<SegmentContentTag>()

    /**
     * A value of -1 means no first frame has been seen yet. onFirstFrame sets it once, so the
     * trimming below runs only once per tracker.
     */
    var streamStartedAt = -1L

    internal val timeTicker = ManifestTrackerImplTimeTickerClosure(this, scheduler, now, currentPlayheadPositionMs)

    /**
     * Placeholder values mark a tag whose fields have not been filled yet: programDateTime is -1
     * and the URL is "N/A".
     */
    internal fun newContentSegment(): SegmentContentTag = SegmentContentTag(
        notified = false,
        programDateTime = -1L,
        durationMs = 0L,
        dateRanges = LinkedHashMap(),
        segmentUrl = "N/A",
    )

    internal fun newHeaderSegment(): SegmentHeaderTag = SegmentHeaderTag(
        mediaSequence = -1,
        discontinuitySequence = 0,
        targetDurationMs = 0,
        programDateTime = -1L,
        durationMs = 0L,
    )

    /**
     * The notified flag makes sure a segment is sent at most once. The when picks only the first
     * case that matches, in the order written. If no case matches, notified stays false, so a
     * later call can still send the segment. If no date range of the matching type exists, tmsId
     * falls back to an empty string.
     */
    internal fun notifyEvent(segment: SegmentContentTag) {
        if (segment.notified) {
            trace(TAG, "[notifyEvent] rejected (already notified): %s", segment)
            return
        }
        debug(TAG, "[notifyEvent] segment: %s", segment)
        when {
            segment.isAdBreakStart -> {
                val tmsId = segment.dateRanges.values.find { it is DateRangeAdBreakStart }?.tmsId ?: ""
                verbose(TAG, "[notifyEvent] #ads; tmsId: %s, AdBreakStart: %s", tmsId, segment.segmentUrl)
                manifestEventsListener.onManifestAdBreakStart(tmsId)
                // The break start is sent before the instance start. The end branch sends the
                // instance end before the break end, so callbacks stay nested.
                manifestEventsListener.onManifestAdInstanceStart()
                segment.notified = true
            }

            segment.isAdBreakEnd -> {
                val tmsId = segment.dateRanges.values.find { it is DateRangeAdBreakEnd }?.tmsId ?: ""
                verbose(TAG, "[notifyEvent] #ads; tmsId: %s, AdBreakEnd: %s", tmsId, segment.segmentUrl)
                manifestEventsListener.onManifestAdInstanceEnd()
                manifestEventsListener.onManifestAdBreakEnd(tmsId)
                segment.notified = true
            }

            segment.isAdInstanceEnd -> {
                verbose(TAG, "[notifyEvent] #ads; AdInstanceEnd: %s", segment.segmentUrl)
                manifestEventsListener.onManifestAdInstanceEnd()
                // Ends one ad instance and opens the next one right away, for ads that play back
                // to back.
                manifestEventsListener.onManifestAdInstanceStart()
                segment.notified = true
            }

            segment.isProgramStart -> {
                val tmsId = segment.dateRanges.values.find { it is DateRangeProgramStart }?.tmsId ?: ""
                verbose(TAG, "[notifyEvent] tmsId: %s, ProgramStart: %s", tmsId, segment.programDateTime)
                manifestEventsListener.onManifestProgramStart(tmsId)
                segment.notified = true
            }
        }
    }

    /**
     * Only the discontinuity flag, the date ranges and programDateTime are copied. The duration,
     * URL and notified flag of the target are kept, so a segment that was already sent is not sent
     * again.
     */
    internal fun updateWith(target: SegmentContentTag, source: SegmentContentTag) {
        target.isDiscontinuity = source.isDiscontinuity
        target.dateRanges.clear()
        target.dateRanges.putAll(source.dateRanges)
        target.programDateTime = source.programDateTime
    }

    override fun onFirstFrame(currentWindowStartTimeMs: Long) {
        scheduler.execute {
            // This is updated on every call, while the trimming below runs only once.
            initialWindowStartTimeMs = currentWindowStartTimeMs
            if (streamStartedAt == -1L) {
                val nowTimeMs = now.invoke()
                warn(TAG, "[onFirstFrame] now: %s", nowTimeMs)
                streamStartedAt = nowTimeMs
                debug(TAG, "[onFirstFrame] currentSegments: %s", segments.joinToString(separator = " ") { " ${streamStartedAt - it.programDateTime}" })
                // Walk back from the newest segment until the accumulated duration exceeds the window.
                var minusWindowSize = 24 * 1000L / 2
                // The budget is 12000 ms. For example, with five segments of 6000 ms at indices 0
                // to 4, index 4 leaves 6000 and index 3 leaves 0. Index 2 goes below zero, so
                // index becomes 2. Two head segments are removed, leaving 18 s. If the segments
                // never use up the budget, index stays -1 and nothing is removed.
                var index = -1
                for (i in segments.indices.reversed()) {
                    val line = segments[i]
                    if (index == -1) {
                        minusWindowSize -= line.durationMs
                        if (minusWindowSize < 0) {
                            debug(TAG, "[onFirstFrame] starting track: %s url: %s", segments[i].programDateTime, segments[i].segmentUrl)
                            index = i
                        }
                    }
                }
                (0 until index).forEach {
                    segments.removeFirst()
                    debug(TAG, "[onFirstFrame] removing track: %s, url: %s", segments.first().programDateTime, segments.first().segmentUrl)
                }
            }
            val list = StringBuilder()
            segments.forEach {
                list.append("time: ${it.programDateTime} extInf: ${it.durationMs}  |  ")
            }
            debug(TAG, "[onFirstFrame] final tags: %s", list)
        }
    }

    override fun onPlayerPlayingChanged(isPlaying: Boolean) {
        scheduler.execute {
            // The ticker runs only while the player reports that it is playing.
            if (isPlaying) timeTicker.start() else timeTicker.stop()
        }
    }

    override fun onPlayerStop() {
        scheduler.execute {
            timeTicker.stop()
        }
    }

    override fun onTimelineChanged(
        manifest: Manifest,
        currentWindow: () -> Timeline.Window,
    ) {
        // The window is passed as a lambda, so it is read when the closure runs on the scheduler,
        // not when this callback is made.
        scheduler.execute(ManifestTrackerImplOnTimelineChangedClosure(manifest, this, currentWindow))
    }

}
