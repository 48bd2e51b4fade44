package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.VideoQualityCapEvent
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.ads.AdvertisingStrategy
import com.sky.core.player.addon.common.ads.CompanionAdBreakData
import com.sky.core.player.addon.common.ads.CompanionAdData
import com.sky.core.player.addon.common.ads.NonLinearAdData
import com.sky.core.player.addon.common.ads.SSAIConfiguration
import com.sky.core.player.addon.common.data.CommonAdaptiveTrackSelectionInfo
import com.sky.core.player.addon.common.data.RetryMode
import com.sky.core.player.addon.common.data.StartupMilestone
import com.sky.core.player.addon.common.data.track.CommonTrackMetadata
import com.sky.core.player.addon.common.error.AdInsertionException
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
import com.sky.core.player.addon.common.session.PrefetchStage
import com.sky.core.player.addon.common.session.SessionMetadata
import com.sky.core.player.addon.common.session.UserMetadata


/**
 * An add-on metadata adapter interface for Video Player add-ons.
 *
 * @param M The type that will hold the add-on stateful data that will be provided.
 *
 * AddonMetadataAdapter provides a means to collect all metadata, but also modify metadata based on specific events e.g. when a session finishes.
 * This allows for the passing of state to an add-on that needs to hold state information.
 *
 * AddonMetadataAdapters should not hold any state. Instead, this state should be stored in M via the AddonMetadataAdapter.
 *
 */
internal interface AddonMetadataAdapter<M: Any> {

    /**
     * Will initialise the add-on.
     */
    fun initialiseAddon(
        sessionItem: CommonSessionItem,
        sessionOptions: CommonSessionOptions? = null,
        userMetadata: UserMetadata? = null,
        sessionMetadata: SessionMetadata
    ): M

    /**
     * Will obtain the expected Timed ID3 tags.
     */
    fun getExpectedTimedID3Tags(metadata: M): M = metadata

    /**
     * Will obtain Server-Side Ad Insertion adverts.
     */
    fun getSSAIAdverts(metadata: M): M = metadata

    fun onAdCueProcessed(metadata: M, adCue: AdCue): M = metadata

    /**
     * Called when a session will start
     */
    fun sessionWillStart(metadata: M, assetMetadata: AssetMetadata?): M = metadata

    /**
     * Called when a session did start.
     */
    fun sessionDidStart(
        metadata: M,
        playoutResponseData: CommonPlayoutResponseData,
        assetMetadata: AssetMetadata? = null
    ): M = metadata

    /**
     * Called when the SDK internal state machine will retry.
     */
    fun sessionWillRetry(metadata: M, error: CommonPlayerError): M = metadata

    /**
     * Called when the SDK internal state machine did retry.
     */
    fun sessionDidRetry(
        metadata: M,
        playoutResponseData: CommonPlayoutResponseData,
        assetMetadata: AssetMetadata? = null,
        mode: RetryMode
    ): M = metadata

    /**
     * Called when the SDK internal state machine failed to retry.
     */
    fun sessionFailedToRetry(metadata: M, error: CommonPlayerError): M = metadata

    /**
     * Called when a session will end.
     */
    fun sessionWillEnd(metadata: M): M = metadata

    /**
     * Called to update the advertising configuration.
     */
    fun updateAdvertisingConfiguration(
        metadata: M,
        strategy: AdvertisingStrategy,
        ssaiConfiguration: SSAIConfiguration?
    ): M = metadata

    /**
     * Called when a session has errored.
     */
    fun onSessionErrored(metadata: M): M = metadata

    /**
     * Called when a session has been killed.
     */
    fun onSessionKilled(metadata: M): M = metadata

    /**
     * Called when a new prefetch stage is set.
     */
    fun updatePrefetchStage(metadata: M, prefetchStage: PrefetchStage): M = metadata

    /**
     * Updates this metadata storage's assetMetadata.
     */
    fun updateAssetMetadata(metadata: M, assetMetadata: AssetMetadata?): M = metadata

