/*
 * Holds page analytics values read from JSON, with each property bound to the JSON key named in
 * its SerializedName, not its Kotlin name; for example, stringifiedAirDate reads the key airDate
 * and emptyDescription reads emptyStateErrorDescription. The one piece of logic is the airDate
 * property, which turns the raw air-date string into a Date on first successful read and keeps it
 * in a private cache.
 */
package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName
import app.logging.Log2
import java.io.Serializable
import java.util.Date

/**
 * Most fields are nullable so a missing key leaves them null. The ones with defaults can be left
 * out when the class is built from Kotlin. listOfGenres is typed Any?, so its shape is whatever
 * the parser produces.
 */
data class PageAnalytics(
    @SerializedName("analyticsType")
    val analyticsType: String?,
    @SerializedName("tmsId")
    val tmsId: String?,
    @SerializedName("isLongFormContent")
    val isLongFormContent: Boolean?,
    @SerializedName("mpxGuid")
    val mpxGuid: String?,
    @SerializedName("durationInMilliseconds")
    val durationInMilliseconds: Int?,
    @SerializedName("airDate")
    val stringifiedAirDate: String?,
    @SerializedName("dayPart")
    val dayPart: String?,
    @SerializedName("webBrandDomain")
    val webBrandDomain: String?,
    @SerializedName("episodeNumber")
    val episodeNumber: String?,
    @SerializedName("permalink")
    val permalink: String?,
    @SerializedName("series")
    val series: String?,
    @SerializedName("movie")
    val movie: String?,
    @SerializedName("seasonNumber")
    val seasonNumber: String?,
    @SerializedName("genre")
    val genre: String?,
    @SerializedName("secondaryGenre")
    val secondaryGenre: String?,
    @SerializedName("secondaryGenres")
    val secondaryGenres: List<String>?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("locked")
    val locked: Boolean?,
    @SerializedName("entitlement")
    val entitlement: String?,
    @SerializedName("titleTmsId")
    val titleTmsId: String?,
    @SerializedName("clipCategory")
    val clipCategory: String?,
    @SerializedName("adobeVideoPlatform")
    val adobeVideoPlatform: String?,
    @SerializedName("adobeContentType")
    val adobeContentType: String?,
    @SerializedName("adobeBrand")
    val adobeBrand: String?,
    @SerializedName("convivaAssetName")
    val convivaAssetName: String?,
    @SerializedName("programmingType")
    val programmingType: String?,
    @SerializedName("brand")
    val brand: Brand?,
    @SerializedName("listOfGenres")
    val listOfGenres: Any?,
    @SerializedName("rating")
    val rating: String?,
    @SerializedName("ratingAdvisories")
    val ratingAdvisories: List<String>?,
    @SerializedName("duration")
    val duration: Int?,
    @SerializedName("nielsenProgen")
    val nielsenProgen: MediaFeatureCode?,
    @SerializedName("nielsenBrand")
    val nielsenBrand: String?,
    @SerializedName("favoritedSeries")
    val favoritedSeries: List<String>? = null,
    @SerializedName("smartTileLabel")
    val smartTileLabel: String? = null,
    @SerializedName("smartTileScenario")
    val smartTileScenario: String? = null,
    @SerializedName("sponsorName")
    val sponsorName: String? = null,
    @SerializedName("playlistTitle")
    val playlistTitle: String? = null,
    @SerializedName("pageType")
    val pageType: String? = null,
    @SerializedName("hasTrailerCTA")
    val hasTrailerCTA: Boolean = false,
    @SerializedName("emptyStateErrorDescription")
    val emptyDescription: String?,
    @SerializedName("isTitleHub")
    val isTitleHub: Boolean?,
    @SerializedName("titleHub")
    val titleHub: String?,
    @SerializedName("videoBroadcast")
    val videoBroadCast: String? = null,
    @SerializedName("isOlympics")
    val isOlympics: Boolean,
    @SerializedName("nielsenSfCode")
    val nielsenSfCode: String? = null,
    @SerializedName("nielsenClientId")
    val nielsenClientId: String? = null,
    @SerializedName("nielsenChannel")
    val nielsenChannel: String? = null,
    @SerializedName("sport")
    val sport: String? = null,
    @SerializedName("league")
    val league: String? = null,
    @SerializedName("event")
    val event: String? = null,
    @SerializedName("language")
    val language: String? = null
) : Serializable {
    // Declared in the body rather than the constructor, so it is left out of equals, hashCode,
    // toString and copy. A copied instance starts with an empty cache and parses again.
    private var cachedAirDate: Date? = null

    // Parses the air date once and caches it; a failed parse is logged and yields null.
    val airDate: Date?
        get() =
            cachedAirDate
                ?: stringifiedAirDate?.runCatching {
                    // Inside runCatching the receiver is the air-date string, and any exception
                    // from parse becomes a failure result instead of reaching the caller. A null
                    // string skips this block and yields null with nothing logged.
                    BffDateFormats.bffDateFormat.parse(this).also {
                        // The cache is written only on success, so an unparseable string is parsed
                        // and logged again on every read.
                        cachedAirDate = it
                    }
                }?.onFailure {
                    // The throwable fills the %s placeholder; getOrNull then turns the failure
                    // into null.
                    Log2.logInfo("BffPageAnalytics", "[getAirDate] failed: %s", it)
                }?.getOrNull()
}
