/*
 * Broadcasts player events to a mutable list of listeners of type T, wrapping each dispatch in a
 * helper that logs any exception thrown by a listener. Buffering and playing-state changes are
 * also fed to an action detector built around this object. The detector reports back through
 * onPlayerAction, where RESUME and PAUSE become onPlayerActionResume and onPlayerActionPause
 * broadcasts and every other action is dropped. Every broadcast reads the same list that
 * addListener and removeListener change, so a listener added or removed is seen by the next event.
 */
package com.cylara.cpc.player

import com.cylara.cpc.player.action.PlayerActionDetector
import com.cylara.cpc.player.action.PlayerActionDetectorImpl
import com.cylara.cpc.player.manifest.Manifest
import app.logging.Log2
import util.forEachSafely

/**
 * Abstract, so a concrete subclass supplies T and the starting listeners. The class is both the
 * event source for its listeners and the callback target of its own action detector.
 */
abstract class PlayerListeners<T : PlayerListener>(listeners: Array<T>) : PlayerListener, PlayerActionDetector.Listener {
    /**
     * The constructor array is copied into an ArrayList, so adding or removing listeners never
     * writes into the caller's array. Duplicates are allowed: a listener added twice receives each
     * event twice, and one removeListener call drops only one copy.
     */
    protected val listeners = ArrayList(listeners.asList())
    /**
     * The detector gets this as its listener while this class is still being constructed, so its
     * actions route back into onPlayerAction below.
     */
    private val actionDetector: PlayerActionDetector = PlayerActionDetectorImpl(this)

    /**
     * Add a player listener to the list of player listeners
     */
    fun addListener(listener: T) = listeners.add(listener)

    /**
     * Remove the first occurrence of the specified element from this list if the element exists within the list.
     *
     * @param listener - the player listener to remove
     *
     * @return true if the element has been successfully removed, or false if it does not exist in the list
     */
    fun removeListener(listener: T) = listeners.remove(listener)

    /**
     * Runs the action for every listener, logging a failure instead of letting it propagate.
     */
    private fun forEachSafely(iterable: Iterable<T>, action: (T) -> Unit) = iterable.forEachSafely(action) { _, e ->
        Log2.error("PlayerListeners", e, "[forEachSafely] failed: %s", e)
    }

    /**
     * Only RESUME and PAUSE from the detector are forwarded. Any other PlayerAction value is
     * ignored without logging.
     */
    override fun onPlayerAction(action: PlayerActionDetector.PlayerAction) {
        when (action) {
            PlayerActionDetector.PlayerAction.RESUME -> onPlayerActionResume()
            PlayerActionDetector.PlayerAction.PAUSE -> onPlayerActionPause()
            else -> {
                // ignored
            }
        }
    }

    override fun onMediaSourceLoadCanceled(canceled: MediaLoadCanceled) = forEachSafely(listeners) { listener -> listener.onMediaSourceLoadCanceled(canceled) }

    override fun onMediaSourceLoadCompleted(completed: MediaLoadCompleted) = forEachSafely(listeners) { listener -> listener.onMediaSourceLoadCompleted(completed) }

    override fun onMediaSourceLoadError(error: MediaLoadError) = forEachSafely(listeners) { listener -> listener.onMediaSourceLoadError(error) }

    override fun onMediaSourceLoadStarted(started: MediaLoadStarted) = forEachSafely(listeners) { listener -> listener.onMediaSourceLoadStarted(started) }

    override fun onPlayerAccessFailed(accessFailed: AccessFailed) = forEachSafely(listeners) { listener -> listener.onPlayerAccessFailed(accessFailed) }

    override fun onPlayerActionPause() = forEachSafely(listeners) { listener -> listener.onPlayerActionPause() }

    override fun onPlayerActionResume() = forEachSafely(listeners) { listener -> listener.onPlayerActionResume() }

    /**
     * The detector is updated before the listeners are told. A listener that throws here therefore
     * cannot stop the detector from seeing the change, because the listener dispatch happens
     * afterwards inside the logging wrapper.
     */
    override fun onPlayerBufferingChanged(isBuffering: Boolean) {
        actionDetector.onPlayerBufferingChanged(isBuffering)
        return forEachSafely(listeners) { listener -> listener.onPlayerBufferingChanged(isBuffering) }
    }

    override fun onPlayerClosedCaptionsDisabled() = forEachSafely(listeners) { listener -> listener.onPlayerClosedCaptionsDisabled() }

    override fun onPlayerClosedCaptionsEnabled() = forEachSafely(listeners) { listener -> listener.onPlayerClosedCaptionsEnabled() }

