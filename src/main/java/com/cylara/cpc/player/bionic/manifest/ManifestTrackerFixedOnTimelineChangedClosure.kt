/*
 * Walks the raw tag lines of an HLS media playlist once, in order, and turns them into one header
 * object and a series of content segment objects held by the tracker. A flag splits the walk in
 * two: header tags fill the header until the first #EXT-X-PROGRAM-DATE-TIME or #EXTINF tag, and
 * after that only body tags are read. Each #EXTINF tag closes the segment being built, passes it
 * to tracker.addOrUpdate and starts a new one, so the tags that come before an #EXTINF belong to
 * that segment. Values parsed from the tag text are stored, while values read from the parsed
 * playlist object are only logged next to them for comparison.
 */
package com.cylara.cpc.player.bionic.manifest

import com.google.android.exoplayer2.Timeline
import com.cylara.cpc.player.manifest.Manifest
import logging.Log

/**
 * Walks the tags of the media playlist of [manifest], filling the header tag and
 * registering each content segment tag with [tracker].
 */
internal class ManifestTrackerFixedOnTimelineChangedClosure(
    private val manifest: Manifest,
    private val tracker: ManifestTrackerFixed,
    private val currentWindow: () -> Timeline.Window
) : () -> Unit {

    /**
     * Runs straight through on the calling thread. An integer tag whose text is not a plain
     * integer makes toInt throw NumberFormatException, which stops the walk partway; segments
     * handed over before that point stay with the tracker.
     */
    override fun invoke() {
        Log.w(
            "ManifestTrackerFixed", "[onTimelineChanged] #begin; manifest.segments.size: %d, manifest.tags.size: %d",
            manifest.mediaPlaylist.segments.size, manifest.mediaPlaylist.tags.size
        )

        val header = tracker.newHeaderSegment()
        // This is the segment being built, and it is replaced after every #EXTINF. The object
        // created after the final #EXTINF is never passed to addOrUpdate.
        var segment = tracker.newContentSegment()

        // update the initial "Timeline.Window"
        tracker.lastWindow = currentWindow()

        // Counts the #EXTINF tags seen so far and picks the matching entry of
        // mediaPlaylist.segments; getOrNull keeps a mismatch between the tag count and the list
        // size from throwing.
        var segmentIndex = 0
        // Header mode ends at the first program-date-time or #EXTINF tag and never switches back
        // within one call.
        var isHeader = true

        manifest.mediaPlaylist.tags.forEach { tag ->
            if (isHeader) {
                // This when has no else branch, so in header mode tags such as #EXT-X-DATERANGE or
                // #EXT-X-DISCONTINUITY are dropped without a log line.
                when {
                    //
                    // Header
                    //
                    tag.startsWith("#EXT-X-VERSION:") -> {
                        // Removing the prefix leaves the number, so "#EXT-X-VERSION:3" yields 3.
                        val parsed = tag.replace("#EXT-X-VERSION:", "").toInt()
                        Log.v(
                            "ManifestTrackerFixed", "[onTimelineChanged.header] #version; id: %s, segmentIndex: %s, parsed: %s, manifest: %s",
                            header.id, segmentIndex, parsed, manifest.mediaPlaylist.version
                        )
                        header.version = parsed
                    }
                    tag.startsWith("#EXT-X-TARGETDURATION:") -> {
                        val parsed = tag.replace("#EXT-X-TARGETDURATION:", "").toInt()
                        // The right-hand side still reads the property, because the local name
                        // only takes effect after its declaration. It turns milliseconds into
                        // whole seconds for the log, for example 6000 gives 6.
                        val manifest = manifest.mediaPlaylist.targetDurationMs / 1000
                        Log.v(
                            "ManifestTrackerFixed", "[onTimelineChanged.header] #targetDuration; id: %s, segmentIndex: %s, parsed: %s, manifest: %s",
                            header.id, segmentIndex, parsed, manifest
                        )
                        header.targetDuration = parsed
                    }
                    tag.startsWith("#EXT-X-DISCONTINUITY-SEQUENCE:") -> {
                        val parsed = tag.replace("#EXT-X-DISCONTINUITY-SEQUENCE:", "").toInt()
                        val manifest = manifest.mediaPlaylist.discontinuitySequence
                        Log.v(
                            "ManifestTrackerFixed", "[onTimelineChanged.header] #discontinuitySequence; id: %s, segmentIndex: %s, parsed: %s, manifest: %s",
                            header.id, segmentIndex, parsed, manifest
                        )
                        header.discontinuitySequence = parsed
                    }

                    //
                    // body
                    //
                    tag.startsWith("#EXT-X-PROGRAM-DATE-TIME:") -> {
                        Log.w("ManifestTrackerFixed", "[onTimelineChanged.header] end of MediaPlaylist")

                        // Expected wall-clock start of the current segment, found by adding the
                        // playlist start to the segment's relative offset, for example 1_000_000 +
                        // 6_000 = 1_006_000 ms. It is only logged.
                        val manifestTime =
                            manifest.mediaPlaylist.startDate.time + (manifest.mediaPlaylist.segments.getOrNull(segmentIndex)?.relativeStartTimeMs ?: 0L)
                        // A null result from the format's parse is stored as -1.
                        val parsed = tracker.programDateTimeFormat.parse(tag.replace("#EXT-X-PROGRAM-DATE-TIME:", ""))?.time ?: -1L
                        Log.v(
                            "ManifestTrackerFixed", "[onTimelineChanged.header] #programDateTime; id: %s, segmentIndex: %s, parsed: %s, manifest: %s(%s)",
                            header.id, segmentIndex, parsed, manifestTime, manifest.mediaPlaylist.startDate.time
                        )
                        // The date-time is set on the first content segment, not on the header,
                        // because this tag opens the body.
                        segment.programDateTime = parsed
                        // Header fields stop changing once header mode ends, so this copy holds
                        // their final values for this call.
                        tracker.lastHeader = header.copy()
                        //
                        // header is done
                        //
                        isHeader = false
                    }
                    // An #EXTINF that comes before any program-date-time closes the first segment
                    // and also ends header mode.
                    tag.startsWith("#EXTINF:") -> {
                        // Takes the seconds before the comma and converts them to milliseconds,
                        // dropping any fraction. For example, "#EXTINF:6.006,title" gives 6.006 *
                        // 1000 = 6006.0, which becomes 6006.
                        val durationMs = (tag.replace("#EXTINF:", "").substringBefore(",").toDouble() * 1_000).toLong()
                        // When segmentIndex is past the end of the parsed list, the duration falls
                        // back to 0 and the URL to the literal "N/A", and that URL is stored on
                        // the segment.
                        val manifestDurationMs = manifest.mediaPlaylist.segments.getOrNull(segmentIndex)?.durationMs ?: 0L
                        val segmentUrl: String = manifest.mediaPlaylist.segments.getOrNull(segmentIndex)?.url ?: "N/A"
                        segment.durationMs = durationMs
                        segment.segmentUrl = segmentUrl
                        Log.v(
                            "ManifestTrackerFixed", "[onTimelineChanged.header] #duration; id: %s, segmentIndex: %s, parsed: %s, manifest: %s, segmentUrl: %s ",
                            segment.id, segmentIndex, durationMs, manifestDurationMs, segmentUrl
                        )
                        tracker.addOrUpdate(segment)
                        Log.w("ManifestTrackerFixed", "[onTimelineChanged.header] end of MediaSegment(id: %s, segmentIndex: %s)", segment.id, segmentIndex)

                        //
                        // new segment
                        //
                        segmentIndex++
                        segment = tracker.newContentSegment()
                        // A copy is stored, so later writes to header do not change
                        // tracker.lastHeader; this happens whichever of #EXTINF or
                        // #EXT-X-PROGRAM-DATE-TIME ends header mode.
                        tracker.lastHeader = header.copy()
                        //
                        // header is done
                        //
                        isHeader = false
                    }
                }
            } else {
                // In body mode each tag belongs to the segment being built, which is the one the
                // next #EXTINF closes.
                when {
                    //
                    // Body
                    //
                    tag.startsWith("#EXT-X-DATERANGE:") -> {
                        val dateRangeRaw = tag.replace("#EXT-X-DATERANGE:", "")
                        Log.v(
                            "ManifestTrackerFixed", "[onTimelineChanged.body] #dateRange; id: %s, segmentIndex: %s, dateRangeText: %s",
                            segment.id, segmentIndex, dateRangeRaw
                        )
                        // The parsed date range is added to the current segment, so several date
                        // ranges can pile up before its #EXTINF.
                        segment.addDateRange(tracker.dateRangeParser.parseDateRange(dateRangeRaw))
                    }
                    // If a second program-date-time arrives before the next #EXTINF, it overwrites
                    // the first on the same segment.
                    tag.startsWith("#EXT-X-PROGRAM-DATE-TIME") -> {
                        val parsed = tracker.programDateTimeFormat.parse(tag.replace("#EXT-X-PROGRAM-DATE-TIME:", ""))?.time ?: -1L
                        val manifest =
                            manifest.mediaPlaylist.startDate.time + (manifest.mediaPlaylist.segments.getOrNull(segmentIndex)?.relativeStartTimeMs ?: 0L)
                        Log.v(
                            "ManifestTrackerFixed", "[onTimelineChanged.body] #programDateTime; id: %s, segmentIndex: %s, parsed: %s, manifest: %s",
                            segment.id, segmentIndex, parsed, manifest
                        )
                        segment.programDateTime = parsed
                    }
                    tag.startsWith("#EXT-X-DISCONTINUITY") -> {
                        segment.discontinuity = true
                        // The playlist's relative discontinuity value is read only for the log;
                        // the segment stores just the flag set above.
                        val manifest = manifest.mediaPlaylist.segments.getOrNull(segmentIndex)?.relativeDiscontinuitySequence
                        Log.v(
                            "ManifestTrackerFixed", "[onTimelineChanged.body] #discontinuity; id: %s, segmentIndex: %s, parsed: true, manifest: %s",
                            segment.id, segmentIndex, manifest
                        )
                    }
                    // Parses the same way as the #EXTINF branch in header mode, but leaves the
                    // header and the mode flag alone.
                    tag.startsWith("#EXTINF:") -> {
                        val durationMs = (tag.replace("#EXTINF:", "").substringBefore(",").toDouble() * 1_000).toLong()
                        val manifestDurationMs = manifest.mediaPlaylist.segments.getOrNull(segmentIndex)?.durationMs ?: 0L
                        val segmentUrl: String = manifest.mediaPlaylist.segments.getOrNull(segmentIndex)?.url ?: "N/A"
                        segment.durationMs = durationMs
                        segment.segmentUrl = segmentUrl
                        Log.v(
                            "ManifestTrackerFixed", "[onTimelineChanged.body] #duration; id: %s, segmentIndex: %s, parsed: %s, manifest: %s, segmentUrl: %s ",
                            segment.id, segmentIndex, durationMs, manifestDurationMs, segmentUrl
                        )

                        // After the handover, the index moves to the next playlist entry and a new
                        // segment object collects the tags that follow.
                        tracker.addOrUpdate(segment)
                        Log.w("ManifestTrackerFixed", "[onTimelineChanged.body] end of MediaSegment(id: %s, segmentIndex: %s)", segment.id, segmentIndex)

                        //
                        // new segment
                        //
                        segmentIndex++
                        segment = tracker.newContentSegment()
                    }

                    else -> {
                        // ignore the other tags
                    }
                }
            }
        }
        // Reached only when every tag was parsed without an exception.
        Log.trace("ManifestTrackerFixed", "[onTimelineChanged] #end; of Manifest")
    }
}
