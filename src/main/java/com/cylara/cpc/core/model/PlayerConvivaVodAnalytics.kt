package com.cylara.cpc.core.model

import java.util.Date

/**
 * Data class that contains the necessary fields to send for VOD Analytics.
 */
data class PlayerConvivaVodAnalytics(
    override val brand: String?,
    override val entitlement: String?,
    override val episodeNumber: String?,
    override val episodeTitle: String?,
    override val geoStation: String?,
    override val season: String?,
    override val show: String?,
    override val tmsShowId: String?,
    val videoId: String?,
    override val videoType: String?,
    override val assetName: String?,
    override val contentLengthInMs: Long?,
    override val genre: String?,
    override val airDate: Date?,
    override val rating: String?,
    override val dayPart: String?,
    override val sport: String?,
    override val league: String?,
    override val isOlympics: Boolean
) : PlayerConvivaAnalytics()
