/*
 * Adapts a possibly null MediaMetadata2 plus a caller-supplied playlist position into an
 * OnAirNowItem for analytics. Nearly every property is a getter that reads the matching delegate
 * field on each access, so a null delegate makes all of them null. Only imageUri and
 * playlistPosition are backed by constructor arguments instead.
 */
package app.video.analytics

import com.cylara.cloudpathwrapper.OnAirNowItem
import media.metadata.MediaMetadata2
import java.util.Date

/**
 * Data-class equality, hashing and copy cover imageUri, delegate and playListPosition, so the same
 * metadata at two positions gives two unequal items.
 */
data class VideoPrineNixVodImpl(
    override val imageUri: String?,
    private val delegate: MediaMetadata2?,
    private val playListPosition: Int?
): OnAirNowItem {
    override val adobeContentType: String? get() = delegate?.adobeContentType
    override val adobeVideoPlatform: String? get() = delegate?.adobeVideoPlatform
    override val airDate: Date? get() = delegate?.airDate
    override val brandTitle: String? get() = delegate?.brandTitle
    override val clipCategory: String? get() = delegate?.clipCategory
    override val dayPart: String? get() = delegate?.dayPart
    override val durationInMilliseconds: Int? get() = delegate?.durationInMilliseconds
    override val durationInSeconds: Int? get() = delegate?.durationInSeconds
    override val episodeNumber: String? get() = delegate?.episodeNumber
    override val genre: String? get() = delegate?.genre
    override val isFullEpisode: Boolean? get() = delegate?.isAvailable
    override val league: String? get() = delegate?.league
    override val listOfGenres: String? get() = delegate?.listOfGenres
    override val locked: Boolean? get() = delegate?.locked
    override val movie: String? get() = delegate?.movie
    override val mpxGuid: String? get() = delegate?.mpxGuid
    /**
     * Taken from the caller rather than from delegate, so it stays set even when delegate is null,
     * and is null only when the caller passed null.
     */
    override val playlistPosition: Int? get() = playListPosition
    override val playlistTitle: String? get() = delegate?.playlistTitle
    override val rating: String? get() = delegate?.rating
    override val seasonNumber: String? get() = delegate?.seasonNumber
    override val secondaryGenre: String? get() = delegate?.secondaryGenre
    override val series: String? get() = delegate?.series
    override val sponsorName: String? get() = delegate?.sponsorName
    override val sport: String? get() = delegate?.sport
    override val title: String? get() = delegate?.title
    override val titleTmsId: String? get() = delegate?.titleTmsId
    override val tmsId: String? get() = delegate?.tmsId
    override val videoType: String? get() = delegate?.thumbnailUrl
}
