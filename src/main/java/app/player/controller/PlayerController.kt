/*
 * Contract shared by the real player wrapper, the priority wrapper and the no-op dummy: asset
 * commands, transport controls and Flowable streams of state, position, duration and errors.
 */
package app.player.controller

import com.brilelix.uicvideoplayer.model.PlayerException
import com.brilelix.uicvideoplayer.ui.VideoPlayerUi
import io.reactivex.Flowable
import media.MediaAsset
import media.PlaybackState2

interface PlayerController {

    val assetStates: Flowable<PlaybackState2>

    fun release()
    fun load(asset: MediaAsset)
    fun preload(asset: MediaAsset)
    fun unload(asset: MediaAsset)
    fun clear(asset: MediaAsset)

    val playbackPosition: Flowable<Long>
    val contentDuration: Flowable<Long>
    val playerError: Flowable<PlayerException>

    fun setVideoView(videoView: VideoPlayerUi)
    fun pause()
    fun resume()
    fun seekTo(position: Long)
    fun setVolume(volume: Float)
    fun stop()
}
