/*
 * Extends TrackManager with audio capping. On each tracks-changed event it first takes a snapshot
 * of the selector's per-group audio eligibility. It then finds the uncapped track encoded in a
 * selected track's selection type, and only then hands the event to the base handler. The
 * eligibility snapshot drives the overridden hooks. ignoreTrackChangedEvent reports true while the
 * snapshot is null, isTrackHidden marks audio tracks that failed the filter, and skipTrack drops
 * tracks that are not available. When an updated audio track matches the uncapped TrackData, it is
 * stored in the shared TrackInfoContainer.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package com.comcast.helio.track

import androidx.media3.common.C
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.analytics.AnalyticsListener

import com.comcast.helio.api.player.trackselection.AudioCappingSelectionTypeUtil
import com.comcast.helio.api.player.trackselection.AudioTrackEligibility
import com.comcast.helio.api.player.trackselection.HelioTrackSelector

class CappingTrackManager(
    private val trackInfoContainer: TrackInfoContainer,
    private val trackSelector: HelioTrackSelector
) : TrackManager (trackInfoContainer) {
    private var uncappedTrackData: TrackData? = null
    private var currentAudioTrackEligibility:  Map<TrackGroup, Array<AudioTrackEligibility>>? = null

    /**
     * Scans every selected track in every group. The first selection type that decodes to a
     * renderer, group and track triple, and that resolves in the selector's current mapped track
     * groups, wins. Returns null when nothing decodes or resolves, for example when no mapped info
     * exists yet.
     */
    private fun getUncappedTrackData(tracks: Tracks) : TrackData? {
        tracks.groups.forEach { trackGroup ->
            for(trackIndex in 0 until trackGroup.length) {
                if (trackGroup.isTrackSelected(trackIndex)) {
                    val selectionType = trackGroup.getTrackSelectionType(trackIndex)
                    val uncappedTrackFromSelectionType = AudioCappingSelectionTypeUtil.getUncappedTrackFromSelectionType(selectionType)
                    if (uncappedTrackFromSelectionType != null) {
                        val (rendererIndex, uncappedGroupIndex, uncappedTrackIndex) = uncappedTrackFromSelectionType
                        trackSelector.currentMappedTrackInfo?.getTrackGroups(
                            rendererIndex
                        )?.get(uncappedGroupIndex)?.let { uncappedGroup ->
                            return TrackData(
                                uncappedGroup,
                                uncappedTrackIndex
                            )
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * True until the selector has supplied an eligibility snapshot, and again whenever it reports
     * none.
     */
    override fun ignoreTrackChangedEvent(): Boolean {
        return currentAudioTrackEligibility == null
    }

    override fun isTrackHidden(trackData: TrackData): Boolean {
        return currentAudioTrackEligibility?.let {
            shouldHideAudioTrack(trackData, it)
        } ?: false
    }

    /**
     * With no eligibility snapshot nothing is skipped. Otherwise a track is skipped when
     * shouldTrackBeAvailable rejects it.
     */
    override fun skipTrack(
        group: Tracks.Group,
        trackIdx: Int
    ): Boolean {
        return currentAudioTrackEligibility?.let {
            !shouldTrackBeAvailable(group, trackIdx, it)
        } ?: false
    }

    /**
     * Both fields are set before delegating, so hooks reached from the base handling read values
     * for these tracks rather than those of the previous event.
     */
    override fun onTracksChanged(eventTime: AnalyticsListener.EventTime, tracks: Tracks) {
        currentAudioTrackEligibility = trackSelector.currentAudioTrackEligibility
        uncappedTrackData = getUncappedTrackData(tracks)
        super.onTracksChanged(eventTime, tracks)
    }

    /**
     * Matches on TrackData equality, meaning the same group and index. Non-audio tracks and other
     * audio tracks leave the stored uncapped track unchanged.
     */
    override fun onTrackUpdate(trackType: TrackType, track: TrackInfo) {
        if (track is AudioTrack && track.getTrackData() == uncappedTrackData) {
            trackInfoContainer.updateCurrentUncappedAudioTrack(track)
        }
    }

    private fun shouldHideAudioTrack(
        trackData: TrackData, audioTrackEligibilityInfo: Map<TrackGroup, Array<AudioTrackEligibility>>
    ): Boolean {
        // Throws IllegalArgumentException for a non-audio group.
        require(trackData.group.type == C.TRACK_TYPE_AUDIO) { "this helper can only be used with audio track groups" }
        // Hides a track only when an entry exists and has explicitly failed the filter. A missing
        // group or an out-of-range index gives false, so the track stays visible.
        return audioTrackEligibilityInfo[trackData.group]?.getOrNull(trackData.trackIndex)?.hasPassedAudioTrackFilter == false
    }

    private fun shouldTrackBeAvailable(
        trackGroup: Tracks.Group,
        trackIndex: Int,
        audioTracksEligibility: Map<TrackGroup, Array<AudioTrackEligibility>>): Boolean {
        // An audio track is available only if its eligibility entry exists and is supported within
        // constraints, so a missing entry makes it unavailable. Other types fall back to media3
        // support, without allowing tracks that exceed capabilities.
        return if (trackGroup.type == C.TRACK_TYPE_AUDIO) {
            audioTracksEligibility[trackGroup.mediaTrackGroup]?.getOrNull(trackIndex)?.isSupportedAndWithinConstraints() ?: false
        } else {
            trackGroup.isTrackSupported(trackIndex, false)
        }
    }
}
