package com.sky.core.player.sdk.debug.stats

/**
 * Model representing system signal metrics.
 *
 * @property downstreamBps The currently estimated downstream bandwidth in Bps
 * @property upstreamBps The currently estimated upstream bandwidth in Bps
 */
data class SignalData(
    val downstreamBps: Long,
    val upstreamBps: Long,
    val signalStrength: Int
) : Data()
