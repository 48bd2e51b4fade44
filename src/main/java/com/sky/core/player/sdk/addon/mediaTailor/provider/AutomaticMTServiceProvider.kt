/*
 * Prepares MediaTailor playback for the automatic variant. It first asks the VAC handler for ad
 * configuration. When the playout response's ad instructions enable DAI mid-rolls, it builds a
 * proxy URL carrying mt.config, swaps the session onto that URL, and creates an advert service
 * from merged, URL-encoded key-values. The returned data holds the advert service, that proxy URL
 * as bootstrap URL, and an optional live preroll JSON. getServiceAndBootstrapUrl reassigns
 * playoutResponse.session, so the caller's playout object changes as a side effect.
 */
package com.sky.core.player.sdk.addon.mediaTailor.provider

import com.sky.core.player.addon.common.ads.SSAIConfiguration
import com.sky.core.player.addon.common.data.VACVariant
import com.sky.core.player.addon.common.internal.util.URLComponents
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData.AdInstructions.Companion.orDefaults
import com.sky.core.player.addon.common.playout.VideoAdsConfigurationResponse
import com.sky.core.player.addon.common.playout.flatten
import com.sky.core.player.addon.common.session.UserMetadata
import com.sky.core.player.addon.common.videoAdsConfiguration.SessionData
import com.sky.core.player.sdk.addon.mediaTailor.MediaTailorAdvertService
import com.sky.core.player.sdk.addon.mediaTailor.MediaTailorAdvertServiceFactory
import com.sky.core.player.sdk.addon.mediaTailor.analytics.models.MediaTailorServiceProviderData
import com.sky.core.player.sdk.addon.mediaTailor.bootstrap.PeacockMTBootstrapParametersBuilder
import org.kodein.di.DIAware

/**
 * configuration provides proxyEndpoint, the host placed in front of the stream path in the SSAI
 * URL; TAG is passed to the base class.
 */
