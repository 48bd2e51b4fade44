/*
 * Builds the MediaTailor setup for playback routed through the configured proxy endpoint.
 * getServiceAndBootstrapUrl first requires user and session metadata and a stream path. Only when
 * mid-roll DAI is enabled does it do three things: build a proxy bootstrap URL from that path,
 * replace the playout response's session with an SSAI-modified one, and create the advert service.
 * The service comes from the injected factory, fed with handler-supplied parameters and the stream
 * host. Otherwise it only logs and returns a null service and a null URL.
 */
package com.sky.core.player.sdk.addon.mediaTailor.provider

import com.sky.core.player.addon.common.ads.SSAIConfiguration
import com.sky.core.player.addon.common.data.VACVariant
import com.sky.core.player.addon.common.internal.util.URLComponents
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData.AdInstructions
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData.AdInstructions.Companion.orDefaults
import com.sky.core.player.addon.common.session.UserMetadata
import com.sky.core.player.addon.common.videoAdsConfiguration.SessionData
import com.sky.core.player.sdk.addon.mediaTailor.MediaTailorAdvertService
import com.sky.core.player.sdk.addon.mediaTailor.MediaTailorAdvertServiceFactory
import com.sky.core.player.sdk.addon.mediaTailor.analytics.models.MediaTailorServiceProviderData
import com.sky.core.player.sdk.addon.mediaTailor.bootstrap.PeacockMTBootstrapParametersBuilder
import com.sky.core.player.sdk.addon.videoAdsConfiguration.nbcu.VAMParameters
import kotlinx.serialization.properties.Properties
import org.kodein.di.DIAware

