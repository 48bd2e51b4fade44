/*
 * Defines the callbacks through which a player engine reports playback events to a listener:
 * state, errors, bitrate and frame changes, track lists, durations and time updates, seeks, CDN
 * switches, ad lifecycle and timed metadata. Every member has a default body that returns Unit,
 * false or an empty list, so an implementer overrides only the events it needs.
 * getCSAIAdsFromScte35 differs from the rest: it returns data to the engine rather than only being
 * notified, and as a suspend function it must be called from a coroutine.
 */
package com.sky.core.player.sdk.playerEngine.playerBase

import com.comcast.helio.subscription.MTManifestAd
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.error.CommonPlayerError
import com.sky.core.player.addon.common.playout.CommonTimedMetaData
import com.sky.core.player.addon.common.playout.DeviceHealth
import com.sky.core.player.sdk.common.AudioTrackMetaData
import com.sky.core.player.sdk.common.PlayerState
import com.sky.core.player.sdk.common.TextTrackMetaData
import com.sky.core.player.sdk.common.ovp.PlaybackType
import com.sky.core.player.sdk.data.AdaptiveTrackSelectionInfo
import com.sky.core.player.sdk.exception.PlaybackDrmError
import com.sky.core.player.sdk.exception.PlayerError
import com.sky.core.player.sdk.exception.PlayerWarning
import com.sky.core.player.sdk.time.SeekableTimeRange

internal interface PlayerEngineItemListener {
    fun liveEdgeDeltaUpdated(delta: Long) = Unit
    fun onNewThumbnailData(thumbnailData: Any) = Unit
    fun streamHasValidThumbnails() = Unit
    fun thumbnailCacheIsWarm() = Unit
    fun droppedFrames(value: Int) = Unit
    fun playbackFrameRateChanged(value: Float) = Unit
    fun playbackVideoBitrateChanged(value: Int) = Unit
    fun playbackAudioBitrateChanged(value: Int) = Unit
    fun playbackBitrateChanged(value: Int) = Unit
    /**
     * Failures are split across separate callbacks: DRM errors, general player errors, non-fatal
     * warnings and, below, bare HTTP response codes.
     */
    fun playbackDrmError(error: PlaybackDrmError) = Unit
    fun playbackError(error: PlayerError) = Unit
    fun playbackWarning(warning: PlayerWarning) = Unit
    fun playbackStateChanged(state: PlayerState) = Unit
    fun onTracksChanged(
        audioTracks: MutableList<AudioTrackMetaData>,
        subtitleTracks: MutableList<TextTrackMetaData>,
    ) = Unit

    fun onAdaptiveTrackSelectionInfoChanged(info: AdaptiveTrackSelectionInfo) = Unit

    fun onDeviceHealthEventReceived(deviceHealth: DeviceHealth) = Unit
    fun playbackHttpError(responseCode: Int) = Unit
    /**
     * When the caller passes one range, the main content range defaults to that same range, so
     * both arguments arrive equal.
     */
    fun playbackDurationChanged(
        seekableTimeRange: SeekableTimeRange,
        mainContentSeekableTimeRange: SeekableTimeRange = seekableTimeRange,
    ) = Unit
    fun playbackSeekStarted(durationMS: Long, positionMS: Long) = Unit
    /**
     * timeShift defaults to playhead, so playbackCurrentTimeChanged(5000) delivers 5000 for both
     * values.
     */
    fun playbackCurrentTimeChanged(
        playhead: Long,
        timeShift: Long = playhead,
    ) = Unit

    fun onPlayerVolumeChanged(value: Float) = Unit
    fun setForceSoftwareDecoding(forceDecode: Boolean) = Unit
    fun playerDidSeek(timestampUtc: Long) = Unit
    /**
     * Delivers the failover URL and CDN together with the PlayerError passed by the caller.
     */
    fun playerCdnSwitched(failoverUrl: String, failoverCdn: String, playerError: PlayerError) =
        Unit

    fun onPeiAdBreakStarted(adBreak: AdBreakData) = Unit
    fun onPeiAdBreakEnded(adBreak: AdBreakData) = Unit
    fun onPeiAdStarted(adData: AdData, adBreak: AdBreakData) = Unit
    fun onPeiAdPositionUpdate(positionMs: Long, totalDurationMs: Long, adData: AdData, adBreak: AdBreakData) = Unit
    fun onPeiAdEnded(adData: AdData, adBreak: AdBreakData) = Unit
    /**
     * adData is nullable, so an error can be reported against an ad break with no specific ad
     * attached.
     */
    fun onPeiAdError(error: CommonPlayerError, adData: AdData?, adBreak: AdBreakData) = Unit
    /**
     * The Pair carries a Long and a String from the SCTE-35 signal. fetchVACData defaults to true.
     * Without an override this yields an empty list, so no CSAI ad breaks are produced.
     */
    suspend fun getCSAIAdsFromScte35(scte35Signal: Pair<Long, String>, currentTimeInMillis: Long, fetchVACData: Boolean = true): List<AdBreakData> = emptyList()
    /**
     * messageId is optional and defaults to null.
     */
    fun onFetchCsaiAdsFailure(exception: Exception, playbackType: PlaybackType, messageId: String? = null) = Unit
    fun onFullScreenChange(isFullScreen: Boolean) = Unit
    fun onSSAISessionReleased() = Unit

    /**
     * @param timestampMs current wall clock timestamp network/device time in ms
     */
    fun onPlaybackSpeedChanged(timestampMs: Long, speed: Float) = Unit

    // This is actually PTS (Presentation Time Stamp)
    fun onEndOfEventMarkerReceived(fromPTS: Long) = Unit

    //region OpenBsaNative
    fun onTimedMetaData(commonTimedMetaData: CommonTimedMetaData) = Unit

    // TODO Implement shouldSkipWatchedAdBreaks function in PlayerEngine to process data from ad/adbreak
    fun shouldSkipWatchedAdBreaks(): Boolean = false
    fun onManifestLoadDurationReceived(durationMs: Long) = Unit
    fun onLivePrerollCompleted() = Unit
    /**
     * Receives ads taken from the manifest as a list of MTManifestAd.
     */
    fun onManifestAdsReceived(adData: List<MTManifestAd>) = Unit
    //endregion

    fun onPositionDiscontinuity(reason: String? = null) = Unit
}
