package com.cylara.cloudpathwrapper

import java.util.Date

/**
 * Metadata every playable item carries, read by the analytics mappers. Every value is nullable,
 * as the items come from the page data and may leave any field out.
 */
interface BaseMediaItem {
    val adobeContentType: String?
    val adobeVideoPlatform: String?
    val airDate: Date?
    val brandTitle: String?
    val clipCategory: String?
    val dayPart: String?
    val durationInMilliseconds: Int?
    val durationInSeconds: Int?
    val episodeNumber: String?
    val genre: String?
    val imageUri: String?
    val listOfGenres: String?
    val locked: Boolean?
    val movie: String?
    val rating: String?
    val seasonNumber: String?
    val secondaryGenre: String?
    val series: String?
    val title: String?
    val titleTmsId: String?
    val tmsId: String?
    val videoType: String?
    val isFullEpisode: Boolean?
}
