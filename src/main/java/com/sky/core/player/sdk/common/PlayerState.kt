/*
 * Lists the playback states a player can report.
 */
package com.sky.core.player.sdk.common

/**
 * Player's available states
 */
public enum class PlayerState {
    STOPPED,
    PLAYING,
    PAUSED,
    REBUFFERING,
    FINISHED,
    SEEKING,
    LOADING
}