    /**
     * Called when a playback session ends and the playable has finished.
     */
    fun onSessionEndAfterContentFinished(metadata: M): M = metadata

    /**
     * Called on a native player event to update the duration.
     */
    fun durationChanged(metadata: M, durationInMilliseconds: Long): M = metadata

    /**
     * Called on a native player event to update the live edge delta.
     */
    fun onLiveEdgeDeltaUpdated(metadata: M, liveEdgeDelta: Long): M = metadata

    /**
     * Called on a native player event to update the bitrate.
     */
    fun bitrateChanged(metadata: M, bitrateBps: Int): M = metadata

    /**
     * Called on a native player event to update the framerate.
     */
    fun frameRateChanged(metadata: M, frameRate: Float): M = metadata

    /**
     * Called on a native player event to update the currentTimeStamp.
     */
    fun playbackCurrentTimeChanged(metadata: M, currentTimeInMillis: Long): M = metadata

    /**
     * Called on a native player event.
     *
     * Will call when a playback current time change has occurred, but ignoring changes due to SSAI advert progress.
     */
    fun playbackCurrentTimeChangedWithoutSSAI(
        metadata: M, currentTimeInMillis: Long
    ): M = metadata

    /**
     * Called when the CDN failover is in progress
     */
    fun onCdnSwitched(
        metadata: M, failoverUrl: String, failoverCdn: String, error: CommonPlayerError
    ): M = metadata

    fun reportPlayerNetworkAccessEvent(
        metadata: M, reportedMetrics: Map<String, Any?>
    ): M = metadata

    /**
     * Called on a native player event.
     *
     * Will call when playback has buffered.
     */
    fun nativePlayerIsBuffering(metadata: M): M = metadata

    /**
     * Called on a native player event to update the volume.
     */
    fun nativePlayerVolumeDidChange(metadata: M, volume: Float): M = metadata


    fun videoSizeChanged(metadata: M, width: Int, height: Int): M = metadata

    /**
     * Called on a native player event to update the userAgent.
     */
    fun userAgentDidChange(metadata: M, userAgent: String): M = metadata

    /**
     * Called on a native player event to update the seekable range.
     */
    fun seekableRangeChanged(
        metadata: M, rangeInMilliseconds: ClosedRange<Long>
    ): M = metadata

    /**
     * Will update the current add-on state with new UserMetadata.
     */
    fun onUserMetadataReceived(metadata: M, userMetadata: UserMetadata): M = metadata

    /**
     * Will update the current add-on state when AdBreak metadata has been received.
     */
    fun onAdBreakDataReceived(metadata: M, adBreaks: List<AdBreakData>): M = metadata

    /**
     * Will update the current add-on state when AdBreak metadata for playback start has been received.
     */
    fun onAdBreaksForPlaybackStartReceived(
        metadata: M, adBreaks: List<AdBreakData>
    ): M = metadata

    /**
     * Will update the current add-on state when StartupOptions are changed.
     */
    fun onStartupOptionsChanged(metadata: M, options: Map<String, Any?>): M = metadata

    /**
     * Will update the current add-on state when a startup milestone is reached.
     */
    fun onStartupMilestone(metadata: M, milestone: StartupMilestone): M = metadata

    /**
     * Will update the current add-on state when a position discontinuity occurs.
     */
    fun onPositionDiscontinuity(metadata: M, reason: String?): M = metadata

    /**
     * Will update the current add-on state when the device health has been updated.
     */
    fun onDeviceHealthUpdate(metadata: M, deviceHealth: DeviceHealth): M = metadata

    /**
     * Called when the current ad break is skipped.
     */
    fun skipCurrentAdBreak(metadata: M): M = metadata

    /**
     * Will call on an Adsloader error.
     */
    fun onAddonError(metadata: M, error: AddonError): M = metadata

    /**
     * Will update the current state on an Adsloader error recovery.
     */
    fun onAddonErrorResolved(metadata: M, error: AddonError): M = metadata

    fun onSSAISessionReleased(metadata: M): M = metadata


