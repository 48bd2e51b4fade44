/*
 * Wraps a SessionControllerInternal so that every member forwards to it until shutdown, and
 * afterwards does nothing and returns a default value. Each member goes through currentSession(),
 * which logs an IllegalStateException when the delegate is gone and then returns the nullable
 * delegate. The safe-call and elvis fallbacks then supply 0, 0f or false. Only shutdown() clears
 * the delegate, so every call made after it becomes a logged no-op.
 */
package app.player.session

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.sdk.cvcue.CvCue
import com.sky.core.player.sdk.cvcue.CvCueListener
import com.sky.core.player.sdk.sessionController.SessionControllerInternal
import logging.Logger

/**
 *  Provides guarded access to an underlying SessionControllerInternal, which nullifies itself after
 *  shutdown() is invoked. An error with a stackTrace is logged whenever a method is called after
 *  shutdown.
 */
internal class GuardedSessionController(sessionController: SessionControllerInternal) : SessionControllerInternal {
    /**
     * Null means shutdown has run; it never becomes non-null again because only shutdown() writes
     * to it.
     */
    private var delegate: SessionControllerInternal? = sessionController

    /**
     * Only logs and never throws, so the caller carries on and falls back to its default.
     */
    private fun landGuard() {
        if (delegate == null) {
            val ex = IllegalStateException("SessionController has been shutdown and method is now noop")
            Logger.error("SessionController", ex)
        }
    }

    private fun currentSession(): SessionControllerInternal? {
        landGuard()
        return delegate
    }

    override fun seekTo(position: Long, exact: Boolean, callback: ((List<AdBreakData>) -> Unit)?) {
        currentSession()?.seekTo(position, exact, callback)
    }

    override fun disableSubtitles() {
        currentSession()?.disableSubtitles()
    }

    /**
     * After shutdown this reads 0 rather than the last known position.
     */
    override val currentPosition: Long
        get() = currentSession()?.currentPosition ?: 0

    override var volume: Float
        get() = currentSession()?.volume ?: 0f
        set(volume) {
            // After shutdown the assignment is dropped, and the getter then reports 0f.
            currentSession()?.volume = volume
        }

    override fun mute(muted: Boolean) {
        currentSession()?.mute(muted)
    }

    override fun pause() {
        currentSession()?.pause()
    }

    override fun play() {
        currentSession()?.play()
    }

    override fun registerCue(cvCue: CvCue): Boolean {
        return currentSession()?.registerCue(cvCue) ?: false
    }

    override fun resume() {
        currentSession()?.resume()
    }

    override fun seekToLive() {
        currentSession()?.seekToLive()
    }

    override fun selectAudio(index: Int) {
        currentSession()?.selectAudio(index)
    }

    override fun selectSubtitle(index: Int) {
        currentSession()?.selectSubtitle(index)
    }

    override fun setCvCueListener(cvCueListener: CvCueListener) {
        currentSession()?.setCvCueListener(cvCueListener)
    }

    override fun shutdown() {
        currentSession()?.shutdown()
        // Cleared after forwarding, so the wrapped shutdown() still runs once; a second call
        // forwards nothing and only logs the error.
        delegate = null
    }

    override fun stop() {
        currentSession()?.stop()
    }

    override fun unregisterCue(cvCueId: String): Boolean {
        return currentSession()?.unregisterCue(cvCueId) ?: false
    }

    override fun updateAssetMetadata(metadata: AssetMetadata) {
        currentSession()?.updateAssetMetadata(metadata)
    }
}
