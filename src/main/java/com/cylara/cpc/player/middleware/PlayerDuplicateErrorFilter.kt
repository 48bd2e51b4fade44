/*
 * Wraps a delegate listener and forwards every event to it, except source errors whose URI equals
 * the last one that failed, which are swallowed. One FailedUri instance holds that URI and is
 * shared by both error paths. So a media load error for a URI also silences a later player source
 * error for the same URI, and the reverse. The memory is cleared only by a completed media load or
 * by playing becoming true, and other events pass through without touching it. For example, an
 * error on A is dispatched, a second error on A is swallowed, a load completes, and a third error
 * on A is dispatched again.
 */
package com.cylara.cpc.player.middleware

import app.logging.Log2
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.upstream.HttpDataSource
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
 * [PlayerMiddleware] player event filter - don't send player errors
 * when they are associated with the same URI as the last failure.
 *
 * - when a [completed][onMediaSourceLoadCompleted] event arrives it is
 * safe to clear the memory entry;
 * - when [playing][onPlayerPlayingChanged] has been updated to true,
 * the memory state is also [dropped][FailedUri.drop].
 */
internal abstract class PlayerDuplicateErrorFilter<T : PlayerListener>(private val delegate: T)
    : PlayerMiddleware, PlayerListener {

    /**
     * Holds the last dispatched failing URI. It starts empty, which behaves the same as a freshly
     * dropped state.
     */
    private val failedUri = FailedUri()

    /**
     * Cancellation leaves the remembered URI in place, so a retry that fails on the same URI is
     * still swallowed.
     */
    override fun onMediaSourceLoadCanceled(canceled: MediaLoadCanceled) {
        delegate.onMediaSourceLoadCanceled(canceled)
    }

    override fun onMediaSourceLoadCompleted(completed: MediaLoadCompleted) {
        // drop returns true only when a URI was actually remembered, so the warning appears once
        // per cleared failure, not on every completed load.
        if (failedUri.drop()) {
            Log2.warn("PlayerDupErrorFilter", "[onMediaSourceLoadCompleted] drop error (completed: %s)", completed)
        }
        delegate.onMediaSourceLoadCompleted(completed)
    }

    override fun onMediaSourceLoadError(error: MediaLoadError) {
        // A missing uri becomes the empty string. FailedUri also starts and drops to the empty
        // string, so a null-uri error is dispatched only while a non-empty URI is remembered.
        val uri = error.uri ?: ""

        // If the player dispatches the same uri then it is dropped out at this point.
        if (failedUri.fail(uri)) {
            // fail has already recorded the URI at this point, so logging and forwarding happen
            // only for the first error per URI.
            Log2.info("PlayerDupErrorFilter", "[onMediaSourceLoadError] dispatch error: %s", error)
            delegate.onMediaSourceLoadError(error)
        }
    }

    override fun onMediaSourceLoadStarted(started: MediaLoadStarted) {
        delegate.onMediaSourceLoadStarted(started)
    }

    override fun onPlayerAccessFailed(accessFailed: AccessFailed) {
        delegate.onPlayerAccessFailed(accessFailed)
    }

    override fun onPlayerActionPause() {
        delegate.onPlayerActionPause()
    }

    override fun onPlayerActionResume() {
        delegate.onPlayerActionResume()
    }

    override fun onPlayerBufferingChanged(isBuffering: Boolean) {
        delegate.onPlayerBufferingChanged(isBuffering)
    }

    override fun onPlayerClosedCaptionsDisabled() {
        delegate.onPlayerClosedCaptionsDisabled()
    }

    override fun onPlayerClosedCaptionsEnabled() {
        delegate.onPlayerClosedCaptionsEnabled()
    }

    override fun onPlayerCollapse() {
        delegate.onPlayerCollapse()
    }

    override fun onPlayerDownstreamFormatChanged(trackFormat: MediaFormat) {
        delegate.onPlayerDownstreamFormatChanged(trackFormat)
    }

    override fun onPlayerError(error: PlayerError) {
        // @see PlayerDuplicateErrorFilter
        // here we can filter only player source errors (uri tracking)
        // and dispatch other errors instantly.
        val cause = error.cause
        // The type is checked first because ExoPlaybackException.sourceException throws
        // IllegalStateException for any type other than TYPE_SOURCE.
        val canDispatch = if (cause is ExoPlaybackException && cause.type == ExoPlaybackException.TYPE_SOURCE) {
            when (val suppressed = cause.sourceException) {
                is HttpDataSource.HttpDataSourceException -> {
                    // Only HTTP data source failures carry a DataSpec URI to compare. For them,
                    // the result of fail both decides dispatch and updates the shared memory in
                    // the same call.
                    val uri = suppressed.dataSpec?.uri?.toString() ?: ""

                    // If the player dispatches the same uri then it is dropped out at this point.
                    failedUri.fail(uri)
                }
                else -> true
            }
        } else {
            // Errors that are not source errors, or whose source exception is not an HTTP one,
            // never touch the memory and are always forwarded.
            true
        }

        if (canDispatch) {
            Log2.info("PlayerDupErrorFilter", "[onPlayerError] dispatch error: %s", error)
            delegate.onPlayerError(error)
        }
    }

    override fun onPlayerExpand() {
        delegate.onPlayerExpand()
    }

    override fun onPlayerInitialized() {
        delegate.onPlayerInitialized()
    }

    override fun onPlayerMediaError(mediaError: MediaError) {
        delegate.onPlayerMediaError(mediaError)
    }

    override fun onPlayerMetadata(metadata: PlayerMetadata) {
        delegate.onPlayerMetadata(metadata)
    }

    override fun onPlayerMinimize() {
        delegate.onPlayerMinimize()
    }

    override fun onPlayerMute() {
        delegate.onPlayerMute()
    }

    override fun onPlayerPause(isBackground: Boolean) {
        delegate.onPlayerPause(isBackground)
    }

    override fun onPlayerPlay(masterManifestUri: String, media: Media) {
        delegate.onPlayerPlay(masterManifestUri, media)
    }

    override fun onPlayerPlayheadTick(
        playheadStartTimeInMs: Long,
        elapsedPlayheadTimeMs: Long,
        currentPlayheadTimeInMs: Long,
        currentUnixTimeInMs: Long
    ) {
        delegate.onPlayerPlayheadTick(playheadStartTimeInMs, elapsedPlayheadTimeMs, currentPlayheadTimeInMs, currentUnixTimeInMs)
    }

    /**
     * Because of the short-circuit, drop runs only when playing becomes true, and it runs before
     * the delegate hears the event.
     */
    override fun onPlayerPlayingChanged(isPlaying: Boolean) {
        // @see PlayerDuplicateErrorFilter
        // Playing again, so allow to fail on the same uri again.
        if (isPlaying && failedUri.drop()) {
            Log2.warn("PlayerDupErrorFilter", "[onPlayerPlayingChanged] drop error (isPlaying: %s)", isPlaying)
        }
        delegate.onPlayerPlayingChanged(isPlaying)
    }

    /**
     * Release, like stop and seek, forwards without clearing the memory, so a failed URI stays
     * remembered until a load completes or playback resumes.
     */
    override fun onPlayerRelease() {
        delegate.onPlayerRelease()
    }

    override fun onPlayerRenderedFirstFrame(timeInfo: TimeInfo) {
        delegate.onPlayerRenderedFirstFrame(timeInfo)
    }

    override fun onPlayerResume(fromBackground: Boolean) {
        delegate.onPlayerResume(fromBackground)
    }

    override fun onPlayerSeek(time: Float) {
        delegate.onPlayerSeek(time)
    }

    override fun onPlayerStartPlaying() {
        delegate.onPlayerStartPlaying()
    }

    override fun onPlayerStop() {
        delegate.onPlayerStop()
    }

    override fun onPlayerTimelineChanged(manifest: Manifest) {
        delegate.onPlayerTimelineChanged(manifest)
    }

    override fun onPlayerTracksChanged(tracksChanged: PlayerTracksChanged) {
        delegate.onPlayerTracksChanged(tracksChanged)
    }

    override fun onPlayerUnmute() {
        delegate.onPlayerUnmute()
    }

    override fun onPlayerViewCreated() {
        delegate.onPlayerViewCreated()
    }

    override fun onPlayerVolumeChange(volume: Float) {
        delegate.onPlayerVolumeChange(volume)
    }
}
