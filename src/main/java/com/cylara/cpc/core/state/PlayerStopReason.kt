/*
 * Gives the reason the player stopped as a closed set of cases; only Error carries data, a
 * description text.
 */
package com.cylara.cpc.core.state

sealed class PlayerStopReason {
    object StoppingPreviousPlay : PlayerStopReason()
    object StoppedPreviousPlay : PlayerStopReason()
    data class Error(val description: String) : PlayerStopReason()
    object Stopped : PlayerStopReason()
    object Paused : PlayerStopReason()
    object Release : PlayerStopReason()
    object Undefined : PlayerStopReason()
}
