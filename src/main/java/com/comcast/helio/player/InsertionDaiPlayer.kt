/*
 * Wraps a SimplePlayer for dynamic ad insertion, adding offsets from the HelioAdsLoader to the
 * reported position, buffered position and duration, and converting seek targets before passing
 * them on. Subtitle calls go to simplePlayer through interface delegation, and the remaining
 * Player calls are forwarded to it unchanged. While the wrapped player is not active, the position
 * getters keep returning the last adjusted values rather than querying it.
 */
package com.comcast.helio.player

import androidx.media3.ui.CaptionStyleCompat
import com.comcast.helio.ads.insert.HelioAdsLoader
import com.comcast.helio.api.HelioVideoViewProvider
import com.comcast.helio.player.interfaces.Player
import com.comcast.helio.player.interfaces.SubtitlePlayer
import com.comcast.helio.player.model.SeekableTimeRange
import com.comcast.helio.player.wrappers.HelioSubtitleView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * This player represents how Helio performs Dynamic Ad Insertion, adjusting the positions
 *  reported by the wrapped [SimplePlayer] for the inserted ads.
 */
class InsertionDaiPlayer(
    videoViewProvider: HelioVideoViewProvider,
    private val simplePlayer: SimplePlayer,
    private val helioAdsLoader: HelioAdsLoader,
) : Player, SubtitlePlayer by simplePlayer {

    /**
     * Last ad-adjusted values, returned as they are while simplePlayer reports itself inactive.
     */
    private var storedContentPositionMs: Long = 0
    private var storedBufferedPositionMs: Long = 0

    /**
     * The main content view from the provider is attached at construction, so the wrapped player
     * has a surface before load is called.
     */
    init {
        simplePlayer.setVideoView(videoViewProvider.provideMainContentView())
    }

    /**
     * Example: a buffered position of 60_000 ms with an adjustment of 30_000 ms is stored and
     * returned as 90_000 ms.
     */
    override fun getBufferedPositionMs(): Long {
        if (simplePlayer.isPlayerActive()) {
            val adAdjustment = helioAdsLoader.getAdAdjustmentForBufferedPosition()
            storedBufferedPositionMs =  simplePlayer.getBufferedPositionMs() + adAdjustment
        }
        return storedBufferedPositionMs
    }

    override fun getCurrentLiveOffsetMs(): Long? {
        return simplePlayer.getCurrentLiveOffsetMs()
    }

    override fun getDefaultPositionMs(): Long {
        return simplePlayer.getDefaultPositionMs()
    }

    /**
     * Unlike the positions, the duration is not cached and is recomputed from both sources on
     * every call.
     */
    override fun getDurationMs(): Long {
        return simplePlayer.getDurationMs() + helioAdsLoader.getAdAdjustmentForDuration()
    }

    override fun getPlayWhenReady(): Boolean {
        return simplePlayer.getPlayWhenReady()
    }

    override fun getPlaybackState(): Int {
        return simplePlayer.getPlaybackState()
    }

    override fun getRenderedFramesCount(): Int {
        return simplePlayer.getRenderedFramesCount()
    }

    override fun getSeekableTimeRange(): SeekableTimeRange {
        return simplePlayer.getSeekableTimeRange()
    }

    override fun getVolume(): Float {
        return simplePlayer.getVolume()
    }

    override fun load() {
        simplePlayer.load()
    }

    override fun pause() {
        simplePlayer.pause()
    }

    override fun play() {
        simplePlayer.play()
    }
    
    override fun playbackPositionMs(): Long {
        if (simplePlayer.isPlayerActive()) {
            val adAdjustment = helioAdsLoader.getAdAdjustmentForPosition()
            storedContentPositionMs = simplePlayer.playbackPositionMs() + adAdjustment
        }
        return storedContentPositionMs
    }

    override fun refreshVideoView() {
        simplePlayer.refreshVideoView()
    }

    /**
     * The player is stopped before it is released, and the ads loader is released last.
     */
    override fun release() {
        simplePlayer.stop()
        simplePlayer.release()
        helioAdsLoader.release()
    }

    override fun retry(softRetry: Boolean) {
        simplePlayer.retry(softRetry)
    }

    /**
     * The target is converted by the ads loader at once on the calling thread, but the seek itself
     * runs later, so this returns before the player has moved.
     */
    override fun seekTo(timeMs: Long, exact: Boolean?) {
        val seekPosition = helioAdsLoader.getAdjustedSeekValueMs(timeMs)
        // The seek is posted to the playback looper and then run on the main dispatcher
        simplePlayer.postToPlaybackLooper {
            CoroutineScope(Dispatchers.Main).launch {
                simplePlayer.seekTo(seekPosition, exact)
            }
        }
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        simplePlayer.setPlayWhenReady(playWhenReady)
    }

    override fun setVolume(volume: Float) {
        simplePlayer.setVolume(volume)
    }

    override fun stop() {
        simplePlayer.stop()
    }

}
