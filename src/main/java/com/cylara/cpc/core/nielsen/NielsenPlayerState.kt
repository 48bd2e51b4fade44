/*
 * Closed set of singleton player states, so a when over them can omit else.
 */
package com.cylara.cpc.core.nielsen

sealed class NielsenPlayerState {
    data object Stopped : NielsenPlayerState()
    data object Playing : NielsenPlayerState()

    data object Buffering : NielsenPlayerState()
    data object Seeking : NielsenPlayerState()
    data object None : NielsenPlayerState()
}
