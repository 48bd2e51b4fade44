/*
 * Player states passed to the gateway, such as PLAYING on ad start.
 */
package com.cylara.cpc.player.analytics.conviva

enum class ConvivaPlayerState {
    STOPPED,
    PLAYING,
    BUFFERING,
    PAUSED,
    UNKNOWN,
}
