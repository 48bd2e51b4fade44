/*
 * Forwards every controller call and stream to a delegate, while also watching the delegate's
 * streams through its own subscriptions. Errors other than PlayerSourceException are reported and
 * passed to onFailure along with this wrapper, which the pool uses to free players. Both
 * subscriptions are disposed only when the object is finalized.
 */
package app.player.controller

import app.logging.LogShortcuts
import com.brilelix.uicvideoplayer.model.PlayerSourceException
import com.brilelix.uicvideoplayer.ui.VideoPlayerUi
import media.MediaAsset

class PrioritizedControllerImpl(
    override val priority: Priority,
    private val delegate: PlayerController,
    val onFailure: (PrioritizedController) -> Unit
) : PrioritizedController() {

    /**
     * Keeps the state stream subscribed for the wrapper's lifetime; delegate is a constructor
     * property, so it is already set when these initializers run.
     */
    private val stateSubscription = assetStates.subscribe {}

    private val errorSubscription = playerError.subscribe { throwable ->
        if (throwable !is PlayerSourceException) {
            "[PlayerControllerPool.listenPlayerError] controller: $this".let {
                ControllerErrorException(
                    it,
                    throwable
                )
            }.let {
                LogShortcuts.report(it)
            }
            onFailure(this)
        }
    }

    override val assetStates
        get() = delegate.assetStates

    override fun release() {
        delegate.release()
    }

    override fun load(asset: MediaAsset) {
        delegate.load(asset)
    }

    override fun preload(asset: MediaAsset) {
        delegate.preload(asset)
    }

    override fun unload(asset: MediaAsset) {
        delegate.unload(asset)
    }

    override fun clear(asset: MediaAsset) {
        delegate.clear(asset)
    }

    protected fun finalize() {
        stateSubscription.dispose()
        errorSubscription.dispose()
    }

    override val contentDuration
        get() = delegate.contentDuration

    override val playbackPosition
        get() = delegate.playbackPosition

    override val playerError
        get() = delegate.playerError

    override fun setVideoView(videoView: VideoPlayerUi) {
        delegate.setVideoView(videoView)
    }

    override fun pause() {
        delegate.pause()
    }

    override fun resume() {
        delegate.resume()
    }

    override fun seekTo(position: Long) {
        delegate.seekTo(position)
    }

    override fun setVolume(volume: Float) {
        delegate.setVolume(volume)
    }

    override fun stop() {
        delegate.stop()
    }

    override fun toString(): String {
        return "PrioritizedControllerImpl(priority=$priority)"
    }
}