    /**
     * Will update the current add on state when the bookmark is set
     */
    fun onBookmarkSet(metadata: M, positionInMs: Long?): M = metadata

    /**
     * Will update the current add on state when the ad position updates
     */
    fun onAdPositionUpdate(
        metadata: M,
        adPosition: Long,
        adBreakPosition: Long,
        adData: AdData,
        adBreak: AdBreakData
    ): M = metadata

    fun onAdError(
        metadata: M, error: CommonPlayerError, adData: AdData?, adBreak: AdBreakData
    ): M = metadata

    /**
     * Will update the current add on state when an adbreak starts
     */
    fun onAdBreakStarted(metadata: M, adBreak: AdBreakData): M = metadata

    /**
     * Will update the current add on state when an adbreak start is reported.
     */
    fun onReportAdBreakStarted(metadata: M, adBreak: AdBreakData): M = metadata

    /**
     * Will update add-on state when an adbreak finishes/next adbreak begins.
     */
    fun onAdBreakEnded(metadata: M, adBreak: AdBreakData): M = metadata

    /**
     * Will update add-on state when a companion adbreak will start.
     */
    fun onCompanionAdBreakStarted(
        metadata: M, companionAdBreakData: CompanionAdBreakData
    ): M = metadata

    /**
     * Will update add-on state when a companion adbreak was shown.
     */
    fun onCompanionAdBreakShown(
        metadata: M, companionAdBreakData: CompanionAdBreakData
    ): M = metadata

    /**
     * Will update current add-on state when a companion adbreak will end.
     */
    fun onCompanionAdBreakEnded(
        metadata: M, companionAdBreakData: CompanionAdBreakData
    ): M = metadata

    /**
     * This method is called when an advertisement begins playback.
     */
    fun onAdStarted(metadata: M, adData: AdData, adBreak: AdBreakData): M = metadata

    /**
     * This method is called when an advertisement start is reported.
     */
    fun onReportAdStarted(metadata: M, adData: AdData, adBreak: AdBreakData): M = metadata

    /**
     * This method is called when an advertisement completes playback.
     */
    fun onAdEnded(metadata: M, adData: AdData, adBreak: AdBreakData): M = metadata

    /**
     * This method is called when an advertisement is skipped.
     */
    fun onAdSkipped(metadata: M, adData: AdData, adBreak: AdBreakData): M = metadata

    fun onCompanionAdBreakCurrentTimeChanged(
        metadata: M,
        companionAdPosition: Long,
        companionAdBreakPosition: Long,
        companionAdData: CompanionAdData,
        companionAdBreakData: CompanionAdBreakData
    ): M = metadata

    fun onCompanionAdStarted(
        metadata: M, adData: CompanionAdData, adBreak: CompanionAdBreakData
    ): M = metadata

    /**
     * This method is called when a companion advertisement completes playback.
     */
    fun onCompanionAdEnded(
        metadata: M, adData: CompanionAdData, adBreak: CompanionAdBreakData
    ): M = metadata

    /**
     * This method is called when an advertisement begins playback.
     */
    fun onNonLinearAdStarted(metadata: M, nonLinearAdData: NonLinearAdData): M = metadata

    /**
     * This method is called when an advertisement is shown.
     */
    fun onNonLinearAdShown(metadata: M, nonLinearAdData: NonLinearAdData): M = metadata


    /**
     * This method is called when an advertisement completes playback.
     */
    fun onNonLinearAdEnded(metadata: M, nonLinearAdData: NonLinearAdData): M = metadata

    fun onTimedMetaData(metadata: M, timedMetaData: CommonTimedMetaData): M = metadata

    fun onAdInsertionException(metadata: M, exception: AdInsertionException): M = metadata

    /**
     * Will update the current add-on state when screen state has changed.
     */
    fun onScreenStateChanged(metadata: M, screenState: ScreenState): M = metadata

    /**
     * This method is called when dropped frames have been detected.
     */
    fun onDroppedFrames(metadata: M, onDroppedFrames: Int): M = metadata

