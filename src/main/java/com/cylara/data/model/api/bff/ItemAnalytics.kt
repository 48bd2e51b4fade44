package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName
import app.direction2.CompassDirection
import java.io.Serializable
import java.util.Date

/**
 * ItemAnalytics - Analytics for an item
 */
data class ItemAnalytics(
        @SerializedName("analyticsType")
        val analyticsType: String? = null,
        @SerializedName("tmsId")
        val tmsId: String? = null,
        @SerializedName("isLongFormContent")
        val isLongFormContent: Boolean? = null,
        @SerializedName("durationInMilliseconds")
        val durationInMilliseconds: String? = null,
        @SerializedName("airDate")
        val airDate: Date? = null,

        @SerializedName("dayPart")
        val dayPart: String? = null,
        @SerializedName("webBrandDomain")
        val webBrandDomain: String? = null,

        @SerializedName("permalink")
        val permalink: String? = null,
        @SerializedName("secondaryGenre")
        val secondaryGenre: String? = null,
        @SerializedName("titleTmsId")
        val titleTmsId: String? = null,
        @SerializedName("clipCategory")
        val clipCategory: String? = null,
        @SerializedName("adobeVideoPlatform")
        val adobeVideoPlatform: String? = null,
        @SerializedName("adobeContentType")
        val adobeContentType: String? = null,
        @SerializedName("convivaAssetName")
        val convivaAssetName: String? = null,
        @SerializedName("listOfGenres")
        val listOfGenres: Any? = null,
        @SerializedName("rating")
        val rating: String? = null,
        @SerializedName("ratingAdvisories")
        val ratingAdvisories: List<String>? = null,
        @SerializedName("nielsenProgen")
        val nielsenProgen: MediaFeatureCode? = null,
        @SerializedName("series")
        val series: String? = null,
        @SerializedName("brand")
        val brand: Brand? = null,
        @SerializedName("displayTitle")
        var displayTitle: String? = null,
        @SerializedName("machineName")
        val machineName: String? = null,
        @SerializedName("itemsList")
        val itemsList: List<String>? = null,
        @SerializedName("listTitle")
        val listTitle: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("programmingType")
        var programmingType: String? = null,
        @SerializedName("episodeNumber")
        val episodeNumber: String? = null,
        @SerializedName("seasonNumber")
        val seasonNumber: String? = null,
        @SerializedName("programTitle")
        val programTitle: String? = null,
        @SerializedName("episodeTitle")
        val episodeTitle: String? = null,
        @SerializedName("mpxGuid")
        val mpxGuid: String? = null,
        @SerializedName("locked")
        val locked: Boolean = false,
        @SerializedName("duration")
        val duration: Long? = null,
        @SerializedName("isSponsoredContent")
        val isSponsoredContent: Boolean? = null,
        @SerializedName("sponsorName")
        val sponsorName: String? = null,
        @SerializedName("movie")
        val movie: String? = null,
        @SerializedName("genre")
        val genre: String? = null,
        @SerializedName("smartSydaRo")
        val smartSydaRo: Boolean? = null,
        @SerializedName("smartTileLabel")
        val smartTileLabel: String? = null,
        @SerializedName("smartTileScenario")
        val smartTileScenario: String? = null,
        @SerializedName("smartTileLogic")
        val smartTileLogic: String? = null,
        @SerializedName("itemLabels")
        val itemLabels: List<String>? = null,
        @SerializedName("isLiveSlide")
        val isLiveSlide: Boolean? = null,
        @SerializedName("isPlaylist")
        val isPlaylist: Boolean? = null,
        @SerializedName("playlistMachineName")
        val playlistMachineName: String? = null,
        @SerializedName("endCardVariant")
        val endCardVariant: String? = null,
        @SerializedName("endCardLogic")
        val endCardLogic: String? = null,
        @SerializedName("recommendationType")
        val recommendationType: String? = null,
        @SerializedName("destinationSport")
        val destinationSport: String? = null,
        @SerializedName("destinationLeague")
        val destinationLeague: String? = null,
        @SerializedName("entityTitle")
        val entityTitle: String? = null,
        @SerializedName("isSponsoredMarketingModule")
        val isSponsoredMarketingModule: Boolean? = null,
        @SerializedName("callSign")
        val callSign: String? = null,
        @SerializedName("isMixedTiles")
        val isMixedTiles: Boolean? = null,
        @SerializedName("shelfType")
        val shelfType: String? = null,
        @SerializedName("currentVideo")
        val currentVideo: GuideProgramVideoAnalytics? = null,
        @SerializedName("nextVideo")
        val nextVideo: GuideProgramVideoAnalytics? = null,
        @SerializedName("titlePage")
        val titlePage: TitlePage? = null,
        @SerializedName("xyFallback")
        val xyFallback: CompassDirection? = null,
        @SerializedName("programType")
        val programType: String? = null,
        @SerializedName("secondaryTitle")
        val secondaryTitle: String? = null,
        @SerializedName("liveEntitlement")
        val liveEntitlement: String? = null,
        @SerializedName("league")
        val league: String? = null,
        @SerializedName("sport")
        val sport: String? = null,
        @SerializedName("videoBroadcast")
        val videoBroadcast: String? = null,
        @SerializedName("nielsenClientId")
        val nielsenClientId: String? = null,
        @SerializedName("nielsenChannel")
        val nielsenChannel: String? = null,
        @SerializedName("nielsenSfCode")
        val nielsenSfCode: String? = null,
        @SerializedName("isOlympics")
        val isOlympics: Boolean,
        @SerializedName("adobeVideoResearchTitle")
        val adobeVideoResearchTitle: String? = null,
        @SerializedName("dynamicallyGenerated")
        val dynamicallyGenerated: Boolean? = null,
        @SerializedName("dynamicGenerationLogic")
        val dynamicGenerationLogic: String? = null,
        @SerializedName("event")
        val event: String? = null,
        @SerializedName("language")
        val language: String? = null,
        @SerializedName("adobeBrand")
        val adobeBrand: String? = null,
        @SerializedName("ottPlatform")
        val ottPlatform: String? = null,
        @SerializedName("isLive")
        val isLive: Boolean,
        @SerializedName("entitlement")
        val entitlement: String? = null,
        @SerializedName("contentType")
        val contentType: String? = null,
        @SerializedName("nielsenBrand")
        val nielsenBrand: String? = null,
        @SerializedName("videoType")
        val videoType: String? = null,
        @SerializedName("offerType")
        val offerType: String? = null,
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("pid")
        val pid: String? = null,
        @SerializedName("resourceId")
        val resourceId: String? = null,
        @SerializedName("regionEntitlementId")
        val regionEntitlementId: String? = null,
        @SerializedName("isFullEpisode")
        val isFullEpisode: Boolean? = null,
        @SerializedName("videoTitle")
        val videoTitle: String? = null,
        ) : Serializable
