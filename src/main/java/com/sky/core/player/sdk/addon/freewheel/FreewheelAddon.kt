/*
 * Client-side ad insertion addon: it fetches a VMAP ad schedule, parses it into linear ad breaks
 * and pause (non-linear) ads, and fires tracking beacons as the player reports ad progress.
 * `fetchAds` builds request parameters from either the static configuration or a video ads
 * configuration (VAC) response, then `getAdBreakDataFromVmap` fetches, parses, caches and converts
 * the result. The cached `currentAdBreaks` and `currentNonLinearAds` are shared state that every
 * player callback searches by position or id before tracking on the async scope. `initialiseAddon`
 * must run before any fetch, because `playbackType` is read on failure. The VAC response stored
 * during `fetchAds` is what `getInstreamCSAIAds` later reuses for live midroll requests.
 */
package com.sky.core.player.sdk.addon.freewheel

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.AddonManagerDelegate
import com.sky.core.player.addon.common.AdvertisingAddon
import com.sky.core.player.addon.common.ClientSideAdInsertion
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdBreakDataHolder
import com.sky.core.player.addon.common.ads.AdBreakResponse
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.ads.AdListener
import com.sky.core.player.addon.common.ads.AdQuartileListener
import com.sky.core.player.addon.common.ads.LiveAdRequestParameters
import com.sky.core.player.addon.common.ads.NonLinearAdData
import com.sky.core.player.addon.common.ads.Quartile
import com.sky.core.player.addon.common.error.AdBreakRequestError
import com.sky.core.player.addon.common.error.AddonLoadingError
import com.sky.core.player.addon.common.error.CommonPlayerError
import com.sky.core.player.addon.common.internal.di.AddonInjector
import com.sky.core.player.addon.common.internal.exception.AddonException
import com.sky.core.player.addon.common.internal.util.NativeLogger
import com.sky.core.player.addon.common.internal.util.URLEncoder
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.metadata.TrackingType
import com.sky.core.player.addon.common.playout.CommonPlaybackType
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData.AdInstructions.Companion.orDefaults
import com.sky.core.player.addon.common.playout.VideoAdsConfigurationResponse
import com.sky.core.player.addon.common.session.CommonSessionItem
import com.sky.core.player.addon.common.session.CommonSessionOptions
import com.sky.core.player.addon.common.session.SessionMetadata
import com.sky.core.player.addon.common.session.UserMetadata
import com.sky.core.player.addon.common.videoAdsConfiguration.SessionData
import com.sky.core.player.sdk.addon.AdInsertionErrorDispatcher
import com.sky.core.player.sdk.addon.AddonErrorDispatcher
import com.sky.core.player.sdk.addon.freewheel.data.FreewheelRequestParams
import com.sky.core.player.sdk.addon.freewheel.data.VastAdData
import com.sky.core.player.sdk.addon.freewheel.data.VmapAdBreak
import com.sky.core.player.sdk.addon.freewheel.data.VmapNonLinearAdData
import com.sky.core.player.sdk.addon.freewheel.parser.FreewheelParser
import com.sky.core.player.sdk.addon.freewheel.service.FreewheelInteractor
import com.sky.core.player.sdk.addon.freewheel.service.FreewheelInteractorArgs
import com.sky.core.player.sdk.addon.mediaTailor.analytics.setActivated
import com.sky.core.player.sdk.addon.networkLayer.NetworkApiException
import com.sky.core.player.sdk.addon.videoAdsConfiguration.VideoAdsConfigurationHandlerArgs
import com.sky.core.player.sdk.addon.videoAdsConfiguration.VideoAdsConfigurationHandlerInterface
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.kodein.di.direct
import org.kodein.di.instance
import org.kodein.di.instanceOrNull

