/*
 * Callback contract through which the player reports view and lifecycle changes, playhead ticks,
 * media-source loading, track and format changes, errors and user actions such as pause, seek,
 * mute and captions. Every method has an empty default body, so an implementer overrides only the
 * events it cares about.
 */
package com.cylara.cpc.player

import com.cylara.cpc.player.manifest.Manifest

interface PlayerListener {

    fun onPlayerViewCreated() {}

    fun onPlayerMediaError(mediaError: MediaError) {}

    fun onPlayerInitialized() {}

    fun onPlayerTimelineChanged(manifest: Manifest) {}

    fun onPlayerStartPlaying() {}

    fun onPlayerPlayheadTick(playhead: Long, start: Long, end: Long, bufferedEnd: Long) {}

    /**
     * masterManifestUri has a default here, so callers may omit it; overriding implementations
     * inherit that default and cannot declare their own.
     */
    fun onPlayerPlay(masterManifestUri: String = "", media: Media) {}

    fun onPlayerRelease() {}

    fun onPlayerStop() {}

    fun onPlayerCollapse() {}

    fun onPlayerExpand() {}

    fun onPlayerMinimize() {}

    fun onPlayerError(error: PlayerError) {}

    fun onPlayerActionResume() {}

    fun onPlayerActionPause() {}

    fun onPlayerClosedCaptionsEnabled() {}

    fun onPlayerClosedCaptionsDisabled() {}

    fun onPlayerDownstreamFormatChanged(trackFormat: MediaFormat) {}

    fun onPlayerAccessFailed(accessFailed: AccessFailed) {}

    fun onPlayerTracksChanged(tracksChanged: PlayerTracksChanged) {}

    fun onMediaSourceLoadStarted(started: MediaLoadStarted) {}

    fun onMediaSourceLoadCompleted(completed: MediaLoadCompleted) {}

    fun onMediaSourceLoadCanceled(canceled: MediaLoadCanceled) {}

    fun onMediaSourceLoadError(error: MediaLoadError) {}

    /**
     * These carry a Boolean flag and are separate from the parameterless onPlayerActionPause and
     * onPlayerActionResume callbacks.
     */
    fun onPlayerPause(isPaused: Boolean) {}

    fun onPlayerResume(isResumed: Boolean) {}

    fun onPlayerSeek(position: Float) {}

    fun onPlayerBufferingChanged(isBuffering: Boolean) {}

    fun onPlayerPlayingChanged(isPlaying: Boolean) {}

    fun onPlayerUnmute() {}

    fun onPlayerMute() {}

    fun onPlayerVolumeChange(volume: Float) {}

    fun onPlayerMetadata(metadata: PlayerMetadata) {}

    fun onPlayerRenderedFirstFrame(timeInfo: TimeInfo) {}
}
