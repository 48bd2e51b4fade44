package com.cylara.cloudpathwrapper

import java.util.Date

/**
 * Adobe analytics of a VOD session. Every field is nullable, like the item metadata it is built from.
 */
data class SessionEvent(
    val videoId: String?,
    val adobeVideoPlatform: String?,
    val durationInMilliseconds: Int?,
    val airDate: Date?,
    val brandTitle: String?,
    val clipCategory: String?,
    val adobeContentType: String?,
    val dayPart: String?,
    val genre: String?,
    val listOfGenres: String?,
    val movie: String?,
    val rating: String?,
    val secondaryGenre: String?,
    val episodeNumber: String?,
    val episodeTitle: String?,
    val series: String?,
    val seasonNumber: String?,
    val title: String?,
    val imageUri: String?,
    val sport: String?,
    val videoType: String?,
    val locked: Boolean?,
) : ComponentReader()