class FreewheelAddon(
    private val config: FreewheelConfiguration?,
    private val bootstrapTimeout: Long,
    private val impressionTimeout: Long,
    private val preferredMediaType: String,
    injector: AddonInjector,
) : Addon,
    AdvertisingAddon,
    ClientSideAdInsertion,
    AdListener,
    AdQuartileListener {

    /**
     * Each `by injector.di.instance` delegate resolves lazily on first access, so nothing here is
     * built until the addon is used.
     */
    private val freewheelInteractor: FreewheelInteractor by injector.di.instance<FreewheelInteractorArgs, FreewheelInteractor>(arg = FreewheelInteractorArgs(injector.di))
    private val vacHandler: VideoAdsConfigurationHandlerInterface by injector.di.instance<VideoAdsConfigurationHandlerArgs, VideoAdsConfigurationHandlerInterface>(
        arg = VideoAdsConfigurationHandlerArgs(name(), injector.di),
    )
    private val freewheelParser: FreewheelParser by injector.di.instance<FreewheelParser>()
    private val scope: CoroutineScope by injector.di.instance<CoroutineScope>(tag = "ASYNC_COROUTINE_SCOPE")
    private val urlEncoder: URLEncoder by injector.di.instance<URLEncoder>()
    /**
     * The dispatcher is obtained with `preferredMediaType` as its argument, the same media type
     * handed to the parser.
     */
    private val adInsertionErrorDispatcher: AdInsertionErrorDispatcher by injector.di.instance<String, AdInsertionErrorDispatcher>(arg = preferredMediaType)
    private val addonErrorDispatcher: AddonErrorDispatcher by injector.di.instance<AddonErrorDispatcher>()
    private val logger: NativeLogger by injector.di.instance<String, NativeLogger>(arg = "Freewheel")

    /**
     * Optional and weakly held: when no delegate is bound, or it has been collected, the failover
     * reason for VOD is simply not sent.
     */
    private var addonManagerDelegate: WeakReference<out AddonManagerDelegate>? = injector.direct.instanceOrNull()

    /**
     * Set only by `initialiseAddon`; when false, non-linear ads are neither cached nor returned.
     */
    private var isAdsOnPauseEnabled = false

    private lateinit var playbackType: CommonPlaybackType

    /**
     * Last successful VAC response; `getInstreamCSAIAds` rewrites and reuses it for each live
     * midroll request.
     */
    private var vacResponse: VideoAdsConfigurationResponse? = null
    /**
     * Last VAC failure, cleared on the next VAC success; it is rethrown by `getInstreamCSAIAds`
     * only while no response is stored.
     */
    private var vacError: AdBreakRequestError? = null
    private var sessionOptions: CommonSessionOptions? = null

    private val currentNonLinearAds: MutableList<VmapNonLinearAdData> = mutableListOf()
    /**
     * Ad breaks from the most recent successful parse; the tracking callbacks look breaks up here
     * by stream position index.
     */
    internal var currentAdBreaks: MutableList<VmapAdBreak> = mutableListOf()
    /**
     * Never throws for fetch or parse failures: both are reported and turn into an empty schedule,
     * so callers always get a holder.
     */
    private suspend fun getAdBreakDataFromVmap(freewheelRequestParams: FreewheelRequestParams): AdBreakDataHolder {
        // `reportParsingError` returns `Nothing?` and so is always null, which makes the elvis
        // below supply empty lists whenever either catch runs.
        val (vmaps, nonLinearAds) = try {
            getParsedResponse(freewheelRequestParams)
        } catch (e: NetworkApiException) {
            reportParsingError(e, "Freewheel request failed")
        } catch (e: Exception) {
            reportParsingError(e, "Unable to parse Freewheel response")
        } ?: Pair(emptyList<VmapAdBreak>(), emptyList<VmapNonLinearAdData>())

        // ad breaks are put in order before being converted
        val adBreaks = vmaps
            .sortedWith(FreewheelAddonGetAdBreakDataFromVmapInlinedSortedByClosure())
            .map { vmapAdBreakLocal -> vmapAdBreakLocal.toAdvertData() }
        // Pause ads pass through only when ads-on-pause was enabled at initialisation; otherwise
        // the parsed non-linear list is dropped.
        val oupData = if (isAdsOnPauseEnabled) {
            nonLinearAds.map { vmapNonLinearAdData -> vmapNonLinearAdData.toNonLinearAdData() }
        } else {
            emptyList()
        }

        val adBreakDataHolder = AdBreakDataHolder(
            adBreaks,
            oupData,
            emptyList(),
        )

        // The dispatcher is told only about non-empty results, and it receives just the linear
        // breaks.
        if (!adBreakDataHolder.isEmpty()) {
            adInsertionErrorDispatcher.onAdDataReceived(adBreakDataHolder.adBreaks)
        }

        return adBreakDataHolder
    }

    /**
     * Logs and forwards the failure to the insertion error dispatcher, then yields null so the
     * caller can fall back to empty lists.
     */
    private fun reportParsingError(e: Exception, message: String): Nothing? {
        logger.error("$message: ${e}")
        adInsertionErrorDispatcher.onParsingError(e, message)
        return null
    }

    /**
     * On success the caches are replaced, not merged, so callbacks for breaks from an earlier
     * response no longer find a match.
     */
    private suspend fun getParsedResponse(freewheelRequestParams: FreewheelRequestParams): Pair<List<VmapAdBreak>, List<VmapNonLinearAdData>> {
        return try {
            val vmap = freewheelInteractor.getAds(freewheelRequestParams)

            freewheelParser.parseVmap(vmap, this.preferredMediaType).also { parsed ->
                currentAdBreaks.clear()
                currentAdBreaks.addAll(parsed.first)

                // The non-linear cache is left untouched when pause ads are off, so it keeps
                // whatever it held before.
                if (isAdsOnPauseEnabled) {
                    currentNonLinearAds.clear()
                    currentNonLinearAds.addAll(parsed.second)
                }
            }
        } catch (e: Exception) {
            // Reports the failover as an addon error, then rethrows so the caller's catches also
            // report it as a parsing error; a single failure therefore produces both reports.
            reportAdsFailoverReason(e)
            throw e
        }
    }

    /**
     * Returns null without calling the handler when user metadata or session data is missing;
     * other handler exceptions besides `AdBreakRequestError` propagate.
     */
    private suspend fun getVacConfig(
        userMetadata: UserMetadata?,
        sessionData: SessionData?,
        assetMetadata: AssetMetadata?,
        playoutResponse: CommonPlayoutResponseData,
        isPrefetch: Boolean,
        selectedAudio: String?,
        selectedSubtitle: String?,
        territory: String?,
    ): VideoAdsConfigurationResponse? {
        if (userMetadata == null || sessionData == null) {
            return null
        }

        return try {
            val response = vacHandler.getConfiguration(
                userMetadata,
                sessionData,
                isPrefetch,
                false,
                false,
                assetMetadata,
                null,
                selectedAudio,
                selectedSubtitle,
                territory,
            )
            // Success clears any earlier error.
            vacError = null
            vacResponse = response
            response
        } catch (e: AdBreakRequestError) {
            // A failure records the error but leaves any earlier `vacResponse` in place, so a
            // later `getInstreamCSAIAds` can still use the older response.
            vacError = e
            null
        }
    }

    /**
     * Finds the cached break first, then the ad inside it whose position index equals the player's
     * ad position index.
     */
    private fun getVastAd(adData: AdData?, adBreak: AdBreakData): VastAdData? {
        val currentVmapAdBreak = getVmapAdBreak(adBreak)

        // A VAST entry with no position never matches, so callbacks for it trigger no ad-level
        // tracking.
        return currentVmapAdBreak?.ads?.firstOrNull { vast -> vast.positionWithinAdBreak?.let { it.index == adData?.positionWithinAdBreak?.index } ?: false }
    }

    private fun getVmapAdBreak(adBreak: AdBreakData): VmapAdBreak? {
        // Matches on the stream position index only; with several cached breaks sharing an index,
        // the first in parse order wins.
        return currentAdBreaks.firstOrNull { vmapAdBreak -> vmapAdBreak.positionWithinStream?.let { it.index == adBreak.positionWithinStream?.index } ?: false }
    }

    private fun getVmapNonLinearAdData(nonLinearAdData: NonLinearAdData): VmapNonLinearAdData? {
        // Pause ads are matched by the cached `adId` against the player's `identifier`.
        return currentNonLinearAds.firstOrNull { vmapAdBreak -> vmapAdBreak.adId == nonLinearAdData.identifier }
    }

    /**
     * Marks every tracking event of the ad as activated; it is called after completion, skip and
     * error.
     */
    private fun invalidateAllAdEvents(data: VastAdData) {
        data.trackingEvents.forEach { tracking ->
            tracking.setActivated(true)
        }
    }

    private fun invalidateAllEventsOnQuartile(
        quartile: Quartile,
        data: VastAdData,
    ) {
        // Only completion marks the ad's events; other quartiles leave them as they are.
        when (quartile) {
            Quartile.VIEWED_TO_COMPLETION -> invalidateAllAdEvents(data)
            else -> {}
        }
    }

    /**
     * Reads `playbackType`, so `initialiseAddon` must have run before any fetch can fail.
     */
    private fun reportAdsFailoverReason(e: Exception) {
        // For VOD the delegate and error dispatcher get a fixed `ADS_FAILOVER` exception in place
        // of the original; for other playback types the original exception is forwarded as is.
        if (playbackType.isVod) {
            addonManagerDelegate?.get()?.onAdFailoverReason(
                "ADS_FAILOVER",
                ERROR_ADS_FAILOVER_REASON,
            )
            addonErrorDispatcher.sendAddonError(
                AddonLoadingError(
                    name(),
                    AddonException(
                        "ADS_FAILOVER",
                        ERROR_ADS_FAILOVER_REASON,
                    ),
                ),
            )
        } else {
            addonErrorDispatcher.sendAddonError(
                AddonLoadingError(
                    name(),
                    e,
                ),
            )
        }
    }

    /**
     * Any quartile not listed falls back to the impression tracking type.
     */
    private fun trackingTypeForQuartile(quartile: Quartile): TrackingType {
        return when (quartile) {
            Quartile.FIRST_QUARTILE -> TrackingType.FIRST_QUARTILE
            Quartile.MID_POINT -> TrackingType.MID_POINT
            Quartile.THIRD_QUARTILE -> TrackingType.THIRD_QUARTILE
            Quartile.VIEWED_TO_COMPLETION -> TrackingType.COMPLETE
            else -> TrackingType.ADVERT_IMPRESSION
        }
    }

    /**
     * Rewrites the stored VAC response for one live midroll; a missing slot map is replaced by an
     * empty mutable one so `putAll` has a target.
     */
    private fun updateVacResponse(vacConfig: VideoAdsConfigurationResponse, params: LiveAdRequestParameters): VideoAdsConfigurationResponse {
        val updatedSlotParams = vacConfig.slotParameters ?: mutableMapOf()
        val updatedVacResponse = vacConfig.copy(
            slotParameters = updatedSlotParams,
        )

        // update caid and append Podbusters key-value
        (updatedVacResponse.globalParameters as MutableMap<String, String>)["caid"] = params.assetId
        // The Podbusters entry is added only when cue data is present, and it overwrites any
        // existing value under the same key.
        params.podBustersCueData?.let { data ->
            (updatedVacResponse.keyValues as MutableMap<String, String>)[data.key] = data.value
        }

        (updatedVacResponse.slotParameters as MutableMap<String, VideoAdsConfigurationResponse.SlotParametersValue>).putAll(
            mapOf<String, VideoAdsConfigurationResponse.SlotParametersValue>(
                "slid" to VideoAdsConfigurationResponse.SlotParametersValue.StringValue("midroll_${params.midRollAdCount}"),
                "slau" to VideoAdsConfigurationResponse.SlotParametersValue.StringValue("midroll"),
                "tpos" to VideoAdsConfigurationResponse.SlotParametersValue.StringValue("0"),
                "ptgt" to VideoAdsConfigurationResponse.SlotParametersValue.StringValue("a"),
                "mind" to VideoAdsConfigurationResponse.SlotParametersValue.StringValue(params.durationInSeconds),
                "maxd" to VideoAdsConfigurationResponse.SlotParametersValue.StringValue(params.durationInSeconds),
                "cpsq" to VideoAdsConfigurationResponse.SlotParametersValue.StringValue(params.midRollAdCount),
            ),
        )

        return updatedVacResponse
    }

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
        // When DAI is off, no request is made and the playout response is returned with an empty
        // schedule.
        val isDaiEnabled = playoutResponse.adInstructions.orDefaults().isDaiEnabled
        if (!isDaiEnabled) {
            return AdBreakResponse(playoutResponse, AdBreakDataHolder.empty())
        }

        // A static configuration takes priority; VAC is asked only when `config` is null, and that
        // call is also what stores `vacResponse` for later live requests.
        val requestParams = config?.let {
            FreewheelRequestParams(
                it,
                bootstrapTimeout,
                playoutResponse,
                urlEncoder,
            )
        }
            ?: getVacConfig(userMetadata, sessionData, assetMetadata, playoutResponse, isPrefetch, selectedAudio, selectedSubtitle, territory)?.let { config ->
                FreewheelRequestParams(
                    config,
                    bootstrapTimeout,
                    urlEncoder,
                )
            }

        // A null here means the VAC path gave nothing, because metadata was missing or the VAC
        // request failed.
        val adBreakDataHolder = if (requestParams == null) {
            AdBreakDataHolder.empty()
        } else {
            getAdBreakDataFromVmap(requestParams)
        }

        return AdBreakResponse(playoutResponse, adBreakDataHolder)
    }

    override fun name(): String = "freewheel"

    /**
     * Callbacks return at once; the lookup and tracking call run later on the async scope, against
     * whatever the cache holds by then.
     */
    override fun onAdBreakEnded(adBreak: AdBreakData) {
        scope.launch {
            val currentVmapAdBreak = getVmapAdBreak(adBreak)

            currentVmapAdBreak?.let {
                freewheelInteractor.triggerAdBreakTrackingEvent(it, TrackingType.BREAK_END, impressionTimeout)
            }
        }
    }

    override fun onAdBreakStarted(adBreak: AdBreakData) {
        // The dispatcher is notified synchronously, before the tracking coroutine is launched.
        adInsertionErrorDispatcher.onAdBreakStarted(adBreak)

        scope.launch {
            val currentVmapAdBreak = getVmapAdBreak(adBreak)

            currentVmapAdBreak?.let {
                freewheelInteractor.triggerAdBreakTrackingEvent(it, TrackingType.BREAK_START, impressionTimeout)
            }
        }
    }

    override fun onAdError(
        error: CommonPlayerError,
        data: AdData?,
        adBreak: AdBreakData,
    ) {
        // If the ad can't be matched, the error is tracked on its whole break instead; if neither
        // matches, nothing is sent.
        scope.launch {
            val currentVast = getVastAd(data, adBreak)

            if (currentVast == null) {
                val currentVmapAdBreak = getVmapAdBreak(adBreak)
                currentVmapAdBreak?.let {
                    freewheelInteractor.triggerAdBreakTrackingEvent(it, TrackingType.ADVERT_ERROR, impressionTimeout)
                }
            } else {
                freewheelInteractor.triggerAdTrackingEvent(currentVast, TrackingType.ADVERT_ERROR, impressionTimeout)
                // After an ad-level error all of that ad's tracking events are marked, as with a
                // skip or completion.
                invalidateAllAdEvents(currentVast)
            }
        }
    }

    override fun onAdSkipped(
        adData: AdData,
        adBreak: AdBreakData,
    ) {
        scope.launch {
            getVastAd(adData, adBreak)?.let { vastAd ->
                freewheelInteractor.triggerAdTrackingEvent(vastAd, TrackingType.ADVERT_SKIPPED, impressionTimeout)
                invalidateAllAdEvents(vastAd)
            }
        }
    }

    override fun onAdStarted(
        adData: AdData,
        adBreak: AdBreakData,
    ) {
        // The dispatcher is notified synchronously, and the impression beacon follows
        // asynchronously.
        adInsertionErrorDispatcher.onAdvertStarted(adData, adBreak)

        scope.launch {
            getVastAd(adData, adBreak)?.let { vastAd ->
                freewheelInteractor.triggerAdTrackingEvent(vastAd, TrackingType.ADVERT_IMPRESSION, impressionTimeout)
            }
        }
    }

    /**
     * Ending a pause ad sends the break-end tracking type, just as starting one sends break-start.
     */
    override fun onNonLinearAdEnded(nonLinearAdData: NonLinearAdData) {
        scope.launch {
            getVmapNonLinearAdData(nonLinearAdData)?.let { nonLinearAd ->
                freewheelInteractor.triggerNonLinearAdTrackingEvent(nonLinearAd, TrackingType.BREAK_END, impressionTimeout)
            }
        }
    }

    override fun onNonLinearAdShown(nonLinearAdData: NonLinearAdData) {
        scope.launch {
            getVmapNonLinearAdData(nonLinearAdData)?.let { nonLinearAd ->
                freewheelInteractor.triggerNonLinearAdTrackingEvent(nonLinearAd, TrackingType.ADVERT_IMPRESSION, impressionTimeout)
            }
        }
    }

    override fun onNonLinearAdStarted(nonLinearAdData: NonLinearAdData) {
        scope.launch {
            getVmapNonLinearAdData(nonLinearAdData)?.let { nonLinearAd ->
                freewheelInteractor.triggerNonLinearAdTrackingEvent(nonLinearAd, TrackingType.BREAK_START, impressionTimeout)
            }
        }
    }

    /**
     * The quartile is mapped to a tracking type first; the completion quartile also marks all of
     * the ad's events after sending.
     */
    override fun onQuartileReached(
        quartile: Quartile,
        adData: AdData,
        adBreak: AdBreakData,
    ) {
        scope.launch {
            getVastAd(adData, adBreak)?.let { vastAd ->
                val trackingType = trackingTypeForQuartile(quartile)
                freewheelInteractor.triggerAdTrackingEvent(vastAd, trackingType, impressionTimeout)
                invalidateAllEventsOnQuartile(quartile, vastAd)
            }
        }
    }

    override fun initialiseAddon(
        sessionItem: CommonSessionItem,
        sessionOptions: CommonSessionOptions?,
        userMetadata: UserMetadata?,
        sessionMetadata: SessionMetadata,
    ): Boolean {
        // State is stored even for the unsupported types that return false below.
        this.playbackType = sessionItem.assetType
        this.sessionOptions = sessionOptions
        // Null session options count as pause ads disabled.
        this.isAdsOnPauseEnabled = sessionOptions?.isAdsOnPauseEnabled ?: false

        // Returns false for downloads and previews and true for every other asset type.
        return when (sessionItem.assetType) {
            CommonPlaybackType.Download,
            CommonPlaybackType.Preview,
            -> false

            else -> true
        }
    }

    /**
     * Requests midroll ads for a live stream, using the last VAC response updated with the given parameters.
     * Throws a copy of the last VAC error when no VAC response is available.
     */
    override suspend fun getInstreamCSAIAds(params: LiveAdRequestParameters): AdBreakDataHolder {
        // The update is cumulative: each call rewrites the stored response, so later requests
        // start from the previous call's changes.
        this.vacResponse?.let { vacResponse ->
            this.vacResponse = updateVacResponse(vacResponse, params)
        }

        // Fetch failures are still absorbed by `getAdBreakDataFromVmap`, so this yields an empty
        // holder rather than throwing for them.
        val adBreakDataHolder = this.vacResponse?.let {
            getAdBreakDataFromVmap(
                FreewheelRequestParams(
                    it,
                    bootstrapTimeout,
                    urlEncoder,
                ),
            )
        } ?: AdBreakDataHolder.empty()

        // A new error is built from the stored one's message and code, and only when no response
        // exists. Example: the initial VAC call failed and there is no earlier response, so it
        // throws; when there is neither an error nor a response, an empty holder is returned.
        val error = vacError?.let { AdBreakRequestError(it.message, it.errorCode) }
            .takeIf { this.vacResponse == null }
        if (error != null) {
            throw error
        }

        return adBreakDataHolder
    }

    /**
     * Uses the given VAC response directly: it skips the DAI check, does not touch `vacResponse`
     * or `vacError`, and applies the same failure-to-empty handling.
     */
    override suspend fun fetchAds(vac: VideoAdsConfigurationResponse): AdBreakDataHolder {
        val requestParams = FreewheelRequestParams(vac, bootstrapTimeout, urlEncoder)
        return getAdBreakDataFromVmap(requestParams)
    }

    companion object {
        /**
         * Used as the failover reason text for VOD; it matches the value `name()` returns.
         */
        const val ERROR_ADS_FAILOVER_REASON: String = "freewheel"
    }
}
