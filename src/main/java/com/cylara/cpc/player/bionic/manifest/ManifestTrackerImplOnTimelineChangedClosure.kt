/*
 * Rebuilds the tracker's segment list from the raw tag lines of the current media playlist each
 * time it runs. The walk has two phases. Header tags fill one SegmentHeaderTag until the first
 * #EXTINF. After that, date-range, program-date-time and discontinuity tags collect on the open
 * SegmentContentTag, and each later #EXTINF commits that tag to tracker.existingSegments and
 * tracker.segments before opening a fresh one. A count of #EXTINF lines indexes
 * manifest.mediaPlaylist.segments to pair each tag with its parsed URL and duration, and the
 * current timeline window is stored in tracker.lastWindow for the time ticker.
 */
package com.cylara.cpc.player.bionic.manifest

import com.google.android.exoplayer2.Timeline
import com.cylara.cpc.player.manifest.Manifest
import logging.Log

internal class ManifestTrackerImplOnTimelineChangedClosure(
    private val manifest: Manifest,
    private val tracker: ManifestTrackerImpl,
    private val currentWindow: () -> Timeline.Window
) : () -> Unit {
    /**
     * Being a () -> Unit lets the closure be handed over as a plain callback; invoking it and
     * calling update() do the same work.
     */
    override fun invoke() = update()

    fun update() {
        Log.warn(
            "ManifestTracker",
            "[onTimelineChanged] #begin; manifest.segments.size: %d, manifest.tags.size: %d",
            manifest.mediaPlaylist.segments.size,
            manifest.mediaPlaylist.tags.size
        )

        // Number of #EXTINF lines seen so far, used as the position in
        // manifest.mediaPlaylist.segments; getOrNull gives the fallbacks once it runs past the end
        // of that list.
        var index = 0
        var header: SegmentHeaderTag = tracker.newHeaderSegment()
        var body: SegmentContentTag = tracker.newContentSegment()

        Log.warn(
            "ManifestTracker",
            "[onTimelineChanged.header] use defined SegmentHeaderTag(id: %s, segmentIndex: %s)",
            header.id,
            index
        )
        // Captured before any tag is read, so the ticker compares against the window that goes
        // with this playlist.
        tracker.lastWindow = currentWindow()
        // True until the first #EXTINF and it gates which branches can match; branch order matters
        // because header and body branches share the #EXT-X-PROGRAM-DATE-TIME and #EXTINF
        // prefixes.
        var isHeader = true

        for (tag in manifest.mediaPlaylist.tags) {
            when {
                isHeader && tag.startsWith("#EXT-X-VERSION") -> {
                    // The text after the colon must be an integer, otherwise toInt throws and the
                    // exception leaves update with the rest of the tags unread.
                    val parsed = tag.replace("#EXT-X-VERSION:", "").toInt()
                    val manifestTag = manifest.mediaPlaylist.version
                    Log.verbose(
                        "ManifestTracker",
                        "[onTimelineChanged.header] #version; id: %s, segmentIndex: %s, parsed: %s, manifest: %s",
                        header.id,
                        index,
                        parsed,
                        manifestTag
                    )
                    header.version = parsed
                }
                isHeader && tag.startsWith("#EXT-X-TARGETDURATION:") -> {
                    val parsed = tag.replace("#EXT-X-TARGETDURATION:", "").toInt()
                    // Whole seconds, so it lines up with the tag's integer: 6000 ms gives 6 for
                    // "#EXT-X-TARGETDURATION:6". It is only logged.
                    val manifestTag = manifest.mediaPlaylist.targetDurationMs / 1000
                    Log.verbose(
                        "ManifestTracker",
                        "[onTimelineChanged.header] #targetDuration; id: %s, segmentIndex: %s, parsed: %s, manifest: %s",
                        header.id,
                        index,
                        parsed,
                        manifestTag
                    )
                    header.targetDuration = parsed
                }
                isHeader && tag.startsWith("#EXT-X-DISCONTINUITY-SEQUENCE:") -> {
                    val parsed = tag.replace("#EXT-X-DISCONTINUITY-SEQUENCE:", "").toInt()
                    val manifestTag = manifest.mediaPlaylist.discontinuitySequence
                    Log.verbose(
                        "ManifestTracker",
                        "[onTimelineChanged.header] #discontinuitySequence; id: %s, segmentIndex: %s, parsed: %s, manifest: %s",
                        header.id,
                        index,
                        parsed,
                        manifestTag
                    )
                    header.discontinuitySequence = parsed
                }
                isHeader && tag.startsWith("#EXT-X-PROGRAM-DATE-TIME:") -> {
                    val parsed = tracker.programDateTimeFormat.parse(
                        tag.replace("#EXT-X-PROGRAM-DATE-TIME:", "")
                    )
                    // A null result is stored as -1L, the value the #EXTINF branch tests to fall
                    // back to keying by URL.
                    val parsedValue = parsed?.time ?: -1L
                    val manifestTag = manifest.mediaPlaylist.startDate.time +
                            (manifest.mediaPlaylist.segments.getOrNull(index)?.relativeStartTimeMs ?: 0L)
                    Log.verbose(
                        "ManifestTracker",
                        "[onTimelineChanged.header] #programDateTime; id: %s, segmentIndex: %s, parsed: %s, manifest: %s(%s)",
                        header.id,
                        index,
                        parsedValue,
                        manifestTag,
                        manifest.mediaPlaylist.startDate.time
                    )
                    header.programDateTime = parsedValue
                }
                isHeader && tag.startsWith("#EXTINF:") -> {
                    // The first #EXTINF closes the header, so from here on only the body branches
                    // below can match.
                    isHeader = false
                    val manifestTag =
                        manifest.mediaPlaylist.segments.getOrNull(index)?.durationMs ?: 0L
                    // Takes the seconds before the comma and scales them to whole milliseconds:
                    // "#EXTINF:6.006," gives 6.006 * 1000 = 6006.
                    val parsed = (tag.replace("#EXTINF:", "").substringBefore(",").toDouble() * 1000).toLong()
                    val segmentUrl =
                        manifest.mediaPlaylist.segments.getOrNull(index)?.url ?: "N/A"
                    // No header branch can match after this point, so the header is complete and
                    // tracker.lastHeader gets a copy of it.
                    tracker.lastHeader = header.copy()
                    Log.warn(
                        "ManifestTracker",
                        "[onTimelineChanged.body] use defined SegmentContentTag(id: %s, segmentIndex: %s)",
                        body.id,
                        index
                    )
                    Log.verbose(
                        "ManifestTracker",
                        "[onTimelineChanged.body] #duration; id: %s, segmentIndex: %s, parsed: %s, manifest: %s, segmentUrl: %s ",
                        body.id,
                        index,
                        parsed,
                        manifestTag,
                        segmentUrl
                    )
                    body.durationMs = parsed
                    body.segmentUrl = segmentUrl
                    // The body is not committed here; it stays open so the tags that follow attach
                    // to it until the next #EXTINF.
                    index++
                }
                isHeader -> {
                    // Other header lines are skipped until the first #EXTINF
                }
                tag.startsWith("#EXT-X-DATERANGE:") -> {
                    val parsed = tag.replace("#EXT-X-DATERANGE:", "")
                    Log.verbose(
                        "ManifestTracker",
                        "[onTimelineChanged.body] #dateRange; id: %s, segmentIndex: %s, dateRangeText: %s",
                        body.id,
                        index,
                        parsed
                    )
                    // A range listed between two #EXTINF lines lands on the body opened by the
                    // earlier one.
                    body.addDateRange(tracker.dateRangeParser.parseDateRange(parsed))
                }
                tag.startsWith("#EXT-X-PROGRAM-DATE-TIME") -> {
                    val parsed = tracker.programDateTimeFormat.parse(
                        tag.replace("#EXT-X-PROGRAM-DATE-TIME:", "")
                    )
                    val parsedValue = parsed?.time ?: -1L
                    val manifestTag = manifest.mediaPlaylist.startDate.time +
                            (manifest.mediaPlaylist.segments.getOrNull(index)?.relativeStartTimeMs ?: 0L)
                    Log.verbose(
                        "ManifestTracker",
                        "[onTimelineChanged.body] #programDateTime; id: %s, segmentIndex: %s, parsed: %s, manifest: %s",
                        body.id,
                        index,
                        parsedValue,
                        manifestTag
                    )
                    // Replacing the -1L default switches this body's key from its URL to this
                    // time.
                    body.programDateTime = parsedValue
                }
                tag.startsWith("#EXT-X-DISCONTINUITY") -> {
                    body.discontinuity = true
                    Log.verbose(
                        "ManifestTracker",
                        "[onTimelineChanged.body] #discontinuity; id: %s, segmentIndex: %s, parsed: true, manifest: %s",
                        body.id,
                        index,
                        manifest.mediaPlaylist.segments.getOrNull(index)?.relativeDiscontinuitySequence
                    )
                }
                tag.startsWith("#EXTINF:") -> {
                    // Segments are keyed by program date time, or by url when it has none
                    val preview = if (body.programDateTime == -1L) body.segmentUrl else body.programDateTime.toString()
                    // A body with programDateTime 42000 is keyed "42000". One still at -1L is
                    // keyed by its URL, or by "N/A" when the index had no parsed segment.
                    when {
                        tracker.existingSegments.containsKey(preview) -> {
                            Log.verbose(
                                "ManifestTracker",
                                "[onTimelineChanged.body] has segment(%s): %s",
                                preview,
                                body.segmentUrl
                            )
                            val segment = tracker.existingSegments[preview]
                            // A merge happens only when the stored segment differs from this body;
                            // an equal duplicate is neither merged nor added again.
                            if (segment != null && segment != body) {
                                Log.trace(
                                    "ManifestTracker",
                                    "[onTimelineChanged.body] existing tag has missing info"
                                )
                                // The merge target is found by URL in tracker.segments, which the
                                // ticker shrinks as it notifies. For a segment already notified
                                // and removed this is null and the update is dropped, while its
                                // key stays in existingSegments so it is not added again.
                                val currentSegment =
                                    tracker.segments.firstOrNull { it.segmentUrl == body.segmentUrl }
                                Log.verbose(
                                    "ManifestTracker",
                                    "[onTimelineChanged] update found segment: %s",
                                    currentSegment
                                )
                                currentSegment?.let { tracker.updateWith(it, body) }
                            }
                        }
                        else -> {
                            Log.verbose(
                                "ManifestTracker",
                                "[onTimelineChanged.body] add new segment(id: %s): %s",
                                body.id,
                                preview
                            )
                            // The map and the list are filled together: the map stops repeats
                            // across updates, and the list is what the ticker scans.
                            tracker.existingSegments += preview to body
                            tracker.segments.add(body)
                        }
                    }
                    // The previous body is committed before this point, so the duration and URL
                    // set below belong to the new segment.
                    body = tracker.newContentSegment()
                    Log.warn(
                        "ManifestTracker",
                        "[onTimelineChanged.body] create new SegmentContentTag(id: %s, segmentIndex: %s)",
                        body.id,
                        index
                    )
                    val parsed = (tag.replace("#EXTINF:", "").substringBefore(",").toDouble() * 1000).toLong()
                    val segmentUrl = manifest.mediaPlaylist.segments.getOrNull(index)?.url ?: "N/A"
                    val manifestTag = manifest.mediaPlaylist.segments.getOrNull(index)?.durationMs ?: 0L
                    Log.verbose(
                        "ManifestTracker",
                        "[onTimelineChanged.body] #duration; id: %s, segmentIndex: %s, parsed: %s, manifest: %s, segmentUrl: %s ",
                        body.id,
                        index,
                        parsed,
                        manifestTag,
                        segmentUrl
                    )
                    body.durationMs = parsed
                    body.segmentUrl = segmentUrl
                    index++
                }
                else -> {
                }
            }
        }

        Log.trace("ManifestTracker", "[onTimelineChanged] #end; segmentIndex: %s", index)
    }
}
