package com.sky.core.player.sdk.debug.stats

/**
 * The playhead position of a debug sample.
 */
data class PlaybackData(val playbackPosition: Long) : Data()
