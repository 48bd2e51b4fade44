package com.sky.core.player.addon.common

/**
 * A video quality cap as reported to the add-ons: the cap's value and why it was set.
 */
data class VideoQualityCapEvent(
    val capValue: String,
    val capReason: String
)
