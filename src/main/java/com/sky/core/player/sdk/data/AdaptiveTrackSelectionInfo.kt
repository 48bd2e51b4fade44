/*
 * Holds one adaptive track selection decision (chosen, ideal and optional capped track indices,
 * per-track bitrates, blocklisted tracks, bandwidth and buffer figures) and converts it to the
 * common addon type. The conversion copies each field as is, except the reason, which goes through
 * its own enum mapping.
 */
package com.sky.core.player.sdk.data

import com.sky.core.player.addon.common.data.CommonAdaptiveTrackSelectionInfo

data class AdaptiveTrackSelectionInfo(
    val trackType: Int,
    val selectedTrackIndex: Int,
    val idealTrackIndex: Int,
    val cappedTrackIndex: Int?,
    val bitrates: List<Int>,
    val blocklistedTracks: Set<Int>,
    val allocatableBandwidth: Long,
    val allocatedBandwidth: Long,
    val selectionReason: AdaptiveTrackSelectionReason,
    val bufferedDurationMs: Int,
    val measuredBandwidth: Long,
    val bandwidthFraction: Float,
    val bufHealthTrendBitrateDropPercentage: Float?
) {
    /**
     * Both nullable fields, cappedTrackIndex and bufHealthTrendBitrateDropPercentage, stay null in
     * the result when unset. The list and set are passed by reference, not copied.
     */
    fun toCommon(): CommonAdaptiveTrackSelectionInfo {
        return CommonAdaptiveTrackSelectionInfo(
            trackType = trackType,
            selectedTrackIndex = selectedTrackIndex,
            idealTrackIndex = idealTrackIndex,
            cappedTrackIndex = cappedTrackIndex,
            bitrates = bitrates,
            blocklistedTracks = blocklistedTracks,
            allocatableBandwidth = allocatableBandwidth,
            allocatedBandwidth = allocatedBandwidth,
            selectionReason = selectionReason.toCommon(),
            bufferedDurationMs = bufferedDurationMs,
            measuredBandwidth = measuredBandwidth,
            bandwidthFraction = bandwidthFraction,
            bufHealthTrendBitrateDropPercentage = bufHealthTrendBitrateDropPercentage
        )
    }
}
