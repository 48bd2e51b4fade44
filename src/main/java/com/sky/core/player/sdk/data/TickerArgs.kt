package com.sky.core.player.sdk.data

import context.PinListener
import ticker.Scheduler

/**
 * The scheduling mode defaults to FIXED_PERIOD when the caller omits it.
 */
data class TickerArgs(
    val interval: Long,
    val context: PinListener,
    val mode: Scheduler = Scheduler.FIXED_PERIOD
)
