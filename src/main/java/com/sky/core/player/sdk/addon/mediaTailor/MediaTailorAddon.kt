/*
 * Connects the player to a server-side ad insertion service and routes its ad events. fetchAds
 * asks the service provider for an advert service and a bootstrap URL, swaps the playout session
 * for an SSAI-modified one when both exist, and may build a live preroll analytics session from
 * preroll JSON. Later player callbacks go to one of two holders: breaks that pass isVamPreroll go
 * to livePrerollSession, and the rest go to advertService. Both holders are nullable and are
 * cleared on refetch, retry, error or end, so events that arrive afterwards are dropped.
 * initialiseAddon must run first, because playbackType is read later without a check.
 */
package com.sky.core.player.sdk.addon.mediaTailor

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.AddonManagerDelegate
import com.sky.core.player.addon.common.AdvertisingAddon
import com.sky.core.player.addon.common.DateProvider
import com.sky.core.player.addon.common.DeviceContext
import com.sky.core.player.addon.common.ServerSideAdInsertion
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdBreakDataHolder
import com.sky.core.player.addon.common.ads.AdBreakResponse
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.ads.AdListener
import com.sky.core.player.addon.common.ads.AdQuartileListener
import com.sky.core.player.addon.common.ads.CompanionAdBreakData
import com.sky.core.player.addon.common.ads.CompanionAdData
import com.sky.core.player.addon.common.ads.ManifestAdData
import com.sky.core.player.addon.common.ads.NonLinearAdData
import com.sky.core.player.addon.common.ads.Quartile
import com.sky.core.player.addon.common.ads.SSAIConfiguration
import com.sky.core.player.addon.common.ads.isVamPreroll
import com.sky.core.player.addon.common.ads.livePrerollAdOrigin
import com.sky.core.player.addon.common.error.AddonLoadingError
import com.sky.core.player.addon.common.error.CommonPlayerError
import com.sky.core.player.addon.common.internal.exception.AddonException
import com.sky.core.player.addon.common.internal.util.NativeLogger
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.playout.CommonPlaybackType
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData.AdInstructions.Companion.orDefaults
import com.sky.core.player.addon.common.session.CommonSessionItem
import com.sky.core.player.addon.common.session.CommonSessionOptions
import com.sky.core.player.addon.common.session.SessionMetadata
import com.sky.core.player.addon.common.session.UserMetadata
import com.sky.core.player.addon.common.util.ResourcePool
import com.sky.core.player.addon.common.videoAdsConfiguration.SessionData
import com.sky.core.player.sdk.addon.AdInsertionErrorDispatcher
import com.sky.core.player.sdk.addon.AddonErrorDispatcher
import com.sky.core.player.sdk.addon.freewheel.data.VmapAdBreak
import com.sky.core.player.sdk.addon.mediaTailor.analytics.LivePrerollAnalyticsSessionFactory
import com.sky.core.player.sdk.addon.mediaTailor.analytics.MediaTailorLivePrerollAnalyticsSession
import com.sky.core.player.sdk.addon.mediaTailor.analytics.models.MediaTailorAvail
import com.sky.core.player.sdk.addon.mediaTailor.analytics.models.MediaTailorManifestAd
import com.sky.core.player.sdk.addon.mediaTailor.analytics.models.MediaTailorManifestAdResponse
import com.sky.core.player.sdk.addon.mediaTailor.analytics.models.MediaTailorNetworkErrorResponse
import com.sky.core.player.sdk.addon.mediaTailor.analytics.models.toMediaTailorAd
import com.sky.core.player.sdk.addon.mediaTailor.provider.MediaTailorServiceProvider
import com.sky.core.player.sdk.addon.networkLayer.NetworkApiException
import com.sky.core.player.sdk.addon.videoAdsConfiguration.util.FrameAdsUtil
import com.sky.core.player.sdk.addon.videoAdsConfiguration.util.LivePrerollUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.kodein.di.instanceOrNull
import java.lang.ref.WeakReference

/**
 * Serves as the addon, the ad and quartile listener, and the callback delegate handed to the
 * advert service factory, so the service it creates can call back into this instance.
 */