internal class ProxyMTServiceProvider(
    injector: DIAware,
    private val configuration: SSAIConfiguration.MediaTailor,
    addonName: String,
) : MediaTailorServiceProviderImpl(
    injector,
    addonName,
    TAG,
) {
    companion object {
        private const val TAG = "ProxyMTServiceProvider"
    }

    override suspend fun getServiceAndBootstrapUrl(
        userMetadata: UserMetadata?,
        sessionData: SessionData?,
        assetMetadata: AssetMetadata?,
        playoutResponse: CommonPlayoutResponseData,
        isAdsOnPauseEnabled: Boolean,
        isInfiniteDvrWindow: Boolean,
        disablePreInit: Boolean,
        isPrefetch: Boolean,
        livePrerollEnabled: Boolean,
        isFrameAdsEnabled: Boolean,
        mediaTailorAdvertServiceFactory: MediaTailorAdvertServiceFactory,
        selectedAudio: String?,
        selectedSubtitle: String?,
        territory: String?,
        manifestManipulatorEnabled: Boolean,
        isPaginationEnabled: Boolean
    ): MediaTailorServiceProviderData {
        var mediaTailorAdvertService: MediaTailorAdvertService? = null
        var bootstrapUrl: String? = null
        // The path and host parsed here feed the bootstrap URL and the origin_domain parameter. A
        // null path stops the call below with IllegalStateException.
        val stringURLComponents = URLComponents(playoutResponse.session.streamUrl)
        val playbackPath = stringURLComponents.path
        // check throws IllegalStateException when either user or session metadata is null. After
        // it, both are smart-cast to non-null for getVamParams, while asset metadata may stay
        // null.
        check(userMetadata != null && sessionData != null) {
            "Session or client data was not provided to MediaTailor"
        }
        checkNotNull(playbackPath) {
            "Playback path could not be built for MediaTailor"
        }

        // Only the mid-roll flag, read after orDefaults, decides whether anything is built. The
        // pre-roll flag only changes the log text below.
        if (playoutResponse.adInstructions.orDefaults().daiMidRollEnabled) {

            bootstrapUrl = createBootstrapUrl(playbackPath)

            // The stream URL's query string, as URLComponents returns it, is appended after any
            // debug flag.
            if (manifestManipulatorEnabled) bootstrapUrl += stringURLComponents.queryString

            // The shared playout response gets the result of makeSSAIModified, built from the
            // original stream URL and the bootstrap URL. Later readers of playoutResponse get this
            // new session.
            playoutResponse.session = playoutResponse.session.makeSSAIModified(
                playoutResponse.session.streamUrl,
                bootstrapUrl
            )

            // Asks the handler for parameters for the MediaTailor variant, passing the prefetch,
            // preroll and frame-ads flags with the selected tracks and territory.
            val vamParams = vacHandler.getVamParams(
                userMetadata,
                sessionData,
                isPrefetch,
                livePrerollEnabled,
                isFrameAdsEnabled,
                assetMetadata,
                VACVariant.MediaTailor,
                selectedAudio,
                selectedSubtitle,
                territory
            )

            // Properties.encodeToMap flattens the serializable parameters into a key-value map.
            // Each value is turned into a String with toString, and setUpAdvertService URL-encodes
            // the map.
            mediaTailorAdvertService = setUpAdvertService(
                Properties.encodeToMap(VAMParameters.serializer(), vamParams).mapValues { it.value.toString() },
                stringURLComponents.host,
                isAdsOnPauseEnabled,
                isFrameAdsEnabled,
                isInfiniteDvrWindow,
                disablePreInit,
                mediaTailorAdvertServiceFactory,
                isPaginationEnabled
            )

        } else {
            // The log always names the ad instructions. It adds a warning only when pre-roll is
            // on, because with mid-roll off no pre-roll is fetched through the proxy.
            logger.info(
                "${playoutResponse.adInstructions.orDefaults()}: " +
                        "${if(playoutResponse.adInstructions.orDefaults().daiPreRollEnabled) 
                            "This combination will not work while using MT VAM Proxy! SLE preroll will not be fetched! " else ""}" +
                        "Will not create MT Advert Service and call VAM via proxy. " +
                        "Session will not be SSAI modified."
            )
        }

        // Both values are null on the logging path and both are set on the mid-roll path.
        return MediaTailorServiceProviderData(mediaTailorAdvertService, bootstrapUrl)
    }

    private fun createBootstrapUrl(playbackPath: String) =
        "https://${configuration.proxyEndpoint}/$playbackPath?requestVamAPI=true".let {
            // For example, an AutomaticMediaTailor configuration with enableDebug true yields
            // ...?requestVamAPI=true&debug=true. Any other configuration keeps the URL unchanged.
            if (configuration is SSAIConfiguration.MediaTailor.AutomaticMediaTailor && configuration.enableDebug) "$it&debug=true"
            else it
        }

    private fun setUpAdvertService(
        vamParams: Map<String, String>,
        playbackHost: String?,
        isAdsOnPauseEnabled: Boolean,
        isFrameAdsEnabled: Boolean,
        infiniteMTDvrWindow: Boolean,
        disablePreInit: Boolean,
        mediaTailorAdvertServiceFactory: MediaTailorAdvertServiceFactory,
        enablePagination: Boolean,
    ): MediaTailorAdvertService {

        val adSuppressionStrategy = getAdSuppressionStrategy()
        // A null host yields an empty map rather than an entry. Otherwise the URL-encoded host is
        // stored under origin_domain.
        val originDomain = playbackHost?.let {
            mapOf(
                "origin_domain" to urlEncoder.encodeString(
                    it
                )
            )
        }
            ?: emptyMap()

        // The bootstrap parameters combine a null first argument, the origin map, the fixed
        // suppression strategy and the URL-encoded parameter map. The flags pass straight through
        // to the factory.
        return mediaTailorAdvertServiceFactory.createService(
            bootstrapParams = PeacockMTBootstrapParametersBuilder(
                null,
                originDomain,
                adSuppressionStrategy,
                urlEncoder.mapToEncodeString(
                    vamParams
                )
            ).build(),
            isAdsOnPauseEnabled = isAdsOnPauseEnabled,
            isFrameAdsEnabled = isFrameAdsEnabled,
            isInfiniteDvrWindow = infiniteMTDvrWindow,
            disablePreInit = disablePreInit, // Cadence is only enabled when preinit is disabled.
            isPaginationEnabled = enablePagination,
        )

    }

}
