package com.brilelix.uicvideoplayer.model

/**
 * State of the video player, as its listeners see it.
 */
enum class PlayerState {
    IDLE,
    BUFFERING,
    READY_TO_PLAY,
    PLAYING,
    ENDED
}
