package com.sky.core.player.sdk.addon.mediaTailor.bootstrap

import com.sky.core.player.sdk.addon.networkLayer.HttpMethod

/**
 * Builds the MediaTailor session start (written from its callers): a POST whose JSON body carries
 * the ad parameters (the key-values, the extra parameters and the pairs of an already encoded
 * query string) as `adsParams`, the avail suppression (`cappings`) and client-side reporting.
 */
internal class PeacockMTBootstrapParametersBuilder(
    private val keyValueParameters: Map<String, String>?,
    private val extraParameters: Map<String, String>,
    private val cappings: Map<String, String>,
    private val encodedParameters: String? = null,
) {
    fun build(): MediaTailorBootstrapParameters {
        val adsParams = linkedMapOf<String, String>()
        keyValueParameters?.let { adsParams.putAll(it) }
        adsParams.putAll(extraParameters)
        encodedParameters?.split("&")?.filter { it.isNotEmpty() }?.forEach { pair ->
            adsParams[pair.substringBefore("=")] = pair.substringAfter("=", "")
        }
        return MediaTailorBootstrapParameters(
            requestMethod = HttpMethod.Post,
            requestParams = mapOf(
                ADS_PARAMS to adsParams,
                AVAIL_SUPPRESSION to cappings,
                REPORTING_MODE to CLIENT_REPORTING,
            ),
        )
    }

    private companion object {
        const val ADS_PARAMS = "adsParams"
        const val AVAIL_SUPPRESSION = "availSuppression"
        const val REPORTING_MODE = "reportingMode"
        const val CLIENT_REPORTING = "client"
    }
}
