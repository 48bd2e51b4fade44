/*
 * Declares a sealed base type for descriptive metadata about a played asset; each subclass must
 * supply every property, and all except isOlympics may be null.
 */
package com.cylara.cpc.core.model

import java.util.Date

/**
 * Sealed, so subclasses must live in this module and package, letting when-expressions over it be
 * exhaustive.
 */
sealed class PlayerConvivaAnalytics {
    abstract val assetName: String?
    abstract val contentLengthInMs: Long?
    abstract val genre: String?
    abstract val season: String?
    abstract val show: String?
    abstract val brand: String?
    abstract val videoType: String?
    abstract val tmsShowId: String?
    abstract val episodeNumber: String?
    abstract val episodeTitle: String?
    /**
     * Entitlement of the asset
     */
    abstract val entitlement: String?
    abstract val airDate: Date?
    abstract val rating: String?
    abstract val dayPart: String?
    abstract val sport: String?
    abstract val isOlympics: Boolean
    abstract val league: String?
    abstract val geoStation: String?
}
