/*
 * Turns live HLS playlist refreshes and playhead ticks into ad-break, ad-instance and program
 * events on manifestEventsListener. Each playlist change stores the segments that have not
 * expired, keyed by url, with their wall-clock start, duration, discontinuity flag and any parsed
 * EXT-X-DATERANGE. The first rendered frame, and each tick while playing, then scan these records
 * against a window of playheadTickInMs on either side of the playhead. A date range or
 * discontinuity that starts inside the window fires once, and anything behind the window is
 * dropped. Every callback hands its work to TaskRunner on the same scheduler, and the playhead
 * stored by frames and ticks sets the expiry cutoff for the next playlist read.
 */
package com.cylara.cpc.player.bionic.manifest

import com.google.android.exoplayer2.Timeline
import com.cylara.cpc.player.TimeInfo
import com.cylara.cpc.player.bionic.manifest.segment.extractMediaSegmentTags
import com.cylara.cpc.player.linear.LinearPlayerListener
import com.cylara.cpc.player.manifest.Manifest
import com.cylara.cpc.player.reactive.PlayerSchedulers
import java.util.Date
import java.util.concurrent.atomic.AtomicLong
import logging.Log.debug
import logging.Log.info
import logging.Log.trace
import logging.Log.verbose
import logging.Log.warn
import tasks.TaskRunner
import io.reactivex.Scheduler

private const val TAG = "ManifestTrackerV2"

/**
 * playheadTickInMs is the half-width of the matching window around the playhead, in the same
 * millisecond units as the playhead time.
 */
