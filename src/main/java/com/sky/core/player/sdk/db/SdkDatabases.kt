package com.sky.core.player.sdk.db

/**
 * The SDK's databases.
 */
interface SdkDatabases {
    val offlineDb: OfflineDatabase
}
