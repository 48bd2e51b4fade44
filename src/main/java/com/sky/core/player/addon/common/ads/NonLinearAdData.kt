package com.sky.core.player.addon.common.ads

/**
 * Data class representing a non-linear ad.
 *
 * @property name the name of the ad.
 * @property identifier the identifier of the ad.
 * @property variants the list of variants for the ad.
 * @property status the status of the ad (mutable).
 */
data class NonLinearAdData(
    val name: String?,
    val identifier: String?,
    val variants: List<NonLinearAdVariant>,
    var status: AdStatus,
)
