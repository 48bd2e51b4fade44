/*
 * Adapts an ItemAnalytics record, plus optional playable analytics, to the MediaMetadata2
 * interface. Every property is a getter that runs on each read, so nothing is cached and later
 * changes in the delegate show through. Most properties copy the delegate field of the same name.
 * The rest map a delegate field onto a differently named property; for example, assetId reads
 * entitlement and thumbnailUrl reads programmingType. Five properties instead search vodAnalytics,
 * and keywords needs a VodPlayableAnalyticsVideoInitiate; in other cases these yield null.
 * Equality and hashing use only the two constructor values.
 */
package app.video.analytics

import media.metadata.MediaMetadata2
import app.vod.VodPlayableAnalytics
import app.vod.VodPlayableAnalyticsCollection
import app.vod.VodPlayableAnalyticsVideoInitiate
import app.vod.VodPlayableMParticleAnalytics
import com.cylara.data.model.api.bff.ItemAnalytics
import java.util.Date

/**
 * vodAnalytics may be null; then every property that depends on it returns null, while the
 * delegate-backed properties still work.
 */
class VodRecordAnalyticsImpl(
    private val delegate: ItemAnalytics,
    private val vodAnalytics: VodPlayableAnalytics?
) : MediaMetadata2 {
    override val adobeContentType: String?
        get() = delegate.adobeContentType
    override val adobeVideoPlatform: String?
        get() = delegate.adobeVideoPlatform
    override val airDate: Date?
        get() = delegate.airDate
    override val brandTitle: String?
        get() = delegate.brand?.title
    override val callSign: String?
        get() = delegate.callSign
    override val clipCategory: String?
        get() = delegate.clipCategory
    /**
     * Casts vodAnalytics to a collection and takes the first VodPlayableMParticleAnalytics in it.
     * A null vodAnalytics, a different analytics type, or a collection without such an entry all
     * give null. The search repeats on each read, and the same chain backs description,
     * episodeTitle, category and runtime.
     */
    override val contentPosition: Int?
        get() = (vodAnalytics as? VodPlayableAnalyticsCollection)
            ?.collection
            ?.firstOrNull { it is VodPlayableMParticleAnalytics }
            ?.let { it as VodPlayableMParticleAnalytics }?.contentPosition

    override val dayPart: String?
        get() = delegate.dayPart
    /**
     * durationInMilliseconds and durationInSeconds read two separate delegate fields
     * (durationInMilliseconds and duration), each converted with toInt; a null source stays null.
     */
    override val durationInMilliseconds: Int?
        get() = delegate.durationInMilliseconds?.toInt()
    override val durationInSeconds: Int?
        get() = delegate.duration?.toInt()
    override val episodeNumber: String?
        get() = delegate.episodeNumber
    override val genre: String?
        get() = delegate.genre
    override val language: String?
        get() = delegate.language
    override val league: String?
        get() = delegate.league
    /**
     * Safe cast: if the delegate's listOfGenres holds anything other than a String, this yields
     * null instead of throwing.
     */
    override val listOfGenres: String?
        get() = delegate.listOfGenres as? String
    override val locked: Boolean?
        get() = delegate.locked
    override val movie: String?
        get() = delegate.movie
    override val mpxGuid: String?
        get() = delegate.mpxGuid
    /**
     * Always null; the delegate is not consulted.
     */
    override val playlistTitle: String?
        get() = null
    override val programTitle: String?
        get() = delegate.programTitle
    override val rating: String?
        get() = delegate.rating
    override val seasonNumber: String?
        get() = delegate.seasonNumber
    override val secondaryGenre: String?
        get() = delegate.secondaryGenre
    override val series: String?
        get() = delegate.series
    override val sponsorName: String?
        get() = delegate.sponsorName
    override val sport: String?
        get() = delegate.sport
    override val title: String?
        get() = delegate.title
    override val titleTmsId: String?
        get() = delegate.titleTmsId
    override val tmsId: String?
        get() = delegate.tmsId

    /**
     * Two instances are equal when both delegate and vodAnalytics are equal by their own equals;
     * an object of any other type never matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VodRecordAnalyticsImpl) return false
        if (delegate != other.delegate) return false
        if (vodAnalytics != other.vodAnalytics) return false
        return true
    }

    /**
     * Hashes the same two values that equals compares, so equal instances hash alike. A null
     * vodAnalytics adds 0: a delegate hash of 7 gives 31*7+0 = 217.
     */
    override fun hashCode(): Int {
        var result = delegate.hashCode()
        result = 31 * result + (vodAnalytics?.hashCode() ?: 0)
        return result
    }

    override val assetId: String? get() = delegate.entitlement

    override val isAvailable: Boolean? get() = delegate.isFullEpisode

    override val copyright: String? get() = delegate.convivaAssetName

    override val description: String? get() {
        return (vodAnalytics as? VodPlayableAnalyticsCollection)
            ?.collection
            ?.firstOrNull { it is VodPlayableMParticleAnalytics }
            ?.let { it as VodPlayableMParticleAnalytics }?.customShelfTitle
    }

    /**
     * Only a VodPlayableAnalyticsVideoInitiate supplies this value. A collection is not searched,
     * even one that contains such an entry, so it yields null.
     */
    override val keywords: String? get() {
        return (vodAnalytics as? VodPlayableAnalyticsVideoInitiate)?.videoInitiate
    }

    override val thumbnailUrl: String? get() = delegate.programmingType

    override val videoUrl: String? get() = delegate.smartTileLabel

    override val episodeTitle: String? get() {
        return (vodAnalytics as? VodPlayableAnalyticsCollection)
            ?.collection
            ?.firstOrNull { it is VodPlayableMParticleAnalytics }
            ?.let { it as VodPlayableMParticleAnalytics }?.smartTileLogic
    }

    override val network: String? get() = delegate.adobeVideoResearchTitle

    override val channel: String? get() = delegate.smartTileScenario

    override val category: String? get() {
        return (vodAnalytics as? VodPlayableAnalyticsCollection)
            ?.collection
            ?.firstOrNull { it is VodPlayableMParticleAnalytics }
            ?.let { it as VodPlayableMParticleAnalytics }?.customShelfType
    }

    override val audience: String? get() = delegate.permalink

    /**
     * The safe call keeps a null nielsenProgen as null instead of turning it into text.
     */
    override val region: String? get() = delegate.nielsenProgen?.toString()

    override val runtime: Int? get() {
        return (vodAnalytics as? VodPlayableAnalyticsCollection)
            ?.collection
            ?.firstOrNull { it is VodPlayableMParticleAnalytics }
            ?.let { it as VodPlayableMParticleAnalytics }?.customShelfPosition
    }

    override val format: String? get() = delegate.webBrandDomain

    /**
     * Non-null, unlike the other flags, and read directly from isOlympics.
     */
    override val isPremium: Boolean get() = delegate.isOlympics

    override val owner: String? get() = delegate.videoBroadcast

    override fun toString(): String {
        return "VodRecordAnalyticsImpl(delegate=$delegate, vodAnalytics=$vodAnalytics)"
    }
}
