/*
 * Carries Conviva content metadata as a data class extending ConvivaAnalyticsBase, overriding the
 * same members as ConvivaLiveAnalytics and adding its own geoStation and videoId, but no
 * streamType.
 */
package com.cylara.cloudpathwrapper

import java.util.Date

/**
 * Only isOlympics is non-nullable.
 */
data class ConvivaVodAnalytics(
    override val brand: String?,
    override val entitlement: String?,
    override val episodeNumber: String?,
    override val episodeTitle: String?,
    val geoStation: String?,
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
    override val isOlympics: Boolean,
) : ConvivaAnalyticsBase()
