/*
 * Declares the contract the player uses to tell addons about session lifecycle, playback, ad and
 * device events, and to ask them for session setup and ad data. It extends AdListener, so ad
 * callbacks from that interface reach the same implementation. Methods with an empty body are
 * optional to override, and every other method must be implemented. Ad fetching comes in three
 * shapes: suspending calls, a Flow of progress values, and onSuccess/onError callback pairs.
 * Session setup and start return Deferred values, so callers await the result instead of blocking.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.DeviceContext
import com.sky.core.player.addon.common.VideoQualityCapEvent
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdBreakDataHolder
import com.sky.core.player.addon.common.ads.AdBreakResponse
import com.sky.core.player.addon.common.ads.AdListener
import com.sky.core.player.addon.common.ads.AdvertisingDisabledReason
import com.sky.core.player.addon.common.ads.CompanionAdBreakData
import com.sky.core.player.addon.common.ads.LiveAdRequestParameters
import com.sky.core.player.addon.common.ads.ManifestAdData
import com.sky.core.player.addon.common.ads.NonLinearAdData
import com.sky.core.player.addon.common.data.CommonAdaptiveTrackSelectionInfo
import com.sky.core.player.addon.common.data.RetryMode
import com.sky.core.player.addon.common.data.StartupMilestone
import com.sky.core.player.addon.common.data.track.CommonAudioTrackMetadata
import com.sky.core.player.addon.common.data.track.CommonTextTrackMetadata
import com.sky.core.player.addon.common.error.AdBreakRequestError
import com.sky.core.player.addon.common.error.AddonSessionCreationError
import com.sky.core.player.addon.common.error.CommonPlayerError
import com.sky.core.player.addon.common.error.CommonPlayerWarning
import com.sky.core.player.addon.common.logging.VideoStartUpTime
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.playout.CommonPlaybackType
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
import com.sky.core.player.addon.common.videoAdsConfiguration.SessionData
import com.sky.core.player.sdk.addon.data.PlayoutSession
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

/**
 * Most time values here are in milliseconds, as the parameter names show.
 * onEndOfEventMarkerReceived is the exception and takes seconds.
 */
interface AddonManager : AdListener {

    /**
     * Returns the session creation errors as a list, so an empty list means no error was reported.
     * assetMetadata defaults to null, so callers without metadata can still announce the start.
     */
    fun sessionWillStart(assetMetadata: AssetMetadata? = null): List<AddonSessionCreationError>
    /**
     * Returns a Deferred rather than a PlayoutSession, so the caller can await addon setup
     * asynchronously. userMetadata is the only argument with a default.
     */
    fun initialiseSession(
        sessionItem: CommonSessionItem,
        sessionOptions: CommonSessionOptions,
        userMetadata: UserMetadata? = null,
        sessionMetadata: SessionMetadata,
    ): Deferred<PlayoutSession>

    /**
     * Has an empty default body, so implementations without advert support need not override it.
     * Unlike initialiseSession, it takes an AdvertisingConfiguration and returns nothing.
     */
    fun initialiseAdvertAddons(
        sessionItem: CommonSessionItem,
        sessionOptions: CommonSessionOptions,
        userMetadata: UserMetadata?,
        advertisingConfiguration: AdvertisingConfiguration,
        sessionMetadata: SessionMetadata,
    ) {}

    /**
     * Suspends until the ad break data for the given video ads configuration response is
     * available.
     */
    suspend fun fetchAds(vac: VideoAdsConfigurationResponse): AdBreakDataHolder

    /**
     * Reports progress through a Flow of AdsFetchProgress instead of a single result. isPrefetch
     * defaults to false, so a plain call is a non-prefetch request.
     */
    suspend fun fetchAds(
        userMetadata: UserMetadata?,
        sessionData: SessionData?,
        assetMetadata: AssetMetadata?,
        playoutResponse: CommonPlayoutResponseData,
        assetId: String,
        isPrefetch: Boolean = false,
    ): Flow<AdsFetchProgress>

    /**
     * Being sealed, a when over it needs only two branches. Fetching is a singleton that carries
     * no data, and Ready carries the AdBreakResponse.
     */
    sealed class AdsFetchProgress {
        object Fetching : AdsFetchProgress()
        data class Ready(val adBreakResponse: AdBreakResponse) : AdsFetchProgress()
    }

