/*
 * Carries Conviva content metadata as a data class extending ConvivaAnalyticsBase; most fields
 * override base members, while streamType and geoStation belong to this class alone.
 */
package com.cylara.cloudpathwrapper

import java.util.Date

/**
 * isOlympics is the only non-nullable field, so it must always be given; every other field accepts
 * null.
 */
data class ConvivaLiveAnalytics(
    val streamType: String?,
    override val brand: String?,
    override val entitlement: String?,
    override val episodeNumber: String?,
    override val episodeTitle: String?,
    val geoStation: String?,
    override val season: String?,
    override val show: String?,
    override val tmsShowId: String?,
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
