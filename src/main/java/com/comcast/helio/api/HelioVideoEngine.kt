package com.comcast.helio.api

import androidx.annotation.IntRange
import androidx.media3.ui.CaptionStyleCompat
import com.comcast.helio.controllers.PlaybackController
import com.comcast.helio.controllers.VolumeController
import com.comcast.helio.track.Track

interface HelioVideoEngine : PlaybackController, VolumeController, PlayerDataProvider {
    /**
     * The playback position within the current window in milliseconds.
     */
    fun playbackPositionMs(): Long
    /**
     * The number of frames rendered by the player.
     */
    fun renderedFramesCount(): Int

    fun retry(shouldRetry: Boolean = false)

    fun defaultWindowPositionMs(): Long

    /**
     * Forward seeks stop at the media duration; exact null leaves the choice to the playback
     * controller.
     */
    fun seekForward(millisToSeekForward: Long, exact: Boolean? = null)

    /**
     * Backward seeks never go below position 0.
     */
    fun seekBackward(millisToSeekBackward: Int, exact: Boolean? = null)

    fun load()

    /**
     * Refreshes the video view of the player.
     */
    fun refreshVideoView()

    /**
     * get current playback state of player
     * */
    fun playbackState(): Int

    fun setPreferredAudioLanguages(languages: List<String>)

    fun setPreferredTextLanguage(language: String?)

    /**
     * Channel count is limited to the range 1 to 16.
     */
    fun setMaxAudioChannelCount(@IntRange(1, 16) count: Int)

    fun disableSubtitles(disable: Boolean = true)

    fun selectTrack(track: Track)

    fun clearTrack(track: Track)

    fun setApplyEmbeddedSubtitleStyle(applyEmbeddedSubtitleStyle: Boolean)

    /**
     * textSize null leaves the size to the player; textSizeUnit defaults to 1.
     */
    fun setSubtitleAppearance(
        style: CaptionStyleCompat,
        textSize: Float? = null,
        textSizeUnit: Int = 1
    )

    fun setSubtitleVerticalOffset(offset: Int)

    /**
     * Also ends event delivery; do not use the engine after this call.
     */
    fun release()
}