    /**
     * Callback form of the Flow-based fetch. Here every metadata argument is non-null and
     * isPrefetch has no default, and the outcome arrives through onSuccess or onError rather than
     * a return value.
     */
    fun fetchAds(
        userMetadata: UserMetadata,
        sessionData: SessionData,
        assetMetadata: AssetMetadata,
        playoutResponse: CommonPlayoutResponseData,
        assetUrn: String,
        isPrefetch: Boolean,
        onSuccess: (AdBreakResponse) -> Unit,
        onError: (AdBreakRequestError) -> Unit,
    )

    /**
     * Callback form of the suspending getInstreamCSAIAds below, delivering either an
     * AdBreakDataHolder or an AdBreakRequestError.
     */
    fun getInstreamCSAIAds(
        liveAdRequestParameters: LiveAdRequestParameters,
        onSuccess: (AdBreakDataHolder) -> Unit,
        onError: (AdBreakRequestError) -> Unit,
    )

    /**
     * Suspending counterpart that returns the AdBreakDataHolder directly instead of through
     * callbacks.
     */
    suspend fun getInstreamCSAIAds(params: LiveAdRequestParameters): AdBreakDataHolder

    /**
     * Handles advert data taken from the manifest.
     */
    fun handleManifestAdsData(manifestAds: List<ManifestAdData>?)

    fun updatePrefetchStage(prefetchStage: PrefetchStage)

    /**
     * isRetry defaults to false, so a first start need not pass it. The playout response data
     * comes back through a Deferred that the caller must await.
     */
    fun sessionDidStart(
        playoutResponseData: CommonPlayoutResponseData,
        assetMetadata: AssetMetadata,
        sessionOptions: CommonSessionOptions,
        isRetry: Boolean = false,
    ): Deferred<CommonPlayoutResponseData>
    /**
     * sessionWillRetry, sessionDidRetry and sessionFailedToRetry all default to empty bodies. Of
     * the three, only this one receives the RetryMode, and its metadata defaults to null.
     */
    fun sessionDidRetry(
        playoutResponseData: CommonPlayoutResponseData,
        metadata: AssetMetadata? = null,
        mode: RetryMode
    ) {}
    fun sessionWillRetry(error: CommonPlayerError) {}
    fun sessionFailedToRetry(error: CommonPlayerError) {}
    fun onPinDecisionRequired()
    fun onPinDecisionHandled()
    fun onAdCueProcessed(adCue: AdCue)
    fun reportPlayerNetworkAccessEvent(reportedMetrics: Map<String, Any>) {}

    fun onSessionErrored()
    fun onSessionEndAfterContentFinished()

    fun sessionWillEnd()

    fun getExpectedTimedID3Tags(): List<String>

    /**
     * Takes a seek window given as start and end milliseconds plus the known breaks, and returns
     * the breaks to enforce for that seek.
     */
    fun getEnforcedBreaksForSeeking(
        seekStartMs: Long,
        seekEndMs: Long,
        adBreaks: List<AdBreakData>,
    ): List<AdBreakData>

    /**
     * Same idea as the seek variant, but for a single start position.
     */
    fun getEnforcedBreaksForPlaybackStart(
        startTimeMs: Long,
        adBreaks: List<AdBreakData>,
    ): List<AdBreakData>

    fun skipCurrentAdBreak()
    /**
     * Overloaded: this form takes no argument, while the next one receives the CommonPlaybackType
     * explicitly.
     */
    fun shouldSkipWatchedAdBreaks(): Boolean
    fun shouldSkipWatchedAdBreaks(playbackType: CommonPlaybackType): Boolean
    fun getSSAIAdverts(): List<AdBreakData>

    /**
     * Empty default body, so overriding it is optional.
     */
    fun resetPrefetchBuffers() {}

    fun nativePlayerDidError(error: CommonPlayerError)
    fun nativePlayerDidWarning(warning: CommonPlayerWarning)
    fun onStartupMilestone(milestone: StartupMilestone)
    fun updateAssetMetadata(assetMetadata: AssetMetadata)

