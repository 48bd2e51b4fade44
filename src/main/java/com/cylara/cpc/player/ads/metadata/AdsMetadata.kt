/*
 * Holds ad metadata read from JSON by Gson, whose SerializedName annotations tie each property to
 * the JSON key of the same spelling. Every field is a nullable String, so durations, dates and IDs
 * reach callers as raw text that they must parse themselves.
 */
package com.cylara.cpc.player.ads.metadata

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor. Gson can
 * use it, which means a key missing from the JSON leaves its property null. Being a data class,
 * equality, hashCode and copy compare or carry all fields together.
 */
data class AdsMetadata(
    @SerializedName("resellerName")
    val resellerName: String? = null,
    @SerializedName("mrmResellerID")
    val mrmResellerID: String? = null,
    @SerializedName("creativeName")
    val creativeName: String? = null,
    @SerializedName("mrmCreativeID")
    val mrmCreativeID: String? = null,
    @SerializedName("creativeDuration")
    val creativeDuration: String? = null,
    @SerializedName("thirdPartyTagProvider")
    val thirdPartyTagProvider: String? = null,
    @SerializedName("creativeInstanceStartDate")
    val creativeInstanceStartDate: String? = null,
    @SerializedName("creativeInstanceEndDate")
    val creativeInstanceEndDate: String? = null,
    @SerializedName("mrmCreativeRenditionID")
    val mrmCreativeRenditionID: String? = null,
    @SerializedName("adUnit")
    val adUnit: String? = null,
    @SerializedName("mrmAdUnitID")
    val mrmAdUnitID: String? = null,
    @SerializedName("campaignName")
    val campaignName: String? = null,
    @SerializedName("mrmCampaignID")
    val mrmCampaignID: String? = null,
    @SerializedName("campaignStartDate")
    val campaignStartDate: String? = null,
    @SerializedName("campaignEndDate")
    val campaignEndDate: String? = null,
    @SerializedName("placementName")
    val placementName: String? = null,
    @SerializedName("mrmPlacementID")
    val mrmPlacementID: String? = null,
    @SerializedName("placementStartDate")
    val placementStartDate: String? = null,
    @SerializedName("placementEndDate")
    val placementEndDate: String? = null,
    @SerializedName("advertiserName")
    val advertiserName: String? = null,
    @SerializedName("mrmAdvertiserID")
    val mrmAdvertiserID: String? = null,
    @SerializedName("siteSectionName")
    val siteSectionName: String? = null,
    @SerializedName("mrmSiteSectionID")
    val mrmSiteSectionID: String? = null,
    @SerializedName("siteSectionTag")
    val siteSectionTag: String? = null
)
