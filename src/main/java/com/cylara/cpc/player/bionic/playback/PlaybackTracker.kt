package com.cylara.cpc.player.bionic.playback

/**
 * The linear playhead from the first rendered frame: its position with and without the time spent
 * in ad breaks, handed to the listeners on each tick.
 */
interface PlaybackTracker {

    interface Listener {
        fun onPlayheadTick(playheadPositionInMs: Long, playheadPositionNoAdsInMs: Long)
    }

    val playheadPositionInMs: Long

    val playheadPositionNoAdsInMs: Long
}
