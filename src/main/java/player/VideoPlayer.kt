/*
 * Defines the playback contract: callers attach a view, prepare or play an HLS, progressive or
 * looping asset, then pause, resume, seek or set volume, and observe state, duration, position and
 * errors as Flowables until release.
 */
package player

import com.brilelix.uicvideoplayer.model.PlayerException
import com.brilelix.uicvideoplayer.ui.VideoPlayerUi
import media.MediaAsset
import io.reactivex.Flowable
import media.PlaybackState2

interface VideoPlayer {

    fun attachPlayerView(playerView: VideoPlayerUi)

    fun prepareHls(asset: MediaAsset)

    fun playHls(asset: MediaAsset)

    fun prepareProgressive(asset: MediaAsset)

    fun prepareLooping(asset: MediaAsset)

    fun pause()

    fun resume()

    fun seekTo(position: Long)

    fun setVolume(volume: Float)

    val stateFlowable: Flowable<PlaybackState2>

    val durationFlowable: Flowable<Long>

    val positionFlowable: Flowable<Long>

    val playerError: Flowable<PlayerException>

    fun stop()

    fun release()
}
