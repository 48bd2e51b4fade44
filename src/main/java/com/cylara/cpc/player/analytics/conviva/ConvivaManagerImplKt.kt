package com.cylara.cpc.player.analytics.conviva

import com.cylara.cpc.conviva.ConvivaAdMetadata
import com.cylara.cpc.player.ads.extension.AdExtensionConviva
import com.cylara.cpc.player.ads.extension.AdExtensionHulu
import com.cylara.cpc.player.ads.extension.AdExtensionMoat
import com.cylara.cpc.player.ads.extension.AdExtensionTracking
import com.cylara.cpc.player.ads.metadata.AdsMetadata

private const val NULL = -1
private const val TAG = "ConvivaManager"

/**
 * Maps individual fields from all relevant [AdExtension]'s to the [ConvivaAdMetadata] for
 * reporting to Conviva.
 *
 * When a particular field is not present on an [AdExtension], we either rely on data from the MRM,
 * or provide defaults.
 */
internal fun createConvivaAdMetadata(
    adIndex: Int,
    extTracking: AdExtensionTracking,
    extConviva: AdExtensionConviva,
    extHulu: AdExtensionHulu,
    extMoat: AdExtensionMoat,
    adsMetadata: AdsMetadata
): ConvivaAdMetadata {
    // Empty fields fall back in order: Conviva extension, then Hulu or Moat extension, then MRM
    // metadata, then empty string; null metadata fields become empty.
    return ConvivaAdMetadata(
        assetName = extConviva.id.ifEmpty { adsMetadata.mrmAdUnitID.orEmpty() },
        extConviva.position,
        extConviva.mediaFileApiFramework,
        creativeSequence = extTracking.creativeSequence.ifEmpty { adIndex.toString() },
        creativeId = extConviva.creativeId.ifEmpty { extHulu.creativeId },
        creativeName = extConviva.creativeName.ifEmpty { extHulu.creativeName },
        breakId = extConviva.breakId,
        advertiser = extConviva.advertiser.ifEmpty { adsMetadata.advertiserName.orEmpty() },
        advertiserCategory = extConviva.advertiserCategory,
        advertiserId = extConviva.advertiserId,
        campaignName = extConviva.campaignName.ifEmpty { extHulu.campaignName },
        extConviva.sitesection.ifEmpty { adsMetadata.siteSectionName.orEmpty() },
        vcid2 = extConviva.vcid2,
        extConviva.prof,
        extConviva.csid,
        creativeRenditionId = extConviva.renditionID.ifEmpty {
            // Rendition ID falls back twice: Moat ID when the Conviva one is empty, MRM ID when
            // both are empty.
            extMoat.zMoatRID.ifEmpty {
                adsMetadata.mrmCreativeRenditionID.orEmpty()
            }
        },
        placementId = extHulu.placementId,
        placementName = extHulu.placementName,
        placementCampaignId = extHulu.campaignId.ifEmpty { adsMetadata.mrmCampaignID.orEmpty() },
        resellerName = adsMetadata.resellerName.orEmpty(),
        adNetworkId = extConviva.adNetworkID.ifEmpty { adsMetadata.mrmResellerID.orEmpty() },
        thirdPartyTagProvider = adsMetadata.thirdPartyTagProvider.orEmpty(),
        adUnit = extConviva.position.ifEmpty { adsMetadata.adUnit.orEmpty() },
        siteSectionName = extMoat.zMoatSection.ifEmpty { adsMetadata.mrmSiteSectionID.orEmpty() },
        adSystem = extTracking.adSystem,
        adId = extTracking.vastAdId,
        creativeId2 = extConviva.creativeId.ifEmpty { extHulu.creativeId }
    )
}
