package com.comcast.helio.subscription

import androidx.media3.common.Player

/**
 * Represents an event that have been triggered when a position discontinuity occurred.
 */
data class PositionDiscontinuityEvent(
    val eventTime: HelioEventTime?,
    @Player.DiscontinuityReason val reason: Int
) : Event()
