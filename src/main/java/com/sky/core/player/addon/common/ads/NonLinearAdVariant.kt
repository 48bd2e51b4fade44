package com.sky.core.player.addon.common.ads

/**
 * Data class representing a variant of the non-linear ad.
 *
 * @property uri the URI of the ad variant.
 * @property type the type of the ad variant.
 * @property width the width of the ad variant.
 * @property height the height of the ad variant.
 */
data class NonLinearAdVariant(
    val uri: String,
    val type: String,
    val width: Int,
    val height: Int,
)
