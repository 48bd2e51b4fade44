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
    // The arguments are ConvivaAdMetadata's fields, slot for slot.
    return ConvivaAdMetadata(
        extConviva.id.ifEmpty { adsMetadata.mrmAdUnitID.orEmpty() },
        extConviva.position,
        extConviva.mediaFileApiFramework,
        extTracking.creativeSequence.ifEmpty { adIndex.toString() },
        extConviva.creativeId.ifEmpty { extHulu.creativeId },
        extConviva.creativeName.ifEmpty { extHulu.creativeName },
        extConviva.breakId,
        extConviva.advertiser.ifEmpty { adsMetadata.advertiserName.orEmpty() },
        extConviva.advertiserCategory,
        extConviva.advertiserId,
        extConviva.campaignName.ifEmpty { extHulu.campaignName },
        extConviva.sitesection.ifEmpty { adsMetadata.siteSectionName.orEmpty() },
        extConviva.vcid2,
        extConviva.prof,
        extConviva.csid,
        extConviva.renditionID.ifEmpty {
            // Rendition ID falls back twice: Moat ID when the Conviva one is empty, MRM ID when
            // both are empty.
            extMoat.zMoatRID.ifEmpty {
                adsMetadata.mrmCreativeRenditionID.orEmpty()
            }
        },
        extHulu.placementId,
        extHulu.placementName,
        extHulu.campaignId.ifEmpty { adsMetadata.mrmCampaignID.orEmpty() },
        adsMetadata.resellerName.orEmpty(),
        extConviva.adNetworkID.ifEmpty { adsMetadata.mrmResellerID.orEmpty() },
        adsMetadata.thirdPartyTagProvider.orEmpty(),
        extConviva.position.ifEmpty { adsMetadata.adUnit.orEmpty() },
        extMoat.zMoatSection.ifEmpty { adsMetadata.mrmSiteSectionID.orEmpty() },
        extTracking.adSystem,
        extTracking.vastAdId,
        extConviva.creativeId.ifEmpty { extHulu.creativeId }
    )
}
