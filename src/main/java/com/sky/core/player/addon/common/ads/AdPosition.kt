package com.sky.core.player.addon.common.ads

/**
 * The place of an ad in its break, or of a break in the stream: zero-based [index] out of [total],
 * and the kind of position.
 */
data class AdPosition(
    val index: Int,
    val total: Int,
    val type: AdPositionType
)
