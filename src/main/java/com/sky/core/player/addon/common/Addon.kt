package com.sky.core.player.addon.common

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdvertisingDisabledReason
import com.sky.core.player.addon.common.ads.CompanionAdBreakData
import com.sky.core.player.addon.common.ads.NonLinearAdData
import com.sky.core.player.addon.common.data.CommonAdaptiveTrackSelectionInfo
import com.sky.core.player.addon.common.data.RetryMode
import com.sky.core.player.addon.common.data.StartupMilestone
import com.sky.core.player.addon.common.data.track.CommonTrackMetadata
import com.sky.core.player.addon.common.error.AddonError
import com.sky.core.player.addon.common.error.CommonPlayerError
import com.sky.core.player.addon.common.error.CommonPlayerWarning
import com.sky.core.player.addon.common.logging.VideoStartUpTime
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.playout.CommonNativeLoadData
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData
import com.sky.core.player.addon.common.playout.CommonTimedMetaData
import com.sky.core.player.addon.common.playout.DeviceHealth
import com.sky.core.player.addon.common.playout.DisplayProperties
import com.sky.core.player.addon.common.playout.ExternalDisplayType
import com.sky.core.player.addon.common.playout.ScreenState
import com.sky.core.player.addon.common.playout.VideoAdsConfigurationResponse
import com.sky.core.player.addon.common.scte35Parser.data.AdCue
import com.sky.core.player.addon.common.session.CommonSessionItem
import com.sky.core.player.addon.common.session.CommonSessionOptions
import com.sky.core.player.addon.common.session.SessionMetadata
import com.sky.core.player.addon.common.session.UserMetadata

/**
 * Contract/Interface for coupling a functionality provider to the player than can run alongside playback
 */
interface Addon {
    /**
     * Every other member has a default body, so this is the only function an implementation must
     * provide.
     */
    fun name(): String

    /**
     * Called immediately before the Addon is added to the player session
     *
     * @param sessionItem  the properties of the playhead being played
     * @param sessionOptions playhead options for playhead creation
     * @param userMetadata info about the user
     * @param sessionMetadata metadata of the session
     * @return true to use this addon for the session, false to ignore it
     */
    fun initialiseAddon(
      sessionItem: CommonSessionItem,
        sessionOptions: CommonSessionOptions? = null,
        userMetadata: UserMetadata? = null,
        sessionMetadata: SessionMetadata,
    ): Boolean {
        // By default an addon opts out of every session. An implementation must override this and
        // return true to take part.
        return false
    }

    /**
     * Called when the player has started playing media with this addon
     *
     * @param playoutResponseData the data gathered from a playout response including a deviceHealth object
     */
    fun sessionDidStart(
        playoutResponseData: CommonPlayoutResponseData,
        metadata: AssetMetadata? = null,
    ) {
    }

    /**
     * Called when the player has retried its connections to the CDN
     *
     * @param playoutResponseData the playout response including a deviceHealth object
     */
    fun sessionDidRetry(
        playoutResponseData: CommonPlayoutResponseData,
        metadata: AssetMetadata? = null,
        mode: RetryMode,
    ) {
    }

    /**
     * Called when the player has failed to retry its connections to the CDN
     *
     * @param error the CommonPlayerError
     */
    fun sessionFailedToRetry(error: CommonPlayerError) {}

    /**
     * Called when the playback session is about to start.
     *
     * @param metadata the asset metadata of the session
     */
    fun sessionWillStart(metadata: AssetMetadata? = null) {}

    /**
     * Called when the session is about to be retried
     *
     * @param error the CommonPlayerError
     */
    fun sessionWillRetry(error: CommonPlayerError) {}

    /**
     * Called when the session is about to stop
     */
    fun sessionWillEnd() {}

    /**
     * Called when the session ends due to content being finished
     */
    fun onSessionEndAfterContentFinished() {}

    /**
     * Called when the session has errored
     */
    fun onSessionErrored() {}

    /**
     * Called when the session has been killed
     */
    fun onSessionKilled() {}

