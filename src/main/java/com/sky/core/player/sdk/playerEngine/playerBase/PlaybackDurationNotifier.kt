/*
 * Tells an item listener that the playback duration changed by wrapping the stored duration in a
 * SeekableTimeRange.
 */
package com.sky.core.player.sdk.playerEngine.playerBase

import com.sky.core.player.sdk.time.SeekableTimeRange

internal class PlaybackDurationNotifier(private val duration: Long) :
    (PlayerEngineItemListener) -> Unit {
    override fun invoke(listener: PlayerEngineItemListener) {
        listener.playbackDurationChanged(SeekableTimeRange(duration))
    }
}
