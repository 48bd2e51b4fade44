package com.comcast.helio.subscription

/**
 * The bandwidth estimate changed: the last transfer's duration and size, and the new estimate in
 * bits per second.
 */
data class EstimatedBandwidthChangedEvent(
    val elapsedMs: Int,
    val bytesTransferred: Long,
    val bandwidthBps: Long
) : Event()