internal class AutomaticMTServiceProvider(
    injector: DIAware,
    private val configuration: SSAIConfiguration.MediaTailor.AutomaticMediaTailor,
    addonName: String,
) : MediaTailorServiceProviderImpl(injector, addonName, TAG) {
    companion object {
        private const val TAG = "AutomaticMTServiceProvider"
        private const val CLOCK_ZERO = "00:00:00"
        private const val BEHIND_LIVE_EDGE = "BEHIND_LIVE_EDGE"

        // values of these parameters are passed on without being url-encoded again
        private val preEncodedParameters = arrayOf("hb_dynamic_kv")
    }

    /**
     * Requires non-null userMetadata and sessionData, a VAC mtConfig, and a stream URL with a
     * path; each failed requirement throws IllegalStateException.
     */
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
        // The message lambda throws IllegalStateException itself, so a null input yields that
        // exception rather than requireNotNull's usual IllegalArgumentException.
        val userMetadata = requireNotNull(userMetadata) { throw IllegalStateException("SessionData or UserMetadata was not provided to MediaTailor") }
        val sessionData = requireNotNull(sessionData) { throw IllegalStateException("SessionData or UserMetadata was not provided to MediaTailor") }
        // The original stream URL supplies the path, host and query string that are reused in the
        // proxy URL and the advert parameters.
        val proxyUrl = URLComponents(playoutResponse.session.streamUrl)
        val path = proxyUrl.path
        // The VAC call runs before the path check, so a null path is reported only after the
        // configuration has been fetched.
        val vacResponse =
            vacHandler.getConfiguration(
                userMetadata,
                sessionData,
                isPrefetch,
                livePrerollEnabled,
                isFrameAdsEnabled,
                assetMetadata,
                VACVariant.MediaTailor,
                selectedAudio,
                selectedSubtitle,
                territory,
            )
        // Past these two checks, mtConfig and path are non-null, so neither can appear in the URL
        // as the text "null".
        requireNotNull(vacResponse.mtConfig) { throw IllegalStateException("VAC did not return the expected configuration") }
        requireNotNull(path) { throw IllegalStateException("Playback path could not be built for MediaTailor") }
        // Stays null when mid-rolls are disabled, which makes the returned bootstrapUrl null as
        // well.
        var liveAdUrl: String? = null
        val advertService =
            if (playoutResponse.adInstructions.orDefaults().daiMidRollEnabled
            ) {
                liveAdUrl = "https://${configuration.proxyEndpoint}/$path?mt.config=${vacResponse.mtConfig}"
                if (manifestManipulatorEnabled) {
                    liveAdUrl += "&${proxyUrl.queryString}"
                }
                // Replaces the session with one built by makeSSAIModified from the original stream
                // URL and liveAdUrl.
                playoutResponse.session =
                    playoutResponse.session.makeSSAIModified(
                        playoutResponse.session.streamUrl,
                        liveAdUrl,
                    )

                // The host of the original stream, not of the proxy, is what later becomes the
                // origin_domain parameter.
                setUpAdvertService(
                    vacResponse,
                    proxyUrl.host,
                    isAdsOnPauseEnabled,
                    isFrameAdsEnabled,
                    isInfiniteDvrWindow,
                    disablePreInit,
                    mediaTailorAdvertServiceFactory,
                    isPaginationEnabled,
                )
            } else {
                // Without mid-rolls, no advert service is created, and the session keeps its
                // original stream URL.
                logger.info(
                    "${playoutResponse.adInstructions.orDefaults()}: will not create MT Advert Service. Session will not be SSAI modified.",
                )
                null
            }

        // VAC's live preroll JSON is returned only when livePrerollEnabled is true; otherwise it
        // is null even if VAC supplied one.
        val livePrerollJson =
            vacResponse.livePrerollJson?.takeIf {
                livePrerollEnabled
            }
        return MediaTailorServiceProviderData(
            advertService = advertService,
            bootstrapUrl = liveAdUrl,
            livePreroll = livePrerollJson,
        )
    }

    /**
     * Merges the VAC parameters, the playback host and the suppression strategy into a bootstrap
     * parameter set, then asks the factory for the service, which may return null.
     */
    private fun setUpAdvertService(
        vacResponse: VideoAdsConfigurationResponse,
        playbackHost: String?,
        isAdsOnPauseEnabled: Boolean,
        isFrameAdsEnabled: Boolean,
        isInfiniteDvrWindow: Boolean,
        disablePreInit: Boolean,
        mediaTailorAdvertServiceFactory: MediaTailorAdvertServiceFactory,
        isPaginationEnabled: Boolean,
    ): MediaTailorAdvertService? {
        // Slot parameters are flattened with the flag set to true, and absent slot parameters
        // contribute no entries.
        val slotScopedParams =
            vacResponse.slotParameters?.flatten(true)
                ?: emptyMap()
        // Order matters: groupBy keeps values in encounter order and only the first is used, so
        // global parameters beat key-values, which beat slot parameters. For example, global a=1
        // plus slot a=2 yields a=1.
        val params = vacResponse.globalParameters.entries + vacResponse.keyValues.entries + slotScopedParams.entries

        val cappingsValue = getAdSuppressionStrategy()
        return mediaTailorAdvertServiceFactory.createService(
            PeacockMTBootstrapParametersBuilder(
                keyValueParameters =
                params
                    .groupBy({ it.key }, { it.value })
                    .mapValues { (key, value) ->
                        if (key in preEncodedParameters) {
                            // The membership test runs on the raw key, because mapKeys encodes
                            // keys only after the values are chosen; pre-encoded keys are still
                            // encoded there.
                            value.first()
                        } else {
                            // Every other value is encoded exactly once here, using the first
                            // value found for its key.
                            urlEncoder.encodeString(value.first())
                        }
                    }.mapKeys { (key, _) -> urlEncoder.encodeString(key) },
                extraParameters = playbackHost?.let { mapOf("origin_domain" to urlEncoder.encodeString(playbackHost)) } ?: emptyMap(),
                cappings = cappingsValue,
            ).build(),
            isAdsOnPauseEnabled,
            isFrameAdsEnabled,
            isInfiniteDvrWindow,
            disablePreInit,
            isPaginationEnabled,
        )
    }
}
