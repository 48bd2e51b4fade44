package com.cylara.cloudpathwrapper

import java.util.Date

/**
 * The live form of ComscoreVodAnalytics, with the same fields. Every field is nullable, so a
 * record can be built with only the metadata the program actually has.
 */
data class ComscoreLiveAnalytics(
    val assetLengthInMs: Long?,
    val brandName: String?,
    val contentGenre: String?,
    val airDate: Date?,
    val episodeNumber: String?,
    val episodeSeason: String?,
    val episodeTitle: String?,
    val isFullEpisode: Boolean?,
    val ottPlatform: String?,
    val programTitle: String?,
    val publisherName: String?,
    val stationTitle: String?,
    val tvAirDate: Date?,
    val tmsId: String?,
) : ComscoreAnalyticsBase()
