/*
 * Implements HelioVideoEngine as a thin facade that forwards each call to one of several
 * collaborators. Transport commands (play, pause, stop, seekTo) go through playbackController, and
 * volume goes through volumeController. Track and subtitle selection go through trackWrapper, and
 * most state queries read the player directly. Subtitle styling reaches the player only when it
 * also implements SubtitlePlayer. The relative seeks compute an absolute, clamped position from
 * the player and then go through the same seekTo.
 */
package com.comcast.helio.api

import androidx.media3.ui.CaptionStyleCompat
import com.comcast.helio.controllers.PlaybackController
import com.comcast.helio.controllers.VolumeController
import com.comcast.helio.performance.PerformanceMetricsCollector
import com.comcast.helio.performance.PerformanceMetricsData
import com.comcast.helio.player.interfaces.Player
import com.comcast.helio.player.interfaces.SubtitlePlayer
import com.comcast.helio.player.model.SeekableTimeRange
import com.comcast.helio.subscription.EventSubscriptionManager
import com.comcast.helio.track.Track
import com.comcast.helio.track.TrackProvider
import com.comcast.helio.track.TrackWrapper
import kotlin.math.max
import kotlin.math.min

internal class HelioVideoEngineInternal(
    private val player: Player,
    private val trackWrapper: TrackWrapper,
    private val playbackController: PlaybackController,
    private val volumeController: VolumeController,
    private val eventSubscriptionManager: EventSubscriptionManager,
    private val performanceMetricsCollector: PerformanceMetricsCollector,
    private val onRelease: () -> Unit = {}
) : HelioVideoEngine {
    // The cast is re-evaluated on every access. It yields null when the player is not a
    // SubtitlePlayer, and the three subtitle styling calls below then do nothing.
    private val subtitlePlayer: SubtitlePlayer?
        get() = player as? SubtitlePlayer

    // Read once at construction, so later changes to trackWrapper.trackProvider are not seen here.
    override val trackProvider: TrackProvider = trackWrapper.trackProvider

    override fun clearTrack(track: Track) {
        trackWrapper.clearTrack(track)
    }

    override fun defaultWindowPositionMs(): Long {
        return player.getDefaultPositionMs()
    }

    override fun disableSubtitles(disable: Boolean) {
        trackWrapper.disableSubtitles(disable)
    }

    override val bufferedPositionMs: Long
        get() = player.getBufferedPositionMs()
    override val currentBitrate: Int
        get() = trackWrapper.getCurrentBitrate()
    override val currentLiveOffsetMs: Long?
        get() = player.getCurrentLiveOffsetMs()
    override val durationMs: Long
        get() = player.getDurationMs()
    override val performanceMetricsData: PerformanceMetricsData
        get() = performanceMetricsCollector.data
    // Unlike play and pause, this reads and writes the player directly and bypasses
    // playbackController.
    override var playWhenReady: Boolean
        get() = player.getPlayWhenReady()
        set(playWhenReady) {
            player.setPlayWhenReady(playWhenReady)
        }
    override val playbackState: Int
        get() = player.getPlaybackState()
    override val seekableTimeRange: SeekableTimeRange
        get() = player.getSeekableTimeRange()
    override var volume: Float
        get() = volumeController.volume
        set(value) {
            volumeController.volume = value
        }

    override fun load() {
        player.load()
    }

    override fun pause() {
        playbackController.pause()
    }

    override fun play() {
        playbackController.play()
    }

    override fun playbackPositionMs(): Long {
        return player.playbackPositionMs()
    }

    override fun playbackState(): Int {
        return player.getPlaybackState()
    }

    override fun refreshVideoView() {
        player.refreshVideoView()
    }

    /**
     * Release the player and the resources associated with it.
     */
    override fun release() {
        // Teardown order: provider cleanup first, then the player, then the event subscriptions.
        onRelease()
        player.release()
        eventSubscriptionManager.release()
    }

    override fun renderedFramesCount(): Int {
        return player.getRenderedFramesCount()
    }

    override fun retry(shouldRetry: Boolean) {
        player.retry(shouldRetry)
    }

    override fun seekBackward(millisToSeekBackward: Int, exact: Boolean?) {
        // The Int offset is widened to Long, and the result is clamped at 0. For example, at 3000
        // ms a 5000 ms step back gives max(-2000, 0) = 0.
        val finalPosition = max(player.playbackPositionMs() - millisToSeekBackward, 0L)
        seekTo(finalPosition, exact)
    }

    override fun seekForward(millisToSeekForward: Long, exact: Boolean?) {
        // The result is clamped to the duration. For example, at 58000 ms with a 60000 ms
        // duration, a 10000 ms step forward gives min(68000, 60000) = 60000.
        val finalPosition = min(player.playbackPositionMs() + millisToSeekForward, player.getDurationMs())
        seekTo(finalPosition, exact)
    }

    // Both relative seeks end here, so any playbackController policy also applies to them, with
    // exact passed through unchanged, null included.
    override fun seekTo(timeMs: Long, exact: Boolean?) {
        playbackController.seekTo(timeMs, exact)
    }

    override fun selectTrack(track: Track) {
        trackWrapper.selectTrack(track)
    }

    override fun setApplyEmbeddedSubtitleStyle(applyEmbeddedSubtitleStyle: Boolean) {
        subtitlePlayer?.setApplyEmbeddedSubtitleStyle(applyEmbeddedSubtitleStyle)
    }

    override fun setMaxAudioChannelCount(count: Int) {
        trackWrapper.setMaxAudioChannelCount(count)
    }

    override fun setPreferredAudioLanguages(languages: List<String>) {
        trackWrapper.setPreferredAudioLanguages(languages)
    }

    override fun setPreferredTextLanguage(language: String?) {
        trackWrapper.setPreferredTextLanguage(language)
    }

    override fun setSubtitleAppearance(
        style: CaptionStyleCompat,
        textSize: Float?,
        textSizeUnit: Int
    ) {
        subtitlePlayer?.setSubtitleAppearance(style, textSize, textSizeUnit)
    }

    override fun setSubtitleVerticalOffset(offset: Int) {
        subtitlePlayer?.setSubtitleVerticalOffset(offset)
    }

    override fun stop() {
        playbackController.stop()
    }
}
