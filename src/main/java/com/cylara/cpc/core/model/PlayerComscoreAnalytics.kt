/*
 * A sealed base for analytics metadata. All fourteen properties are nullable, so a subclass may
 * leave any of them unset and callers must handle null.
 */
package com.cylara.cpc.core.model

import java.util.Date

sealed class PlayerComscoreAnalytics {
    /**
     * Because the class is sealed, its subclasses form a closed set, so a when over them can be
     * exhaustive.
     */
    abstract val assetLengthInMs: Long?
    abstract val brandName: String?
    abstract val contentGenre: String?
    abstract val airDate: Date?
    abstract val episodeNumber: String?
    abstract val episodeSeason: String?
    abstract val episodeTitle: String?
    abstract val isFullEpisode: Boolean?
    abstract val ottPlatform: String?
    abstract val programTitle: String?
    abstract val publisherName: String?
    abstract val stationTitle: String?
    abstract val tvAirDate: Date?
    abstract val tmsId: String?
}
