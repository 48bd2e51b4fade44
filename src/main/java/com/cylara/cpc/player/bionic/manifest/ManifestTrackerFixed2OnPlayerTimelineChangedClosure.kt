/*
 * Walks the media playlist's tag lines in order and builds one content segment record at a time,
 * committing it to the tracker when an #EXTINF line closes it. Date-range, program-date-time and
 * discontinuity lines annotate the record in progress. The closing #EXTINF line sets the record's
 * duration and URL, fills a missing program date time from the playlist, then calls addOrUpdate
 * and starts a fresh record. segmentIndex pairs each record with the parsed playlist's segment at
 * the same position, so it relies on the #EXTINF lines following the order of that segment list.
 */
package com.cylara.cpc.player.bionic.manifest

import com.cylara.cpc.player.manifest.Manifest
import app.logging.Log2

/**
 * Holds the manifest and tracker so the walk can be passed around as a no-argument function.
 */
internal class ManifestTrackerFixed2OnPlayerTimelineChangedClosure(
    val manifest: Manifest,
    val tracker: ManifestTrackerFixed2
) : Function0<Unit> {
    override operator fun invoke() {
        Log2.warn("ManifestTrackerFixed2",
            "[onPlayerTimelineChanged] #begin; manifest.segments.size: %d, manifest.tags.size: %d",
            manifest.mediaPlaylist.segments.size,
            manifest.mediaPlaylist.tags.size
        )
        // Counts the #EXTINF lines seen so far, which is also the playlist segment index of the
        // record in progress.
        var segmentIndex = 0
        var segmentTag = tracker.newContentSegment()

        manifest.mediaPlaylist.tags.forEach { tagText ->
            if (!with(tracker) { tagText.isMediaSegmentTag() }) {
                Log2.trace("ManifestTrackerFixed2",
                    "[onTimelineChanged] rejected (tag is not of MediaSegment type): %s", tagText)
                // Skips only this tag; the walk carries on with the next one.
                return@forEach
            }

            when {
                tagText.startsWith("#EXT-X-DATERANGE:") -> {
                    val dateRangeText = tagText.replace("#EXT-X-DATERANGE:", "")
                    Log2.verbose("ManifestTrackerFixed2",
                        "[onTimelineChanged.body] #dateRange; id: %s, segmentIndex: %s, dateRangeText: %s",
                        segmentTag.id, segmentIndex, dateRangeText)

                    // The date range is recorded along with the playhead time read at this moment.
                    segmentTag.addDateRange(tracker.dateRangeParser.parseDateRange(dateRangeText), tracker.currentPlayheadTimeInMs.get())
                }

                tagText.startsWith("#EXT-X-PROGRAM-DATE-TIME") -> {
                    val dateTimeText = tagText.replace("#EXT-X-PROGRAM-DATE-TIME:", "")
                    // A null parse result becomes -1, the same marker that getSegmentStartTime
                    // returns.
                    val programDateTime = tracker.programDateTimeFormat.parse(dateTimeText)?.time ?: -1L

                    // compare the tag's value with the start time derived from the playlist
                    val expectedProgramDateTime = manifest.mediaPlaylist.getSegmentStartTime(segmentIndex)
                    // A mismatch is only logged at a different level; the tag's own value is
                    // stored either way.
                    if (programDateTime != expectedProgramDateTime) {
                        Log2.trace("ManifestTrackerFixed2",
                            "[onTimelineChanged.body] #programDateTime; segmentId: %s, segmentIndex: %s, parsed: %s, manifest: %s",
                            segmentTag.id, segmentIndex, programDateTime, expectedProgramDateTime)
                    } else {
                        Log2.verbose("ManifestTrackerFixed2",
                            "[onTimelineChanged.body] #programDateTime; segmentId: %s, segmentIndex: %s, parsed: %s, manifest: %s",
                            segmentTag.id, segmentIndex, programDateTime, expectedProgramDateTime)
                    }
                    segmentTag.programDateTime = programDateTime
                }

                tagText.startsWith("#EXT-X-DISCONTINUITY") -> {
                    // The flag lands on the record in progress, so it applies to the segment that
                    // the next #EXTINF closes.
                    segmentTag.isDiscontinuity = true
                    // The sequence is read only for the log line.
                    val discontinuitySequence: Int? = manifest.mediaPlaylist.segments.getOrNull(segmentIndex)?.relativeDiscontinuitySequence
                    Log2.verbose("ManifestTrackerFixed2",
                        "[onTimelineChanged] #discontinuity; segmentId: %s, segmentIndex: %s, parsed: true, manifest: %s",
                        segmentTag.id, segmentIndex, discontinuitySequence)
                }

                // #EXTINF:7.000,
                tagText.startsWith("#EXTINF:") -> {
                    // Example: "#EXTINF:7.000,title" yields "7.000".
                    val durationText = tagText.replace("#EXTINF:", "").substringBefore(",")
                    // 7.000 becomes 7000 ms; the fraction is truncated, so 6.0005 s gives 6000 ms.
                    val segmentDuration = (durationText.toDouble() * 1000).toLong()

                    // This value is only logged; the stored duration comes from the tag.
                    val segmentDurationManifest: Long = manifest.mediaPlaylist.segments.getOrNull(segmentIndex)?.durationMs ?: 0
                    val segmentUrlManifest: String = manifest.mediaPlaylist.segments.getOrNull(segmentIndex)?.url ?: "N/A"

                    segmentTag.durationMs = segmentDuration
                    segmentTag.segmentUrl = segmentUrlManifest
                    // A record with no program-date-time tag falls back to the start derived from
                    // the playlist, which may itself be -1.
                    if (segmentTag.programDateTime == -1L) {
                        Log2.trace("ManifestTrackerFixed2",
                            "[onTimelineChanged] #duration; segment has no programDateTime; segmentId: %s, segmentIndex: %s, segment: %s",
                            segmentTag.id, segmentIndex, segmentTag)
                        segmentTag.programDateTime = manifest.mediaPlaylist.getSegmentStartTime(segmentIndex)
                    }

                    Log2.verbose("ManifestTrackerFixed2",
                        "[onTimelineChanged] #duration; segmentId: %s, segmentIndex: %s, parsed: %s, manifest: %s, segmentUrl: %s ",
                        segmentTag.id, segmentIndex, segmentDuration, segmentDurationManifest, segmentUrlManifest)
                    // end of segment
                    tracker.addOrUpdate(segmentTag)

                    // The index increment and the fresh record must come after the commit, so that
                    // later tags go to a new segment matched with the next playlist entry.
                    Log2.warn("ManifestTrackerFixed2",
                        "[onTimelineChanged] #duration; end of MediaSegment(segmentId: %s, segmentIndex: %s)",
                        segmentTag.id, segmentIndex)
                    // reset index & tag
                    segmentIndex++
                    segmentTag = tracker.newContentSegment()
                }
            }
        }
        // Any tags after the last #EXTINF are never committed, because the pending record is
        // dropped here.
        Log2.trace("ManifestTrackerFixed2",
            "[onTimelineChanged] #end; of Manifest")
    }
}
