package com.cylara.cloudpathwrapper

import java.util.Date

/**
 * The provider records of AnalyticsData, each in a live and a VOD form. Sealed, so the mappers
 * cover both forms without an else branch.
 */
sealed class ComscoreAnalyticsBase

sealed class NielsenAnalyticsBase

sealed class MParticleAnalyticsBase

/**
 * The fields both Conviva forms share.
 */
sealed class ConvivaAnalyticsBase {
    abstract val brand: String?
    abstract val entitlement: String?
    abstract val episodeNumber: String?
    abstract val episodeTitle: String?
    abstract val season: String?
    abstract val show: String?
    abstract val tmsShowId: String?
    abstract val videoType: String?
    abstract val assetName: String?
    abstract val contentLengthInMs: Long?
    abstract val genre: String?
    abstract val airDate: Date?
    abstract val rating: String?
    abstract val dayPart: String?
    abstract val sport: String?
    abstract val league: String?
    abstract val isOlympics: Boolean
}
