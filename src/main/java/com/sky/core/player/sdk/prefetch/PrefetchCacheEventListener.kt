/*
 * Logs CacheDataSource events and keeps a running total of the bytes served from cache.
 */
package com.sky.core.player.sdk.prefetch

import androidx.media3.datasource.cache.CacheDataSource

import logging.Logger

class PrefetchCacheEventListener : CacheDataSource.EventListener {
    private val tag = PrefetchCacheEventListener::class.java.simpleName
    /**
     * Sum of cachedBytesRead over all callbacks; nothing in this class resets it.
     */
    internal var totalBytesRead = 0L
    override fun onCacheIgnored(reason: Int) {
        Logger.debug(tag) { "onCacheIgnored. reason:$reason" }
    }

    override fun onCachedBytesRead(cacheSizeBytes: Long, cachedBytesRead: Long) {
        totalBytesRead += cachedBytesRead
        Logger.debug(tag) { "onCachedBytesRead. cacheSizeBytes:$cacheSizeBytes, cachedBytesRead: $cachedBytesRead total: $totalBytesRead" }
    }
}
