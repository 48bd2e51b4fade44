/*
 * Gson model for the asset details inside a geo response. Each property is bound to the JSON key
 * named in its @SerializedName. Every property is nullable and defaults to null, so any key
 * missing from the JSON leaves that property null.
 */
package app.geo2

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "duration" lands in durationInMinutes. Numeric-looking values such as seasonNumber,
 * episodeNumber, tsStart and hd stay strings, so callers must parse them. The Any? fields hold
 * whatever generic object Gson builds for that JSON value.
 */
data class AssetInfo(
    @SerializedName("episodeTitle")
    val episodeTitle: String? = null,
    @SerializedName("longDescription")
    val longDescription: String? = null,
    @SerializedName("authRequired")
    val authRequired: Boolean? = null,
    @SerializedName("displayCallToAction")
    val displayCallToAction: Any? = null,
    @SerializedName("originalAirDate")
    val originalAirDate: String? = null,
    @SerializedName("externalId")
    val externalId: String? = null,
    @SerializedName("nbcuId")
    val nbcuId: String? = null,
    @SerializedName("entitlement")
    val entitlement: String? = null,
    @SerializedName("tsEnd")
    val tsEnd: String? = null,
    @SerializedName("seasonNumber")
    val seasonNumber: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("episodeNumber")
    val episodeNumber: String? = null,
    @SerializedName("externalAdId")
    val externalAdId: String? = null,
    @SerializedName("tsStart")
    val tsStart: String? = null,
    @SerializedName("assetId")
    val assetId: String? = null,
    @SerializedName("genres")
    val genres: List<String?>? = null,
    @SerializedName("subRating")
    val subRating: Any? = null,
    @SerializedName("tvRating")
    val tvRating: String? = null,
    @SerializedName("longTitle")
    val longTitle: String? = null,
    @SerializedName("duration")
    val durationInMinutes: String? = null,
    @SerializedName("awayTeam")
    val awayTeam: String? = null,
    @SerializedName("homeTeam")
    val homeTeam: String? = null,
    @SerializedName("league")
    val league: String? = null,
    @SerializedName("hd")
    val hd: String? = null,
    @SerializedName("sportsTypeId")
    val sportsTypeId: String? = null,
    @SerializedName("seriesId")
    val seriesId: String? = null
)
