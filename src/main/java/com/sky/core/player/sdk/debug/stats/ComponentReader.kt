package com.sky.core.player.sdk.debug.stats

import android.net.TrafficStats
import android.os.Process

/**
 * Reads the byte counters from [TrafficStats], the app's by its uid.
 */
internal class ComponentReader : TrafficStatsProvider {
    override fun getTotalRxBytes(): Long = TrafficStats.getTotalRxBytes()

    override fun getTotalTxBytes(): Long = TrafficStats.getTotalTxBytes()

    override fun getUidRxBytes(): Long = TrafficStats.getUidRxBytes(Process.myUid())

    override fun getUidTxBytes(): Long = TrafficStats.getUidTxBytes(Process.myUid())
}
