package com.sky.core.player.addon.common.internal.data

/**
 * The name and version of the video player the app plays with, as the analytics report it.
 */
data class PlayerMetadata(
    val vendorPlayerName: String?,
    val vendorPlayerVersion: String?
)
