/*
 * Holds video analytics metadata for a guide program, read from JSON through Gson's SerializedName
 * keys and Serializable so it can be passed whole. Two derived values are computed on first read
 * and kept in private fields: airDate parses the airDate string, and isLiveLocked compares
 * liveEntitlement with a fixed word. The cache fields sit outside the constructor, so equals,
 * hashCode, toString and copy ignore them, and a copy starts with an empty cache.
 */
package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName
import app.logging.Log2
import java.io.Serializable
import java.util.Date

/**
 * Every constructor parameter except isOlympics defaults to null, so isOlympics is the only value
 * a caller must pass.
 */
data class GuideProgramVideoAnalytics(
    @SerializedName("tmsId")
    val tmsId: String? = null,

    @SerializedName("mpxGuid")
    val mpxGuid: String? = null,

    @SerializedName("relativePath")
    val relativePath: String? = null,

    @SerializedName("programmingType")
    val programmingType: String? = null,

    @SerializedName("seasonNumber")
    val seasonNumber: String? = null,

    @SerializedName("episodeNumber")
    val episodeNumber: String? = null,

    @SerializedName("duration")
    val duration: Int? = null,

    @SerializedName("videoTitle")
    val videoTitle: String? = null,

    @SerializedName("series")
    val series: String? = null,

    @SerializedName("movie")
    val movie: String? = null,

    @SerializedName("locked")
    val locked: Boolean? = null,

    @SerializedName("callSign")
    val callSign: String? = null,

    @SerializedName("comscoreCallSign")
    val comscoreCallSign: String? = null,

    @SerializedName("ottPlatform")
    val ottPlatform: String? = null,

    @SerializedName("airDate")
    val stringifiedAirDate: String? = null,

    @SerializedName("programTitle")
    val programTitle: String? = null,

    @SerializedName("isFullEpisode")
    val isFullEpisode: Boolean? = null,

    @SerializedName("durationInMilliseconds")
    val durationInMilliseconds: Int? = null,

    @SerializedName("genre")
    val genre: String? = null,

    @SerializedName("secondaryGenre")
    val secondaryGenre: String? = null,

    @SerializedName("externalAdvertiserId")
    val externalAdvertiserId: String? = null,

    @SerializedName("titleTmsId")
    val titleTmsId: String? = null,

    @SerializedName("dayPart")
    val dayPart: String? = null,

    @SerializedName("videoType")
    val videoType: String? = null,

    @SerializedName("clipCategory")
    val clipCategory: String? = null,

    @SerializedName("convivaAssetName")
    val convivaAssetName: String? = null,

    @SerializedName("adobeVideoPlatform")
    val adobeVideoPlatform: String? = null,

    @SerializedName("adobeContentType")
    val adobeContentType: String? = null,

    @SerializedName("adobeBrand")
    val adobeBrand: String? = null,

    @SerializedName("playerUrl")
    val playerUrl: String? = null,

    @SerializedName("liveEntitlement")
    val liveEntitlement: String? = null,

    @SerializedName("listOfGenres")
    val listOfGenres: Any? = null,

    @SerializedName("rating")
    val rating: String? = null,

    @SerializedName("ratingWithAdvisories")
    val ratingWithAdvisories: String? = null,

    @SerializedName("brand")
    val brand: Brand? = null,

    @SerializedName("webBrandDomain")
    val webBrandDomain: String? = null,

    @SerializedName("nielsenProgen")
    val nielsenProgen: MediaFeatureCode? = null,

    @SerializedName("nielsenBrand")
    val nielsenBrand: String? = null,

    @SerializedName("nielsenClientId")
    val nielsenClientId: String? = null,

    @SerializedName("nielsenSfCode")
    val nielsenSfCode: String? = null,

    @SerializedName("nielsenChannel")
    val nielsenChannel: String? = null,

    @SerializedName("isOlympics")
    val isOlympics: Boolean,

    @SerializedName("adobeVideoResearchTitle")
    val adobeVideoResearchTitle: String? = null,

    @SerializedName("sport")
    val sport: String? = null,

    @SerializedName("league")
    val league: String? = null,

    @SerializedName("videoBroadCast")
    val videoBroadCast: String? = null,
) : Serializable {
    // Stays null until a parse succeeds. A failed parse is never stored, so each later read of
    // airDate parses the string again.
    private var cachedAirDate: Date? = null
    // Filled on the first read of isLiveLocked. Neither cache is synchronized, so two threads
    // reading at once may both compute the value.
    private var cachedIsLiveLocked: Boolean? = null

    val airDate: Date?
        get() {
            // A stored date wins. Without one, a null string gives null without touching the date
            // format.
            return if (cachedAirDate != null) {
                cachedAirDate
            } else if (stringifiedAirDate == null) {
                null
            } else {
                // A successful parse is stored through also. If parse throws, runCatching catches
                // it and getOrNull turns the call into null.
                runCatching {
                    BffDateFormats.bffDateFormat.parse(stringifiedAirDate)
                        .also { cachedAirDate = it }
                }.onFailure {
                    // Logs the exception and returns null. For example, a string in another layout
                    // is logged and retried on every access.
                    Log2.info(
                        "BffLiveAnalytics",
                        "[getAirDate] failed: %s",
                        it
                    )
                }.getOrNull()
            }
        }

    val isLiveLocked: Boolean
        get() {
            // The match is exact and case-sensitive: "Entitled" gives true, while "entitled" or a
            // null liveEntitlement gives false. The result is cached either way.
            return cachedIsLiveLocked ?: ("Entitled" == liveEntitlement).also {
                cachedIsLiveLocked = it
            }
        }
}