    /**
     * Will update the current add-on state when external display has detected a health error.
     */
    fun onExternalDisplayDetectedError(
        metadata: M,
        displayProperties: DisplayProperties
    ): M = metadata

    /**
     * Will update the current add-on state when the external playback has started.
     */
    fun onExternalPlaybackStarted(metadata: M, screen: ExternalDisplayType): M = metadata

    /**
     * Will update the current add-on state when the external playback has ended.
     */
    fun onExternalPlaybackEnded(metadata: M, screen: ExternalDisplayType): M = metadata

    /**
     * Will update the current add-on state when the nearest event marker to live point is updated.
     */
    fun onEndOfEventMarkerReceived(metadata: M, markerPositionInMillis: Long): M = metadata

    /**
     * Will update the current add-on state when a video ad configuration is received
     */
    fun onVideoAdConfigurationReceived(
        metadata: M,
        vacResponse: VideoAdsConfigurationResponse
    ): M = metadata

    fun onSessionVideoStartUpTimeGathered(
        metadata: M,
        times: List<VideoStartUpTime>
    ): M = metadata

    fun onAdaptiveTrackSelectionInfoChanged(
        metadata: M,
        info: CommonAdaptiveTrackSelectionInfo
    ): M = metadata

    fun onUserInputWaitStart(metadata: M): M = metadata

    fun onUserInputWaitEnd(metadata: M): M = metadata

    fun onVideoQualityCapRequested(metadata: M, event: VideoQualityCapEvent): M = metadata

    fun onVideoQualityCapApplied(metadata: M, event: VideoQualityCapEvent): M = metadata

    /**
     * Will update add-ons when a SDK player has errored.
     */
    fun nativePlayerDidError(
        metadata: M,
        error: CommonPlayerError
    ): M = metadata


    /**
     * Will update add-ons when a SDK player has raised a warning.
     */
    fun nativePlayerDidWarning(
        metadata: M,
        warning: CommonPlayerWarning
    ): M = metadata

    /**
     * Will update add-ons when the SDK is about to load a playout product.
     */
    fun nativePlayerWillLoad(
        metadata: M,
        nativeLoadData: CommonNativeLoadData,
        playoutResponseData: CommonPlayoutResponseData
    ): M = metadata

    /**
     * Will update add-ons when a SDK player has loaded a player item.
     */
    fun nativePlayerDidLoad(
        metadata: M,
        nativeLoadData: CommonNativeLoadData,
        playoutResponseData: CommonPlayoutResponseData
    ): M = metadata

    /**
     * Will update add-ons when a SDK player will play content.
     */
    fun nativePlayerWillPlay(metadata: M): M = metadata

    /**
     * Will update add-ons when a TPG player will pause content.
     */
    fun nativePlayerWillPause(metadata: M): M = metadata

    /**
     * Will update add-ons when a TPG player has sought to a position.
     */
    fun nativePlayerDidSeek(metadata: M, positionInMs: Long): M = metadata

    /**
     * Will update add-ons when a TPG player will seek to a position.
     */
    fun nativePlayerWillSeek(metadata: M, positionInMs: Long): M = metadata

    /**
     * Will update add-ons when a TPG player has set an audio track metadata.
     */
    fun nativePlayerDidSetAudioTrack(
        metadata: M,
        audioTrack: CommonTrackMetadata
    ): M = metadata

    /**
     * Will update add-ons when SDK is about to set an audio track metadata.
     */
    fun nativePlayerWillSetAudioTrack(metadata: M): M = metadata

    /**
     * Will update add-ons when a TPG player has set an text track metadata.
     */
    fun nativePlayerDidSetTextTrack(
        metadata: M, textTrack: CommonTrackMetadata?
    ): M = metadata

    /**
     * Will update add-ons when a TPG player will stop content.
     */
    fun nativePlayerWillStop(metadata: M): M = metadata

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun <PRIVATE_DATA : DATA, DATA : Any> AddonMetadataAdapter<PRIVATE_DATA>.toAdapterOfDataSuperClass(): AddonMetadataAdapter<DATA> =
            this as AddonMetadataAdapter<DATA>
    }

}
