/*
 * Declares read-only metadata for a playable item, with every property nullable so implementers
 * may leave any of them unset.
 */
package com.cylara.cpc.core.model

import java.util.Date

interface PrineNix {
    val isFullEpisode: Boolean?
    val rating: String?
    val locked: Boolean?
    val adobeVideoPlatform: String?
    val adobeContentType: String?
    val genre: String?
    val secondaryGenre: String?
    val videoType: String?
    val title: String?

    val brandTitle: String?

    val series: String?
    val movie: String?

    val titleTmsId: String?

    val tmsId: String?
    val airDate: Date?
    val seasonNumber: String?
    val episodeNumber: String?
    val imageUri: String?
    val durationInSeconds: Int?
    val durationInMilliseconds: Int?
    val sport: String?
    val league: String?
    val clipCategory: String?
    val listOfGenres: String?
    val dayPart: String?

    fun getSeriesOrMovie(): String? {
        // Returns series when it is non-null and falls back to movie otherwise, so an empty series
        // string still wins.
        return series ?: movie
    }
}