    /**
     * Called when video startup times have been calculated from the startup milestones.
     */
    fun onSessionVideoStartUpTimeGathered(times: List<VideoStartUpTime>) {}

    /**
     * Called when the player is about to start loading a url
     *
     * @param nativeLoadData encapsulates the information contained in the request the session will make to the origin
     * @param playoutResponseData the data gathered from a playout response including a deviceHealth object
     */
    fun nativePlayerDidLoad(
        nativeLoadData: CommonNativeLoadData,
        playoutResponseData: CommonPlayoutResponseData,
    ) {
    }

    /**
     * Called before the player attempts to load content from the CDN
     *
     * If the implementing Addon requests that the player does not continue loading the url, the player's load operation will not take place
     *
     * @param nativeLoadData encapsulates the information contained in the request the session will make to the origin
     * @param playoutResponseData the data gathered from a playout response including a deviceHealth object
     *
     * @return if `false` the player will NOT continue to load content
     */
    fun nativePlayerWillLoad(
        nativeLoadData: CommonNativeLoadData,
        playoutResponseData: CommonPlayoutResponseData,
    ): Boolean = true

    /**
     * Called before seeking in the video is about to take place.
     *
     * @param position The position to seek to (in milliseconds)
     */
    fun nativePlayerWillSeek(position: Long) {}

    /**
     * Called after the native player seeks successfully
     *
     * @param position The position it has seeked to (in milliseconds)
     */
    fun nativePlayerDidSeek(position: Long) {}

    /**
     * Called before the play action is about to be actioned in the video player
     *
     * Body should never fail to ensure that the player is able to successfully play
     */
    fun nativePlayerWillPlay() {}

    /**
     * Called before the pause action is about to be actioned in the video player
     *
     * Body should never fail to ensure that the player is able to successfully pause
     */
    fun nativePlayerWillPause() {}

    /**
     * Called before the stop action is about to be actioned in the video player
     *
     * Body should never fail to ensure that the player is able to successfully stop
     */
    fun nativePlayerWillStop() {}

    /**
     * Called before the player is about to switch to a different audio track
     */
    fun nativePlayerWillSetAudioTrack() {}

    /**
     * Called after the player switches to a different audio track
     *
     * Contains the new audio track metadata
     */
    fun nativePlayerDidSetAudioTrack(audioTrack: CommonTrackMetadata) {}

    /**
     * Called after the player switches to a different text track (subtitles, cc, etc)
     *
     * Contains the new text track metadata
     */
    fun nativePlayerDidSetTextTrack(textTrack: CommonTrackMetadata?) {}

    /**
     * Called when the player warns about something, for instance a DRM issue with HDCP
     *
     * Contains the cause of the warning
     */
    fun nativePlayerDidWarning(warning: CommonPlayerWarning) {}

    /**
     * Called when the native player has encountered an error
     */
    fun nativePlayerDidError(error: CommonPlayerError) {}

    /**
     * Called when the native player has changed volume
     *
     * Range is between 0.0f and 1.0f
     */
    fun nativePlayerVolumeDidChange(volume: Float) {}

    /**
     * Called when the player becomes buffering
     */
    fun nativePlayerIsBuffering() {}

    /**
     * Passes on metrics for the player network access event
     *
     * Contains the metrics data to be passed on
     */
    fun reportPlayerNetworkAccessEvent(reportedMetrics: Map<String, Any>) {}

    /**
     * Called when the range in the video which is able to be seeked into has changed
     */
    fun seekableRangeChanged(rangeInMilliseconds: ClosedRange<Long>) {}

    /**
     * Indicates the duration of the content (in milliseconds)
     */
    fun durationChanged(duration: Long) {}

    /**
     * Indicates the video size has changed
     */
    fun videoSizeChanged(
        width: Int,
        height: Int,
    ) {}

    /**
     * Indicates the playhead position has changed
     *
     * @param time position in  the current time that will be seeked (in milliseconds)
     */
    fun playbackCurrentTimeChanged(time: Long) {
    } // position in the current time that will be seeked (in milliseconds)

