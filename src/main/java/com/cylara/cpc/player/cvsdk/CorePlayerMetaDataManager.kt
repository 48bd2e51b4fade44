/*
 * Builds ad metadata on demand by merging Conviva, Hulu and Moat extensions, taken from AdData,
 * with metadata fetched over HTTP. getLazyAdsMetadata extracts the three extensions and derives an
 * id from the Conviva id, rendition and csid. If that id matches the last object built, it returns
 * that object; otherwise it builds a new LazyAdsMetadataImpl. The new object is given lambdas, so
 * the fetch and the merge run only when it invokes them. The merge prefers each extension value
 * and falls back to the fetched field. A single OkHttp client serves the metadata service on the
 * RxJava IO scheduler.
 */
package com.cylara.cpc.player.cvsdk

import com.google.gson.Gson
import com.cylara.cpc.cloudpathshared.CloudpathShared
import com.cylara.cpc.player.ads.extension.AdExtensionConviva
import com.cylara.cpc.player.ads.extension.AdExtensionHulu
import com.cylara.cpc.player.ads.extension.AdExtensionMoat
import com.cylara.cpc.player.ads.metadata.AdMetadataService
import com.cylara.cpc.player.ads.metadata.AdMetadataServiceImpl
import com.cylara.cpc.player.ads.metadata.AdsMetadata
import com.cylara.cpc.player.ads.metadata.LazyAdsMetadata
import com.cylara.cpc.player.ads.metadata.LazyAdsMetadataImpl
import com.cylara.cpc.player.bionic.ads.model.extension.extractor.ConvivaExtractor
import com.cylara.cpc.player.bionic.ads.model.extension.extractor.HuluExtractor
import com.cylara.cpc.player.bionic.ads.model.extension.extractor.MoatExtractor
import com.sky.core.player.addon.common.ads.AdData
import app.logging.Log2
import app.net.useragent.UserAgentInterceptor
import urlutil.urlEncode
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import okhttp3.OkHttpClient
import v7.LoggingInterceptor
import java.util.concurrent.atomic.AtomicReference

internal class CorePlayerMetaDataManager : CorePlayerMetaData {

    /**
     * This initializer calls buildHttpClient, which reads no other field, so it is safe to call
     * during construction; the tag labels the verbose log lines.
     */
    private val okHttpClient = buildHttpClient("SkyPlayer-Transport")

    private val adMetadataService: AdMetadataService = AdMetadataServiceImpl(
        okHttpClient,
        Schedulers.io()
    )

    /**
     * Holds only the most recently built object, so switching back and forth between two ads
     * rebuilds it on every switch.
     */
    private val lastLazyMetadata = AtomicReference<LazyAdsMetadataImpl>()

    private val gson = Gson()
    private val convivaExtractor = ConvivaExtractor(gson)
    private val moatExtractor = MoatExtractor(gson)
    private val huluExtractor = HuluExtractor()

    /**
     * The user agent is URL-encoded before the interceptor adds it, and the BODY logging level
     * sends full request and response bodies to Log2.verbose.
     */
    private fun buildHttpClient(tag: String) = OkHttpClient.Builder()
        .addInterceptor(UserAgentInterceptor(CloudpathShared.getUserAgent().urlEncode()))
        .addInterceptor(
            LoggingInterceptor { m -> Log2.verbose(tag, m) }.setLevel(LoggingInterceptor.Level.BODY)
        ).build()

    private fun getAdMetadata(
        service: AdMetadataService,
        extConviva: AdExtensionConviva
    ): Single<AdsMetadata> {
        // The lookup uses the same three Conviva fields that getLazyAdsMetadata hashes for its
        // cache key, so one cached object corresponds to one lookup.
        return service.getAdMetadata(
            source = "CorePlayerMetaDataManager",
            extConviva.id,
            extConviva.renditionID,
            extConviva.csid
        )
    }

