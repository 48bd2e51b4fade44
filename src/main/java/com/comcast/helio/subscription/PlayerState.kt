package com.comcast.helio.subscription

import androidx.media3.common.Player

/**
 * The playback state of the ExoPlayer under Helio.
 */
enum class PlayerState {
    IDLE,
    BUFFERING,
    READY,
    ENDED;

    companion object {
        /**
         * Maps a `Player.STATE_*` value; a value that is no player state (such as the -1 used
         * before any state was seen) counts as idle.
         */
        fun forInt(state: Int): PlayerState = when (state) {
            Player.STATE_BUFFERING -> BUFFERING
            Player.STATE_READY -> READY
            Player.STATE_ENDED -> ENDED
            else -> IDLE
        }
    }
}
