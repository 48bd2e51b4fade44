/*
 * Callback surface through which session components report playback state, timing, seeking,
 * adverts, tracks, bitrates, errors, retries and device diagnostics. Every method has a default
 * body, so an implementation overrides only the events it needs and the rest are ignored.
 */
package com.sky.core.player.sdk.sessionController

import app.player.session.NonLinearAdStateFactory
import app.player.session.PlaybackStatus
import com.sky.core.player.addon.common.data.AdvertisingViews
import com.sky.core.player.addon.common.playout.CommonTimedMetaData
import com.sky.core.player.addon.common.playout.DeviceHealth
import com.sky.core.player.sdk.common.AudioTrackMetaData
import com.sky.core.player.sdk.common.TextTrackMetaData
import com.sky.core.player.sdk.common.ovp.PlayoutResponse
import com.sky.core.player.sdk.data.EventData
import com.sky.core.player.sdk.data.PinRequiredInfo
import com.sky.core.player.sdk.data.PinResponseCompletable
import com.sky.core.player.sdk.data.SessionItem
import com.sky.core.player.sdk.exception.OvpException
import com.sky.core.player.sdk.exception.PlaybackDrmError
import com.sky.core.player.sdk.exception.PlayerError
import com.sky.core.player.sdk.time.SeekableTimeRange

internal interface SessionEventListener {

    /**
     * The default never touches callback, so the PIN request stays uncompleted unless an
     * implementation overrides this.
     */
    fun onPinRequired(sessionItem: SessionItem, info: PinRequiredInfo, callback: PinResponseCompletable) {}

    fun onPinSuccess() {}

    fun playbackDurationChanged(seekableTimeRange: SeekableTimeRange) {}

    fun playbackCurrentTimeChanged(currentTime: Long) {}

    fun onCachedThumbnails() {}

    fun onAvailableThumbnails() {}

    fun sessionStatusChanged(status: PlaybackStatus) {}

    fun playerDidSeek() {}

    fun onShowNonLinearAd(nonLinearAdEvent: NonLinearAdStateFactory) {}

    /**
     * playbackError, playbackDrmError, ovpError and onAddonError each take a different error type,
     * so every failure source arrives through its own method.
     */
    fun playbackError(error: PlayerError) {}

    fun playbackDrmError(error: PlaybackDrmError) {}

    fun onAddonError(nonFatalError: Throwable) {}

    /**
     * This is the only member that returns a value. The default null means that no advertising
     * views are supplied.
     */
    fun provideAdvertisingViews(): AdvertisingViews? = null

    fun onTracksChanged(audioTracks: List<AudioTrackMetaData>, textTracks: List<TextTrackMetaData>) {}

    fun ovpError(error: OvpException) {}

    fun playbackBitrateChanged(bitrate: Int) {}

    fun playbackVideoBitrateChanged(bitrate: Int) {}

    fun playbackAudioBitrateChanged(bitrate: Int) {}

    fun playbackSeekStarted(position: Long) {}

    fun droppedFramesChanged(droppedFrames: Int) {}

    fun frameRateChanged(frameRate: Float) {}

    fun manifestLoadDurationUpdate(duration: Long) {}

    fun playbackHttpError(statusCode: Int) {}

    fun onLiveEdgeDeltaUpdated(delta: Long) {}

    /**
     * Retry start and retry success are separate callbacks, so a listener can track a retry while
     * it is in progress.
     */
    fun onSessionRetrySucceeded() {}

    fun onSessionRetryStarted() {}

    fun onCdnFailover(cdnUrl: String) {}

    fun onEventBoundaryChanged(eventData: EventData) {}

    fun onPlayoutDataReceived(playoutResponse: PlayoutResponse) {}

    fun onPlaybackSpeedChanged(position: Long, speed: Float) {}

    fun onEndOfEventMarkerReceived(position: Long) {}

    fun onLivePrerollCompleted() {}

    fun onTimedMetaData(commonTimedMetadata: CommonTimedMetaData) {}

    fun deviceHealthUpdate(deviceHealth: DeviceHealth) {}
}
