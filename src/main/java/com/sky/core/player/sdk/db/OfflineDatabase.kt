package com.sky.core.player.sdk.db

/**
 * The database of downloaded assets.
 */
interface OfflineDatabase {
    fun offlineInfoDao(): OfflineInfoDao
}
