package com.sky.core.player.addon.common.metadata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import logging.Logger

/**
 * The "Conviva Ad Insights" creative parameter of an ad: a JSON object whose fields are passed on
 * to Conviva as they are.
 */
@Serializable
data class ConvivaAdInsights(
    val id: String? = null,
    val position: String? = null,
    val mediaFileApiFramework: String? = null,
    val sequence: String? = null,
    val creativeId: String? = null,
    val creativeName: String? = null,
    val breakId: String? = null,
    val advertiser: String? = null,
    val advertiserCategory: String? = null,
    val advertiserId: String? = null,
    val campaignName: String? = null,
    val sitesection: String? = null,
    val vcid: String? = null,
    val vcid2: String? = null,
    val prof: String? = null,
    val csid: String? = null,
    val adNetworkID: String? = null,
    @SerialName("renditionID")
    val renditionId: String? = null,
    val duration: String? = null,
    val abTestId: String? = null,
    val adServerContentId: String? = null,
    val abTestVariantId: String? = null,
    val dealId: String? = null,
    val dealType: String? = null
) {
    companion object {
        private const val TAG = "ConvivaAdInsights"
        private val json = Json(builderAction = ConvivaAdInsightsCompanionJsonClosure)

        /**
         * Parses the parameter's JSON text; text that is not a JSON object gives null.
         */
        fun parseConvivaAdInsights(value: String, adId: String?): ConvivaAdInsights? = try {
            json.decodeFromString(serializer(), value)
        } catch (e: Exception) {
            Logger.warn(TAG, e) { "Cannot parse Conviva ad insights of ad $adId" }
            null
        }
    }
}
