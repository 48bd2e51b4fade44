/*
 * Extends the default track selector so that, in each selection pass, every audio track is sorted
 * into one of four eligibility values: unsupported, supported with no filter, supported but
 * rejected by the filter, or supported and kept by the filter. selectTracks clears the per-pass
 * state and then runs the parent's selection. The parent calls selectAudioTrack, which builds the
 * eligibility map before delegating, so getAudioTrackSelectionEligibility can answer from that
 * map. The map then leaves the pass inside the result's info object and becomes
 * currentAudioTrackEligibility only when that selection is activated.
 */
package com.comcast.helio.api.player.trackselection

import android.content.Context
import android.util.Pair
import androidx.media3.common.C
import androidx.media3.common.Timeline
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.RendererCapabilities
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.MappingTrackSelector
import androidx.media3.exoplayer.trackselection.TrackSelectorResult
import com.comcast.helio.track.AudioTrackInfo
import com.comcast.helio.track.TrackData

/**
 * A [DefaultTrackSelector] that classifies audio tracks by renderer support and by an optional
 * [HelioAudioTrackFilter], and uses that classification to compute audio track selection eligibility.
 */
internal open class HelioTrackSelector(
    context: Context,
    initialParameters: Parameters,
    factory: ExoTrackSelection.Factory,
    private val audioFilter: HelioAudioTrackFilter?,
) : DefaultTrackSelector(context, initialParameters, factory) {
    /**
     * Remembers where an audio group sits in the mapped info, so its row in rendererFormatSupports
     * can be read by rendererIndex and then groupIndex.
     */
    private data class MappedTrackGroup(val group: TrackGroup, val rendererIndex: Int, val groupIndex: Int)

    /**
     * Per-pass scratch state shared by three methods: selectTracks clears it, selectAudioTrack
     * fills it, and getAudioTrackSelectionEligibility reads it.
     */
    private class OngoingSelectionState(
        /**
         * The audio tracks eligible for playback.
         *
         * Will be null if not currently selecting tracks.
         *
         * The array at the value for each group is of the same size and on the same index as in [TrackGroup.length].
         * Its values have a one-to-one correspondence.
         */
        var eligibleAudioTracks: Map<TrackGroup, Array<AudioTrackEligibility>>? = null,
    ) {
        fun reset() {
            eligibleAudioTracks = null
        }
    }

    /**
     * Eligibility of the most recently activated selection; null before any activation or when the
     * activated info carried no map.
     */
    internal var currentAudioTrackEligibility: Map<TrackGroup, Array<AudioTrackEligibility>>? = null
        private set

    private val ongoingSelectionState = OngoingSelectionState()

    /**
     * Walks renderers in index order, keeps only audio renderers, and lists each of their groups
     * together with the indexes needed to find its support statuses.
     */
    private fun allMappedAudioTrackGroups(mappedTrackInfo: MappedTrackInfo): List<MappedTrackGroup> {
        val groups = mutableListOf<MappedTrackGroup>()

        for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
            if (mappedTrackInfo.getRendererType(rendererIndex) != C.TRACK_TYPE_AUDIO) {
                continue
            }

            val trackGroups: TrackGroupArray = mappedTrackInfo.getTrackGroups(rendererIndex)

            for (groupIndex in 0 until trackGroups.length) {
                val trackGroup = trackGroups[groupIndex]
                groups.add(
                    MappedTrackGroup(
                        group = trackGroup,
                        rendererIndex = rendererIndex,
                        groupIndex = groupIndex,
                    )
                )
            }
        }

        return groups.toList()
    }

    private fun allSupportedAndUnsupportedAudioTracks(
        mappedTrackInfo: MappedTrackInfo,
        rendererFormatSupports: Array<Array<IntArray>>,
        params: Parameters,
    ): kotlin.Pair<List<AudioTrackInfo>, List<AudioTrackInfo>> {
        val supported = ArrayList<AudioTrackInfo>()
        val unsupported = ArrayList<AudioTrackInfo>()

        for (mappedGroup in allMappedAudioTrackGroups(mappedTrackInfo)) {
            for (trackIndex in 0 until mappedGroup.group.length) {
                // Support status from the capability matrix, indexed as renderer, then group, then
                // track.
                val status = rendererFormatSupports[mappedGroup.rendererIndex][mappedGroup.groupIndex][trackIndex]

                val asTrackInfo = AudioTrackInfo(
                    track = mappedGroup.group.getFormat(trackIndex),
                    trackData = TrackData(mappedGroup.group, trackIndex),
                )

                // A track goes to the supported list only if this check passes for its format, its
                // status and the current params, so a playable track that breaks a constraint is
                // counted as unsupported.
                if (isAudioSupportedAndWithinConstraints(mappedGroup.group.getFormat(trackIndex), status, params)) {
                    supported.add(asTrackInfo)
                } else {
                    unsupported.add(asTrackInfo)
                }
            }
        }

        // Each track of each mapped audio group lands in exactly one of the two lists.
        return kotlin.Pair(supported, unsupported)
    }

    private fun determineAudioTrackEligibility(
        mappedTrackInfo: MappedTrackInfo,
        rendererFormatSupports: Array<Array<IntArray>>,
        params: Parameters,
    ): Map<TrackGroup, Array<AudioTrackEligibility>> {
        val eligibilityMap = mutableMapOf<TrackGroup, Array<AudioTrackEligibility>>()

        // Alloc tracks
        for (mappedGroup in allMappedAudioTrackGroups(mappedTrackInfo)) {
            // Pre-fills every track with UNSUPPORTED so each group has a full-length array before
            // any update, and so updateEligibilityFor finds an array for any track from these
            // groups.
            eligibilityMap[mappedGroup.group] = Array(mappedGroup.group.length) { UNSUPPORTED }
        }

        val (supported, unsupported) = allSupportedAndUnsupportedAudioTracks(
            mappedTrackInfo = mappedTrackInfo,
            rendererFormatSupports = rendererFormatSupports,
            params = params,
        )

        for (unsupportedTrack in unsupported) {
            updateEligibilityFor(
                trackInfo = unsupportedTrack,
                eligibilityMap = eligibilityMap,
                value = UNSUPPORTED,
            )
        }

        // Re-assign eligibility for all tracks based on the list of supported tracks and the filter (if any).

        if (audioFilter == null) {
            // Trivial case. If no filter is present, all supported tracks are eligible.
            for (supportedTrack in supported) {
                updateEligibilityFor(
                    trackInfo = supportedTrack,
                    eligibilityMap = eligibilityMap,
                    value = SUPPORTED,
                )
            }
        } else {
            // Filter is present. Assume no supported tracks are eligible initially
            for (supportedTrack in supported) {
                // Example: with supported tracks A, B and C and a filter returning only B, this
                // loop marks all three as failed; the next loop then upgrades B, leaving A and C
                // as SUPPORTED_BUT_FAILED_FILTER.
                updateEligibilityFor(
                    trackInfo = supportedTrack,
                    eligibilityMap = eligibilityMap,
                    value = SUPPORTED_BUT_FAILED_FILTER,
                )
            }

            // Then reverse that assumption for tracks retained by the filter
            for (eligibleTrackFromFilter in audioFilter.filterTracks(supported)) {
                // The cast requires the filter to return AudioTrackInfo elements; any other
                // element type throws ClassCastException here.
                updateEligibilityFor(
                    trackInfo = eligibleTrackFromFilter as AudioTrackInfo,
                    eligibilityMap = eligibilityMap,
                    value = SUPPORTED_AND_PASSED_FILTER,
                )
            }
        }

        return eligibilityMap
    }

    private fun updateEligibilityFor(
        trackInfo: AudioTrackInfo,
        eligibilityMap: MutableMap<TrackGroup, Array<AudioTrackEligibility>>,
        value: AudioTrackEligibility,
    ) {
        // Throws IllegalStateException when the track's group was not allocated in this pass's
        // map, for example a track that did not come from the mapped audio groups.
        val arrayToChange = eligibilityMap[trackInfo.trackData.group] ?: error("Required value was null.")
        arrayToChange[trackInfo.trackData.trackIndex] = value
    }

    /**
     * Answers from the map built by selectAudioTrack, not from rendererSupport. A track is
     * eligible when it is supported within constraints and the filter did not reject it, and a
     * null filter result counts as a pass: SUPPORTED and SUPPORTED_AND_PASSED_FILTER give true,
     * while UNSUPPORTED and SUPPORTED_BUT_FAILED_FILTER give false. It throws if the map has not
     * been built yet or lacks this group.
     */
    override fun getAudioTrackSelectionEligibility(trackGroup: TrackGroup, rendererSupport: IntArray): BooleanArray {
        val eligibleAudioTracks = ongoingSelectionState.eligibleAudioTracks
            ?: error("this method can only be called after audio track selection has started")
        val trackEligibility = eligibleAudioTracks[trackGroup]
            ?: error("eligibility info not found (should never happen)")

        // Sized to the group length, which matches the array allocated for the group, so indexes
        // line up one to one.
        val result = BooleanArray(size = trackGroup.length)
        trackEligibility.forEachIndexed { index, eligibility ->
            result[index] = eligibility.isSupportedAndWithinConstraints && eligibility.hasPassedAudioTrackFilter != false
        }
        return result
    }

    /**
     * Returns the same map as the currentAudioTrackEligibility property.
     */
    fun getCurrentAudioTrackEligibility(): Map<TrackGroup, Array<AudioTrackEligibility>>? {
        return currentAudioTrackEligibility
    }

    /**
     * Expects the HelioTrackSelectionInfo built by selectTracks. It publishes that info's map and
     * hands only the wrapped parent info to super, which expects its own object. A null info
     * yields a null map and passes null on.
     */
    override fun onSelectionActivated(info: Any?) {
        val helioSelectorInfo = info as HelioTrackSelectionInfo?
        currentAudioTrackEligibility = helioSelectorInfo?.eligibleTracks
        super.onSelectionActivated(helioSelectorInfo?.parentSelectorInfo)
    }

    /**
     * Eligibility is computed before calling super so that the map already exists when the
     * parent's audio selection asks for eligibility.
     */
    override fun selectAudioTrack(
        mappedTrackInfo: MappedTrackInfo,
        rendererFormatSupports: Array<Array<IntArray>>,
        rendererMixedMimeTypeAdaptationSupports: IntArray,
        params: Parameters,
    ): Pair<ExoTrackSelection.Definition, Int>? {
        ongoingSelectionState.eligibleAudioTracks = determineAudioTrackEligibility(
            mappedTrackInfo = mappedTrackInfo,
            rendererFormatSupports = rendererFormatSupports,
            params = params,
        )

        return super.selectAudioTrack(
            mappedTrackInfo,
            rendererFormatSupports,
            rendererMixedMimeTypeAdaptationSupports,
            params,
        )
    }

    @Throws(ExoPlaybackException::class)
    override fun selectTracks(
        rendererCapabilities: Array<out RendererCapabilities>,
        trackGroups: TrackGroupArray,
        periodId: MediaSource.MediaPeriodId,
        timeline: Timeline,
    ): TrackSelectorResult {
        // Clears the previous pass's map, so a pass in which selectAudioTrack does not run records
        // null instead of stale eligibility.
        ongoingSelectionState.reset()

        // Delegate the "real" work of track selection to the parent class. We just need to capture some intermediate
        // info needed by [getAudioTrackSelectionEligibility].
        val parentResult = super.selectTracks(rendererCapabilities, trackGroups, periodId, timeline)

        // Attaches this pass's map to the parent's own info, so the two travel together until
        // onSelectionActivated unwraps them.
        val enrichedInfo = HelioTrackSelectionInfo(
            eligibleTracks = ongoingSelectionState.eligibleAudioTracks,
            parentSelectorInfo = parentResult.info,
        )

        // Renderer configurations, selections and tracks are passed through unchanged; only the
        // info object is replaced.
        return TrackSelectorResult(
            parentResult.rendererConfigurations,
            parentResult.selections,
            parentResult.tracks,
            enrichedInfo,
        )
    }

    /**
     * Info object carried through the result; eligibleTracks is null when no audio selection
     * happened in the pass.
     */
    private data class HelioTrackSelectionInfo(
        val eligibleTracks: Map<TrackGroup, Array<AudioTrackEligibility>>?,
        val parentSelectorInfo: Any?,
    )

    /**
     * Shared eligibility values. A null filter flag means no filter was applied, and the
     * eligibility check treats it like a pass.
     */
    companion object {
        val UNSUPPORTED = AudioTrackEligibility(
            isSupportedAndWithinConstraints = false,
            hasPassedAudioTrackFilter = null,
        )

        val SUPPORTED = AudioTrackEligibility(
            isSupportedAndWithinConstraints = true,
            hasPassedAudioTrackFilter = null,
        )

        val SUPPORTED_BUT_FAILED_FILTER = AudioTrackEligibility(
            isSupportedAndWithinConstraints = true,
            hasPassedAudioTrackFilter = false,
        )

        val SUPPORTED_AND_PASSED_FILTER = AudioTrackEligibility(
            isSupportedAndWithinConstraints = true,
            hasPassedAudioTrackFilter = true,
        )
    }
}
