/*
 * Fetches a video ads configuration over HTTP and turns every failure into a reported ads
 * failover. getConfiguration asks getVamParams for a parameter object, flattens it into a query
 * map and sends a GET to the base URL's freewheel-params path with a timeout. A 200 response with
 * a body is decoded from JSON and handed to the delegate's success callback. Empty, 204, non-200
 * and decoding failures go through onAdBreakRequestError, which reports to the delegate and the
 * error dispatcher before throwing. Dependencies are pulled lazily from the Kodein container
 * carried in args.
 */
package com.sky.core.player.sdk.addon.videoAdsConfiguration

import com.sky.core.player.addon.common.AddonManagerDelegate
import com.sky.core.player.addon.common.DeviceContext
import com.sky.core.player.addon.common.data.ObfuscatedPersonaId
import com.sky.core.player.addon.common.data.ObfuscatedProfileId
import com.sky.core.player.addon.common.data.VACVariant
import com.sky.core.player.addon.common.error.AdBreakRequestError
import com.sky.core.player.addon.common.error.AddonLoadingError
import com.sky.core.player.addon.common.internal.exception.AddonException
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.playout.VideoAdsConfigurationResponse
import com.sky.core.player.addon.common.session.UserMetadata
import com.sky.core.player.addon.common.util.ResourcePool
import com.sky.core.player.addon.common.videoAdsConfiguration.SessionData
import com.sky.core.player.sdk.addon.AddonErrorDispatcher
import com.sky.core.player.sdk.addon.DefaultAdvertisingConfigurationTimeOuts
import com.sky.core.player.sdk.addon.networkLayer.HttpMethod
import com.sky.core.player.sdk.addon.networkLayer.NetworkApi
import com.sky.core.player.sdk.addon.networkLayer.Request
import com.sky.core.player.sdk.addon.videoAdsConfiguration.nbcu.VAMParameters
import com.sky.core.player.sdk.addon.videoAdsConfiguration.nbcu.VAMParametersFactory
import org.kodein.di.instance
import kotlinx.serialization.properties.Properties
import java.lang.ref.WeakReference
import kotlin.coroutines.cancellation.CancellationException

/**
 * Implementation of [VideoAdsConfigurationHandlerInterface]
 */
