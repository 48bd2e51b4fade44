package com.cylara.cpc.conviva

/**
 * Data class to hold ad-related fields for Conviva analytics.
 */
data class ConvivaAdMetadata(
    val adId: String = "",
    val adBreakType: String = "",
    val mediaFileApiFramework: String = "",
    val sequence: String = "",
    val mrmCreativeID: String = "",
    val creativeName: String = "",
    val adBreakId: String = "",
    val advertiserName: String = "",
    val advertiserCategory: String = "",
    val mrmAdvertiserID: String = "",
    val campaignName: String = "",
    val siteSection: String = "",
    val vcid2: String = "",
    val prof: String = "",
    val siteSectionTag: String = "",
    val mrmCreativeRenditionID: String = "",
    val mrmPlacementID: String = "",
    val placementName: String = "",
    val mrmCampaignID: String = "",
    val resellerName: String = "",
    val mrmResellerID: String = "",
    val thirdPartyTagProvider: String = "",
    val adUnit: String = "",
    val mrmSiteSectionID: String = "",
    val firstAdSystem: String = "",
    val firstAdId: String = "",
    val firstCreativeId: String = ""
)
