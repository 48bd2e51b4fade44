@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package com.sky.core.player.sdk.playerEngine.playerBase

import android.graphics.Bitmap
import android.view.View
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.sdk.common.ovp.PlayoutResponse
import com.sky.core.player.sdk.data.SessionOptions
import com.sky.core.player.sdk.prefetch.PrefetchedItem
import subtitles.AboutOverlay

/**
 * Represents the essential API of a player engine item within the SDK.
 */
interface PlayerEngineItem {

    val playerView: View?
        get() = null

    /**
     * Must be given by every implementation; there is no default.
     */
    val currentPositionInMilliseconds: Long

    /**
     * Adjustment applied to the start of the live seekable range; none by default.
     */
    val liveSeekableStartAdjustment: Long
        get() = 0L

    /**
     * Defaults to true, so an implementation stays valid unless it overrides this.
     */
    val isValid: Boolean
        get() = true

    val isInactive: Boolean
        get() = false

    var volume: Float

    /**
     * Starts the session, initial call
     *
     */
    fun start(options: SessionOptions)

    /**
     * Play
     *
     */
    fun play()

    /**
     * Pause
     *
     */
    fun pause()

    /**
     * Resume playback
     *
     */
    fun resume()

    /**
     * Handle seek functionality
     *
     */
    fun seek(positionInMilliseconds: Long, isLive: Boolean = false)

    /**
     * Seeks the player; by default this delegates to [seek].
     */
    fun playerSeek(positionInMilliseconds: Long, isLive: Boolean) {
        // Implementations that need a different player-level seek override this; otherwise it is
        // the same as seek.
        seek(positionInMilliseconds, isLive)
    }

    /**
     * Seek to the start of playback window
     *
     */
    fun seekToPlaybackStart()

    /**
     * Select  audio track
     *
     */
    fun selectAudio(index: Int)

    /**
     * Select subtitle track
     *
     */
    fun selectSubtitle(index: Int)

    /**
     * Enable subtitles and optionally set the appearance
     *
     */
    fun enableSubtitles(appearance: AboutOverlay? = null)

    /**
     * Disable subtitles
     *
     */
    fun disableSubtitles()

    /**
     * Set subtitle appearance
     *
     */
    fun setSubtitleAppearance(appearance: AboutOverlay)

    /**
     * Attempts to recover from live preroll errors
     */
    fun attemptLivePrerollRecovery()

    /**
     * Adds listener
     *
     */
    fun addListener(listener: PlayerEngineItemListener)

    /**
     * Removes listener
     *
     */
    fun removeListener(listener: PlayerEngineItemListener)

    /**
     * With no argument this mutes; pass false to unmute.
     */
    fun mute(mute: Boolean = true)

    /**
     * Retrieves the video size
     *
     */
    fun getVideoSize(): Pair<Int, Int> = Pair(0, 0)

    /**
     * Hides debug video view
     *
     */
    fun hideDebugVideoView()

    /**
     * Shows debug video view
     *
     */
    fun showDebugVideoView()

    /**
     * Declared apart from clear and stop, so the view can be disposed on its own.
     */
    fun disposeView()

    /**
     * Loads the playout params
     *
     */
    fun loadParams(
        response: PlayoutResponse,
        adBreaks: List<AdBreakData>,
        tags: List<String>,
        autoStart: Boolean = true,
        prefetchedItem: PrefetchedItem? = null,
        urlMapper: (String, String) -> String = { url, _ -> url },
    )

    /**
     * Used for moving the player subtitles up or down by pixels specified
     *
     */
    fun moveSubtitleVertically(offset: Int)

    /**
     * Clears the player
     *
     */
    fun clear()

    /**
     * Stops the session
     *
     */
    fun stop()

    /**
     * Sets the maximum video quality
     *
     */
    fun setMaximumVideoQuality(
        maximumBitrate: Int?,
        maxResolution: Pair<Int, Int>,
        shouldClearBuffer: Boolean = false
    )

    /**
     * Updates the seek queue and performs the seeks it requires
     *
     */
    fun updateSeekQueueAndSeek(seekQueue: List<Pair<Long, Boolean>>)

    /**
     * Returns null unless overridden, so callers must handle having no thumbnail.
     */
    suspend fun getThumbnailFor(position: Long): Bitmap? = null

    /**
     * Empty by default; implementations without SSAI or ad-break handling need not override this
     * or the three callbacks below.
     */
    fun onSsaiSessionReleased() {

    }

    fun onLiveSsaiAdBreakDataReceived(adBreaks: List<AdBreakData>) {

    }

    fun onAdBreakStarted(adBreak: AdBreakData) {

    }

    fun onAdBreakEnded(adBreak: AdBreakData) {

    }

    companion object {
        /**
         * 60000 ms is 60 seconds. The liveSeekableStartAdjustment property still defaults to 0,
         * not this value.
         */
        const val LIVE_SEEKABLE_START_ADJUSTMENT = 60000L
    }
}
