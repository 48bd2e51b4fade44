/*
 * Handles advertising for one player session: it sets up the advert addons, fetches ad breaks for
 * a playout, picks the ad session state, and turns SCTE-35 signals in a stream into ad breaks. The
 * configuration, advertising configuration and display size come from the injector when the object
 * is built. Asset and user metadata are read from the session metadata each time they are used.
 * fetchAdBreaks passes the addon manager's ad flow through progress and playout-response wrappers
 * and an error catcher, then returns the first value. The SCTE-35 path keeps a cue counter and a
 * set of placement positions that persist across calls.
 */
package app.player.session

import app.ads.AdBreakMapper
import android.content.Context
import androidx.annotation.UiThread
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdBreakDataHolder
import com.sky.core.player.addon.common.ads.AdPositionType
import com.sky.core.player.addon.common.ads.AdvertisingStrategy
import com.sky.core.player.addon.common.ads.LiveAdRequestParameters
import com.sky.core.player.addon.common.ads.NonLinearAdData
import com.sky.core.player.addon.common.ads.SSAIConfiguration
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.scte35Parser.data.AdCue
import com.sky.core.player.addon.common.scte35Parser.data.MessageType
import com.sky.core.player.addon.common.videoAdsConfiguration.SessionData
import com.sky.core.player.sdk.addon.AddonManager
import com.sky.core.player.sdk.addon.AdvertisingConfiguration
import com.sky.core.player.sdk.addon.scte35Parser.Scte35ParseException
import com.sky.core.player.sdk.common.SessionStateCode
import com.sky.core.player.sdk.common.ovp.OVP
import com.sky.core.player.sdk.common.ovp.PlayoutResponse
import com.sky.core.player.sdk.common.ovp.toCommon
import com.sky.core.player.sdk.data.Configuration
import com.sky.core.player.sdk.data.DownloadSessionItem
import com.sky.core.player.sdk.data.OvpSessionItem
import com.sky.core.player.sdk.data.SessionItem
import com.sky.core.player.sdk.data.SessionMetadata
import com.sky.core.player.sdk.data.SessionOptions
import com.sky.core.player.sdk.data.UserMetadata
import com.sky.core.player.sdk.sessionController.SessionAdManager
import com.sky.core.player.sdk.util.AdCueParser
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import logging.Logger
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import kotlin.time.Duration.Companion.milliseconds
import com.sky.core.player.addon.common.session.SessionMetadata as CoreSessionMetadata
import com.sky.core.player.addon.common.session.UserMetadata as CoreUserMetadata

/**
 * The injector must hold bindings for Configuration, AdvertisingConfiguration, the DISPLAY_DIMS
 * pair, the APPLICATION_CONTEXT context and AdCueParser, because all of them are looked up from
 * it.
 */
