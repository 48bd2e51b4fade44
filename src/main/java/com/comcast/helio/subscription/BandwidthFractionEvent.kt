package com.comcast.helio.subscription

/**
 * Occurs when bandwidth fraction is available.
 *
 * @param bandwidthFraction fraction of bandwidth allowed.
 */
data class BandwidthFractionEvent(
    val bandwidthFraction: Float
) : Event()
