/*
 * Immutable snapshot of one adaptive track selection, pairing the selected, ideal and optional
 * capped track indices with the bandwidth, buffer and reason values recorded alongside them.
 */
package com.sky.core.player.addon.common.data

data class CommonAdaptiveTrackSelectionInfo(
    val trackType: Int,
    val selectedTrackIndex: Int,
    val idealTrackIndex: Int,
    val cappedTrackIndex: Int?,
    val bitrates: List<Int>,
    val blocklistedTracks: Set<Int>,
    val allocatableBandwidth: Long,
    val allocatedBandwidth: Long,
    val selectionReason: CommonAdaptiveTrackSelectionReason,
    val bufferedDurationMs: Int,
    val measuredBandwidth: Long,
    val bandwidthFraction: Float,
    val bufHealthTrendBitrateDropPercentage: Float?,
)