    /* User activity */
    fun nativePlayerWillPlay()
    fun nativePlayerWillPause()
    fun nativePlayerWillStop()
    fun nativePlayerVolumeDidChange(newVolume: Float)

    // user manually change track
    fun nativePlayerDidSetAudioTrack(track: CommonAudioTrackMetadata)
    fun nativePlayerWillSetAudioTrack()

    fun nativePlayerDidSetTextTrack(track: CommonTextTrackMetadata?)

    // seek related API
    fun nativePlayerWillSeek(fromPositionInMillis: Long)
    fun nativePlayerIsBuffering()
    fun nativePlayerDidSeek(toPositionInMillis: Long)

    // time related event
    fun playbackCurrentTimeChanged(currentTimeInMillis: Long, currentTimeWithoutSSAIinMillis: Long?)
    /**
     * Takes the duration in milliseconds, the same unit used by the time callbacks around it.
     */
    fun playbackDurationChanged(durationInMillis: Long)
    fun liveEdgeDeltaUpdated(deltaInMillis: Long)
    /**
     * A ClosedRange includes both ends, so range.start and range.endInclusive are both seekable
     * positions in milliseconds.
     */
    fun playbackSeekableRangeChanged(range: ClosedRange<Long>)

    /* Stats */
    fun videoSizeChanged(width: Int, height: Int)
    fun frameRateChanged(frameRate: Float)
    fun onDroppedFrames(frameCount: Int)
    fun bitrateChanged(bitrate: Int)

    fun userAgentDidChange(newUserAgent: String)

    fun userInputWaitStarted()
    fun userInputWaitEnded()

    /**
     * positionInMs is nullable, so a bookmark event may arrive without a position.
     */
    fun onBookmarkSet(positionInMs: Long?)
    fun onExternalPlaybackStarted(screen: ExternalDisplayType) {}
    fun onExternalPlaybackEnded(screen: ExternalDisplayType) {}
    fun onExternalDisplayDetectedError(displayProperties: DisplayProperties) {}
    fun onScreenStateChanged(screenState: ScreenState) {}

    fun onSessionKilled()
    /**
     * Carries the previous and new CDN names together with the error present at the time of the
     * switch.
     */
    fun onCdnSwitched(oldCdn: String, newCdn: String, currentError: CommonPlayerError)
    fun onDeviceHealthUpdate(deviceHealth: DeviceHealth)
    fun onTimedMetaData(timedMetaData: CommonTimedMetaData)
    fun onUpdateDeviceContext(deviceContext: DeviceContext) {}
    fun onAdaptiveTrackSelectionInfoChanged(info: CommonAdaptiveTrackSelectionInfo) {}
    fun onVideoQualityCapRequested(cap: VideoQualityCapEvent) {}
    fun onVideoQualityCapApplied(cap: VideoQualityCapEvent) {}
    fun notifyAdvertisingWasDisabled(reason: AdvertisingDisabledReason) {}

    /**
     * position defaults to null, so a discontinuity can be reported without a position.
     */
    fun onPositionDiscontinuity(position: String? = null)

    fun onSSAISessionReleased() {}

    /**
     * The marker is given in seconds, unlike the millisecond values used elsewhere in this
     * interface.
     */
    fun onEndOfEventMarkerReceived(eventMarkInSeconds: Long)

    fun onStartupOptionsChanged(options: Map<String, Any>)

    fun onSessionVideoStartUpTimeGathered(videoStartupTime: List<VideoStartUpTime>)

    /**
     * This and every companion and non-linear ad callback below default to empty bodies.
     */
    fun onCompanionAdBreakStarted(companionAdBreakData: CompanionAdBreakData) {}
    fun onCompanionAdBreakEnded(companionAdBreakData: CompanionAdBreakData) {}
    fun onCompanionAdBreakShown(companionAdBreakData: CompanionAdBreakData) {}
    fun onNonLinearAdStarted(nonLinearAdData: NonLinearAdData) {}
    fun onNonLinearAdShown(nonLinearAdData: NonLinearAdData) {}
    fun onNonLinearAdEnded(nonLinearAdData: NonLinearAdData) {}
}
