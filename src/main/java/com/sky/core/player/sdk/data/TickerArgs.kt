/*
 * Groups an interval, a coroutine context and a TickerMode for a coroutine ticker; mode defaults
 * to FIXED_PERIOD.
 */
package com.sky.core.player.sdk.data

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.TickerMode

data class TickerArgs(
    val interval: Long,
    val context: CoroutineContext,
    val mode: TickerMode = TickerMode.FIXED_PERIOD
)
