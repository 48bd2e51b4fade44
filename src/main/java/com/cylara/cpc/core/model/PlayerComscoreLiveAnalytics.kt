package com.cylara.cpc.core.model

import java.util.Date

/**
 * Live Comscore metadata. Every field is nullable, so a caller can leave any value unset and
 * consumers must handle null for each one. airDate and tvAirDate are separate dates, so the
 * release date and the television air date can differ. tmsId is the only field without a
 * description in the parameter list. As a data class, equals, hashCode and copy cover all fourteen
 * properties in the order they are declared.
 */
data class PlayerComscoreLiveAnalytics
/**
 * PlayerComscoreLiveAnalytics class
 *
 * @param assetLengthInMs Content length in milliseconds
 * @param brandName       Content Brand Name (sometimes called Tier 1 Brand Name)
 * @param contentGenre    Highest-level genre category associated with the video content
 * @param airDate         Defines the release date of the content
 * @param episodeNumber   Defined by the episode number that was designed to be played after the particular video clip has been segmented
 * @param episodeSeason   Defined by the season in which content appeared
 * @param episodeTitle    Title of a specific episode that was designed to be played
 * @param isFullEpisode   Indicates whether the user is watching a full episode of content, or another type of content (clip, promo, etc.)
 * @param ottPlatform     The OTT platform
 * @param programTitle    Defines the title under which the long form episode was designed to be played
 * @param publisherName   Defines the entity that owns or has final authority over the rights to distribute a video clip
 * @param stationTitle    "livestream.com" or your station name
 * @param tvAirDate       Defines the air date of the clip/episode on television
 */
constructor(override val assetLengthInMs: Long?,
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
                                          override val tmsId: String?) : PlayerComscoreAnalytics()
