package com.comcast.helio.player.interfaces

import com.comcast.helio.player.model.SeekableTimeRange

interface Player {
    fun load()

    fun refreshVideoView()

    fun play()

    fun pause()

    fun stop()

    fun retry(resetOnly: Boolean)

    fun release()

    /**
     * A null exact flag leaves the choice of exact or approximate seeking to the implementation.
     */
    fun seekTo(timeMs: Long, exact: Boolean? = null)

    fun getDefaultPositionMs(): Long

    fun getBufferedPositionMs(): Long

    fun getDurationMs(): Long

    fun getRenderedFramesCount(): Int

    /**
     * Null is allowed, for example when no live offset applies.
     */
    fun getCurrentLiveOffsetMs(): Long?

    fun getSeekableTimeRange(): SeekableTimeRange

    fun getPlaybackState(): Int

    fun setPlayWhenReady(playWhenReady: Boolean)

    fun getPlayWhenReady(): Boolean

    /**
     * @return current position in milli-seconds
     */
    fun playbackPositionMs(): Long

    /** Sets the volume of the player */
    fun setVolume(value: Float)

    /** Gets the current volume of the player */
    fun getVolume(): Float
}
