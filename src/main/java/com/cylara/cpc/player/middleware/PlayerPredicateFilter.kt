/*
 * Gates every PlayerListener callback through a single predicate. Each override passes its own
 * method name as a string to the predicate and forwards the call, with its arguments unchanged, to
 * delegate only when the predicate returns true. Otherwise the event is dropped, with nothing
 * queued or retried. The predicate is evaluated anew on each call, so a stateful lambda can open
 * or close the gate at runtime. Impl is the concrete form for callers that need no further
 * overrides, while subclasses can override single callbacks and still use delegate and predicate.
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

abstract class PlayerPredicateFilter<T : PlayerListener> constructor(
    protected val delegate: T,
    protected val predicate: (method: String) -> Boolean,
) : PlayerMiddleware, PlayerListener {

    /**
     * Each string literal must match its method name exactly, because predicates compare against
     * these names; a mismatch would make a predicate's rule silently miss this callback.
     */
    override fun onMediaSourceLoadCanceled(canceled: MediaLoadCanceled) {
        if (predicate.invoke("onMediaSourceLoadCanceled")) {
            delegate.onMediaSourceLoadCanceled(canceled)
        }
    }

    override fun onMediaSourceLoadCompleted(completed: MediaLoadCompleted) {
        if (predicate.invoke("onMediaSourceLoadCompleted")) {
            delegate.onMediaSourceLoadCompleted(completed)
        }
    }

    override fun onMediaSourceLoadError(error: MediaLoadError) {
        if (predicate.invoke("onMediaSourceLoadError")) {
            delegate.onMediaSourceLoadError(error)
        }
    }

    override fun onMediaSourceLoadStarted(started: MediaLoadStarted) {
        if (predicate.invoke("onMediaSourceLoadStarted")) {
            delegate.onMediaSourceLoadStarted(started)
        }
    }

    override fun onPlayerAccessFailed(accessFailed: AccessFailed) {
        if (predicate.invoke("onPlayerAccessFailed")) {
            delegate.onPlayerAccessFailed(accessFailed)
        }
    }

    /**
     * onPlayerActionPause and onPlayerPause are separate names, so a predicate must name both to
     * block every pause callback.
     */
    override fun onPlayerActionPause() {
        if (predicate.invoke("onPlayerActionPause")) {
            delegate.onPlayerActionPause()
        }
    }

    override fun onPlayerActionResume() {
        if (predicate.invoke("onPlayerActionResume")) {
            delegate.onPlayerActionResume()
        }
    }

    /**
     * Only the method name reaches the predicate, not the argument, so buffering true and
     * buffering false cannot be filtered separately.
     */
    override fun onPlayerBufferingChanged(buffering: Boolean) {
        if (predicate.invoke("onPlayerBufferingChanged")) {
            delegate.onPlayerBufferingChanged(buffering)
        }
    }

    override fun onPlayerClosedCaptionsDisabled() {
        if (predicate.invoke("onPlayerClosedCaptionsDisabled")) {
            delegate.onPlayerClosedCaptionsDisabled()
        }
    }

    override fun onPlayerClosedCaptionsEnabled() {
        if (predicate.invoke("onPlayerClosedCaptionsEnabled")) {
            delegate.onPlayerClosedCaptionsEnabled()
        }
    }

    override fun onPlayerCollapse() {
        if (predicate.invoke("onPlayerCollapse")) {
            delegate.onPlayerCollapse()
        }
    }

    override fun onPlayerDownstreamFormatChanged(trackFormat: MediaFormat) {
        if (predicate.invoke("onPlayerDownstreamFormatChanged")) {
            delegate.onPlayerDownstreamFormatChanged(trackFormat)
        }
    }

    /**
     * When the predicate rejects this, the delegate never sees the error, so any cleanup the
     * delegate does on errors is skipped as well.
     */
    override fun onPlayerError(error: PlayerError) {
        if (predicate.invoke("onPlayerError")) {
            delegate.onPlayerError(error)
        }
    }

    override fun onPlayerExpand() {
        if (predicate.invoke("onPlayerExpand")) {
            delegate.onPlayerExpand()
        }
    }

    override fun onPlayerInitialized() {
        if (predicate.invoke("onPlayerInitialized")) {
            delegate.onPlayerInitialized()
        }
    }

    override fun onPlayerMediaError(mediaError: MediaError) {
        if (predicate.invoke("onPlayerMediaError")) {
            delegate.onPlayerMediaError(mediaError)
        }
    }

    override fun onPlayerMetadata(metadata: PlayerMetadata) {
        if (predicate.invoke("onPlayerMetadata")) {
            delegate.onPlayerMetadata(metadata)
        }
    }

    override fun onPlayerMinimize() {
        if (predicate.invoke("onPlayerMinimize")) {
            delegate.onPlayerMinimize()
        }
    }

    override fun onPlayerMute() {
        if (predicate.invoke("onPlayerMute")) {
            delegate.onPlayerMute()
        }
    }

    override fun onPlayerPause(paused: Boolean) {
        if (predicate.invoke("onPlayerPause")) {
            delegate.onPlayerPause(paused)
        }
    }

    /**
     * Both arguments are forwarded together; the predicate cannot inspect masterManifestUri or
     * media to decide.
     */
    override fun onPlayerPlay(masterManifestUri: String, media: Media) {
        if (predicate.invoke("onPlayerPlay")) {
            delegate.onPlayerPlay(masterManifestUri, media)
        }
    }

    override fun onPlayerPlayheadTick(
        playhead: Long,
        duration: Long,
        bufferedPosition: Long,
        bufferedDuration: Long,
    ) {
        // The predicate runs on every call, so for frequent ticks it should stay cheap.
        if (predicate.invoke("onPlayerPlayheadTick")) {
            delegate.onPlayerPlayheadTick(playhead, duration, bufferedPosition, bufferedDuration)
        }
    }

    override fun onPlayerPlayingChanged(playing: Boolean) {
        if (predicate.invoke("onPlayerPlayingChanged")) {
            delegate.onPlayerPlayingChanged(playing)
        }
    }

    override fun onPlayerRelease() {
        if (predicate.invoke("onPlayerRelease")) {
            delegate.onPlayerRelease()
        }
    }

    override fun onPlayerRenderedFirstFrame(timeInfo: TimeInfo) {
        if (predicate.invoke("onPlayerRenderedFirstFrame")) {
            delegate.onPlayerRenderedFirstFrame(timeInfo)
        }
    }

    override fun onPlayerResume(resumed: Boolean) {
        if (predicate.invoke("onPlayerResume")) {
            delegate.onPlayerResume(resumed)
        }
    }

    override fun onPlayerSeek(position: Float) {
        if (predicate.invoke("onPlayerSeek")) {
            delegate.onPlayerSeek(position)
        }
    }

    override fun onPlayerStartPlaying() {
        if (predicate.invoke("onPlayerStartPlaying")) {
            delegate.onPlayerStartPlaying()
        }
    }

    override fun onPlayerStop() {
        // Stop is filtered like any other event; if the predicate rejects it, the delegate gets no
        // signal to reset its state for this stop.
        if (predicate.invoke("onPlayerStop")) {
            delegate.onPlayerStop()
        }
    }

    override fun onPlayerTimelineChanged(manifest: Manifest) {
        if (predicate.invoke("onPlayerTimelineChanged")) {
            delegate.onPlayerTimelineChanged(manifest)
        }
    }

    override fun onPlayerTracksChanged(tracksChanged: PlayerTracksChanged) {
        if (predicate.invoke("onPlayerTracksChanged")) {
            delegate.onPlayerTracksChanged(tracksChanged)
        }
    }

    override fun onPlayerUnmute() {
        // Mute and unmute are filtered by different names, so { it != "onPlayerMute" } drops mutes
        // while unmutes still arrive.
        if (predicate.invoke("onPlayerUnmute")) {
            delegate.onPlayerUnmute()
        }
    }

    override fun onPlayerViewCreated() {
        if (predicate.invoke("onPlayerViewCreated")) {
            delegate.onPlayerViewCreated()
        }
    }

    override fun onPlayerVolumeChange(volume: Float) {
        if (predicate.invoke("onPlayerVolumeChange")) {
            delegate.onPlayerVolumeChange(volume)
        }
    }

    /**
     * Impl adds no behaviour of its own; it makes the abstract filter constructible directly, e.g.
     * PlayerPredicateFilter.Impl(listener) { it != "onPlayerSeek" } forwards everything except
     * seeks.
     */
    class Impl<T : PlayerListener>(
        delegate: T,
        predicate: (String) -> Boolean,
    ) : PlayerPredicateFilter<T>(delegate, predicate)
}
