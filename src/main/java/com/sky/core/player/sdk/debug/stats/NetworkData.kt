package com.sky.core.player.sdk.debug.stats

/**
 * Model representing network usage within the application.
 *
 * @property totalStats The number of received (RX) and sent (TX) bytes since the last sample.
 * @property totalBandwidth The number of received (RX) and sent (TX) bytes and the elapsed seconds since collection started.
 * @property processStats The number of received (RX) and sent (TX) bytes for the active process since the last sample.
 * @property processBandwidth The number of received (RX) and sent (TX) bytes and the elapsed seconds for the active process since collection started.
 * @property bandwidthBps The latest bandwidth estimate in bps.
 */
data class NetworkData(
    val totalStats: NetworkStatsData,
    val totalBandwidth: NetworkBandwidth,
    val processStats: NetworkStatsData,
    val processBandwidth: NetworkBandwidth,
    val bandwidthBps: Long
) : Data()
