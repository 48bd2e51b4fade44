/*
 * Holds the Conviva Ad Insights JSON payload as Gson parses it from an ad extension in
 * ConvivaExtractor. Each @SerializedName gives the JSON key, which here always matches the
 * property name.
 */
package com.cylara.cpc.player.bionic.ads.model.extension.extractor

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String defaulting to null, so keys absent from the JSON stay null.
 * The no-argument instance serves as the empty fallback that ConvivaExtractor maps field by field
 * into empty strings.
 */
internal data class ConvivaAdInsights(
    @SerializedName("id") val id: String? = null,
    @SerializedName("position") val position: String? = null,
    @SerializedName("mediaFileApiFramework") val mediaFileApiFramework: String? = null,
    @SerializedName("sequence") val sequence: String? = null,
    @SerializedName("creativeId") val creativeId: String? = null,
    @SerializedName("creativeName") val creativeName: String? = null,
    @SerializedName("breakId") val breakId: String? = null,
    @SerializedName("advertiser") val advertiser: String? = null,
    @SerializedName("advertiserCategory") val advertiserCategory: String? = null,
    @SerializedName("advertiserId") val advertiserId: String? = null,
    @SerializedName("campaignName") val campaignName: String? = null,
    @SerializedName("sitesection") val sitesection: String? = null,
    @SerializedName("vcid2") val vcid2: String? = null,
    @SerializedName("prof") val prof: String? = null,
    @SerializedName("csid") val csid: String? = null,
    @SerializedName("adNetworkID") val adNetworkID: String? = null,
    @SerializedName("renditionID") val renditionID: String? = null,
    @SerializedName("duration") val duration: String? = null
)
