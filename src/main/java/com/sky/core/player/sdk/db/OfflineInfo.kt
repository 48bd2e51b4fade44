package com.sky.core.player.sdk.db

/**
 * A downloaded asset's row of the offline table: its bookmark (ms), when the bookmark was saved and
 * the item's metadata.
 */
data class OfflineInfo(
    val contentId: String,
    val bookmark: Int,
    val timestamp: Long = 0L,
    val metaData: Map<String, String?>? = null
)
