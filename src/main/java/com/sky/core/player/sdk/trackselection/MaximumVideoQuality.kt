/*
 * Active bitrate and resolution caps, each with its origin, plus a buffer-clear flag.
 */
package com.sky.core.player.sdk.trackselection

internal data class MaximumVideoQuality(
    val maxBitrate: Pair<CapOrigin, InternalQualityCap.MaxBitrateCap>?,
    val maxResolution: Pair<CapOrigin, InternalQualityCap.MaxResolutionCap>?,
    val clearBuffer: Boolean,
)
