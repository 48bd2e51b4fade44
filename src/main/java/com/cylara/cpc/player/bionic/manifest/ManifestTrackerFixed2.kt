/*
 * Matches HLS media segments and their date ranges against the player's playhead and raises
 * ad-break, ad-instance and program events on a listener when a tagged time falls within one tick
 * of the playhead. Segments arrive through addOrUpdate and are stored twice: in a lookup map keyed
 * by program date time or URL, and in an ordered list. Player callbacks are posted to a scheduler,
 * which records the playing state and playhead there and runs checkSegments. checkSegments drops
 * expired date ranges and segments as it walks the list, and removes each date range once it
 * fires. Timeline changes go to a separate closure that is given this tracker.
 */
package com.cylara.cpc.player.bionic.manifest

import com.google.android.exoplayer2.Timeline
import com.cylara.cpc.player.TimeInfo
import com.cylara.cpc.player.linear.LinearPlayerListener
import com.cylara.cpc.player.manifest.Manifest
import com.cylara.cpc.player.reactive.PlayerSchedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicLong
import app.logging.Log2
import io.reactivex.Scheduler
import tasks.TaskRunner

private const val TAG = "ManifestTrackerFixed2"

/**
 * playheadTickInMs sets the half-width of the window that checkSegments builds around each
 * playhead time.
 */
