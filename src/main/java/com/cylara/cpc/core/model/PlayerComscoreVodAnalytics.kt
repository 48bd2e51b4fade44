/*
 * Holds video-on-demand Comscore metadata as one immutable value whose fourteen constructor
 * properties all override members of PlayerComscoreAnalytics and may each be null.
 */
package com.cylara.cpc.core.model

import java.util.Date

/**
 * As a data class, its equality, hashing and copy cover all fourteen constructor properties.
 */
data class PlayerComscoreVodAnalytics(
    override val assetLengthInMs: Long?,
    override val brandName: String?,
    override val contentGenre: String?,
    override val airDate: Date?,
    override val episodeNumber: String?,
    override val episodeSeason: String?,
    override val episodeTitle: String?,
    override val isFullEpisode: Boolean?,
    override val ottPlatform: String?,
    override val programTitle: String?,
    override val publisherName: String?,
    override val stationTitle: String?,
    override val tvAirDate: Date?,
    override val tmsId: String?
) : PlayerComscoreAnalytics()
