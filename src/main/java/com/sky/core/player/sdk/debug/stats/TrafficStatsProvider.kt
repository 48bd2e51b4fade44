package com.sky.core.player.sdk.debug.stats

/**
 * The network byte counters, of the whole device (total) and of this app (uid).
 */
interface TrafficStatsProvider {
    fun getTotalRxBytes(): Long

    fun getTotalTxBytes(): Long

    fun getUidRxBytes(): Long

    fun getUidTxBytes(): Long
}
