/*
 * Adapts a possibly null MediaMetadata2 into a PlaylistEntry for analytics. Image URI, external
 * advertiser id and advisory rating come straight from the constructor. Most other properties are
 * getters that read the matching delegate field on each access. When delegate is null, every
 * delegated property returns null, while callSign, originXY and alternateStream keep their fixed
 * values.
 */
package app.video.analytics

import com.cylara.cloudpathwrapper.PlaylistEntry
import media.metadata.MediaMetadata2
import java.util.Date

/**
 * As a data class, equals, hashCode and copy use only the four constructor parameters. The body
 * property all is not among them, so two entries whose all lists differ still compare equal.
 */
data class VideoPrineNixSleImpl(
    override val imageUri: String?,
    private val delegate: MediaMetadata2?,
    override val externalAdvertiserId: String?,
    override val ratingWithAdvisories: String?,
) : PlaylistEntry {
    override val adobeContentType: String? get() = delegate?.adobeContentType
    override val adobeVideoPlatform: String? get() = delegate?.adobeVideoPlatform
    override val airDate: Date? get() = delegate?.airDate
    override val brandTitle: String? get() = delegate?.brandTitle
    /**
     * Always a non-null empty string, whatever delegate holds, unlike the nullable delegated
     * fields around it.
     */
    override val callSign: String get() = ""
    override val clipCategory: String? get() = delegate?.clipCategory
    override val dayPart: String? get() = delegate?.dayPart
    override val durationInMilliseconds: Int? get() = delegate?.durationInMilliseconds
    override val durationInSeconds: Int? get() = delegate?.durationInSeconds
    override val episodeNumber: String? get() = delegate?.episodeNumber
    override val genre: String? get() = delegate?.genre
    override val isFullEpisode: Boolean? get() = delegate?.isAvailable
    override val league: String? get() = delegate?.league
    override val listOfGenres: String? get() = delegate?.listOfGenres
    override val liveEntitlement: String? get() = delegate?.assetId
    override val locked: Boolean? get() = delegate?.locked
    override val movie: String? get() = delegate?.movie
    override val originXY: String get() = ""
    override val programTitle: String? get() = delegate?.programTitle
    override val rating: String? get() = delegate?.rating
    override val seasonNumber: String? get() = delegate?.seasonNumber
    override val secondaryGenre: String? get() = delegate?.secondaryGenre
    override val series: String? get() = delegate?.series
    override val sport: String? get() = delegate?.sport
    override val title: String? get() = delegate?.title
    override val titleTmsId: String? get() = delegate?.titleTmsId
    override val tmsId: String? get() = delegate?.tmsId
    override val videoType: String? get() = delegate?.thumbnailUrl
    override val alternateStream: Boolean? get() = false
    /**
     * Each instance, including one made by copy(), starts with its own new empty mutable list,
     * because all is initialised in the body rather than passed to the constructor.
     */
    override val all: MutableList<PlaylistEntry> = mutableListOf()
}
