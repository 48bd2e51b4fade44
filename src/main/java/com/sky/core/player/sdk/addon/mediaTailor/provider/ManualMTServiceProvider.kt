/*
 * Gives the MediaTailor advert service and session-start URL for a playback that the app
 * configures itself. When the ad instructions turn DAI mid-rolls off, it returns neither a service
 * nor a URL, and the session plays unmodified. Otherwise it joins the stream URL's path onto a
 * base that depends on the playback type. It then asks the factory for a service built from a POST
 * start request with client-side reporting and the call's ad feature flags.
 */
package com.sky.core.player.sdk.addon.mediaTailor.provider

import com.sky.core.player.addon.common.ads.SSAIConfiguration
import com.sky.core.player.addon.common.internal.util.NativeLogger
import com.sky.core.player.addon.common.internal.util.URLComponents
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData.AdInstructions.Companion.orDefaults
import com.sky.core.player.addon.common.session.UserMetadata
import com.sky.core.player.addon.common.videoAdsConfiguration.SessionData
import com.sky.core.player.sdk.addon.mediaTailor.MediaTailorAdvertServiceFactory
import com.sky.core.player.sdk.addon.mediaTailor.analytics.models.MediaTailorServiceProviderData
import com.sky.core.player.sdk.addon.mediaTailor.bootstrap.MediaTailorBootstrapParameters
import com.sky.core.player.sdk.addon.networkLayer.HttpMethod
import org.kodein.di.DIAware
import org.kodein.di.instance

/**
 * MediaTailor set up by the app: no video ads configuration is asked for. The session starts on
 * the configured endpoints (the VOD base URL for VOD, the proxy endpoint otherwise) at the stream's
 * path, with client-side reporting and, when the app gave one, its key as the authorization header.
 */
internal class ManualMTServiceProvider(
    private val configuration: SSAIConfiguration.MediaTailor.ManualMediaTailor,
    injector: DIAware,
) : MediaTailorServiceProvider {

    /**
     * Tagged with this class's name, so its lines can be told apart in the log.
     */
    private val logger: NativeLogger by injector.instance(arg = TAG)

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
        isPaginationEnabled: Boolean,
    ): MediaTailorServiceProviderData {
        // The check below reads the instructions after orDefaults(), not the raw playout field.
        val adInstructions = playoutResponse.adInstructions.orDefaults()
        if (!adInstructions.daiMidRollEnabled) {
            logger.info("$adInstructions: will not create MT Advert Service. Session will not be SSAI modified.")
            return MediaTailorServiceProviderData(null, null)
        }
        // Only the path of the stream URL is kept; its host and query are dropped. A URL with no
        // path fails here with an IllegalStateException, so no service is made.
        val playbackPath = checkNotNull(URLComponents(playoutResponse.session.streamUrl).path) {
            "Playback path could not be built for MediaTailor"
        }
        // For VOD, trailing slashes are trimmed off the configured base. For any other playback
        // type, the proxy endpoint is a bare host that gets an https scheme.
        val baseUrl = if (playoutResponse.playbackType.isVod) {
            configuration.vodBaseUrl.trimEnd('/')
        } else {
            "https://${configuration.proxyEndpoint}"
        }
        // The flags are passed by position, so their order here must match createService's
        // parameters, which differs from this method's order. With no authKey the request carries
        // no headers at all.
        val advertService = mediaTailorAdvertServiceFactory.createService(
            MediaTailorBootstrapParameters(
                requestMethod = HttpMethod.Post,
                requestParams = mapOf(REPORTING_MODE to CLIENT_REPORTING),
                headers = configuration.authKey?.let { mapOf(AUTHORIZATION to it) } ?: emptyMap(),
            ),
            isAdsOnPauseEnabled,
            isFrameAdsEnabled,
            isInfiniteDvrWindow,
            disablePreInit,
            isPaginationEnabled,
        )
        // Trimming the path's leading slash keeps exactly one slash at the join. For example, base
        // "vod/" and path "/a/b.m3u8" give "vod/a/b.m3u8".
        return MediaTailorServiceProviderData(advertService, "$baseUrl/${playbackPath.trimStart('/')}")
    }

    /**
     * The reporting key and value are the same ones PeacockMTBootstrapParametersBuilder sends.
     */
    private companion object {
        const val TAG = "ManualMTServiceProvider"
        const val REPORTING_MODE = "reportingMode"
        const val CLIENT_REPORTING = "client"
        const val AUTHORIZATION = "Authorization"
    }
}
