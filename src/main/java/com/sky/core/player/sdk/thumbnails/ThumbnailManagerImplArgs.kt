package com.sky.core.player.sdk.thumbnails

/**
 * A Data class for bundling init arguments
 */

data class ThumbnailManagerImplArgs internal constructor(
    val thumbnailConfiguration: ThumbnailConfiguration,
    val isDownload: Boolean
)
