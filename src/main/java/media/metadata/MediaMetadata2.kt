package media.metadata

import java.util.Date

/**
 * Video metadata interface.
 */

interface MediaMetadata2 {

    /** The Adobe content type. */
    val adobeContentType: String?
    /** The Adobe video platform. */
    val adobeVideoPlatform: String?
    /** The air date of video. */
    val airDate: Date?
    /** The brand title of video. */
    val brandTitle: String?
    /** The call sign of video. */
    val callSign: String?
    /** The clip category of video. */
    val clipCategory: String?
    /** The position of content. */
    val contentPosition: Int?
    /** The daypart of video. */
    val dayPart: String?
    /** Duration of video in milliseconds. */
    val durationInMilliseconds: Int?
    /** Duration of video in seconds. */
    val durationInSeconds: Int?
    /** The episode number of video. */
    val episodeNumber: String?
    /** The genre of video. */
    val genre: String?
    /** The language of video. */
    val language: String?
    /** The league of video. */
    val league: String?
    /** List of genres. */
    val listOfGenres: String?
    /** Locked state of video. */
    val locked: Boolean?
    /** The movie title of video. */
    val movie: String?
    /** Video identifier. */
    val mpxGuid: String?
    /** The playlist title of video. */
    val playlistTitle: String?
    /** Program title of current video. */
    val programTitle: String?
    /** The rating. */
    val rating: String?
    /** The season number of video. */
    val seasonNumber: String?
    /** The secondary genre of video. */
    val secondaryGenre: String?
    /** The series of video. */
    val series: String?
    /** Sponsor name. */
    val sponsorName: String?
    /** The sport of video. */
    val sport: String?
    /** The content title of video. */
    val title: String?
    /** Video TMS identifier. */
    val titleTmsId: String?
    /** Program TMS identifier. */
    val tmsId: String?

    /** Asset identifier. */
    val assetId: String?
    /** Availability of content. */
    val isAvailable: Boolean?
    /** Copyright of content. */
    val copyright: String?
    /** Description of asset. */
    val description: String?
    /** Keywords of content. */
    val keywords: String?
    /** Thumbnail URL of asset. */
    val thumbnailUrl: String?
    /** URL of video. */
    val videoUrl: String?
    /** Episode title of video. */
    val episodeTitle: String?
    /** The network of video. */
    val network: String?
    /** The channel of video. */
    val channel: String?
    /** Category. */
    val category: String?
    /** The type of audience. */
    val audience: String?
    /** The region. */
    val region: String?
    /** Runtime. */
    val runtime: Int?
    /** The format of asset. */
    val format: String?

    /** Whether the video is premium. */
    val isPremium: Boolean

    /** Owner. */
    val owner: String?
}
