package com.sky.core.player.sdk.db

/**
 * The offline table's reads and writes, keyed by content id.
 */
interface OfflineInfoDao {
    fun get(contentId: String): OfflineInfo?

    fun createOrUpdate(offlineInfo: OfflineInfo)
}