    override fun onPlayerCollapse() = forEachSafely(listeners) { listener -> listener.onPlayerCollapse() }

    override fun onPlayerDownstreamFormatChanged(trackFormat: MediaFormat) = forEachSafely(listeners) { listener -> listener.onPlayerDownstreamFormatChanged(trackFormat) }

    override fun onPlayerError(error: PlayerError) = forEachSafely(listeners) { listener -> listener.onPlayerError(error) }

    override fun onPlayerExpand() = forEachSafely(listeners) { listener -> listener.onPlayerExpand() }

    override fun onPlayerInitialized() = forEachSafely(listeners) { listener -> listener.onPlayerInitialized() }

    override fun onPlayerMediaError(mediaError: MediaError) = forEachSafely(listeners) { listener -> listener.onPlayerMediaError(mediaError) }

    override fun onPlayerMetadata(metadata: PlayerMetadata) = forEachSafely(listeners) { listener -> listener.onPlayerMetadata(metadata) }

    override fun onPlayerMinimize() = forEachSafely(listeners) { listener -> listener.onPlayerMinimize() }

    /**
     * From here on, each method passes a prebuilt closure value instead of an inline lambda.
     * Events without arguments reuse one named object. Events with arguments construct a new
     * closure that holds their values.
     */
    override fun onPlayerMute() = forEachSafely(listeners, PlayerListenersOnPlayerMuteClosure)

    override fun onPlayerPause(isAutoPlay: Boolean) = forEachSafely(listeners, PlayerListenersOnPlayerPauseClosure(isAutoPlay))

    override fun onPlayerPlay(masterManifestUri: String, media: Media) = forEachSafely(listeners, PlayerListenersOnPlayerPlayClosure(masterManifestUri, media))

    /**
     * All four Long values from one tick are captured together in a single closure. Every listener
     * receiving that tick sees the same duration, current position and buffered position.
     */
    override fun onPlayerPlayheadTick(
        eventCreated: Long,
        duration: Long,
        currentPosition: Long,
        bufferedPosition: Long
    ) = forEachSafely(listeners, PlayerListenersOnPlayerPlayheadTickClosure(eventCreated, duration, currentPosition, bufferedPosition))

    /**
     * This mirrors onPlayerBufferingChanged. The detector sees the new playing state first, and
     * then the closure carries isPlaying to each listener.
     */
    override fun onPlayerPlayingChanged(isPlaying: Boolean) {
        actionDetector.onPlayerPlayingChanged(isPlaying)
        return forEachSafely(listeners, PlayerListenersOnPlayerPlayingChangedClosure(isPlaying))
    }

    override fun onPlayerRelease() = forEachSafely(listeners, PlayerListenersOnPlayerReleaseClosure)

    override fun onPlayerRenderedFirstFrame(timeInfo: TimeInfo) = forEachSafely(listeners, PlayerListenersOnPlayerRenderedFirstFrameClosure(timeInfo))

    override fun onPlayerResume(isAutoPlay: Boolean) = forEachSafely(listeners, PlayerListenersOnPlayerResumeClosure(isAutoPlay))

    /**
     * A new closure is built on every seek to carry the scrub value. No range check is applied to
     * scrub here.
     */
    override fun onPlayerSeek(scrub: Float) = forEachSafely(listeners, PlayerListenersOnPlayerSeekClosure(scrub))

    override fun onPlayerStartPlaying() = forEachSafely(listeners, PlayerListenersOnPlayerStartPlayingClosure)

    override fun onPlayerStop() = forEachSafely(listeners, PlayerListenersOnPlayerStopClosure)

    override fun onPlayerTimelineChanged(manifest: Manifest) = forEachSafely(listeners, PlayerListenersOnPlayerTimelineChangedClosure(manifest))

    override fun onPlayerTracksChanged(tracksChanged: PlayerTracksChanged) = forEachSafely(listeners, PlayerListenersOnPlayerTracksChangedClosure(tracksChanged))

    override fun onPlayerUnmute() = forEachSafely(listeners, PlayerListenersOnPlayerUnmuteClosure)

    override fun onPlayerViewCreated() = forEachSafely(listeners, PlayerListenersOnPlayerViewCreatedClosure)

    /**
     * The volume is passed through unchanged. No clamping or validation happens before it reaches
     * the listeners.
     */
    override fun onPlayerVolumeChange(volume: Float) = forEachSafely(listeners, PlayerListenersOnPlayerVolumeChangeClosure(volume))
}
