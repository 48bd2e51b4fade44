/*
 * Static factories that pass their arguments unchanged and in order to one constructor each, of
 * media3's SegmentTemplate and SegmentList.
 */
package androidx.media3.exoplayer.dash.manifest;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Builds media3's DASH segment bases for the manifest merger ({@code MergerDashManifestPatcherImpl}),
 * which rebuilds a segment base with a merged timeline; written from its calls.
 */
public final class RepresentationHelper {

    /**
     * Holds only static factories and is never instantiated.
     */
    private RepresentationHelper() {
    }

    /**
     * presentationTimeOffset and duration are in timescale units, the form in which SegmentBases'
     * presentationTimeOffsetUs returns the offset; the Us parameters are microseconds.
     */
    public static SegmentBase.SegmentTemplate newSegmentTemplate(
            @Nullable final RangedUri initialization,
            final long timescale,
            final long presentationTimeOffset,
            final long startNumber,
            final long endNumber,
            final long duration,
            @Nullable final List<SegmentBase.SegmentTimelineElement> segmentTimeline,
            final long availabilityTimeOffsetUs,
            @Nullable final UrlTemplate initializationTemplate,
            @Nullable final UrlTemplate mediaTemplate,
            final long timeShiftBufferDepthUs,
            final long periodStartUnixTimeUs) {
        // Many neighbouring parameters are long, so a swapped argument still compiles and puts a
        // value in the wrong field; the order must match the constructor's.
        return new SegmentBase.SegmentTemplate(initialization, timescale, presentationTimeOffset, startNumber, endNumber,
                duration, segmentTimeline, availabilityTimeOffsetUs, initializationTemplate, mediaTemplate,
                timeShiftBufferDepthUs, periodStartUnixTimeUs);
    }

    /**
     * A segment list has no end number or URL templates; its segments come as explicit ranged URIs
     * instead.
     */
    public static SegmentBase.SegmentList newSegmentList(
            @Nullable final RangedUri initialization,
            final long timescale,
            final long presentationTimeOffset,
            final long startNumber,
            final long duration,
            @Nullable final List<SegmentBase.SegmentTimelineElement> segmentTimeline,
            final long availabilityTimeOffsetUs,
            @Nullable final List<RangedUri> mediaSegments,
            final long timeShiftBufferDepthUs,
            final long periodStartUnixTimeUs) {
        return new SegmentBase.SegmentList(initialization, timescale, presentationTimeOffset, startNumber, duration,
                segmentTimeline, availabilityTimeOffsetUs, mediaSegments, timeShiftBufferDepthUs, periodStartUnixTimeUs);
    }
}