    /**
     * Indicates the playhead position has changed and is guaranteed to be without an SSAI if one exists
     *
     * @param time position in the stream (in milliseconds)
     */
    fun playbackCurrentTimeChangedWithoutSSAI(time: Long) {}

    /**
     * Indicates the bitrate of the currently playing item has changed
     *
     * @param bitrate bitrate of the stream
     */
    fun bitrateChanged(bitrate: Int) {}

    /**
     * Contains the amount of dropped frames in the current playing item.
     *
     * @param count number of dropped frames
     */
    fun onDroppedFrames(count: Int) {}

    /**
     * Contains the frame rate of the current playing item.
     *
     * @param fps value in frames per second
     */
    fun frameRateChanged(fps: Float) {}

    /**
     * Contains the user metadata - email, etc etc
     *
     * @param userMetadata the metadata associated with the user
     */
    fun onUserMetadataReceived(userMetadata: UserMetadata) {}

    /**
     * Called when advertising has been disabled
     *
     * @param reason why advertising was disabled
     */
    fun notifyAdvertisingWasDisabled(reason: AdvertisingDisabledReason) {}

    /**
     * Contains all startup milestones
     *
     * @param milestone the startup milestone that was reached
     */
    fun onStartupMilestone(milestone: StartupMilestone) {}

    /**
     * Called when there playback has stopped and the implementor may get knowledge about the End Of Event while inside playback
     *
     * @param streamTimeInMs time of the live edge, where the playback stopped at
     */
    fun onEndOfEventMarkerReceived(streamTimeInMs: Long) {}

    /**
     * Contains springboard compatible formatted object of available ad breaks for a given stream
     *
     * @param adBreaks ad breaks object
     */
    fun onAdBreaksForPlaybackStartReceived(adBreaks: List<AdBreakData>) {}

    /**
     * Contains device health information used to record device data to playout
     *
     * @param deviceHealth device health information used to get device data
     */
    fun onDeviceHealthUpdate(deviceHealth: DeviceHealth) {}

    /**
     * Indicates a switch to a failover CDN.
     *
     * @param failoverUrl the url switched to
     * @param failoverCdn the cdn switched to
     * @param error       the error that caused the switch
     */
    fun onCdnSwitched(
        failoverUrl: String,
        failoverCdn: String,
        error: CommonPlayerError,
    ) {}

    /**
     * Indicates to the addons that the playhead current time (including trick play) has changed
     *
     * @param reason reason for position change
     */
    fun onPositionDiscontinuity(reason: String? = null) {
    }

    /**
     * Indicates that the playhead bookmarked or unbookmarked current content
     */
    fun onBookmarkSet(positionInMs: Long?) {}

    /**
     * Called when the timed meta data is available onscreen
     *
     * @param timedMetaData the meta data received
     */
    fun onTimedMetaData(timedMetaData: CommonTimedMetaData) {}

    /**
     * Called when the end user starts their input wait i.e. enters search results/details/drop down menu etc
     */
    fun userInputWaitStarted() {}

    /**
     * Called when the end user stops their input wait i.e. leave search results/details/drop down menu etc
     */
    fun userInputWaitEnded() {}

    /**
     * Called when external display usage such as Chromecast/AirPlay started
     *
     * @param screen - is the external screen name
     */
    fun onExternalPlaybackStarted(screen: ExternalDisplayType) {}

    /**
     * Called when external display usage such as Chromecast/AirPlay ended
     *
     * @param screen - is the external screen name
     */
    fun onExternalPlaybackEnded(screen: ExternalDisplayType) {}

    /**
     * Called when the user's device screen state has changed
     *
     * @param screenState a screen state object containing device state and the timestamp
     */
    fun onScreenStateChanged(screenState: ScreenState) {}

    /**
     * An empty list by default means the addon reports no server-side inserted ad breaks.
     */
    fun getSSAIAdverts(): List<AdBreakData> = emptyList()

