/*
 * Tracks HLS media segments for a linear stream and turns their ad and program markers into calls
 * on a ManifestEventsListener. Each player callback passes its work to TaskRunner with one
 * scheduler, and the timeline closure and the time ticker get this instance so they can share its
 * state. Segments are deduplicated in a map keyed by program date time (or URL) and kept in
 * arrival order in a list. The first frame fixes the stream start time and trims old history.
 * notifyEvent reports each segment's event at most once.
 */
package com.cylara.cpc.player.bionic.manifest

import com.google.android.exoplayer2.Timeline
import com.cylara.cpc.player.linear.LinearPlayerListener
import com.cylara.cpc.player.manifest.Manifest
import com.cylara.cpc.player.reactive.PlayerSchedulers
import java.text.SimpleDateFormat
import java.util.LinkedList
import java.util.Locale
import java.util.TimeZone
import logging.Log.debug
import logging.Log.trace
import logging.Log.verbose
import logging.Log.warn
import io.reactivex.Scheduler
import io.reactivex.Single
import tasks.TaskRunner

/**
 * Implements both the manifest tracker and the linear player listener; now supplies wall-clock
 * milliseconds and currentPlayheadPositionMs is handed on to the time ticker.
 */
class ManifestTrackerFixed(
        private val scheduler: Scheduler = PlayerSchedulers.manifest,
        private val manifestEventsListener: ManifestEventsListener,
        internal val now: () -> Long,
        currentPlayheadPositionMs: () -> Single<Long>,
) : ManifestTracker, LinearPlayerListener {
        /**
         * Not assigned in this class; reading it before something assigns it throws
         * UninitializedPropertyAccessException.
         */
        internal lateinit var lastWindow: Timeline.Window
        internal lateinit var lastHeader: SegmentHeaderTag

        private val currentPlayheadPositionMs = currentPlayheadPositionMs

        /**
         * The literal 'Z' in the pattern only matches UTC, hence the fixed zone; SimpleDateFormat
         * instances are not thread-safe.
         */
        internal val programDateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
        }

        internal val dateRangeParser = DateRangeParserImpl()

        /**
         * Map of hls programDateTime (or the segment url when it has none) to the segment
         */
        private val existingSegments = HashMap<String, SegmentContentTag>()

        /**
         * Contains known segments in the order they were added,
         * may be NOT the same segment instance as [existingSegments]
         */
        internal val segments = LinkedList<SegmentContentTag>()

        /**
         * Only builds the closure and schedules it, so the segment work runs on the scheduler
         * rather than on the caller's thread.
         */
        override fun onTimelineChanged(manifest: Manifest, currentWindow: () -> Timeline.Window) {
                val task = ManifestTrackerFixedOnTimelineChangedClosure(manifest, this, currentWindow)
                TaskRunner.schedule(scheduler, task)
        }

        /**
         * History start time.
         * Set by [onFirstFrame]
         */
        internal var initialWindowStartTimeMs = 0L

        /**
         * The window start is overwritten on every call, but the history trim below happens only
         * while streamStartedAt still holds its -1 sentinel.
         */
        override fun onFirstFrame(currentWindowStartTimeMs: Long) {
                TaskRunner.schedule(scheduler) {
                        initialWindowStartTimeMs = currentWindowStartTimeMs
                        // -1 means no frame has been seen yet; once set, later calls skip the
                        // trim.
                        if (streamStartedAt == -1L) {
                                val now = now()
                                warn(TAG, "[onFirstFrame] now: %s", now)
                                streamStartedAt = now

                                verbose(TAG, "[onFirstFrame] currentSegments: %s", segments.joinToString {
                                        (streamStartedAt - it.programDateTime).toString()
                                })

                                // keep only the newest 12 seconds of segments
                                var trimming = false
                                // Budget walked from the newest segment back; the segment that
                                // pushes it below zero is kept and all older ones go. With 6000 ms
                                // segments: 12000 to 6000 to 0 (not below zero) to -6000, so the
                                // three newest (18 s) stay.
                                var trimmedTime = 12000L
                                val it = segments.descendingIterator()

                                while (it.hasNext()) {
                                        val s = it.next()
                                        if (trimming) {
                                                verbose(
                                                        TAG,
                                                        "[onFirstFrame] removing segment; id: %s, time: %s, url: %s",
                                                        s.id,
                                                        s.programDateTime,
                                                        s.segmentUrl,
                                                )
                                                // Removes from the list through the iterator, which
                                                // is allowed while iterating. The existingSegments
                                                // entry stays, so if the same key shows up again
                                                // later, addOrUpdate treats it as known and does not
                                                // add it back to the list.
                                                it.remove()
                                        } else {
                                                trimmedTime -= s.durationMs
                                                if (trimmedTime < 0) {
                                                        trimming = true
                                                }
                                        }
                                }
                        }

                        // Logged on every first frame, whether or not trimming ran.
                        debug(TAG, "[onFirstFrame] finalSegments: %s", segments.joinToString("  |  ") {
                                "time: ${it.programDateTime} durationMs: ${it.durationMs}"
                        })
                }
        }

        internal fun addOrUpdate(mediaSegment: SegmentContentTag) {
                debug(TAG, "[addOrUpdate] mediaSegment: %s", mediaSegment)
                // -1 marks a segment with no program date time; its URL stands in as the key.
                val key = if (mediaSegment.programDateTime == -1L) {
                        mediaSegment.segmentUrl
                } else {
                        mediaSegment.programDateTime.toString()
                }
                // The middle branch compares the stored segment with the new one using equals, so
                // an equal segment is ignored.
                when (val existingSegment = existingSegments[key]) {
                        null -> {
                                verbose(TAG, "[onTimelineChanged.body] add new segment(id: %s): %s", mediaSegment.id, key)
                                existingSegments[key] = mediaSegment
                                segments.add(mediaSegment)
                        }
                        // same media segment => skip
                        mediaSegment -> Unit
                        else -> {
                                // A changed segment is looked up in the list by URL, not by key,
                                // because the list may hold a different instance than the map.
                                // found is null if the segment was trimmed, and the update is then
                                // dropped.
                                val found = segments.firstOrNull {
                                        it.segmentUrl == mediaSegment.segmentUrl
                                }
                                verbose(TAG, "[onTimelineChanged] update found segment: %s", found)
                                found?.updateWith(mediaSegment)
                        }
                }
        }

        /**
         * Only stops the ticker; the segment history is kept.
         */
        override fun onPlayerStop() {
                TaskRunner.schedule(scheduler) {
                        timeTicker.stop()
                }
        }

        /**
         * Wall-clock time of the first frame, or -1 before it.
         */
        var streamStartedAt: Long = -1L

        /**
         * Replaces the date ranges instead of merging them. A changed programDateTime does not
         * re-key existingSegments, which stays under the old key.
         */
        private fun SegmentContentTag.updateWith(mediaSegment: SegmentContentTag) {
                isDiscontinuity = mediaSegment.isDiscontinuity
                dateRanges.clear()
                dateRanges.putAll(mediaSegment.dateRanges)
                programDateTime = mediaSegment.programDateTime
        }

        /**
         * The ticker runs only while the player is playing.
         */
        override fun onPlayerPlayingChanged(isPlaying: Boolean) {
                TaskRunner.schedule(scheduler) {
                        if (isPlaying) {
                                timeTicker.start()
                        } else {
                                timeTicker.stop()
                        }
                }
        }

        /**
         * Created last among the fields, so every field above is already initialized when this is
         * passed in.
         */
        internal val timeTicker = ManifestTrackerFixedTimeTickerClosure(this, scheduler, now, currentPlayheadPositionMs)

        /**
         * Placeholder header; -1 for programDateTime matches the "none" value that addOrUpdate
         * checks.
         */
        internal fun newHeaderSegment(): SegmentHeaderTag {
                return SegmentHeaderTag(
                        indexInPlaylist = -1,
                        discontinuitySequence = 0,
                        mediaSequence = 0,
                        programDateTime = -1L,
                        durationMs = 0L,
                )
        }

        internal fun newContentSegment(): SegmentContentTag {
                return SegmentContentTag(
                        0,
                        false,
                        false,
                        0,
                        -1L,
                        0L,
                        linkedMapOf<String, DateRange>(),
                        "N/A",
                )
        }

        /**
         * notified makes this idempotent, so a segment can be passed in again on every tick
         * without repeating events.
         */
        internal fun notifyEvent(tag: SegmentContentTag) {
                if (tag.notified) {
                        trace(TAG, "[notifyEvent] rejected (already notified): %s", tag)
                        return
                }
                debug(TAG, "[notifyEvent] segment: %s", tag)
                // Branch order sets priority: a segment flagged for more than one event reports
                // only the first matching one, in the order break start, break end, instance end,
                // program start, program end.
                when {
                        tag.isAdBreakStart -> {
                                val range = tag.dateRanges.values.firstOrNull { it is DateRangeAdBreakStart }
                                trace(
                                        TAG,
                                        "[notifyEvent] #ads; tmsId: '%s', segment.id: %s, AdBreakStart: %s",
                                        range?.tmsId ?: "",
                                        tag.id,
                                        range,
                                )
                                // A break start also opens its first ad instance, and the break's
                                // tmsId falls back to an empty string when no matching date range
                                // is present.
                                manifestEventsListener.onManifestAdBreakStart(
                                        adBreakTmsId = range?.tmsId ?: "",
                                )
                                manifestEventsListener.onManifestAdInstanceStart()
                                tag.notified = true
                        }
                        tag.isAdBreakEnd -> {
                                val range = tag.dateRanges.values.firstOrNull { it is DateRangeAdBreakEnd }
                                trace(
                                        TAG,
                                        "[notifyEvent] #ads; tmsId: '%s', segment.id: %s, AdBreakEnd: %s",
                                        range?.tmsId ?: "",
                                        tag.id,
                                        range,
                                )
                                // Mirrors the start case: the current instance is closed before
                                // the break.
                                manifestEventsListener.onManifestAdInstanceEnd()
                                manifestEventsListener.onManifestAdBreakEnd(
                                        adBreakTmsId = range?.tmsId ?: "",
                                )
                                tag.notified = true
                        }
                        // An instance boundary inside a break closes one ad and opens the next.
                        tag.isAdInstanceEnd -> {
                                trace(
                                        TAG,
                                        "[notifyEvent] #ads; segment.id: %s, AdInstanceEnd/AdInstanceStart: %s",
                                        tag.id,
                                        tag.dateRanges,
                                )
                                manifestEventsListener.onManifestAdInstanceEnd()
                                manifestEventsListener.onManifestAdInstanceStart()
                                tag.notified = true
                        }
                        tag.isProgramStart -> {
                                val range = tag.dateRanges.values.firstOrNull { it is DateRangeProgramStart }
                                trace(
                                        TAG,
                                        "[notifyEvent] tmsId: '%s', segment.id: %s, ProgramStart: %s",
                                        range?.tmsId ?: "",
                                        tag.id,
                                        range,
                                )
                                manifestEventsListener.onManifestProgramStart(range?.tmsId ?: "")
                                tag.notified = true
                        }
                        // Program end is only logged and marked notified; the listener is not
                        // called.
                        tag.isProgramEnd -> {
                                val range = tag.dateRanges.values.firstOrNull { it is DateRangeProgramEnd }
                                trace(
                                        TAG,
                                        "[notifyEvent] tmsId: '%s', segment.id: %s, ProgramEnd: %s",
                                        range?.tmsId ?: "",
                                        tag.id,
                                        range,
                                )
                                tag.notified = true
                        }
                        else -> {
                                // notified is set only inside the loop, so a segment with no date
                                // ranges stays unnotified and is checked again on a later call.
                                for (entry in tag.dateRanges) {
                                        verbose(
                                                TAG,
                                                "[notifyEvent] tmsId: '%s', segment.id: %s, Content: %s",
                                                entry.value.tmsId,
                                                tag.id,
                                                entry,
                                        )
                                        tag.notified = true
                                }
                        }
                }
        }
}

private const val TAG = "ManifestTrackerFixed"
