package com.sky.core.player.addon.common.ads

/**
 * Ad data extracted from the manifest.
 *
 * @property periodId The period identifier of the ad.
 * @property startTimeMs The start time in milliseconds.
 * @property durationMs The duration in milliseconds.
 * @property eventData Additional event data.
 */
data class ManifestAdData(
    val periodId: String,
    val startTimeMs: Long,
    val durationMs: Long,
    val eventData: String,
)
