/*
 * Wraps a delegate listener and, for each callback, writes a verbose log line under the
 * PlayerEventLogger tag before forwarding the same arguments unchanged. It keeps no state and
 * filters nothing, so the delegate sees exactly the event stream this class receives, in the same
 * order. Each log message starts with the method name in square brackets, followed by name: value
 * pairs for the arguments or the words no args. Values fill %s placeholders, so the log shows
 * whatever string formatting yields for each argument.
 */
package com.cylara.cpc.player.middleware

import app.logging.Log2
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
 * [PlayerMiddleware] that logs every player event and forwards it to the delegate.
 */
internal abstract class PlayerEventLogger<T : PlayerListener>(private val delegate: T)
    : PlayerMiddleware, PlayerListener {

    /**
     * Logging comes before forwarding in every method, so the event is in the log even if the
     * delegate throws.
     */
    override fun onMediaSourceLoadCanceled(canceled: MediaLoadCanceled) {
        Log2.verbose("PlayerEventLogger", "[onMediaSourceLoadCanceled] canceled: %s", canceled)
        delegate.onMediaSourceLoadCanceled(canceled)
    }

    override fun onMediaSourceLoadCompleted(completed: MediaLoadCompleted) {
        Log2.verbose("PlayerEventLogger", "[onMediaSourceLoadCompleted] completed: %s", completed)
        delegate.onMediaSourceLoadCompleted(completed)
    }

    /**
     * Load errors are logged and passed on with no deduplication, and the error's uri is not
     * inspected here.
     */
    override fun onMediaSourceLoadError(error: MediaLoadError) {
        Log2.verbose("PlayerEventLogger", "[onMediaSourceLoadError] error: %s", error)
        delegate.onMediaSourceLoadError(error)
    }

    override fun onMediaSourceLoadStarted(started: MediaLoadStarted) {
        Log2.verbose("PlayerEventLogger", "[onMediaSourceLoadStarted] started: %s", started)
        delegate.onMediaSourceLoadStarted(started)
    }

    override fun onPlayerAccessFailed(accessFailed: AccessFailed) {
        Log2.verbose("PlayerEventLogger", "[onPlayerAccessFailed] accessFailed: %s", accessFailed)
        delegate.onPlayerAccessFailed(accessFailed)
    }

    /**
     * Callbacks without parameters log the literal text no args, so every line keeps the same
     * shape.
     */
    override fun onPlayerActionPause() {
        Log2.verbose("PlayerEventLogger", "[onPlayerActionPause] no args")
        delegate.onPlayerActionPause()
    }

    override fun onPlayerActionResume() {
        Log2.verbose("PlayerEventLogger", "[onPlayerActionResume] no args")
        delegate.onPlayerActionResume()
    }

    /**
     * Both true and false are logged and forwarded alike, so each buffering toggle produces its
     * own line.
     */
    override fun onPlayerBufferingChanged(isBuffering: Boolean) {
        Log2.verbose("PlayerEventLogger", "[onPlayerBufferingChanged] isBuffering: %s", isBuffering)
        delegate.onPlayerBufferingChanged(isBuffering)
    }

    override fun onPlayerClosedCaptionsDisabled() {
        Log2.verbose("PlayerEventLogger", "[onPlayerClosedCaptionsDisabled] no args")
        delegate.onPlayerClosedCaptionsDisabled()
    }

    override fun onPlayerClosedCaptionsEnabled() {
        Log2.verbose("PlayerEventLogger", "[onPlayerClosedCaptionsEnabled] no args")
        delegate.onPlayerClosedCaptionsEnabled()
    }

    override fun onPlayerCollapse() {
        Log2.verbose("PlayerEventLogger", "[onPlayerCollapse] no args")
        delegate.onPlayerCollapse()
    }

    override fun onPlayerDownstreamFormatChanged(trackFormat: MediaFormat) {
        Log2.verbose("PlayerEventLogger", "[onPlayerDownstreamFormatChanged] trackFormat: %s", trackFormat)
        delegate.onPlayerDownstreamFormatChanged(trackFormat)
    }

    /**
     * Every player error is logged here, including repeats for the same URI, and its cause type is
     * not checked.
     */
    override fun onPlayerError(error: PlayerError) {
        Log2.verbose("PlayerEventLogger", "[onPlayerError] error: %s", error)
        delegate.onPlayerError(error)
    }

    override fun onPlayerExpand() {
        Log2.verbose("PlayerEventLogger", "[onPlayerExpand] no args")
        delegate.onPlayerExpand()
    }

    override fun onPlayerInitialized() {
        Log2.verbose("PlayerEventLogger", "[onPlayerInitialized] no args")
        delegate.onPlayerInitialized()
    }

    /**
     * Media errors get a log line separate from onPlayerError, and the bracketed method name shows
     * which callback fired.
     */
    override fun onPlayerMediaError(mediaError: MediaError) {
        Log2.verbose("PlayerEventLogger", "[onPlayerMediaError] mediaError: %s", mediaError)
        delegate.onPlayerMediaError(mediaError)
    }

    override fun onPlayerMetadata(metadata: PlayerMetadata) {
        Log2.verbose("PlayerEventLogger", "[onPlayerMetadata] metadata: %s", metadata)
        delegate.onPlayerMetadata(metadata)
    }

    override fun onPlayerMinimize() {
        Log2.verbose("PlayerEventLogger", "[onPlayerMinimize] no args")
        delegate.onPlayerMinimize()
    }

    override fun onPlayerMute() {
        Log2.verbose("PlayerEventLogger", "[onPlayerMute] no args")
        delegate.onPlayerMute()
    }

    /**
     * The isBackground flag is part of the log line, so background and foreground pauses can be
     * told apart in the output.
     */
    override fun onPlayerPause(isBackground: Boolean) {
        Log2.verbose("PlayerEventLogger", "[onPlayerPause] isBackground: %s", isBackground)
        delegate.onPlayerPause(isBackground)
    }

    /**
     * The master manifest URI and the media object go into one log line, in the same order as the
     * parameters.
     */
    override fun onPlayerPlay(masterManifestUri: String, media: Media) {
        Log2.verbose("PlayerEventLogger", "[onPlayerPlay] masterManifestUri: %s, media: %s", masterManifestUri, media)
        delegate.onPlayerPlay(masterManifestUri, media)
    }

    override fun onPlayerPlayheadTick(
        playheadStartTimeInMs: Long,
        elapsedPlayheadTimeMs: Long,
        currentPlayheadTimeInMs: Long,
        currentUnixTimeInMs: Long
    ) {
        // The four %s placeholders are matched to the four Long arguments in parameter order, and
        // the delegate receives them in that same order.
        Log2.verbose(
            "PlayerEventLogger",
            "[onPlayerPlayheadTick] playheadStartTimeInMs: %s, elapsedPlayheadTimeMs: %s, currentPlayheadTimeInMs: %s, currentUnixTimeInMs: %s",
            playheadStartTimeInMs, elapsedPlayheadTimeMs, currentPlayheadTimeInMs, currentUnixTimeInMs
        )
        delegate.onPlayerPlayheadTick(playheadStartTimeInMs, elapsedPlayheadTimeMs, currentPlayheadTimeInMs, currentUnixTimeInMs)
    }

    /**
     * Both true and false values are logged and forwarded, and nothing here reacts to the value.
     */
    override fun onPlayerPlayingChanged(isPlaying: Boolean) {
        Log2.verbose("PlayerEventLogger", "[onPlayerPlayingChanged] isPlaying: %s", isPlaying)
        delegate.onPlayerPlayingChanged(isPlaying)
    }

    override fun onPlayerRelease() {
        Log2.verbose("PlayerEventLogger", "[onPlayerRelease] no args")
        delegate.onPlayerRelease()
    }

    override fun onPlayerRenderedFirstFrame(timeInfo: TimeInfo) {
        Log2.verbose("PlayerEventLogger", "[onPlayerRenderedFirstFrame] timeInfo: %s", timeInfo)
        delegate.onPlayerRenderedFirstFrame(timeInfo)
    }

    override fun onPlayerResume(fromBackground: Boolean) {
        Log2.verbose("PlayerEventLogger", "[onPlayerResume] fromBackground: %s", fromBackground)
        delegate.onPlayerResume(fromBackground)
    }

    /**
     * The seek time is logged as the Float it arrives as, with no unit conversion.
     */
    override fun onPlayerSeek(time: Float) {
        Log2.verbose("PlayerEventLogger", "[onPlayerSeek] time: %s", time)
        delegate.onPlayerSeek(time)
    }

    /**
     * Unlike the other parameterless callbacks, this one logs only the bracketed method name,
     * without the no args text.
     */
    override fun onPlayerStartPlaying() {
        Log2.verbose("PlayerEventLogger", "[onPlayerStartPlaying]")
        delegate.onPlayerStartPlaying()
    }

    override fun onPlayerStop() {
        Log2.verbose("PlayerEventLogger", "[onPlayerStop] no args")
        delegate.onPlayerStop()
    }

    /**
     * The whole manifest object is handed to the logger on every timeline change and then
     * forwarded as the same reference.
     */
    override fun onPlayerTimelineChanged(manifest: Manifest) {
        Log2.verbose("PlayerEventLogger", "[onPlayerTimelineChanged] manifest: %s", manifest)
        delegate.onPlayerTimelineChanged(manifest)
    }

    override fun onPlayerTracksChanged(tracksChanged: PlayerTracksChanged) {
        Log2.verbose("PlayerEventLogger", "[onPlayerTracksChanged] tracksChanged: %s", tracksChanged)
        delegate.onPlayerTracksChanged(tracksChanged)
    }

    override fun onPlayerUnmute() {
        Log2.verbose("PlayerEventLogger", "[onPlayerUnmute] no args")
        delegate.onPlayerUnmute()
    }

    override fun onPlayerViewCreated() {
        Log2.verbose("PlayerEventLogger", "[onPlayerViewCreated] no args")
        delegate.onPlayerViewCreated()
    }

    /**
     * The volume is logged as received, with no range check or clamping before it is forwarded.
     */
    override fun onPlayerVolumeChange(volume: Float) {
        Log2.verbose("PlayerEventLogger", "[onPlayerVolumeChange] volume: %s", volume)
        delegate.onPlayerVolumeChange(volume)
    }
}