internal class ManifestTrackerFixed2(
    private val playheadTickInMs: Long,
    private val scheduler: Scheduler = PlayerSchedulers.manifest,
    private val manifestEventsListener: ManifestEventsListener
) : ManifestTracker, LinearPlayerListener {

    internal val programDateTimeFormat: SimpleDateFormat
    /**
     * Keyed by the same uid that addOrUpdate computes. No code in this class removes entries, so a
     * uid stays known after its segment leaves the segments list.
     */
    private val existingSegments = HashMap<String, SegmentContentTag>()
    /**
     * Segments in arrival order. checkSegments walks this list and removes entries through its
     * iterator.
     */
    private val segments = LinkedList<SegmentContentTag>()

    private var isRunning = false

    /**
     * Written only inside tasks posted to the scheduler; the atomic lets other threads read the
     * latest playhead.
     */
    val currentPlayheadTimeInMs = AtomicLong()

    val dateRangeParser: DateRangeParser = DateRangeParserImpl()

    init {
        programDateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        // The pattern writes a literal Z, so the zone is pinned to UTC to keep that suffix
        // correct.
        programDateTimeFormat.timeZone = TimeZone.getTimeZone("UTC")
    }

    internal fun addOrUpdate(tag: SegmentContentTag) {
        if (tag.programDateTime == -1L) {
            Log2.trace(TAG, "[addOrUpdate] mediaSegment: %s", tag)
        } else {
            Log2.debug(TAG, "[addOrUpdate] mediaSegment: %s", tag)
        }
        // A programDateTime of -1 means the segment has no date time, so its URL becomes the key.
        // For example, 9500 gives the key "9500".
        val uid = if (tag.programDateTime == -1L)
            tag.segmentUrl
        else
            tag.programDateTime.toString()

        // Adding an equal tag a second time does nothing. A tag with a known uid but different
        // content updates the list entry instead.
        val current = existingSegments[uid]
        if (current == null) {
            Log2.verbose(TAG, "[addOrUpdate] add new segment(segmentId: %s): %s", tag.id, uid)

            existingSegments[uid] = tag
            segments.add(tag)

        } else if (current != tag) {
            // The entry to update is found by segmentUrl, not by uid. If no listed segment has
            // that URL, which includes one already pruned by checkSegments, the change is dropped.
            val target = segments.firstOrNull { s ->
                s.segmentUrl == tag.segmentUrl
            }
            Log2.verbose(TAG, "[addOrUpdate] update found segment: %s", target)
            if (target != null) {
                updateWith(target, tag)
            }
        }
    }

    /*
     * Tracks whether current segment and/or date_range changes
     */
    internal fun checkSegments(currentTimeInMs: Long) {
        // With a tick of 1000 and a current time of 10000, the check time is 9000 and the window
        // is 9000..11000.
        val checkTimeInMs = currentTimeInMs - playheadTickInMs
        val checkTimeRangeInMs = checkTimeInMs..(currentTimeInMs + playheadTickInMs)

        val currentPlayheadTime = Date(currentTimeInMs)
        val it = segments.iterator()

        while (it.hasNext()) {
            val seg = it.next()

            val itr = seg.dateRanges.iterator()
            while (itr.hasNext()) {
                val dateRange = itr.next().value

                val dateRangeStartTime = dateRange.startDate?.time
                // A date range with no start can never be matched, so it is discarded.
                if (dateRangeStartTime == null) {
                    Log2.trace(TAG, "[checkSegments] rejected (dateRangeStartTime is null); segmentId: %s, currentPlayheadTime: %s, dateRange: %s",
                        seg.id, currentPlayheadTime, dateRange)

                    itr.remove()
                    continue
                }


                // With the example window, a range starting at 8500 is dropped without firing.
                if (checkTimeInMs > dateRangeStartTime) {
                    Log2.trace(TAG, "[checkSegments] rejected (dateRange is expired); segmentId: %s, currentPlayheadTime: %s, dateRange: %s",
                        seg.id, currentPlayheadTime, dateRange)

                    itr.remove()
                    continue
                }

                // A range starting at 10500 fires. It is then removed, so the overlapping window
                // on the next tick cannot fire it again.
                if (dateRangeStartTime in checkTimeRangeInMs) {
                    Log2.warn(TAG, "[checkSegments] dateRange hits currentPlayheadTime; segmentId: %s, currentPlayheadTime: %s; dateRange: %s",
                        seg.id, currentPlayheadTime, dateRange)

                    notifyEvent(dateRange, seg, currentTimeInMs)
                    itr.remove()
                }
            }

            val segmentStartTime = seg.programDateTime
            // A segment without a date time (-1) gets a stop time of its duration minus one. That
            // falls below any real check time, so the segment is pruned on the first check.
            val segmentStopTime = segmentStartTime + seg.durationMs

            val segmentStartTimeDate = Date(segmentStartTime)
            val segmentStopTimeDate = Date(segmentStopTime)
            // Date ranges were handled above before the segment is removed here. With the example
            // window, a segment starting at 9500 with a 2000 duration stops at 11500 and is kept.
            if (checkTimeInMs > segmentStopTime) {
                Log2.trace(TAG, "[checkSegments] rejected (segment is expired); segmentId: %s, currentPlayheadTime: %s, segmentStopTime: %s, segment: %s",
                    seg.id, currentPlayheadTime, segmentStopTimeDate, seg)

                it.remove()

            } else if (seg.isDiscontinuity && segmentStartTime in checkTimeRangeInMs) {
                Log2.warn(TAG, "[checkSegments] segment with Discontinuity hits currentPlayheadTime; segmentId: %s, currentPlayheadTime: %s; segmentStartTime: %s, segment: %s",
                    seg.id, currentPlayheadTime, segmentStartTimeDate, seg)

                notifyEvent(seg, currentTimeInMs)

                // The flag is cleared so the discontinuity fires only once. The segment stays in
                // the list while it still holds date ranges that can fire.
                seg.isDiscontinuity = false
                if (seg.dateRanges.isEmpty()) {
                    it.remove()
                }
            }
        }
    }

    private fun notifyEvent(segment: SegmentContentTag, currentTimeInMs: Long) {
        val currentPlayheadTime = Date(currentTimeInMs)

        Log2.warn(TAG, "[notifyEvent] #ads; AdInstanceEnd/AdInstanceStart; segmentId: %s, currentPlayheadTime: %s, segment: %s",
            segment.id, currentPlayheadTime, segment)

        // A discontinuity is reported as the end of one ad instance followed by the start of the
        // next, in that order.
        manifestEventsListener.onManifestAdInstanceEnd()
        manifestEventsListener.onManifestAdInstanceStart()
    }

    private fun notifyEvent(dateRange: DateRange, segment: SegmentContentTag, currentTimeInMs: Long) {
        val currentPlayheadTime = Date(currentTimeInMs)

        Log2.debug(TAG, "[notifyEvent] currentPlayheadTime: %s, dateRange: %s, segment: %s",
            currentPlayheadTime, dateRange, segment)

        // A null tmsId is treated as empty, and the event is dropped without calling the listener.
        val tmsId: String = dateRange.tmsId ?: ""
        if (tmsId.isEmpty()) {
            Log2.trace(TAG, "[notifyEvent] rejected (tmsId is empty): %s", dateRange)
            return
        }

        if (dateRange is DateRangeAdBreakStart) {
            Log2.warn(TAG, "[notifyEvent] #ads; AdBreakStart; tmsId: '%s', segmentId: %s, currentPlayheadTime: %s, dateRange: %s",
                tmsId, segment.id, currentPlayheadTime, dateRange)

            // The break opens before its first instance. The end branch closes the instance before
            // the break, so listener calls stay nested.
            manifestEventsListener.onManifestAdBreakStart(tmsId)
            manifestEventsListener.onManifestAdInstanceStart()

        } else if (dateRange is DateRangeAdBreakEnd) {
            Log2.warn(TAG, "[notifyEvent] #ads; AdBreakEnd; tmsId: '%s', segmentId: %s, currentPlayheadTime: %s, dateRange: %s",
                tmsId, segment.id, currentPlayheadTime, dateRange)

            manifestEventsListener.onManifestAdInstanceEnd()
            manifestEventsListener.onManifestAdBreakEnd(tmsId)

        } else if (dateRange is DateRangeProgramStart) {
            Log2.warn(TAG, "[notifyEvent] #newProgram; ProgramStart; tmsId: '%s', segmentId: %s, currentPlayheadTime: %s, dateRange: %s",
                tmsId, segment.id, currentPlayheadTime, dateRange)

            manifestEventsListener.onManifestProgramStart(tmsId)

        } else if (dateRange is DateRangeProgramEnd) {
            Log2.warn(TAG, "[notifyEvent] #newProgram; ProgramEnd; tmsId: '%s', segmentId: %s, currentPlayheadTime: %s, dateRange: %s",
                tmsId, segment.id, currentPlayheadTime, dateRange)

            manifestEventsListener.onManifestProgramEnd(tmsId)

        } else if (dateRange is DateRangeContent) {
            Log2.verbose(TAG, "[notifyEvent] #unused; Content; tmsId: '%s', segmentId: %s, currentPlayheadTime: %s, dareRange: %s",
                tmsId, segment.id, currentPlayheadTime, dateRange)
        }
    }

    /**
     * Updates segment's data with a given [element]
     * Note: target.segmentUrl = element.segmentUrl; so this field is not updated
     */
    private fun updateWith(target: SegmentContentTag, element: SegmentContentTag) {
        // The date ranges are replaced as a whole rather than merged, so ranges missing from the
        // new tag are lost. Ranges that already fired and were removed come back if the new tag
        // still carries them.
        target.isDiscontinuity = element.isDiscontinuity
        target.dateRanges.clear()
        target.dateRanges.putAll(element.dateRanges)
        target.programDateTime = element.programDateTime
    }

    internal fun newContentSegment() = SegmentContentTag(0, false, false, 0, -1, 0, LinkedHashMap(), "N/A")

    private fun newHeaderSegment() = SegmentHeaderTag(0, -1, 0, 0, -1, 0)

    override fun onPlayerPlayingChanged(isPlaying: Boolean) {
        // isRunning is written and read only inside scheduler tasks, so it needs no
        // synchronization.
        TaskRunner.post(scheduler) {
            isRunning = isPlaying
        }
    }

    override fun onPlayerRenderedFirstFrame(timeInfo: TimeInfo) {
        // The first-frame check runs even when isRunning is false. This lets events at the
        // starting position fire before any tick is accepted.
        TaskRunner.post(scheduler) {
            Log2.warn(TAG, "[onPlayerRenderedFirstFrame] timeInfo: %s", timeInfo)
            currentPlayheadTimeInMs.set(timeInfo.currentPlayheadTimeInMs)
            checkSegments(timeInfo.currentPlayheadTimeInMs)
        }
    }

    override fun onPlayerPlayheadTick(
        position: Long,
        duration: Long,
        playheadTimeInMs: Long,
        timestamp: Long
    ) {
        TaskRunner.post(scheduler) {
            // Ticks that arrive while the player is not playing leave the playhead and the segment
            // state unchanged.
            if (!isRunning) {
                Log2.trace(TAG, "[onPlayerPlayheadTick] rejected (not running)")
                return@post
            }

            currentPlayheadTimeInMs.set(playheadTimeInMs)
            checkSegments(playheadTimeInMs)
        }
    }

    override fun onTimelineChanged(manifest: Manifest, currentWindow: () -> Timeline.Window) {

    }

    override fun onPlayerTimelineChanged(manifest: Manifest) {
        // The closure receives this tracker and runs on the same scheduler as the other callbacks.
        TaskRunner.post(scheduler, ManifestTrackerFixed2OnPlayerTimelineChangedClosure(manifest, this))
    }

    override fun onPlayerStop() {
        TaskRunner.post(scheduler) {
            isRunning = false
        }
    }

    internal fun String.isMediaSegmentTag(): Boolean {
        // Uses contains, so a line matches if it holds one of these tags anywhere, not only at its
        // start.
        return contains("#EXTINF") ||
                contains("#EXT-X-BYTERANGE") ||
                contains("#EXT-X-DISCONTINUITY") ||
                contains("#EXT-X-KEY") ||
                contains("#EXT-X-MAP") ||
                contains("#EXT-X-PROGRAM-DATE-TIME") ||
                contains("#EXT-X-DATERANGE")
    }
}