internal class SessionAdManagerImpl(
    private val sessionMetadata: SessionMetadata,
    private val addonManager: AddonManager,
    private val coreInjector: DIAware,
) : SessionAdManager {

    /**
     * These three are looked up eagerly, so a missing binding fails at construction, not at first
     * use.
     */
    private val configuration: Configuration = coreInjector.direct.instance()
    private val advertisingConfiguration: AdvertisingConfiguration = coreInjector.direct.instance()
    private val displayDims: Pair<Int, Int> = coreInjector.direct.instance(tag = "DISPLAY_DIMS")

    /**
     * The hashCode suffix lets log lines from different instances be told apart.
     */
    internal val tag = "SessionAdManager#${hashCode()}"

    /**
     * The endpoint name comes from the last endpoint of the asset. For example, endpoints [A, B]
     * give "B". It is "unknown" when there is no asset, no endpoint list or an empty list.
     */
    @UiThread
    private fun buildSessionData(
        playoutResponse: PlayoutResponse,
        sessionItem: SessionItem,
        freewheel: OVP.FreewheelData,
    ): SessionData =
        SessionData(
            freewheel.adCompatibilityEncodingProfile,
            freewheel.contentId,
            playoutResponse.asset?.endpoints?.lastOrNull()?.name ?: "unknown",
            displayDims,
            sessionItem.assetType.toCommon(),
        )

    /**
     * There are three outcomes. With no VAC configuration and an override other than None, a
     * warning is logged and the injected configuration is used. Any other non-null override,
     * including None without VAC, replaces the strategy provider. A null override leaves the
     * injected configuration as it is.
     */
    private fun resolveAdvertisingConfiguration(sessionOptions: SessionOptions): AdvertisingConfiguration {
        val advertisingStrategyOverride = sessionOptions.advertisingStrategyOverride
        if (configuration.vacConfiguration == null && advertisingStrategyOverride != null && advertisingStrategyOverride != AdvertisingStrategy.None) {
            Logger.warn(
                tag = tag,
            ) { "SessionOptions::advertisingStrategyOverride was ignored due to missing VAC configuration" }
            return advertisingConfiguration
        }

        if (advertisingStrategyOverride != null) {
            // The result is built with copy, and its strategy provider is a FixedStrategyProvider
            // wrapping the override.
            return advertisingConfiguration.copy(
                strategyProvider = FixedStrategyProvider(
                    advertisingStrategyOverride,
                ),
            )
        }

        return advertisingConfiguration
    }

    override suspend fun fetchAdBreaks(
        playoutResponse: PlayoutResponse,
        sessionItem: SessionItem,
        isPrefetch: Boolean,
        onStartedFetchingAds: () -> Unit,
    ): Pair<PlayoutResponse, AdBreakDataHolder> {
        // The context is looked up on every call through the injector's di, under the
        // APPLICATION_CONTEXT tag.
        val context: Context = coreInjector.di.direct.instance(tag = "APPLICATION_CONTEXT")
        // This is a delegated property, so the SessionMetadataMapper supplies its value when
        // fetchAds reads it.
        val clientData: CoreUserMetadata? by SessionMetadataMapper(context, sessionMetadata)
        // This is null when the playout has no Freewheel third-party data.
        val sessionData =
            playoutResponse.thirdPartyData?.freewheel?.let { buildSessionData(playoutResponse, sessionItem, it) }
        // The content id falls back to an empty string for session items that are neither OVP nor
        // download items.
        val contentId = when (sessionItem) {
            is OvpSessionItem -> sessionItem.contentId
            is DownloadSessionItem -> sessionItem.item.contentId
            else -> ""
        }
        // onEach runs FetchingProgressCollector on each emitted value, which gives it access to
        // the onStartedFetchingAds callback.
        val adsFlow = addonManager.fetchAds(
            clientData,
            sessionData,
            assetMetadata,
            playoutResponse.toCommon(playoutResponse.assetType),
            contentId,
            isPrefetch,
        ).onEach(FetchingProgressCollector(onStartedFetchingAds))
        // first() suspends until the wrapped flow emits. Upstream errors go to
        // AdBreakErrorCatcher, which gets this manager and the original playout response.
        return PlayoutResponseFlow(
            ReadyProgressFlow(adsFlow),
            sessionItem,
        ).catch(AdBreakErrorCatcher(this, playoutResponse)).first()
    }

    /**
     * Both getters read sessionMetadata on each access, so they reflect its current state.
     */
    private val assetMetadata: AssetMetadata?
        get() = sessionMetadata.assetMetadata
    private val currentUserMetadata: UserMetadata?
        get() = sessionMetadata.userMetadata

    override fun configure(
        sessionItem: SessionItem,
        sessionOptions: SessionOptions,
        metadata: CoreUserMetadata?,
        sessionMetadata: CoreSessionMetadata,
    ) {
        addonManager.initialiseAdvertAddons(
            sessionItem.toCommon(),
            sessionOptions.toCommonSessionOptions(),
            metadata,
            resolveAdvertisingConfiguration(sessionOptions),
            sessionMetadata,
        )
    }

    /**
     * SSAI takes precedence over Freewheel. Freewheel applies only when user and asset metadata
     * are both present. With neither, the result is null.
     */
    override fun resolveSessionState(playoutResponse: PlayoutResponse, sessionOptions: SessionOptions): SessionStateCode? {
        val ssaiConfig = configuration.ssaiConfigurationProvider.takeIf {
            // SSAI configuration is looked up only when AdResolver.shouldUseSsai returns true for
            // this asset type and these options; otherwise ssaiConfig stays null and only the
            // Freewheel branch can apply.
            shouldUseSsai(coreInjector, configuration, playoutResponse.assetType.toCommon(), sessionOptions)
        }?.configurationForType(playoutResponse.assetType.toCommon())

        val fwData =
            playoutResponse.thirdPartyData?.freewheel?.takeIf { currentUserMetadata != null && assetMetadata != null }

        return if (ssaiConfig != null) {
            // This throws for any SSAI type other than MediaTailor.
            ssaiConfig.toSessionStateCode()
        } else if (fwData != null) {
            SessionStateCode.FW
        } else {
            null
        }
    }

    // Placement positions already counted towards the cue index.
    private val processedPlacementPositions = mutableSetOf<Long>()
    /**
     * The cue count starts at 1 and is sent as midRollAdCount. It advances only when a cue brings
     * a placement position not seen before. For example, cues at 1000 then 5000 send "1" then "2".
     */
    private var cueCount = 1
    private suspend fun processAdCue(
        adCue: AdCue,
        nonLinearAds: MutableList<NonLinearAdData>,
    ): List<AdBreakData> {
        // The addons are told about the cue before the ad request is made.
        addonManager.onAdCueProcessed(adCue)
        val result = mutableListOf<AdBreakData>()
        // Cancellation is rethrown so coroutine cancellation still propagates. Any other failure
        // is logged and treated as an empty holder, so the cue yields no ads.
        val response = try {
            addonManager.getInstreamCSAIAds(
                LiveAdRequestParameters(
                    assetId = adCue.assetId.orEmpty(),
                    durationInSeconds = adCue.duration.milliseconds.inWholeSeconds.toString(),
                    midRollAdCount = cueCount.toString(),
                    podBustersCueData = adCue.scte35AdvertData?.cueData,
                ),
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.warn(tag, throwable = e, message = ScteErrorMessageSupplier(adCue))
            AdBreakDataHolder.empty()
        }
        // Non-linear ads are appended to the list owned by the caller, not returned.
        nonLinearAds.addAll(response.nonLinearAds)
        // For Live assets we discard Pre-roll Ad Cues.
        result.addAll(
            response.adBreaks.filterNot { it.positionWithinStream?.type == AdPositionType.PreRoll }.map {
                // Each remaining break is re-timed to the cue's placement position and duration.
                it.makeCopy(
                    startTime = adCue.placementPosition,
                    totalDuration = adCue.duration,
                )
            },
        )
        if (!processedPlacementPositions.contains(adCue.placementPosition)) {
            processedPlacementPositions.add(adCue.placementPosition)
            cueCount++
        }
        return result
    }

    /**
     * This is used when VAC data is not requested: the cue alone is mapped to a single break with
     * no addon request.
     */
    private fun createAdBreakList(adCue: AdCue): List<AdBreakData> =
        listOf(AdBreakMapper.toAdBreak(adCue))

    /**
     * The result is an empty list when the parser returns null, when the message is not
     * TIME_SIGNAL, when the placement is negative, or when a Scte35ParseException is thrown. Other
     * exceptions propagate to the caller.
     */
    override suspend fun fetchScte35AdBreaks(
        scte35Signal: Pair<Long, String>,
        fetchVACData: Boolean,
        nonLinearAds: MutableList<NonLinearAdData>,
    ): List<AdBreakData> {
        val adBreakList = mutableListOf<AdBreakData>()
        try {
            // The parser is looked up from the injector on every call.
            val adCue = coreInjector.direct.instance<AdCueParser>().parseSignal(scte35Signal) ?: return adBreakList
            if (adCue.messageType == MessageType.TIME_SIGNAL && adCue.placementPosition >= 0) {
                Logger.info(tag) { "FOUND AD BREAK IN STREAM: $adCue" }
                val processedAdCues = if (!fetchVACData) {
                    createAdBreakList(adCue)
                } else {
                    processAdCue(adCue, nonLinearAds)
                }
                adBreakList.addAll(processedAdCues)
            }
        } catch (e: Scte35ParseException) {
            Logger.error(tag, e) { "generateAdCue failed for signal $scte35Signal" }
        }
        return adBreakList
    }

    /**
     * Only MediaTailor maps to a state code. Any other SSAI type throws IllegalAccessException.
     */
    private fun SSAIConfiguration.toSessionStateCode(): SessionStateCode = when (this) {
        is SSAIConfiguration.MediaTailor -> SessionStateCode.MediaTailor
        else -> throw IllegalAccessException("SSAIConfiguration not supported: $this")
    }
}
