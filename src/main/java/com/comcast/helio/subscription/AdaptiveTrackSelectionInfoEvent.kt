package com.comcast.helio.subscription

import androidx.media3.common.C

/**
 * Represents the [AdaptiveBaseTrackSelection.AdaptiveTrackSelectionInfo] that
 * were available at the time of this event.
 *
 * @param trackType the track type. Can be [C.TRACK_TYPE_AUDIO] or [C.TRACK_TYPE_VIDEO].
 * @param selectedTrackIndex the index in the track group of the currently selected track. This may
 * differ from the ideal track.
 * @param idealTrackIndex the index in the track group of the track known to be the ideal selection
 * given current conditions.
 * @param cappedTrackIndex the capped track index in the track group, or null if there is no current
 * constraint.
 * @param bitrates the bitrates of all tracks
 * @param blocklistedTracks indexes of the tracks marked in the `excludedTracks` property.
 * @param allocatableBandwidth the total bandwidth that the track selection assumed to be available for streaming
 * @param allocatedBandwidth the total bandwidth that the track selection has actually allocated for the streams
 * @param selectionReason A [SelectionReason] of:
 *                        [SelectionReason.Initial] for [C.SELECTION_REASON_INITIAL],
 *                        [SelectionReason.Adaptive] for [C.SELECTION_REASON_ADAPTIVE] or
 *                        [SelectionReason.Other] for any other reason
 * @param bufferedDurationMs the buffered duration in milliseconds
 * @param measuredBandwidth last measured bandwidth estimate
 * @param bandwidthFraction the fraction of the estimated bandwidth to use
 * @param bufHealthTrendBitrateDropPercentage see [AdaptiveBaseTrackSelection.AdaptiveTrackSelectionInfo.bufferHealthTrendBitrateDropPercentage],
 * or null if that value is -1
 *
 * @See [AdaptiveBaseTrackSelection.AdaptiveTrackSelectionInfo]
 */
data class AdaptiveTrackSelectionInfoEvent(
    val trackType: @C.TrackType Int,
    val selectedTrackIndex: Int,
    val idealTrackIndex: Int,
    val cappedTrackIndex: Int?,
    val bitrates: List<Int>,
    val blocklistedTracks: Set<Int>,
    val allocatableBandwidth: Long,
    val allocatedBandwidth: Long,
    val selectionReason: SelectionReason,
    val bufferedDurationMs: Int,
    val measuredBandwidth: Long,
    val bandwidthFraction: Float,
    val bufHealthTrendBitrateDropPercentage: Float?,
) : Event() {
    /**
     * Initial and Adaptive mirror the matching C.SELECTION_REASON constants; every other reason
     * becomes Other.
     */
    enum class SelectionReason {
        Initial,
        Adaptive,
        Other,
    }
}
