/*
 * Wraps a listener of type T and relays each player callback to it one-for-one, with the arguments
 * unchanged, while a shared stop flag lets subclasses mute the whole stream. Every override
 * funnels through ensureOngoing, which reads playerStopped at the moment of each call. Events
 * raised while the flag is true are therefore dropped rather than queued or replayed later.
 * Subclasses decide when the flag flips; this base class never changes it.
 */
package com.cylara.cpc.player.middleware

import com.cylara.cpc.player.AccessFailed
import com.cylara.cpc.player.Media
import com.cylara.cpc.player.MediaError
import com.cylara.cpc.player.MediaFormat
import com.cylara.cpc.player.MediaLoadCanceled
import com.cylara.cpc.player.MediaLoadCompleted
import com.cylara.cpc.player.MediaLoadError
import com.cylara.cpc.player.MediaLoadStarted
import com.cylara.cpc.player.PlayerError
import com.cylara.cpc.player.PlayerListener
import com.cylara.cpc.player.PlayerMetadata
import com.cylara.cpc.player.PlayerTracksChanged
import com.cylara.cpc.player.TimeInfo
import com.cylara.cpc.player.manifest.Manifest

/**
 *  Routes every incoming [PlayerListener] callback through [ensureOngoing], which
 *  invokes the matching callback on the [delegate] unless the player has stopped.
 */
abstract class PlayerStateFilter<T : PlayerListener>(private val delegate: T) : PlayerMiddleware,
    PlayerListener {
    /**
     * Only subclasses can set it; while it is true, forwarding below is skipped.
     */
    protected var playerStopped = false

    /**
     * Executes the [action] function on the [delegate] unless [playerStopped] is set.
     */
    protected fun ensureOngoing(action: T.() -> Unit) {
        // Runs the action on the delegate on the calling thread while playerStopped is false.
        // Exceptions thrown by the delegate propagate to whoever invoked the
        // callback.
        if (!playerStopped) {
            // The lambda's receiver is supplied here, so a body such as { onPlayerMute() } runs as
            // delegate.onPlayerMute(). The innermost receiver wins name resolution, which keeps
            // the overrides below from calling themselves.
            action.invoke(delegate)
        }
    }

    // region PlayerListener
    override fun onMediaSourceLoadCanceled(canceled: MediaLoadCanceled) {
        // Each override has this shape: pass the same arguments to the delegate's method of the
        // same name, or do nothing when stopped. A newly added callback needs the same one-line
        // wrapper to be gated like the rest.
        ensureOngoing { onMediaSourceLoadCanceled(canceled) }
    }

    override fun onMediaSourceLoadCompleted(completed: MediaLoadCompleted) {
        ensureOngoing { onMediaSourceLoadCompleted(completed) }
    }

    override fun onMediaSourceLoadError(error: MediaLoadError) {
        ensureOngoing { onMediaSourceLoadError(error) }
    }

    override fun onMediaSourceLoadStarted(started: MediaLoadStarted) {
        ensureOngoing { onMediaSourceLoadStarted(started) }
    }

    override fun onPlayerAccessFailed(accessFailed: AccessFailed) {
        ensureOngoing { onPlayerAccessFailed(accessFailed) }
    }

    override fun onPlayerActionPause() {
        ensureOngoing { onPlayerActionPause() }
    }

    override fun onPlayerActionResume() {
        ensureOngoing { onPlayerActionResume() }
    }

    override fun onPlayerBufferingChanged(isBuffering: Boolean) {
        ensureOngoing { onPlayerBufferingChanged(isBuffering) }
    }

    override fun onPlayerClosedCaptionsDisabled() {
        ensureOngoing { onPlayerClosedCaptionsDisabled() }
    }

    override fun onPlayerClosedCaptionsEnabled() {
        ensureOngoing { onPlayerClosedCaptionsEnabled() }
    }

    override fun onPlayerCollapse() {
        ensureOngoing { onPlayerCollapse() }
    }

    override fun onPlayerDownstreamFormatChanged(trackFormat: MediaFormat) {
        ensureOngoing { onPlayerDownstreamFormatChanged(trackFormat) }
    }

    /**
     * Errors are dropped too while stopped; nothing here logs or records them.
     */
    override fun onPlayerError(error: PlayerError) {
        ensureOngoing { onPlayerError(error) }
    }

    override fun onPlayerExpand() {
        ensureOngoing { onPlayerExpand() }
    }

    override fun onPlayerInitialized() {
        ensureOngoing { onPlayerInitialized() }
    }

    override fun onPlayerMediaError(mediaError: MediaError) {
        ensureOngoing { onPlayerMediaError(mediaError) }
    }

    override fun onPlayerMetadata(metadata: PlayerMetadata) {
        ensureOngoing { onPlayerMetadata(metadata) }
    }

    override fun onPlayerMinimize() {
        ensureOngoing { onPlayerMinimize() }
    }

    override fun onPlayerMute() {
        ensureOngoing { onPlayerMute() }
    }

    override fun onPlayerPause(paused: Boolean) {
        ensureOngoing { onPlayerPause(paused) }
    }

    override fun onPlayerPlay(masterManifestUri: String, media: Media) {
        ensureOngoing { onPlayerPlay(masterManifestUri, media) }
    }

    override fun onPlayerPlayheadTick(
        position: Long,
        bufferPosition: Long,
        duration: Long,
        timestamp: Long,
    ) {
        // All four Long values reach the delegate unchanged and in the same order, with no
        // clamping or unit conversion. A tick that arrives after the stop flag is set is simply
        // discarded.
        ensureOngoing { onPlayerPlayheadTick(position, bufferPosition, duration, timestamp) }
    }

    override fun onPlayerPlayingChanged(playing: Boolean) {
        ensureOngoing { onPlayerPlayingChanged(playing) }
    }

    override fun onPlayerRelease() {
        // Release is gated like everything else: if a subclass sets playerStopped before this
        // runs, the delegate never hears about the release.
        ensureOngoing { onPlayerRelease() }
    }

    override fun onPlayerRenderedFirstFrame(timeInfo: TimeInfo) {
        ensureOngoing { onPlayerRenderedFirstFrame(timeInfo) }
    }

    override fun onPlayerResume(resumed: Boolean) {
        ensureOngoing { onPlayerResume(resumed) }
    }

    override fun onPlayerSeek(position: Float) {
        ensureOngoing { onPlayerSeek(position) }
    }

    override fun onPlayerStartPlaying() {
        ensureOngoing { onPlayerStartPlaying() }
    }

    override fun onPlayerStop() {
        // Stop is gated the same way, so setting the flag on the way in suppresses this very
        // notification. A subclass that wants the delegate told must forward first and flip the
        // flag afterwards.
        ensureOngoing { onPlayerStop() }
    }

    override fun onPlayerTimelineChanged(manifest: Manifest) {
        ensureOngoing { onPlayerTimelineChanged(manifest) }
    }

    override fun onPlayerTracksChanged(tracksChanged: PlayerTracksChanged) {
        ensureOngoing { onPlayerTracksChanged(tracksChanged) }
    }

    override fun onPlayerUnmute() {
        ensureOngoing { onPlayerUnmute() }
    }

    override fun onPlayerViewCreated() {
        ensureOngoing { onPlayerViewCreated() }
    }

    override fun onPlayerVolumeChange(volume: Float) {
        ensureOngoing { onPlayerVolumeChange(volume) }
    }
    // endregion
}
