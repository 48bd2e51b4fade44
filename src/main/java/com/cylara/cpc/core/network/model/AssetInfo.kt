/*
 * Holds asset metadata deserialized by Gson, with each property bound to the JSON key of the same
 * name. Every property is nullable and defaults to null, so absent keys leave nulls instead of
 * failing the parse.
 */
package com.cylara.cpc.core.network.model

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin emits a no-arg constructor that Gson can use, so
 * omitted keys stay null. Numeric-looking values such as episodeNumber and duration are kept as
 * strings. authRequired is the only Boolean and genres the only list.
 */
data class AssetInfo(
    @SerializedName("title") val title: String? = null,
    @SerializedName("externalAdId") val externalAdId: String? = null,
    @SerializedName("tvRating") val tvRating: String? = null,
    @SerializedName("subRating") val subRating: String? = null,
    @SerializedName("longTitle") val longTitle: String? = null,
    @SerializedName("episodeTitle") val episodeTitle: String? = null,
    @SerializedName("genres") val genres: List<String>? = null,
    @SerializedName("externalId") val externalId: String? = null,
    @SerializedName("longDescription") val longDescription: String? = null,
    @SerializedName("tsStart") val tsStart: String? = null,
    @SerializedName("tsEnd") val tsEnd: String? = null,
    @SerializedName("episodeNumber") val episodeNumber: String? = null,
    @SerializedName("seasonNumber") val seasonNumber: String? = null,
    @SerializedName("originalAirDate") val originalAirDate: String? = null,
    @SerializedName("nbcuId") val nbcuId: String? = null,
    @SerializedName("duration") val duration: String? = null,
    @SerializedName("authRequired") val authRequired: Boolean? = null,
    @SerializedName("awayTeam") val awayTeam: String? = null,
    @SerializedName("homeTeam") val homeTeam: String? = null,
    @SerializedName("league") val league: String? = null,
    @SerializedName("hd") val hd: String? = null,
    @SerializedName("sportsTypeId") val sportsTypeId: String? = null,
    @SerializedName("seriesId") val seriesId: String? = null
)
