package com.cylara.cpc.player.bionic

import com.cylara.cpc.player.ads.extension.AdExtensionConviva
import com.cylara.cpc.player.ads.extension.AdExtensionHulu
import com.cylara.cpc.player.ads.extension.AdExtensionMoat
import com.cylara.cpc.player.ads.metadata.AdMetadataService
import com.cylara.cpc.player.ads.metadata.AdsMetadata

import io.reactivex.v

private const val AD_BREAK_MIDROLL = "midroll"
private const val AD_BREAK_POSTROLL = "postroll"
private const val AD_BREAK_PREROLL = "preroll"
private const val TAG = "AdsPlaybackListenerAdpt"

/**
 * The ad is looked up by the Conviva extension's id, rendition ID and csid, with this file's tag
 * passed as the first argument.
 */
internal fun AdMetadataService.getAdMetadata(extConviva: AdExtensionConviva): v<AdsMetadata> {
    return getAdMetadata(TAG, extConviva.id, extConviva.renditionID, extConviva.csid)
}

/**
 * Merges the three VAST extensions with fetched metadata: a non-empty extension value wins, then
 * the service value, and a null becomes "". No field is ever null in the result.
 */
internal fun newAdsMetadata(
    extConviva: AdExtensionConviva,
    extHulu: AdExtensionHulu,
    extMoat: AdExtensionMoat,
    adsMetadata: AdsMetadata
): AdsMetadata {
    return AdsMetadata(
        adsMetadata.resellerName ?: "",
        extConviva.adNetworkID.ifEmpty { adsMetadata.mrmResellerID ?: "" },
        extConviva.creativeName.ifEmpty { extHulu.creativeName },
        extConviva.creativeId.ifEmpty { extHulu.creativeId },
        adsMetadata.creativeDuration ?: "",
        adsMetadata.thirdPartyTagProvider ?: "",
        adsMetadata.creativeInstanceStartDate ?: "",
        adsMetadata.creativeInstanceEndDate ?: "",
        extConviva.renditionID.ifEmpty { extMoat.zMoatRID }
            .ifEmpty { adsMetadata.mrmCreativeRenditionID ?: "" },
        extConviva.position.ifEmpty { adsMetadata.adUnit ?: "" },
        extConviva.id.ifEmpty { adsMetadata.mrmAdUnitID ?: "" },
        extConviva.campaignName.ifEmpty { extHulu.campaignName },
        extHulu.campaignId.ifEmpty { adsMetadata.mrmCampaignID ?: "" },
        adsMetadata.campaignStartDate ?: "",
        adsMetadata.campaignEndDate ?: "",
        extHulu.placementName.ifEmpty { adsMetadata.placementName ?: "" },
        extHulu.placementId.ifEmpty { adsMetadata.mrmPlacementID ?: "" },
        adsMetadata.placementStartDate ?: "",
        adsMetadata.placementEndDate ?: "",
        extConviva.advertiser.ifEmpty { adsMetadata.advertiserName ?: "" },
        extConviva.advertiserId.ifEmpty { adsMetadata.mrmAdvertiserID ?: "" },
        extConviva.sitesection.ifEmpty { adsMetadata.siteSectionName ?: "" },
        extMoat.zMoatSection.ifEmpty { adsMetadata.mrmSiteSectionID ?: "" },
        extConviva.csid.ifEmpty { adsMetadata.siteSectionTag ?: "" }
    )
}