    private fun newAdsMetadata(
        extConviva: AdExtensionConviva,
        extHulu: AdExtensionHulu,
        extMoat: AdExtensionMoat,
        adsMetadata: AdsMetadata
    ): AdsMetadata {
        // Fields with no extension source come only from the fetched metadata, with null turned
        // into an empty string.
        val resellerName = adsMetadata.resellerName.orEmpty()
        // Each paired field takes the extension value when takeIfNotEmpty yields one and otherwise
        // takes the fetched value, defaulting to an empty string.
        val adNetworkID = extConviva.adNetworkID.takeIfNotEmpty() ?: adsMetadata.mrmResellerID.orEmpty()
        // The creative name and id fall back to the Hulu extension, not the fetched metadata, and
        // get no orEmpty default.
        val creativeName = extConviva.creativeName.takeIfNotEmpty() ?: extHulu.creativeName
        val creativeId = extConviva.creativeId.takeIfNotEmpty() ?: extHulu.creativeId
        val creativeDuration = adsMetadata.creativeDuration.orEmpty()
        val thirdPartyTagProvider = adsMetadata.thirdPartyTagProvider.orEmpty()
        val creativeInstanceStartDate = adsMetadata.creativeInstanceStartDate.orEmpty()
        val creativeInstanceEndDate = adsMetadata.creativeInstanceEndDate.orEmpty()
        // This uses a three-step fallback: for example, an empty Conviva renditionID with a Moat
        // zMoatRID of "r9" gives "r9", and the fetched mrmCreativeRenditionID is used only when
        // both extensions are empty.
        val renditionID = extConviva.renditionID.takeIfNotEmpty()
            ?: extMoat.zMoatRID.takeIfNotEmpty()
            ?: adsMetadata.mrmCreativeRenditionID.orEmpty()
        val position = extConviva.position.takeIfNotEmpty() ?: adsMetadata.adUnit.orEmpty()
        val id = extConviva.id.takeIfNotEmpty() ?: adsMetadata.mrmAdUnitID.orEmpty()
        val campaignName = extConviva.campaignName.takeIfNotEmpty() ?: extHulu.campaignName
        // Unlike the campaign name, which prefers Conviva and then Hulu, the campaign id prefers
        // Hulu and then the fetched mrmCampaignID.
        val campaignId = extHulu.campaignId.takeIfNotEmpty() ?: adsMetadata.mrmCampaignID.orEmpty()
        val campaignStartDate = adsMetadata.campaignStartDate.orEmpty()
        val campaignEndDate = adsMetadata.campaignEndDate.orEmpty()
        val placementName = extHulu.placementName.takeIfNotEmpty() ?: adsMetadata.placementName.orEmpty()
        val placementId = extHulu.placementId.takeIfNotEmpty() ?: adsMetadata.mrmPlacementID.orEmpty()
        val placementStartDate = adsMetadata.placementStartDate.orEmpty()
        val placementEndDate = adsMetadata.placementEndDate.orEmpty()
        val advertiser = extConviva.advertiser.takeIfNotEmpty() ?: adsMetadata.advertiserName.orEmpty()
        val advertiserId = extConviva.advertiserId.takeIfNotEmpty() ?: adsMetadata.mrmAdvertiserID.orEmpty()
        val sitesection = extConviva.sitesection.takeIfNotEmpty() ?: adsMetadata.siteSectionName.orEmpty()
        val zMoatSection = extMoat.zMoatSection.takeIfNotEmpty() ?: adsMetadata.mrmSiteSectionID.orEmpty()
        // The site section tag comes first from the Conviva csid, which is also part of the lookup
        // and cache key.
        val siteSectionTag = extConviva.csid.takeIfNotEmpty() ?: adsMetadata.siteSectionTag.orEmpty()
        return AdsMetadata(
            resellerName = resellerName,
            adNetworkID = adNetworkID,
            creativeName = creativeName,
            creativeID = creativeId,
            creativeDuration = creativeDuration,
            thirdPartyTagProvider = thirdPartyTagProvider,
            creativeInstanceStartDate = creativeInstanceStartDate,
            creativeInstanceEndDate = creativeInstanceEndDate,
            renditionID = renditionID,
            position = position,
            adUnitID = id,
            campaignName = campaignName,
            campaignId = campaignId,
            campaignStartDate = campaignStartDate,
            campaignEndDate = campaignEndDate,
            placementName = placementName,
            placementId = placementId,
            placementStartDate = placementStartDate,
            placementEndDate = placementEndDate,
            advertiser = advertiser,
            advertiserId = advertiserId,
            sitesection = sitesection,
            zMoatSection = zMoatSection,
            siteSectionTag = siteSectionTag
        )
    }

    override fun getLazyAdsMetadata(adData: AdData): LazyAdsMetadata {
        val conviva = convivaExtractor.extractAdDataExtension(adData)
        val hulu = huluExtractor.extractAdDataExtension(adData)
        val moat = moatExtractor.extractAdDataExtension(adData)
        // Only the Conviva fields form the key, for example "a1-r2-c3" hashed to an Int, so a
        // change in only the Hulu or Moat extensions still reuses the cached object.
        val metaDataId = "${conviva.id}-${conviva.renditionID}-${conviva.csid}".hashCode()
        val metaData = lastLazyMetadata.get()
        // Reuse the cached lazy metadata while the ad identity stays the same
        if (metaData == null || metaDataId != metaData.id) {
            val newMetaData =
                LazyAdsMetadataImpl(
                    id = metaDataId,
                    getAdsMetadata = { getAdMetadata(adMetadataService, conviva) },
                    newAdsMetadata = { adsMetadata ->
                        newAdsMetadata(
                            conviva,
                            hulu,
                            moat,
                            adsMetadata
                        )
                    }
                )
            // The new object replaces the cached one, so the next call for the same ad identity
            // gets this instance.
            lastLazyMetadata.set(newMetaData)
            return newMetaData
        }
        // The cached instance's lambdas still hold the extensions captured when it was built, not
        // the ones just extracted.
        return metaData
    }

}
