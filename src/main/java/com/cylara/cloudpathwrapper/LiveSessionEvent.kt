package com.cylara.cloudpathwrapper

import java.util.Date

/**
 * Adobe analytics of a live session; unlike SessionEvent it names the channel and has no duration.
 */
data class LiveSessionEvent(
    val videoId: String?,
    val adobeVideoPlatform: String?,
    val brandTitle: String?,
    val channelName: String?,
    val listOfGenres: String?,
    val dayPart: String?,
    val adobeContentType: String?,
    val genre: String?,
    val episodeNumber: String?,
    val episodeTitle: String?,
    val rating: String?,
    val secondaryGenre: String?,
    val seasonNumber: String?,
    val series: String?,
    val sport: String?,
    val title: String?,
    val airDate: Date?,
    val videoType: String?,
    val imageUri: String?,
    val locked: Boolean?,
    val clipCategory: String?,
    val movie: String?,
) : ComponentReader()
