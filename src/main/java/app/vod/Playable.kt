package app.vod

import media.metadata.MediaMetadata2

/**
 * Streaming data
 * @property isLive boolean is a live stream
 * @property videoUrl String
 * @property streamUrl String
 * @property posterUrl String
 * @property thumbnailUrl String
 * @property title String
 * @property shortName String
 * @property summary String
 * @property genre String
 * @property rating String only applicable to movie and full episode
 * @property description String
 * @property duration Int in ms
 * @property copyright String only applicable to movie and full episode
 * @property credits String only applicable to movie and full episode
 * @property network String for movie and full episode , network name (can be a studio name for movie or TV network for full episode)
 * @property channelId String id of channel
 * @property episodeNumber Int only applicable to full episode
 * @property season String only applicable to full episode , season id
 * @property seriesId String only applicable to full episode , series id
 * @property tmsId String applicable to full episode and movie , tms id for TVGuide
 * @property guid String globally unique identifier,
 * @property progress Int progress in milliseconds
 * @property slug String
 * @property isFullEpisode boolean
 * @property isAvailable boolean
 * @property isPreview boolean is a preview requiring authorization
 * @property locked boolean is locked requiring authorization
 * @property source MediaMetadata2 specifying the source of the data
 * @property playingIndex Int playing item or live channel in a series
 * @property subtitle String
 * @property items List<VodItem>
 * @property shareUrl String get sharing url
 */
interface Playable {
    /**
     * True for a live stream rather than on-demand content.
     */
    val isLive: Boolean
    val videoUrl: String?
    val streamUrl: String?
    val posterUrl: String?
    val thumbnailUrl: String?
    val imageUrl: String?
    /**
     * The resource id the temp pass and authorization are asked for.
     */
    val subtitleUrl: String?
    val title: String?
    val shortName: String?
    val subtitle: String?
    val summary: String?
    val genre: String?
    val rating: String?
    val description: String?
    val duration: Int
    val copyright: String?
    val credits: String?
    val playingIndex: Int
    val network: String?
    val channelId: String?
    val channelName: String?
    val episodeNumber: Int
    /**
     * Season and series ids apply only to full episodes.
     */
    val season: String?
    val category: String?
    val seriesId: String?
    val seriesTitle: String?
    val tmsId: String?
    val guid: String?
    val progress: Int
    val slug: String?
    val isFullEpisode: Boolean
    val isAvailable: Boolean
    /**
     * Preview and locked content both require authorization before playing.
     */
    val isPreview: Boolean
    val locked: Boolean
    /**
     * Identifies where this playable's data came from.
     */
    val source: MediaMetadata2

    /**
     * Navigation helpers return null when this list is empty.
     */
    val items: List<VodItem>

    val shareUrl: String

    val director: String?

    val region: String?
    val language: String?
    val isAdRequired: Boolean
    val isExpired: Boolean
    val isDownloaded: Boolean
    val isSubscribed: Boolean
    val isSeekable: Boolean

    val extras: Map<String, Any>
}