    /**
     * Called when the SSAI session has been released
     */
    fun onSSAISessionReleased() {}

    /**
     * Called when an addon encounters an error
     *
     * @param error
     */
    fun onAddonError(error: AddonError) {}

    /**
     * Called when an addon error was resolved
     *
     * @param error
     */
    fun onAddonErrorResolved(error: AddonError) {}

    /**
     * Identifies if certain events should be passed to the addon for this playhead
     *
     * @return a list of events to pass to the addon, such as: metrics events
     */
    fun getExpectedTimedID3Tags(): List<String> = emptyList()

    /**
     * Called when a video quality cap is being requested
     *
     * @param event capping details
     */
    fun onVideoQualityCapRequested(event: VideoQualityCapEvent) {}

    /**
     * Called when a video quality cap is being applied
     *
     * @param event capping details
     */
    fun onVideoQualityCapApplied(event: VideoQualityCapEvent) {}

    /**
     * Called when a video Adaptive Track Selection changed has happened in the player
     *
     * @param info contains all the info related to the Adaptive Track Selection changed
     */
    fun onAdaptiveTrackSelectionInfoChanged(info: CommonAdaptiveTrackSelectionInfo) {}

    /**
     * Hands on to the addon provider information regarding the video ads configuration API response.
     *
     * @param vacResponse - Video ad configuration response
     */
    fun onVideoAdConfigurationReceived(vacResponse: VideoAdsConfigurationResponse) {}

    /**
     * The metadata may be null. The default ignores it, so implementations that keep metadata must
     * handle the null case themselves.
     */
    fun updateAssetMetadata(assetMetadata: AssetMetadata?) {}

    /**
     * Hands on to the addon provider information regarding the startup options.
     *
     * @param options - the new startup options
     */
    fun onStartupOptionsChanged(options: Map<String, Any>) {}

    /**
     * Called when the user agent has changed
     *
     * @param userAgent - the new user agent
     */
    fun userAgentDidChange(userAgent: String) {}

    /**
     * Called when ad cue processing is complete when playing
     *
     * @param adCue
     */
    fun onAdCueProcessed(adCue: AdCue) {}

    /**
     * Called when the current Ad Break is skipped
     */
    fun skipCurrentAdBreak() {}

    /**
     * Called when the mirrored screen is unrecoverably lost and errored
     *
     * @param displayProperties - display properties
     */
    fun onExternalDisplayDetectedError(displayProperties: DisplayProperties) {}

    /**
     * No-op by default. The value is a Long passed straight through, and the default does not
     * interpret its unit.
     */
    fun onLiveEdgeDeltaUpdated(liveEdge: Long) {}

    /**
     * Companion ad callbacks come in a started, shown and ended sequence for one
     * CompanionAdBreakData. Each is a no-op unless overridden.
     */
    fun onCompanionAdBreakStarted(companionAdBreakData: CompanionAdBreakData) {}

    /**
     * Paired with onCompanionAdBreakStarted for the same break data. Implementations that track
     * open breaks should release them here.
     */
    fun onCompanionAdBreakEnded(companionAdBreakData: CompanionAdBreakData) {}

    /**
     * No-op by default. It may be received between the started and ended callbacks for the same
     * companion break.
     */
    fun onCompanionAdBreakShown(companionAdBreakData: CompanionAdBreakData) {}

    /**
     * Non-linear ad callbacks follow a started, shown and ended sequence, each receiving the
     * NonLinearAdData it refers to.
     */
    fun onNonLinearAdStarted(nonLinearAdData: NonLinearAdData) {}

    /**
     * No-op by default. An addon that only counts impressions can override this one alone.
     */
    fun onNonLinearAdShown(nonLinearAdData: NonLinearAdData) {}

    /**
     * Paired with onNonLinearAdStarted. Implementations keeping per-ad state should clear it here.
     */
    fun onNonLinearAdEnded(nonLinearAdData: NonLinearAdData) {}
}
