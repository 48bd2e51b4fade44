/*
 * Merges each newly parsed DASH manifest into the one built from earlier refreshes, so segments
 * and periods seen before are kept while new ones are appended. patch parses through the caller's
 * function, hands the result and the stored previous manifest to merge, then stores what comes
 * back; resolve rewrites request URIs through uriResolver until fallback is set. A merge keeps
 * periods starting at or after the last known period, splices new timeline elements into that last
 * period, turns the result static when the dynamic flag changed, and can trim it to the time-shift
 * buffer depth. Private media3 segment fields are reached by reflection. An
 * UnsupportedOperationException during merging puts the instance in pass-through mode until
 * reset(false) is called.
 */
package com.comcast.helio.source.dash.patch

import android.net.Uri
import android.util.Log
import androidx.media3.common.C
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.dash.manifest.AdaptationSet
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.dash.manifest.EventStream
import androidx.media3.exoplayer.dash.manifest.Period
import androidx.media3.exoplayer.dash.manifest.Representation
import androidx.media3.exoplayer.dash.manifest.RepresentationHelper
import androidx.media3.exoplayer.dash.manifest.SegmentBase
import androidx.media3.exoplayer.dash.manifest.availabilityTimeOffsetUs
import androidx.media3.exoplayer.dash.manifest.durationMs
import androidx.media3.exoplayer.dash.manifest.endNumber
import androidx.media3.exoplayer.dash.manifest.getDuration
import androidx.media3.exoplayer.dash.manifest.initialization
import androidx.media3.exoplayer.dash.manifest.initializationTemplate
import androidx.media3.exoplayer.dash.manifest.mediaSegments
import androidx.media3.exoplayer.dash.manifest.mediaTemplate
import androidx.media3.exoplayer.dash.manifest.periodStartUnixTimeUs
import androidx.media3.exoplayer.dash.manifest.presentationTimeOffsetUs
import androidx.media3.exoplayer.dash.manifest.segmentTimeline
import androidx.media3.exoplayer.dash.manifest.setSegmentTimeline
import androidx.media3.exoplayer.dash.manifest.setStartNumber
import androidx.media3.exoplayer.dash.manifest.startNumber
import androidx.media3.exoplayer.dash.manifest.startTimeMs
import androidx.media3.exoplayer.dash.manifest.timeShiftBufferDepthUs
import androidx.media3.exoplayer.dash.manifest.timescale
import java.io.InputStream

/**
 * Implementation of [DashManifestPatcher] that tries to merge multiple DASH manifests into one.
 *
 * Main limitations:
 * - manifest patcher always returns the merged manifest, unless it fails
 *   and it throws the exception (which means you need to implement the fallback behaviour)
 * - after the exception manifest patcher falls back to normal manifest handling
 *   and stops using "uriResolver"
 *   - call "reset()" to reset the fallback behaviour and try to parse the merged manifest again
 */
