/*
 * Describes one asset's metadata as read from JSON. Every property is nullable except
 * authRequired, which falls back to true when the key is absent.
 */
package com.cylara.app.features.geo.common

import com.squareup.moshi.JsonClass

/**
 * Moshi pairs this class with AssetInfoJsonAdapter, which relies on authRequired being the only
 * property with a default.
 */
@JsonClass(generateAdapter = true)
data class AssetInfo(
    val title: String?,
    val externalAdId: String?,
    val tvRating: String?,
    val subRating: String?,
    val longTitle: String?,
    val episodeTitle: String?,
    val genres: List<String>?,
    val longDescription: String?,
    val tsStart: String?,
    val tsEnd: String?,
    val episodeNumber: String?,
    val seasonNumber: String?,
    val authRequired: Boolean = true,
    val originalAirDate: String?,
    val duration: Long?,
    val nbcuId: String?,
    val awayTeam: String?,
    val homeTeam: String?,
    val league: String?,
    val hd: String?,
    val sportsTypeId: String?,
    val nationalStream: String?
)