class ManifestTrackerV2(
    private val playheadTickInMs: Long,
    private val scheduler: Scheduler = PlayerSchedulers.manifest,
    private val manifestEventsListener: ManifestEventsListener
) : ManifestTracker, LinearPlayerListener {

    /**
     * Only ticks check this flag, so a stopped or paused player neither advances the stored
     * playhead nor fires events.
     */
    private var isRunning: Boolean = false
    /**
     * Segment records keyed by url, so a playlist refresh updates a known segment instead of
     * adding it again; mutableMapOf keeps insertion order, which is the order checkSegments scans.
     */
    private val segments = mutableMapOf<String, SegmentContentTag>()
    private val dateRangeParser: DateRangeParser = DateRangeParserImpl()
    /**
     * Until the first frame or tick this is 0, so windowStart in onPlayerTimelineChanged is
     * negative and no segment with a non-negative stop time counts as expired.
     */
    private val currentPlayheadTimeInMs: AtomicLong = AtomicLong()
    /**
     * Stored segments are kept; only tick handling stops until playing resumes.
     */
    override fun onPlayerStop() {
        TaskRunner.run(scheduler) {
            isRunning = false
        }
    }

    override fun onPlayerPlayingChanged(isPlaying: Boolean) {
        TaskRunner.run(scheduler) {
            isRunning = isPlaying
        }
    }

    /**
     * Records the playhead and checks at once even when isRunning is still false, so events at the
     * start position are not missed.
     */
    override fun onPlayerRenderedFirstFrame(timeInfo: TimeInfo) {
        TaskRunner.run(scheduler) {
            warn(TAG, "[onPlayerRenderedFirstFrame] timeInfo: %s", timeInfo)
            currentPlayheadTimeInMs.set(timeInfo.currentPlayheadTimeInMs)
            checkSegments(timeInfo.currentPlayheadTimeInMs)

        }
    }

    override fun onPlayerPlayheadTick(
        position: Long,
        duration: Long,
        currentPlayheadTimeInMs: Long,
        speed: Long
    ) {
        TaskRunner.run(scheduler) {
            // A tick while not running leaves the stored playhead unchanged, so a later playlist
            // read still uses the last accepted time.
            if (!isRunning) {
                trace(TAG, "[onPlayerPlayheadTick] rejected (not running)")
                return@run
            }
            this.currentPlayheadTimeInMs.set(currentPlayheadTimeInMs)

            checkSegments(currentPlayheadTimeInMs)
        }
    }

    /**
     * Playlist processing happens in onPlayerTimelineChanged instead.
     */
    override fun onTimelineChanged(manifest: Manifest, currentWindow: () -> Timeline.Window) {
        // SKIP IT
    }


    override fun onPlayerTimelineChanged(manifest: Manifest) {
        TaskRunner.run(scheduler) {
            warn(
                TAG,
                "[onPlayerTimelineChanged] #begin; manifest.segments.size: %d, manifest.tags.size: %d",
                manifest.mediaPlaylist.segments.size,
                manifest.mediaPlaylist.tags.size
            )
            // The playhead comes from the last frame or tick, not from this manifest.
            val currentPlayheadTime = currentPlayheadTimeInMs.get()
            val currentPlayerTimeDate = Date(currentPlayheadTime)
            // Only the lower bound matters here: with playhead 100,000 and tick 1,000 the cutoff
            // is 99,000, so a segment ending at 98,500 is not stored.
            val windowStart = currentPlayheadTime - playheadTickInMs
            // Starts at the playlist's discontinuity sequence, so the first usable segment is only
            // flagged when its own sequence differs from the playlist's.
            var segmentDisc = manifest.mediaPlaylist.discontinuitySequence
            // Segments must be walked in playlist order, because segmentDisc carries the previous
            // segment's sequence forward.
            manifest.mediaPlaylist.segments.forEachIndexed { segmentIndex, segment ->

                val segmentDiscSeq =
                    manifest.mediaPlaylist.discontinuitySequence + segment.relativeDiscontinuitySequence

                // A value of -1 marks missing timing; these segments are skipped before
                // segmentDisc is updated.
                if (segment.relativeStartTimeMs == -1L || segment.durationMs == -1L) {
                    info(
                        TAG,
                        "[onPlayerTimelineChanged] skip (broken segment); segmentIndex: %s, currentPlayheadTime: %s, segment: %s",
                        segmentIndex,
                        currentPlayerTimeDate,
                        segment
                    )
                    return@forEachIndexed
                }

                // Absolute start is the playlist start date plus the segment offset, e.g. start
                // date 1,000,000 and offset 6,000 with duration 2,000 give 1,006,000 to 1,008,000.
                val segmentStartTime =
                    manifest.mediaPlaylist.startDate.time + segment.relativeStartTimeMs
                val segmentStopTime = segmentStartTime + segment.durationMs
                val segmentStartTimeDate = Date(segmentStartTime)
                // The comparison is strict, so a segment ending exactly at windowStart is still
                // kept.
                if (windowStart > segmentStopTime) {
                    verbose(
                        TAG,
                        "[onPlayerTimelineChanged] skip (segment is expired); segmentIndex: %s, currentPlayheadTime: %s, segmentStopTime: %s, segment: %s",
                        segmentIndex,
                        currentPlayerTimeDate,
                        segmentStartTimeDate,
                        segment
                    )
                    return@forEachIndexed
                }
                val segmentStartTimeForLog = Date(segmentStartTime)
                // A known segment keeps its original timing, discontinuity flag, notified state
                // and pending date ranges; only new date ranges are added on refresh.
                val oldTag = segments[segment.url]
                // Because expired and broken segments return earlier without updating segmentDisc,
                // a sequence change among them marks the first stored segment after them.
                val tag = oldTag ?: newContentSegment().apply {
                    programDateTime = segmentStartTime
                    durationMs = segment.durationMs
                    segmentUrl = segment.url
                    isDiscontinuity = segmentDisc != segmentDiscSeq
                    discontinuitySeq = segmentDiscSeq
                }
                // Tracks the last sequence seen so only the first segment after each change is
                // marked, e.g. sequences 5,5,6,6 in a playlist of sequence 5 mark the third one.
                if (segmentDisc != segmentDiscSeq) {
                    segmentDisc = segmentDiscSeq
                }
                debug(
                    TAG,
                    "[onPlayerTimelineChanged] segmentId: %s, segmentIndex: %s, segmentDiscSeq: %s, segment: %s",
                    tag.id,
                    segmentIndex,
                    segmentDiscSeq,
                    tag
                )
                // Yields the playlist tags that belong to this segment by its index.
                val segmentTags = manifest.mediaPlaylist.extractMediaSegmentTags(
                    segmentIndex = segmentIndex,
                    segment = segment
                )
                verbose(
                    TAG,
                    "[onPlayerTimelineChanged] segmentId: %s, segmentIndex: %s, segmentStartTime: %s, segmentTags: %s",
                    tag.id,
                    segmentIndex,
                    segmentStartTimeForLog,
                    segmentTags
                )

                // Only the first date range tag of a segment is read on each pass; any further
                // ones on the same segment are ignored.
                segmentTags.firstOrNull { it.startsWith("#EXT-X-DATERANGE:") }?.let { dateRangeTag ->
                    verbose(
                        TAG,
                        "[onPlayerTimelineChanged] #dateRange; index: %s, dateRangeTag: %s",
                        segmentIndex,
                        dateRangeTag
                    )
                    // Strips the tag name so the parser receives just the attribute list.
                    val dareRangeStr = dateRangeTag.replace("#EXT-X-DATERANGE:", "")
                    tag.addDateRange(dateRangeParser.parseDateRange(dareRangeStr), currentPlayheadTime)
                }


                // A reused record was already changed in place through tag, so only a new record
                // has to be put into the map.
                if (segments.containsKey(segment.url)) {
                    verbose(TAG, "[onPlayerTimelineChanged] updatedSegment: %s", tag)
                } else {
                    segments[segment.url] = tag
                    verbose(TAG, "[onPlayerTimelineChanged] newSegment: %s", tag)
                }

            }
            verbose(TAG, "[onPlayerTimelineChanged] #end; segments: %s", segments)
        }
    }

    /**
     * Scans an inclusive window from playhead minus tick to playhead plus tick, e.g. playhead
     * 50,000 and tick 1,000: a range starting at 49,500 fires, one at 48,000 is dropped, and one
     * at 52,000 waits.
     */
    private fun checkSegments(currentPlayerTime: Long) {
        val windowStart = currentPlayerTime - playheadTickInMs
        val windowEnd = currentPlayerTime + playheadTickInMs
        val currentPlayerTimeDate = Date(currentPlayerTime)
        val segmentsIterator = segments.iterator()
        while (segmentsIterator.hasNext()) {
            val segment = segmentsIterator.next().value

            val dateRangesIterator = segment.dateRanges.iterator()
            while (dateRangesIterator.hasNext()) {
                val dateRange = dateRangesIterator.next().value
                // A range without a start date can never fall into the window, so it is discarded.
                val dateRangeStartTime = dateRange.startDate?.time
                if (dateRangeStartTime == null) {
                    trace(
                        TAG,
                        "[checkSegments] rejected (dateRangeStartTime is null); segmentId: %s, currentPlayheadTime: %s, dateRange: %s", segment.id, currentPlayerTimeDate, dateRange
                    )
                    dateRangesIterator.remove()
                    continue
                }

                // A start that slipped behind the window between two checks is dropped without an
                // event.
                if (windowStart > dateRangeStartTime) {
                    trace(
                        TAG,
                        "[checkSegments] rejected (dateRange is expired); segmentId: %s, currentPlayheadTime: %s, dateRange: %s", segment.id, currentPlayerTimeDate, dateRange
                    )
                    dateRangesIterator.remove()
                } else if (LongRange(windowStart, windowEnd).contains(dateRangeStartTime)) {

                    warn(
                        TAG,
                        "[checkSegments] dateRange hits currentPlayheadTime; segmentId: %s, currentPlayheadTime: %s; dateRange: %s", segment.id, currentPlayerTimeDate, dateRange
                    )

                    // Removing the range right after notifying means each range fires at most
                    // once, and the notified flag also suppresses this segment's discontinuity
                    // event.
                    notifyEvent(dateRange, segment, currentPlayerTime)
                    segment.notified = true
                    dateRangesIterator.remove()
                }
            }

            // programDateTime was set from the playlist start date when the record was built.
            val segmentStartTime = segment.programDateTime
            val segmentStopTime = segmentStartTime + segment.durationMs
            val segmentStartTimeDate = Date(segmentStartTime)
            val segmentStopTimeDate = Date(segmentStopTime)
            // Expiry is checked after the date ranges, so ranges in a segment that is now past the
            // window have already had their last chance to fire.
            if (windowStart > segmentStopTime) {
                // expire the segment and no need to check it anymore for 'dateRange' and 'discontinuity'
                trace(
                    TAG,
                    "[checkSegments] rejected (segment is expired); segmentId: %s, currentPlayheadTime: %s, segmentStopTime: %s, segment: %s",
                    segment.id,
                    currentPlayerTimeDate,
                    segmentStopTimeDate,
                    segment
                )
                segmentsIterator.remove()
                continue
            } else if (segment.notified) {
                // This segment has already been notified, skip the discontinuity check
                trace(
                    TAG,
                    "[checkSegments] rejected (segment is notified); segmentId: %s, currentPlayheadTime: %s, segmentStopTime: %s, segment: %s",
                    segment.id,
                    currentPlayerTimeDate,
                    segmentStopTimeDate,
                    segment
                )
                continue
            }

            // The discontinuity event fires only while the segment start is inside the window; the
            // notified flag keeps it from firing again on later ticks.
            if (segment.isDiscontinuity && windowStart <= segmentStartTime && segmentStartTime <= windowEnd) {
                warn(
                    TAG,
                    "[checkSegments] segment with Discontinuity hits currentPlayheadTime; segmentId: %s, currentPlayheadTime: %s; segmentStartTime: %s, segment: %s", segment.id, currentPlayerTimeDate, segmentStartTimeDate, segment
                )
                notifyEvent(segment, currentPlayerTime)
                segment.notified = true
            }

        }
    }

    /**
     * A discontinuity is reported as a boundary between ad instances, ending the current one
     * before starting the next.
     */
    private fun notifyEvent(tag: SegmentContentTag, currentPlayheadTime: Long) {
        val currentPlayerTimeDate = Date(currentPlayheadTime)
        warn(
            TAG,
            "[notifyEvent] #ads; AdInstanceEnd/AdInstanceStart; segmentId: %s, currentPlayheadTime: %s, segment: %s", tag.id, currentPlayerTimeDate, tag
        )
        manifestEventsListener.onManifestAdInstanceEnd()
        manifestEventsListener.onManifestAdInstanceStart()
    }

    /**
     * Dispatches on the DateRange subtype; each branch sends its own calls to the listener.
     */
    private fun notifyEvent(dateRange: DateRange, tag: SegmentContentTag, currentPlayheadTime: Long) {
        val currentPlayerTimeDate = Date(currentPlayheadTime)
        debug(
            TAG,
            "[notifyEvent] currentPlayheadTime: %s, dateRange: %s, segment: %s",
            currentPlayerTimeDate,
            dateRange,
            tag
        )
        // A missing tmsId becomes empty and the range is rejected, but the caller still removes it
        // and marks the segment notified.
        val tmsId = dateRange.tmsId.orEmpty()

        if (tmsId.isEmpty()) {
            trace(TAG, "[notifyEvent] rejected (tmsId is empty): %s", dateRange)
            return
        }

        when (dateRange) {
            is DateRangeAdBreakStart -> {
                warn(
                    TAG,
                    "[notifyEvent] #ads; AdBreakStart; tmsId: '%s', segmentId: %s, currentPlayheadTime: %s, dateRange: %s",
                    tmsId,
                    tag.id,
                    currentPlayerTimeDate,
                    dateRange
                )
                // Break start opens the first instance, while break end closes the instance before
                // the break, so the calls stay nested.
                manifestEventsListener.onManifestAdBreakStart(tmsId)
                manifestEventsListener.onManifestAdInstanceStart()
            }
            is DateRangeAdBreakEnd -> {
                warn(
                    TAG,
                    "[notifyEvent] #ads; AdBreakEnd; tmsId: '%s', segmentId: %s, currentPlayheadTime: %s, dateRange: %s",
                    tmsId,
                    tag.id,
                    currentPlayerTimeDate,
                    dateRange
                )
                manifestEventsListener.onManifestAdInstanceEnd()
                manifestEventsListener.onManifestAdBreakEnd(tmsId)
            }
            is DateRangeProgramStart -> {
                warn(
                    TAG,
                    "[notifyEvent] #newProgram; ProgramStart; tmsId: '%s', segmentId: %s, currentPlayheadTime: %s, dateRange: %s",
                    tmsId,
                    tag.id,
                    currentPlayerTimeDate,
                    dateRange
                )
                manifestEventsListener.onManifestProgramStart(tmsId)
            }
            is DateRangeProgramEnd -> {
                warn(
                    TAG,
                    "[notifyEvent] #newProgram; ProgramEnd; tmsId: '%s', segmentId: %s, currentPlayheadTime: %s, dateRange: %s",
                    tmsId,
                    tag.id,
                    currentPlayerTimeDate,
                    dateRange
                )
                manifestEventsListener.onManifestProgramEnd(tmsId)
            }
            is DateRangeContent -> {
                verbose(
                    TAG,
                    "[notifyEvent] #unused; Content; tmsId: '%s', segmentId: %s, currentPlayheadTime: %s, dareRange: %s",
                    tmsId,
                    tag.id,
                    currentPlayerTimeDate,
                    dateRange
                )
            }
        }
    }

    // Placeholder segment; its timing and url are filled in by the caller
    private fun newContentSegment() =
        SegmentContentTag(
            isDiscontinuity = false,
            programDateTime = -1L,
            durationMs = 0L,
            dateRanges = linkedMapOf(),
            segmentUrl = "N/A"
        )

}