class MergerDashManifestPatcherImpl(
    private val trimToTimeShiftBufferDepth: Boolean = true,
    private val uriResolver: (Uri, Boolean) -> Uri
) : DashManifestPatcher {

    /**
     * DEBUG is a compile-time false, so every log call guarded by it is skipped; TAG also labels
     * the warning that merge logs unconditionally.
     */
    private companion object {
        private const val DEBUG = false
        internal val TAG: String = MergerDashManifestPatcherImpl::class.java.simpleName
    }

    /**
     * Private media3 fields opened by reflection once per instance; getDeclaredField throws
     * NoSuchFieldException during construction if a name is absent. The segment base field is read
     * by getSegmentBase, and the other five are handed to the segment-base helper extensions.
     */
    private val segmentBaseField = Representation.MultiSegmentRepresentation::class.java.getDeclaredField("segmentBase").apply { isAccessible = true }
    private val timeShiftBufferDepthUsField = SegmentBase.MultiSegmentBase::class.java.getDeclaredField("timeShiftBufferDepthUs").apply { isAccessible = true }
    private val periodStartUnixTimeUsField = SegmentBase.MultiSegmentBase::class.java.getDeclaredField("periodStartUnixTimeUs").apply { isAccessible = true }
    private val availabilityTimeOffsetUsField = SegmentBase.MultiSegmentBase::class.java.getDeclaredField("availabilityTimeOffsetUs").apply { isAccessible = true }
    private val segmentTimelineField = SegmentBase.MultiSegmentBase::class.java.getDeclaredField("segmentTimeline").apply { isAccessible = true }
    private val startNumberField = SegmentBase.MultiSegmentBase::class.java.getDeclaredField("startNumber").apply { isAccessible = true }

    // Manifest patching/merging variables
    private var prevManifest: DashManifest? = null
    /**
     * prevManifest holds the result of the last successful patch and is the base for the next
     * merge, null before the first refresh and after reset; fallback, once true, makes merge
     * return each parsed manifest unchanged and resolve return URIs untouched.
     */
    private var fallback: Boolean = false

    /**
     * Forgets the merged manifest so the next patch starts over from the freshly parsed one;
     * passing false re-enables merging and URI resolving after a failure, while true keeps
     * pass-through mode.
     */
    override fun reset(fallback: Boolean) {
        this.prevManifest = null
        this.fallback = fallback
    }

    /**
     * The resolver's second argument tells it whether a merged manifest already exists, so it can
     * treat refresh requests differently from the first load.
     */
    override fun resolve(uri: Uri): Uri = if (!fallback) uriResolver(uri, prevManifest != null) else uri

    /**
     * The merged result is stored before returning so the next refresh merges onto it. When merge
     * throws, the assignment is skipped, and prevManifest stays null as reset left it.
     */
    override fun patch(uri: Uri, data: InputStream, def: (Uri) -> DashManifest): DashManifest {
        val generatedManifest = def(uri)
        val patchedManifest = merge(prevManifest, generatedManifest)
        prevManifest = patchedManifest
        return patchedManifest
    }

    /**
     * Collects, in index order, the periods the predicate accepts into a fresh mutable list that
     * callers then edit by index or by object.
     */
    private fun filterPeriods(manifest: DashManifest, predicate: (Int, Period) -> Boolean): MutableList<Period> {
        val periods = mutableListOf<Period>()
        for (index in 0 until manifest.periodCount) {
            val period = manifest.getPeriod(index)
            if (predicate(index, period)) {
                periods.add(period)
            }
        }
        return periods
    }

    /**
     * A return@forEachPeriod inside the action only skips to the next period, not out of the loop.
     */
    private fun forEachPeriod(manifest: DashManifest, action: (Int, Period) -> Unit) {
        for (index in 0 until manifest.periodCount) {
            val period = manifest.getPeriod(index)
            action(index, period)
        }
    }

    /**
     * Reads the private segment base of a multi-segment representation through the reflective
     * field.
     */
    private fun Representation.MultiSegmentRepresentation.getSegmentBase(): SegmentBase =
        segmentBaseField.get(this) as SegmentBase

    /**
     * Period label used in debug logs, id and start time in milliseconds joined by a colon.
     */
    internal fun Period.lodId() = "$id:$startMs"

    /**
     * Segment label for debug logs: start time and duration in milliseconds, both converted using
     * the given segment base.
     */
    private fun SegmentBase.SegmentTimelineElement.lodId(segmentBase: SegmentBase.MultiSegmentBase) =
        "${startTimeMs(segmentBase)}:${durationMs(segmentBase)}"

    /**
     * Sums the durations of all segments counted by the first representation of the first
     * adaptation set, so that representation must be multi-segment and stands for the whole
     * period. Example: three segments of 2,000,000 µs each give 6000 ms.
     */
    private fun Period.availableDurationMs(): Long {
        val representation = adaptationSets.first().representations.first() as Representation.MultiSegmentRepresentation

        val firstSegment = representation.firstSegmentNum
        val lastSegment = firstSegment + representation.getSegmentCount(C.TIME_UNSET)

        var durationUs = 0L
        for (index in firstSegment until lastSegment) {
            durationUs += representation.getDurationUs(index, C.TIME_UNSET)
        }
        return Util.usToMs(durationUs)
    }

    /**
     * Drops, in every representation of the period, timeline elements starting before olderThan
     * milliseconds, and stores the shortened timeline and shifted start number on the existing
     * segment base rather than building a new one. Returns true when at least one representation
     * still has segments.
     */
    private fun removeSegmentsOlderThan(period: Period, olderThan: Long): Boolean {
        var hasSegments = false
        period.adaptationSets.forEach { adaptationSet ->
            adaptationSet.representations.forEach { representation ->
                val segmentBase = (representation as Representation.MultiSegmentRepresentation).getSegmentBase() as SegmentBase.MultiSegmentBase
                val oldSegments = segmentBase.segmentTimeline() ?: emptyList()
                val newSegments = oldSegments.filter {
                    it.startTimeMs(segmentBase) >= olderThan
                }

                if (newSegments.size != oldSegments.size) {
                    val removedSegments = oldSegments - newSegments.toSet()
                    if (DEBUG) {
                        Log.d(TAG, "Removed ${removedSegments.size} segments in period: ${period.lodId()}!")
                    }
                    removedSegments.forEach {
                        if (DEBUG) {
                            Log.d(TAG, "Removed ${it.lodId(segmentBase)} segment in period: ${period.lodId()}!")
                        }
                    }
                }

                // With the timeline in start order the removed elements are the leading ones, so
                // the start number advances by their count to keep the numbers of the remaining
                // segments; e.g. start 100 with 10 elements and 3 removed becomes 103 with 7. With
                // none removed it stays the same.
                val newStartNumber = segmentBase.startNumber() + (oldSegments.size - newSegments.size)
                segmentBase.setStartNumber(startNumberField, newStartNumber)
                segmentBase.setSegmentTimeline(segmentTimelineField, newSegments)

                if (!hasSegments && newSegments.isNotEmpty()) {
                    hasSegments = true
                }
            }
        }
        return hasSegments
    }

    /**
     * Walks periods from newest to oldest, subtracting each one's available duration from the
     * buffer depth; in the period where the remainder turns negative, segments older than the
     * window are dropped and every earlier period is removed. If all periods fit in the window,
     * the manifest is returned unchanged.
     */
    private fun maybeTrimToTimeShiftBufferDepth(dashManifest: DashManifest): DashManifest {
        // C.TIME_UNSET is negative, so zero or unset depths fail this test, and a manifest just
        // made static by switchToStaticManifest is never trimmed.
        if (trimToTimeShiftBufferDepth && dashManifest.timeShiftBufferDepthMs > 0) {
            val newPeriods = filterPeriods(dashManifest, MergerDashManifestPatcherImplMaybeTrimToTimeShiftBufferDepthPeriodsClosure)
            var keepInTimeShiftBuffer = dashManifest.timeShiftBufferDepthMs

            // Example: depth 60000 ms, last two periods lasting 30000 and 40000 ms. The last
            // leaves rest 30000; the one before gives rest -10000, so with its end at 100000 ms,
            // segments starting before 70000 ms are dropped there.
            for (index in dashManifest.periodCount - 1 downTo 0) {
                val period = dashManifest.getPeriod(index)
                val durationMs = period.availableDurationMs()
                val rest = keepInTimeShiftBuffer - durationMs

                if (DEBUG) {
                    Log.d(TAG, "Keep in buffer ${keepInTimeShiftBuffer}, duration ${durationMs}, rest: ${rest}")
                }

                if (rest < 0) { // reached the border
                    val endOfPeriod = period.calculateEndMs()
                    val begin = endOfPeriod - keepInTimeShiftBuffer

                    // Writing at index relies on newPeriods holding the manifest's periods at
                    // their original positions. A period left with no segments in any
                    // representation is dropped instead.
                    if (removeSegmentsOlderThan(period, begin)) {
                        newPeriods[index] = period
                    } else {
                        // An important note. Imagine, that we have SCTE-35 window > timeShiftBufferDepthMs.
                        // And DASH SCTE-35 represents a full manifest of 3+ periods. How to maintain the amount
                        // of segments fetched in timeShiftBufferDepthMs in this case?
                        newPeriods.removeAt(index)
                    }

                    // Earlier periods lie wholly outside the window; removing them by object
                    // rather than index means the removeAt above cannot shift the targets.
                    for (prevIndex in index - 1 downTo 0) {
                        val prevPeriod = dashManifest.getPeriod(prevIndex)
                        newPeriods.remove(prevPeriod)
                    }
                    return dashManifest.mutate(list = newPeriods)
                }
                keepInTimeShiftBuffer = rest
            }
        }
        return dashManifest
    }

    /**
     * True when filtering the periods with the matching closure leaves none; merge only attempts
     * merging in that case and otherwise passes the new manifest through.
     */
    private fun DashManifest.containsOnlyMultiSegmentRepresentation(): Boolean =
        filterPeriods(this, MergerDashManifestPatcherImplContainsOnlyMultiSegmentRepresentationClosure).isEmpty()

    /**
     * First load or fallback mode returns the parsed manifest as is. An
     * UnsupportedOperationException from merging is logged, switches the instance to fallback with
     * prevManifest cleared, and is rethrown so the caller can handle the manifest normally.
     */
    private fun merge(old: DashManifest?, manifest: DashManifest): DashManifest {
        if (fallback || old == null) {
            return manifest
        }
        if (manifest.containsOnlyMultiSegmentRepresentation()) {
            return try {
                val merged = mergeNewPeriodsAndSegments(old, manifest)
                // A change in the dynamic flag between refreshes makes the merged manifest static
                // before the optional trim, which then skips it because its depth is unset.
                return maybeTrimToTimeShiftBufferDepth(if (old.dynamic != manifest.dynamic) switchToStaticManifest(merged, manifest) else merged)
            } catch (ex: UnsupportedOperationException) {
                Log.w(TAG, "WARNING! Merging manifest is impossible. Fallback to normal manifest handling", ex)
                reset(fallback = true)
                throw ex
            }
        }
        return manifest
    }

    /**
     * Starts from the old manifest's periods and compares each new period with the old last period
     * by start time: earlier ones are ignored, a same-start one ending later has its segments
     * spliced into the last entry, and later-starting ones are appended. Manifest-level attributes
     * such as publish time and update period stay those of the old manifest. Old must have at
     * least one period.
     */
    private fun mergeNewPeriodsAndSegments(old: DashManifest, manifest: DashManifest): DashManifest {
        var mutatedPeriods = false
        val newPeriods = mutableListOf<Period>()
        newPeriods.addAll(filterPeriods(old, MergerDashManifestPatcherImplMergeNewPeriodsAndSegmentsClosure))
        val lastPeriod = old.getPeriod(old.periodCount - 1)
        val lastPeriodStartMs = lastPeriod.startMs
        val lastPeriodEndMs = lastPeriod.calculateEndMs()
        forEachPeriod(manifest) { periodIndex, period ->
            val periodStartMs = period.startMs
            val periodEndMs = period.calculateEndMs()
            if (periodStartMs < lastPeriodStartMs) return@forEachPeriod // ignore periods starting before the last known period
            // Example: old last period starts at 0 and ends at 120000 ms; a new period at 0 ending
            // at 126000 ms is merged into it, one at 0 ending at 118000 ms changes nothing, and
            // one at 126000 ms is appended. Replacing the last entry assumes it is the old last
            // period.
            if (periodStartMs == lastPeriodStartMs) {
                if (periodEndMs > lastPeriodEndMs) {
                    newPeriods[newPeriods.size - 1] = appendNewSegments(lastPeriod, period)
                    mutatedPeriods = true
                }
            } else {
                newPeriods.add(period)
                mutatedPeriods = true
            }
        }
        // When nothing changed the old instance itself is returned, not a copy.
        return if (!mutatedPeriods) {
            if (DEBUG) {
                Log.v(TAG, "Manifest has not been updated")
            }
            old
        } else {
            old.mutate(list = newPeriods)
        }
    }

    /**
     * Rebuilds the merged manifest as static: total duration comes from the new manifest, while
     * update period, time-shift buffer depth and publish time become C.TIME_UNSET, and the periods
     * are the merged ones passing the closure filter. The flag becomes false whichever way it
     * changed.
     */
    private fun switchToStaticManifest(old: DashManifest, manifest: DashManifest): DashManifest {
        val newPeriods = mutableListOf<Period>()
        newPeriods.addAll(filterPeriods(old, MergerDashManifestPatcherImplSwitchToStaticManifestClosure))
        return old.mutate(
            durationMs = manifest.durationMs,
            dynamic = false,
            minUpdatePeriodMs = C.TIME_UNSET,
            timeShiftBufferDepthMs = C.TIME_UNSET,
            publishTimeMs = C.TIME_UNSET,
            list = newPeriods
        )
    }

    /**
     * Keeps the old period's id and start time but takes the combined adaptation sets and event
     * streams.
     */
    private fun appendNewSegments(oldPeriod: Period, newPeriod: Period): Period = oldPeriod.mutate(
        adaptationSets = mixSegments(oldPeriod, newPeriod),
        eventStreams = mixEventStreams(oldPeriod, newPeriod)
    )

    /**
     * Builds a new Period; the id is always taken from the receiver.
     */
    private fun Period.mutate(
        startMs: Long = this.startMs,
        adaptationSets: List<AdaptationSet> = this.adaptationSets,
        eventStreams: List<EventStream> = this.eventStreams
    ): Period = Period(id, startMs, adaptationSets, eventStreams)

    /**
     * Copies a manifest with the named attributes overridden and the period list replaced; program
     * information, UTC timing, service description and location always come from the receiver.
     */
    private fun DashManifest.mutate(
        availabilityStartTimeMs: Long = this.availabilityStartTimeMs,
        durationMs: Long = this.durationMs,
        minBufferTimeMs: Long = this.minBufferTimeMs,
        dynamic: Boolean = this.dynamic,
        minUpdatePeriodMs: Long = this.minUpdatePeriodMs,
        timeShiftBufferDepthMs: Long = this.timeShiftBufferDepthMs,
        suggestedPresentationDelayMs: Long = this.suggestedPresentationDelayMs,
        publishTimeMs: Long = this.publishTimeMs,
        list: List<Period>
    ): DashManifest = DashManifest(
        availabilityStartTimeMs,
        durationMs,
        minBufferTimeMs,
        dynamic,
        minUpdatePeriodMs,
        timeShiftBufferDepthMs,
        suggestedPresentationDelayMs,
        publishTimeMs,
        programInformation,
        utcTiming,
        serviceDescription,
        location,
        list
    )

    /**
     * Computes the period end in milliseconds from the first representation of the first
     * adaptation set: first segment time plus all segment durations, added to the presentation
     * time offset when nonzero, otherwise to the period start. Example: start 10000 ms, zero
     * offset, first segment at 2,000,000 µs and 30,000,000 µs of segments give 42000 ms.
     */
    private fun Period.calculateEndMs(): Long {
        val startInUs = Util.msToUs(startMs)
        val adaptationSets = adaptationSets
        val documentedSegments = adaptationSets.first().representations.first()
        val maybeOptimizedSegment = documentedSegments as Representation.MultiSegmentRepresentation
        val firstSegment = maybeOptimizedSegment.firstSegmentNum
        val lastSegment = firstSegment + maybeOptimizedSegment.getSegmentCount(C.TIME_UNSET)
        var durationUs = 0L
        for (index in firstSegment until lastSegment) {
            durationUs += maybeOptimizedSegment.getDurationUs(index, C.TIME_UNSET)
        }
        val timeUs = maybeOptimizedSegment.getTimeUs(firstSegment)
        val presentationTimeOffsetInUs = maybeOptimizedSegment.presentationTimeOffsetUs
        return if (presentationTimeOffsetInUs != 0L) {
            Util.usToMs(presentationTimeOffsetInUs + timeUs + durationUs)
        } else {
            Util.usToMs(startInUs + timeUs + durationUs)
        }
    }

    // keeps the first event stream for each id, new period's streams first
    private fun mixEventStreams(oldPeriod: Period, newPeriod: Period): List<EventStream> =
        (newPeriod.eventStreams + oldPeriod.eventStreams).distinctBy { it.id() }

    /**
     * Pairs the new period's adaptation sets and representations with the old ones at the same
     * indices and builds, per pair, a representation whose timeline is the union of both. Every
     * attribute besides the timeline comes from the old representation and adaptation set, and the
     * result has as many adaptation sets as the new period, so the old period needs at least as
     * many entries at each level.
     */
    private fun mixSegments(oldPeriod: Period, newPeriod: Period): List<AdaptationSet> {
        // go through AdaptationSet list
        val mergedAdaptationSets = mutableListOf<AdaptationSet>()

        newPeriod.adaptationSets.forEachIndexed { adaptationSetIndex, adaptationSet ->
            val oldAdaptationSet = oldPeriod.adaptationSets[adaptationSetIndex]!!

            // go through Representation list
            val mergedRepresentations = mutableListOf<Representation>()
            adaptationSet.representations.forEachIndexed { representationIndex, representation ->
                representation as Representation.MultiSegmentRepresentation
                val oldRepresentation = oldAdaptationSet.representations[representationIndex] as Representation.MultiSegmentRepresentation

                // segment bases of both representations
                val oldSegmentBase = oldRepresentation.getSegmentBase() as SegmentBase.MultiSegmentBase
                val newSegmentBase = representation.getSegmentBase() as SegmentBase.MultiSegmentBase

                // Segment bases of different classes cannot be merged; this exception makes merge
                // switch to fallback.
                if (oldSegmentBase::class != newSegmentBase::class) {
                    throw UnsupportedOperationException("segmentBase doesn't match: ${oldSegmentBase::class.java.name} vs ${newSegmentBase::class.java.name}")
                }

                val oldSegments = oldSegmentBase.segmentTimeline() ?: emptyList()
                val newSegments = newSegmentBase.segmentTimeline() ?: emptyList()

                // append all the unique segments from both manifests
                val allSegments = (oldSegments + newSegments).distinct()
                    .sortedWith(MergerDashManifestPatcherImplMixSegmentsLambdaLambdaInlinedSortedByClosure10x9x1())

                // distinct() above drops elements equal to ones already present, so a size
                // differing from the old count means new segments arrived; this block only logs
                // them.
                if (allSegments.size != oldSegments.size) {
                    if (DEBUG) {
                        Log.w(TAG, "Number of segments differs after merge in one period: old: ${oldSegments.size}, new: ${newSegments.size}, merged: ${allSegments.size}")
                    }
                    (allSegments - oldSegments.toSet()).forEach {
                        if (DEBUG) {
                            Log.w(TAG, "New segment: ${it.lodId(newSegmentBase)} appended in period: ${oldPeriod.lodId()}")
                        }
                    }
                }

                // Only SegmentTemplate and SegmentList are rebuilt; any other segment base class
                // throws UnsupportedOperationException, which ends merging and switches to
                // fallback.
                mergedRepresentations.add(
                    Representation.MultiSegmentRepresentation(
                        oldRepresentation.revisionId,
                        oldRepresentation.format,
                        oldRepresentation.baseUrls,
                        when (oldSegmentBase) {
                            is SegmentBase.SegmentTemplate -> oldSegmentBase.copy(
                                allSegments
                            )
                            is SegmentBase.SegmentList -> oldSegmentBase.copy(
                                allSegments
                            )
                            else -> throw UnsupportedOperationException("Not supported segment base: ${oldSegmentBase::class.java.name}")
                        },
                        oldRepresentation.inbandEventStreams,
                        oldRepresentation.essentialProperties,
                        oldRepresentation.supplementalProperties
                    )
                )
            }
            mergedAdaptationSets.add(
                AdaptationSet(
                    oldAdaptationSet.id,
                    oldAdaptationSet.type,
                    mergedRepresentations,
                    oldAdaptationSet.accessibilityDescriptors,
                    oldAdaptationSet.essentialProperties,
                    oldAdaptationSet.supplementalProperties
                )
            )
        }

        return mergedAdaptationSets
    }

    /**
     * Rebuilds a segment template with every attribute of the receiver, start number included, and
     * only the timeline replaced; three values are read through the reflective fields.
     */
    private fun SegmentBase.SegmentTemplate.copy(timeline: List<SegmentBase.SegmentTimelineElement>): SegmentBase.SegmentTemplate = RepresentationHelper.newSegmentTemplate(
        initialization(),
        timescale(),
        presentationTimeOffsetUs(),
        startNumber(),
        endNumber(),
        getDuration(),
        timeline,
        availabilityTimeOffsetUs(availabilityTimeOffsetUsField),
        initializationTemplate(),
        mediaTemplate(),
        timeShiftBufferDepthUs(timeShiftBufferDepthUsField),
        periodStartUnixTimeUs(periodStartUnixTimeUsField)
    )

    /**
     * Same rebuild for a segment list: all attributes kept, including media segments and start
     * number, with only the timeline swapped.
     */
    private fun SegmentBase.SegmentList.copy(timeline: List<SegmentBase.SegmentTimelineElement>): SegmentBase.SegmentList = RepresentationHelper.newSegmentList(
        initialization(),
        timescale(),
        presentationTimeOffsetUs(),
        startNumber(),
        getDuration(),
        timeline,
        availabilityTimeOffsetUs(availabilityTimeOffsetUsField),
        mediaSegments(),
        timeShiftBufferDepthUs(timeShiftBufferDepthUsField),
        periodStartUnixTimeUs(periodStartUnixTimeUsField)
    )
}