class VideoAdsConfigurationHandler(
    private val args: VideoAdsConfigurationHandlerArgs,
    private val baseUrl: String?,
    private val vacTimeout: Long?,
    private val addonManagerDelegate: WeakReference<AddonManagerDelegate>?
) : VideoAdsConfigurationHandlerInterface {

    /**
     * Kodein property delegates resolve on first access, so a missing binding fails when
     * getVamParams or getConfiguration first uses it, not at construction.
     */
    private val networkApi: NetworkApi by args.kodein.instance()
    private val deviceContext: DeviceContext by args.kodein.instance()
    private val addonErrorDispatcher: AddonErrorDispatcher by args.kodein.instance()
    private val playerName: String by args.kodein.instance<String>("PLAYER_NAME")
    private val obfuscatedFreewheelProfileId: String by args.kodein.instance<ObfuscatedProfileId, String>(
        tag = "OBFUSCATED_PROFILE_ID",
        arg = ObfuscatedProfileId.Freewheel
    )
    private val obfuscatedFreewheelPersonaId: String by args.kodein.instance<ObfuscatedPersonaId, String>(
        tag = "OBFUSCATED_PERSONA_ID",
        arg = ObfuscatedPersonaId.Freewheel
    )
    private val obfuscatedmParticleProfileId: String by args.kodein.instance<ObfuscatedProfileId, String>(
        tag = "OBFUSCATED_PROFILE_ID",
        arg = ObfuscatedProfileId.MParticle
    )

    /**
     * Returns Nothing, so every call ends the caller's path. The failover is reported first, then
     * onVamError, then the throw. If the weak delegate has been collected, its callbacks are
     * skipped but the error is still thrown.
     */
    private fun onAdBreakRequestError(errorMessage: String, errorCode: Int?, failover: String): Nothing {
        AdBreakRequestError(errorMessage, errorCode).also {
            reportAdsFailoverError(failover)
            addonManagerDelegate?.get()?.onVamError(it)
            throw(it)
        }
    }

    /**
     * The same failover reason goes to two sinks: the delegate under the key ADS_FAILOVER, and the
     * dispatcher as a loading error tagged with the addon name.
     */
    private fun reportAdsFailoverError(message: String) {
        addonManagerDelegate?.get()?.onAdFailoverReason("ADS_FAILOVER", message)
        addonErrorDispatcher.sendAddonError(
            AddonLoadingError(
                args.addonName,
                AddonException("ADS_FAILOVER", message)
            )
        )
    }

    override suspend fun getConfiguration(
        userMetadata: UserMetadata,
        sessionData: SessionData,
        isPrefetch: Boolean,
        livePrerollEnabled: Boolean,
        isFrameAdsEnabled: Boolean,
        assetMetadata: AssetMetadata?,
        vacVariant: VACVariant?,
        selectedAudio: String?,
        selectedSubtitle: String?,
        territory: String?,
    ): VideoAdsConfigurationResponse {
        // A missing base URL throws directly, with no failover report and no delegate callback.
        val url = baseUrl ?: throw AdBreakRequestError(ERROR_MISSING_VAC_URL, null)
        val timeout = vacTimeout ?: DefaultAdvertisingConfigurationTimeOuts.VAC_DEFAULT_TIMEOUT
        // Set only on the success path inside runCatching; every other path throws.
        var configurationResponse: VideoAdsConfigurationResponse? = null
        val vamParams = getVamParams(
            userMetadata,
            sessionData,
            isPrefetch,
            livePrerollEnabled,
            isFrameAdsEnabled,
            assetMetadata,
            vacVariant,
            selectedAudio,
            selectedSubtitle,
            territory
        )
        // Serializes the parameter object into a flat string map that becomes the request's query
        // string.
        val queryParams = Properties.encodeToMap(VAMParameters.serializer(), vamParams)
        val request = Request(
            "$url/freewheel-params",
            HttpMethod.Get,
            queryParams,
            customTimeout = timeout
        )
        val serializer = VideoAdsConfigurationResponse.serializer()
        // runCatching also catches the AdBreakRequestError thrown by onAdBreakRequestError inside
        // this block, so the handler below must rethrow it.
        runCatching {
            val result = networkApi.call(request)
            // An empty body is treated like "204 No content"
            if (result.httpResponseCode == 204 || result.response.isEmpty()) {
                // For example, a 200 response with an empty body is reported as the coppa failover
                // with code 204.
                onAdBreakRequestError("204 No content", 204, ERROR_ADS_FAILOVER_VAM_COPPA)
            } else if (result.httpResponseCode != 200) {
                // For example, a 500 response is reported with its body as the message, code 500
                // and the vam failover.
                onAdBreakRequestError(result.response, result.httpResponseCode, ERROR_ADS_FAILOVER_VAM_REQUEST_FAILURE)
            }
            // A malformed body throws here and is reported below as a vam failover with no code.
            val response = ResourcePool.jsonParser().decodeFromString(serializer, result.response)
            addonManagerDelegate?.get()?.onVamSuccess(response)
            configurationResponse = response
        }.exceptionOrNull()?.let {
            // Already reported inside the block, so rethrowing avoids a second report.
            if (it is AdBreakRequestError) throw it
            // Rethrown so coroutine cancellation propagates instead of being reported as an ads
            // failover.
            if (it is CancellationException) throw it
            onAdBreakRequestError(it.message ?: "Error", null, ERROR_ADS_FAILOVER_VAM_REQUEST_FAILURE)
        }
        // Cannot be null here, because each failure path above throws before this point.
        return configurationResponse!!
    }

    override fun getVamParams(
        userMetadata: UserMetadata,
        sessionData: SessionData,
        isPrefetch: Boolean,
        livePrerollEnabled: Boolean,
        isFrameAdsEnabled: Boolean,
        assetMetadata: AssetMetadata?,
        vacVariant: VACVariant?,
        selectedAudio: String?,
        selectedSubtitle: String?,
        territory: String?,
    ): VAMParameters {
        // A new factory is built on each call from the injected values, so the first call triggers
        // their lazy resolution.
        val paramsFactory = VAMParametersFactory(
            deviceContext = deviceContext,
            playerName = playerName,
            obfuscatedFreewheelProfileId = obfuscatedFreewheelProfileId,
            obfuscatedFreewheelPersonaId = obfuscatedFreewheelPersonaId,
            obfuscatedmParticleProfileId = obfuscatedmParticleProfileId
        )
        return paramsFactory.createFrom(
            userMetadata = userMetadata,
            sessionData = sessionData,
            assetMetadata = assetMetadata,
            isPrefetch = isPrefetch,
            livePrerollEnabled = livePrerollEnabled,
            isFrameAdsEnabled = isFrameAdsEnabled,
            vacVariant = vacVariant,
            selectedAudio = selectedAudio,
            selectedSubtitle = selectedSubtitle,
            territory = territory
        )
    }

    companion object {
        /**
         * The first constant is an error message; the other two are failover reasons passed to
         * reportAdsFailoverError.
         */
        const val ERROR_MISSING_VAC_URL = "missing VAC URL"
        const val ERROR_ADS_FAILOVER_VAM_REQUEST_FAILURE = "vam"
        const val ERROR_ADS_FAILOVER_VAM_COPPA = "coppa"
    }
}
