/*
 * Immutable record of one parsed SCTE-35 ad cue: its placement, duration, message type, and
 * optional segmentation, splice timing and advert data.
 */
package com.sky.core.player.addon.common.scte35Parser.data

data class AdCue(
    val placementPosition: Long,
    val duration: Long,
    val hasElapsedProgress: Boolean,
    val id: Long,
    val cue: String,
    val segmentationType: Byte?,
    val assetId: String?,
    val adBreakNumber: Int?,
    val isValid: Boolean,
    val messageType: MessageType,
    val spliceTimeAndAdjustment: Pair<Long?, Long?>?,
    val scte35AdvertData: SCTE35AdvertData?
)