internal class MediaTailorAddon(
    val configuration: SSAIConfiguration.MediaTailor,
    preferredMediaType: String,
    injector: DIAware,
    private val serviceProvider: MediaTailorServiceProvider,
) : Addon, AdvertisingAddon, ServerSideAdInsertion, AdQuartileListener,
    AdListener, MediaTailorAddonCallbackDelegate {

    /**
     * Set only in initialiseAddon; seekableRangeChanged and onAdvertTrackingFailed throw
     * UninitializedPropertyAccessException if they run before it.
     */
    private lateinit var playbackType: CommonPlaybackType
    /**
     * Replaced on every fetchAds and nulled on teardown; all forwarding uses safe calls, so while
     * it is null, tracking and companion or non-linear events are ignored.
     */
    internal var advertService: MediaTailorAdvertService? = null
    private var isAdsOnPauseEnabled = false
    private var disablePreInit = false
    private var sessionOptions: CommonSessionOptions? = null
    /**
     * Time in ms of the last refreshTracking call, used to throttle seekableRangeChanged; null
     * until the first tracked change.
     */
    private var lastSeekableRangeChangedTrackingTime: Long? = null
    /**
     * Receives only breaks for which isVamPreroll is true; created from live preroll VMAP breaks
     * and cleared when it reports shouldClearSession or the session ends or retries.
     */
    private var livePrerollSession: MediaTailorLivePrerollAnalyticsSession? = null

    /**
     * Resolved lazily with the proxy endpoint and this addon as the callback delegate; fetchAds
     * passes it to the service provider, which builds the advert service from it.
     */
    private val mediaTailorAdvertServiceFactory: MediaTailorAdvertServiceFactory by injector.instance(
        arg = MediaTailorAdvertServiceFactoryArgs(
            configuration.proxyEndpoint,
            this
        )
    )

    private val scope: CoroutineScope by injector.instance(tag = "ASYNC_COROUTINE_SCOPE")

    private val adInsertionErrorDispatcher: AdInsertionErrorDispatcher by injector.instance(
        arg = preferredMediaType,
    )

    private val addonErrorDispatcher: AddonErrorDispatcher by injector.di.instance()

    private val deviceContext: DeviceContext by injector.di.instance()

    private val logger: NativeLogger by injector.di.instance(arg = TAG)

    private val dateProvider: DateProvider by injector.di.instance()

    /**
     * Resolved once at construction and may be null; the weak reference can also yield null later,
     * so failover reasons are then not reported to the manager.
     */
    private var addonManagerDelegate: WeakReference<out AddonManagerDelegate>? =
        injector.direct.instanceOrNull()

    private val livePrerollSessionFactory: LivePrerollAnalyticsSessionFactory by injector.di.instance()

    companion object {
        private const val TAG = "MediaTailorAddon"
        // destroySession defaults to the negation of this flag, so a plain destroySession() means
        // the session ended without error.
        private const val SESSION_ENDED_IN_ERROR = true
        // Minimum gap between two refreshTracking calls from seekableRangeChanged.
        private const val SEEKABLE_TIME_RANGE_THROTTLE_TIME_IN_MS = 4_000L

        const val NAME = "mediaTailor"
        const val ERROR_ADS_FAILOVER_REASON = "mediatailor"

        // Marks the identifier entry in manifest event data that handleManifestAds converts into
        // an ad.
        private const val AVAIL_MANIFEST_TAG = "avail"
    }

    /**
     * This method ensures any query parameters in the source URL
     * are present in this URL by adding them from the source url if they don't exist in this url.
     *
     * If this url already has a query param with the same name as the source url, the value of this url will be used.
     *
     * @return the updated URL with the added query parameters
     */
    internal fun String.addAllQueryParamsFrom(sourceUrl: String): String {
        // Either URL failing to parse as an OkHttp HttpUrl returns the receiver unchanged.
        val destinationHttpUrl = this.toHttpUrlOrNull() ?: return this
        val sourceHttpUrl = sourceUrl.toHttpUrlOrNull() ?: return this
        val missingQueryParams = sourceHttpUrl.queryParameterNames.mapNotNull { paramName ->
            if (!destinationHttpUrl.queryParameterNames.contains(paramName)) {
                paramName to sourceHttpUrl.queryParameter(paramName)
            } else {
                null
            }
        }
        // Returning the receiver here keeps the exact original string instead of a rebuilt and
        // re-encoded one.
        if (missingQueryParams.isEmpty()) {
            return this
        }
        val updatedUrlBuilder = destinationHttpUrl.newBuilder()
        missingQueryParams.forEach {
            updatedUrlBuilder.addQueryParameter(it.first, it.second)
        }
        return updatedUrlBuilder.build().toString()
    }

    /**
     * Passes the error flag to the service and then drops the reference, so later calls on
     * advertService do nothing.
     */
    private fun destroySession(isSessionErrored: Boolean = !SESSION_ENDED_IN_ERROR) {
        advertService?.destroySession(isSessionErrored)
        advertService = null
    }

    override fun initialiseAddon(
        sessionItem: CommonSessionItem,
        sessionOptions: CommonSessionOptions?,
        userMetadata: UserMetadata?,
        sessionMetadata: SessionMetadata
    ): Boolean {
        playbackType = sessionItem.assetType
        isAdsOnPauseEnabled = sessionOptions?.isAdsOnPauseEnabled ?: false
        disablePreInit = sessionOptions?.disableMTPreInit ?: false
        this.sessionOptions = sessionOptions
        // Reports false for Download assets and true for every other asset type.
        return sessionItem.assetType != CommonPlaybackType.Download
    }

    override fun name() = NAME

    override suspend fun fetchAds(
        userMetadata: UserMetadata?,
        sessionData: SessionData?,
        assetMetadata: AssetMetadata?,
        playoutResponse: CommonPlayoutResponseData,
        assetId: String,
        isPrefetch: Boolean,
        selectedAudio: String?,
        selectedSubtitle: String?,
        territory: String?,
        usesManifestManipulator: Boolean,
    ): AdBreakResponse {
        // Clears the previous advert service (not as an error) and the preroll session, so a
        // refetch never mixes state from an earlier fetch.
        destroySession(false)
        livePrerollSession = null

        // When DAI is off, the playout response comes back untouched with an empty holder and
        // advertService stays null.
        if (!playoutResponse.adInstructions.orDefaults().isDaiEnabled) {
            logger.info(
                "${playoutResponse.adInstructions.orDefaults()}: " +
                    "will not call VAM or create MT Advert Service. Session will not be SSAI modified."
            )
            return AdBreakResponse(
                playoutResponseData = playoutResponse,
                adBreakDataHolder = AdBreakDataHolder.empty()
            )
        }

        try {
            // The returned data carries the advert service, the bootstrap URL and any live preroll
            // JSON; any of these may be absent.
            val data = serviceProvider.getServiceAndBootstrapUrl(
                userMetadata = userMetadata,
                sessionData = sessionData,
                assetMetadata = assetMetadata,
                playoutResponse = playoutResponse,
                isAdsOnPauseEnabled = isAdsOnPauseEnabled,
                isInfiniteDvrWindow = playoutResponse.variantResolution.isEnabled,
                disablePreInit = disablePreInit,
                isPrefetch = isPrefetch,
                livePrerollEnabled = LivePrerollUtil.shouldRequestLivePreroll(
                    sessionOptions,
                    playoutResponse
                ),
                isFrameAdsEnabled = FrameAdsUtil.shouldRequestFrameAds(
                    sessionOptions,
                    playoutResponse
                ),
                mediaTailorAdvertServiceFactory = mediaTailorAdvertServiceFactory,
                selectedAudio = selectedAudio,
                selectedSubtitle = selectedSubtitle,
                territory = territory,
                manifestManipulatorEnabled = usesManifestManipulator,
                isPaginationEnabled = sessionOptions?.enableMediaTailorPagination == true
            )
            // When the preroll JSON converts to VMAP breaks, onLivePrerollVmapAdBreaksReceived
            // sets livePrerollSession, which the adData step below reads.
            LivePrerollUtil.livePrerollJsonToVmapAdBreaksIfValid(
                livePrerollJson = data.livePreroll,
                platformName = deviceContext.platformName,
                logger = logger
            )?.let { onLivePrerollVmapAdBreaksReceived(livePreroll = it) }
            // Assigned even when null, leaving SSAI tracking off for this session.
            advertService = data.advertService

            // The stream URL is kept and the bootstrap URL is attached only when both the service
            // and the URL exist; otherwise the session plays unmodified.
            if (data.advertService != null && data.bootstrapUrl != null) {
                playoutResponse.session = playoutResponse.session.makeSSAIModified(
                    playoutResponse.session.streamUrl,
                    data.bootstrapUrl
                )
            }
        } catch (e: IllegalStateException) {
            // Only IllegalStateException is absorbed: the fetch still returns the original playout
            // response, and other exceptions propagate to the caller.
            logger.warn(e.message ?: "Could not build MT Advertising service")
        }

        // Only live preroll breaks are reported up front; the non-linear and companion lists stay
        // empty here.
        val adData = livePrerollSession?.obtainLivePrerollAdBreaks()
            ?.takeIf { it.isNotEmpty() }?.map {
                // Each preroll break is tagged with the live preroll origin so later events on it
                // pass isVamPreroll and reach livePrerollSession.
                it.toAdvertData(origin = livePrerollAdOrigin())
            } ?: emptyList()

        // Returns the same playoutResponse object that may have had its session replaced above.
        return AdBreakResponse(
            playoutResponseData = playoutResponse,
            adBreakDataHolder = AdBreakDataHolder(
                adBreaks = adData,
                nonLinearAds = emptyList(),
                companionAds = emptyList(),
            )
        )
    }

    /**
     * Runs on the injected async scope and hands this addon to fetchSsaiStreamCdn; the Deferred
     * can complete with null.
     */
    override fun startSessionAndGetSSAIStreamCdnAsync(
        playoutResponseData: CommonPlayoutResponseData
    ): Deferred<CommonPlayoutResponseData?> = scope.async {
        fetchSsaiStreamCdn(playoutResponseData, this@MediaTailorAddon)
    }

    override fun onQuartileReached(
        quartile: Quartile,
        adData: AdData,
        adBreak: AdBreakData
    ) {
        // Quartiles of VAM preroll breaks go to the preroll session and all others go to the
        // advert service; the other ad callbacks below handle only preroll breaks.
        if (adBreak.isVamPreroll()) {
            livePrerollSession?.onQuartileReached(quartile, adData, adBreak)
        } else {
            advertService?.onQuartileReached(quartile, adData, adBreak)
        }
    }

    override fun onAdStarted(adData: AdData, adBreak: AdBreakData) {
        if (adBreak.isVamPreroll()) {
            livePrerollSession?.onAdStarted(adData, adBreak)
        }
    }

    override fun onAdPositionUpdate(
        currentTimeMs: Long,
        durationMs: Long,
        adData: AdData,
        adBreak: AdBreakData
    ) {
        // Position updates go to the preroll session for every break, with no isVamPreroll check.
        livePrerollSession?.onAdPositionUpdate(currentTimeMs, durationMs, adData, adBreak)
    }

    override fun onAdEnded(adData: AdData, adBreak: AdBreakData) {
        if (adBreak.isVamPreroll()) {
            livePrerollSession?.onAdEnded(adData, adBreak)
        }
    }

    override fun onAdBreakStarted(adBreak: AdBreakData) {
        if (adBreak.isVamPreroll()) {
            livePrerollSession?.onAdBreakStarted(adBreak)
        }
    }

    override fun onAdBreakEnded(adBreak: AdBreakData) {
        if (adBreak.isVamPreroll()) {
            livePrerollSession?.onAdBreakEnded(adBreak)

            // Dropping the session once it reports completion makes any later preroll events
            // no-ops.
            if (livePrerollSession?.shouldClearSession() == true) {
                livePrerollSession = null
            }
        }
    }

    override fun onAdSkipped(adData: AdData, adBreak: AdBreakData) {
        if (adBreak.isVamPreroll()) {
            livePrerollSession?.onAdSkipped(adData, adBreak)
        }
    }

    override fun onAdError(
        error: CommonPlayerError,
        adData: AdData?,
        adBreak: AdBreakData
    ) {
        if (adBreak.isVamPreroll()) {
            livePrerollSession?.onAdError(error, adData, adBreak)
        }
    }

    override fun onCompanionQuartileReached(
        quartile: Quartile,
        companionAdData: CompanionAdData,
        companionAdBreakData: CompanionAdBreakData
    ) {
        // Companion events go to the advert service only; they never reach the preroll session.
        advertService?.onCompanionQuartileReached(
            quartile,
            companionAdData,
            companionAdBreakData
        )
    }

    override fun onSessionKilled() {
        // Ends the advert service without error but keeps livePrerollSession, unlike
        // onSessionEndAfterContentFinished.
        destroySession()
    }

    override fun onSessionEndAfterContentFinished() {
        destroySession()
        livePrerollSession = null
    }

    override fun onSessionErrored() {
        // Marks the advert service as errored and also releases the ad insertion error dispatcher
        // for this session.
        destroySession(SESSION_ENDED_IN_ERROR)
        adInsertionErrorDispatcher.onSessionRelease()
    }

    override fun playbackCurrentTimeChanged(playbackTime: Long) {
        advertService?.currentPositionUpdated(playbackTime)
    }

    override fun seekableRangeChanged(rangeInMilliseconds: ClosedRange<Long>) {
        // The current date in ms; all throttle arithmetic below uses this clock.
        val currentTrackingTimeMs = dateProvider.currentDate.time

        val lastTrackingTime = lastSeekableRangeChangedTrackingTime
        val delta = if (lastTrackingTime == null) {
            // the first change is tracked straight away only for linear assets or when pre-init is disabled
            if (!playbackType.isLinear && !disablePreInit) 0L else Long.MAX_VALUE
        } else {
            // Math.abs makes a clock that moves backwards count as elapsed time too. Example: last
            // tracked at 10_000, now 13_000 gives delta 3_000 and the call is skipped; at 14_500
            // the delta is 4_500, so tracking refreshes and 14_500 becomes the new reference.
            Math.abs(currentTrackingTimeMs - lastTrackingTime)
        }

        if (delta >= SEEKABLE_TIME_RANGE_THROTTLE_TIME_IN_MS) {
            this.lastSeekableRangeChangedTrackingTime = currentTrackingTimeMs
            advertService?.refreshTracking(rangeInMilliseconds)
        }
    }

    override fun sessionWillRetry(error: CommonPlayerError) {
        // The service learns of the retry error before it is destroyed as errored; both holders
        // are then cleared so the retry starts from a fresh fetch.
        advertService?.sessionWillRetry(error)
        advertService?.destroySession(true)
        advertService = null
        livePrerollSession = null
    }

    internal fun handleAdsServiceFailure(cause: Throwable) {
        // Only network failures lead to a failover report, and the parsed error body, when
        // present, supplies the reason.
        if (cause is NetworkApiException) {
            reportAdsFailoverError(maybeParseAdsFailoverError(cause))
        }
        advertService?.destroySession(true)
        advertService = null
        adInsertionErrorDispatcher.onSessionRelease()
    }

    override fun onAdvertTrackingFailed(error: Throwable) {
        // VOD assets report an ads failover with the default reason; every other type sends a
        // generic loading error that wraps the cause.
        if (playbackType.isVod) {
            reportAdsFailoverError()
        } else {
            addonErrorDispatcher.sendAddonError(AddonLoadingError(name(), error))
        }
    }

    override fun onCdnSwitched(
        failoverUrl: String,
        failoverCdn: String,
        error: CommonPlayerError
    ) {
        // A CDN switch is handled like a session error; the failover URL, CDN and error are not
        // used.
        onSessionErrored()
    }

    override fun onCompanionAdBreakEnded(companionAdBreakData: CompanionAdBreakData) {
        advertService?.companionAdBreakEnded(companionAdBreakData)
    }

    override fun onCompanionAdBreakShown(companionAdBreakData: CompanionAdBreakData) {
        advertService?.companionAdBreakShown(companionAdBreakData)
    }

    override fun onCompanionAdBreakStarted(companionAdBreakData: CompanionAdBreakData) {
        advertService?.companionAdBreakStarted(companionAdBreakData)
    }

    override fun onLivePrerollVmapAdBreaksReceived(livePreroll: List<VmapAdBreak>) {
        // Replaces any existing preroll session; disablePreInit is the value taken from the
        // session options in initialiseAddon.
        livePrerollSession = livePrerollSessionFactory.createSession(
            adBreaks = livePreroll,
            disablePreInit = disablePreInit
        )
    }

    override fun onNonLinearAdStarted(nonLinearAdData: NonLinearAdData) {
        advertService?.nonLinearAdStarted(nonLinearAdData)
    }

    override fun onNonLinearAdShown(nonLinearAdData: NonLinearAdData) {
        advertService?.nonLinearAdShown(nonLinearAdData)
    }

    override fun onNonLinearAdEnded(nonLinearAdData: NonLinearAdData) {
        advertService?.nonLinearAdEnded(nonLinearAdData)
    }

    override fun handleManifestAds(manifestAds: List<ManifestAdData>) {
        // Each manifest ad's eventData JSON is decoded, and its first identifier with adType
        // "avail" becomes the ad, with times converted from ms to seconds (e.g. 15000 ms becomes
        // 15.0). A decode failure throws SerializationException and a missing avail entry throws
        // NoSuchElementException, and neither is caught here.
        val ads = manifestAds.map { adData ->
            val identifiers: List<MediaTailorManifestAd> = ResourcePool.jsonParser()
                .decodeFromString<MediaTailorManifestAdResponse>(adData.eventData)
                .identifiers
            identifiers
                .first { ad -> ad.adType == AVAIL_MANIFEST_TAG }
                .toMediaTailorAd(
                    startTime = adData.startTimeMs / 1000.0,
                    durationInSeconds = adData.durationMs / 1000.0
                )
        }
        // ads of the same avail share the id part before the "_<digit>" suffix
        val avails = ads.groupBy { it.adId.split("_\\d".toRegex()).getOrNull(0) }
            .map { (adId, ads) ->
                return@map MediaTailorAvail(
                    availId = adId.toString(),
                    durationInSeconds = ads.sumOf { it.durationInSeconds },
                    startTimeInSeconds = ads.minOf { it.startTimeInSeconds },
                    ads = ads,
                    nonLinearAdsList = emptyList(),
                    adBreakTrackingEvents = emptyList(),
                    startTime = "",
                )
            }
        // Has no effect when no advert service exists.
        advertService?.updateUsingManifestAds(avails)
    }

    private fun reportAdsFailoverError(
        adsErrorResponse: MediaTailorNetworkErrorResponse? = null
    ) {
        // Uses the source from the parsed error body and otherwise "mediatailor".
        val errorReason = adsErrorResponse?.source ?: ERROR_ADS_FAILOVER_REASON
        // The manager delegate, when still reachable, gets the reason first; the dispatcher then
        // always receives an ADS_FAILOVER error carrying the same reason.
        addonManagerDelegate?.get()?.onAdFailoverReason(name(), errorReason)
        addonErrorDispatcher.sendAddonError(
            AddonLoadingError(
                name(),
                AddonException(
                    code = "ADS_FAILOVER",
                    message = errorReason
                )
            )
        )
    }

    private fun maybeParseAdsFailoverError(
        networkApiException: NetworkApiException
    ): MediaTailorNetworkErrorResponse? {
        // Reads the failed response body as a MediaTailor error; an unparseable body is logged and
        // gives null, so the caller falls back to the default reason.
        return try {
            ResourcePool.jsonParser()
                .decodeFromString<MediaTailorNetworkErrorResponse>(networkApiException.responseMessage)
        } catch (e: SerializationException) {
            logger.error("Error parsing ${e.message}")
            null
        }
    }
}
