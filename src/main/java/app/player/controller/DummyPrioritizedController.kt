/*
 * No-op controller the pool hands out when a real one cannot be built. Its streams never emit,
 * never complete and never error, and every command is ignored, so callers need no null checks.
 */
package app.player.controller

import com.brilelix.uicvideoplayer.model.PlayerException
import com.brilelix.uicvideoplayer.ui.VideoPlayerUi
import io.reactivex.Flowable
import media.MediaAsset
import media.PlaybackState2

class DummyPrioritizedController(
    override val priority: Priority
) : PrioritizedController() {

    /**
     * Flowable.never keeps subscribers attached without any event, unlike empty, which would
     * complete at once.
     */
    override val assetStates = Flowable.never<PlaybackState2>()
    override val playbackPosition = Flowable.never<Long>()
    override val contentDuration = Flowable.never<Long>()
    override val playerError = Flowable.never<PlayerException>()

    override fun release() {}

    override fun load(asset: MediaAsset) {}

    override fun preload(asset: MediaAsset) {}

    override fun unload(asset: MediaAsset) {}

    override fun clear(asset: MediaAsset) {}

    override fun setVideoView(videoView: VideoPlayerUi) {}

    override fun pause() {}

    override fun resume() {}

    override fun seekTo(position: Long) {}

    override fun setVolume(volume: Float) {}

    override fun stop() {}

    override fun toString(): String {
        return "PrioritizedControllerDummy(priority=$priority)"
    }
}
