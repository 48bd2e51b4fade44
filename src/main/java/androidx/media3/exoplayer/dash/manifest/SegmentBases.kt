package androidx.media3.exoplayer.dash.manifest

import androidx.media3.common.util.Util
import java.lang.reflect.Field

/*
 * Reads and writes the fields of media3's DASH segment bases for the manifest merger
 * (`MergerDashManifestPatcherImpl`); written from its calls. Fields that media3 keeps package-private
 * are read here, in their own package; the private ones through the reflected fields the caller
 * hands in.
 */

fun SegmentBase.initialization(): RangedUri? = initialization

fun SegmentBase.timescale(): Long = timescale

/**
 * The presentation time offset as the segment base holds it, in its timescale's units: the value
 * its constructors take back.
 */
fun SegmentBase.presentationTimeOffsetUs(): Long = presentationTimeOffset

fun SegmentBase.MultiSegmentBase.startNumber(): Long = startNumber

fun SegmentBase.MultiSegmentBase.getDuration(): Long = duration

fun SegmentBase.MultiSegmentBase.segmentTimeline(): List<SegmentBase.SegmentTimelineElement>? = segmentTimeline

fun SegmentBase.MultiSegmentBase.availabilityTimeOffsetUs(field: Field): Long = field.getLong(this)

fun SegmentBase.MultiSegmentBase.timeShiftBufferDepthUs(field: Field): Long = field.getLong(this)

fun SegmentBase.MultiSegmentBase.periodStartUnixTimeUs(field: Field): Long = field.getLong(this)

fun SegmentBase.MultiSegmentBase.setStartNumber(field: Field, startNumber: Long) = field.setLong(this, startNumber)

fun SegmentBase.MultiSegmentBase.setSegmentTimeline(field: Field, segmentTimeline: List<SegmentBase.SegmentTimelineElement>) =
    field.set(this, segmentTimeline)

fun SegmentBase.SegmentTemplate.endNumber(): Long = endNumber

fun SegmentBase.SegmentTemplate.initializationTemplate(): UrlTemplate? = initializationTemplate

fun SegmentBase.SegmentTemplate.mediaTemplate(): UrlTemplate? = mediaTemplate

fun SegmentBase.SegmentList.mediaSegments(): List<RangedUri>? = mediaSegments

fun SegmentBase.SegmentTimelineElement.startTime(): Long = startTime

/** The element's start in milliseconds, by the timescale of the segment base it belongs to. */
fun SegmentBase.SegmentTimelineElement.startTimeMs(segmentBase: SegmentBase): Long =
    Util.scaleLargeTimestamp(startTime, 1000, segmentBase.timescale)

/** The element's duration in milliseconds, by the timescale of the segment base it belongs to. */
fun SegmentBase.SegmentTimelineElement.durationMs(segmentBase: SegmentBase): Long =
    Util.scaleLargeTimestamp(duration, 1000, segmentBase.timescale)
