/*
 * Exposes a PageAnalytics page record, plus optional playable analytics, through the
 * MediaMetadata2 interface without copying anything. Every getter reads its source on each access,
 * so nothing is cached. Most values come straight from the delegate, often from a field with
 * another name. The shelf-related values come from the playable analytics only when it is a
 * collection.
 */
package app.video.analytics

import app.vod.VodPlayableAnalytics
import app.vod.VodPlayableAnalyticsCollection
import app.vod.VodPlayableAnalyticsVideoInitiate
import app.vod.VodPlayableMParticleAnalytics
import com.cylara.data.model.api.bff.PageAnalytics
import java.util.Date
import media.metadata.MediaMetadata2

/**
 * Data class equality, hashCode and copy cover only delegate and vodAnalytics; _callSign sits in
 * the body, so it never affects comparisons.
 */
internal data class VodAnalyticsImpl(
    private val delegate: PageAnalytics,
    private val vodAnalytics: VodPlayableAnalytics?,
) : MediaMetadata2 {

    // Never assigned, so the call sign is always null.
    private var _callSign: String? = null

    override val adobeContentType: String?
        get() = delegate.adobeContentType

    override val adobeVideoPlatform: String?
        get() = delegate.adobeVideoPlatform

    override val airDate: Date?
        get() = delegate.airDate

    /**
     * The asset id is taken from the delegate's entitlement field.
     */
    override val assetId: String?
        get() = delegate.entitlement

    override val brandTitle: String?
        get() = delegate.brand?.title

    override val callSign: String?
        get() = _callSign

    // Values below read from the first mParticle entry when the analytics is a collection.
    override val category: String?
        get() = (vodAnalytics as? VodPlayableAnalyticsCollection)?.collection?.mapNotNull { it as? VodPlayableMParticleAnalytics }?.firstOrNull()?.customShelfType

    override val channel: String?
        get() = delegate.smartTileScenario

    override val clipCategory: String?
        get() = delegate.clipCategory

    /**
     * Null when vodAnalytics is null, is not a collection, has a null collection, or holds no
     * mParticle entry; for example, a collection of a non-mParticle item followed by an mParticle
     * item with contentPosition 3 yields 3.
     */
    override val contentPosition: Int?
        get() = (vodAnalytics as? VodPlayableAnalyticsCollection)?.collection?.mapNotNull { it as? VodPlayableMParticleAnalytics }?.firstOrNull()?.contentPosition

    override val copyright: String?
        get() = delegate.convivaAssetName

    override val dayPart: String?
        get() = delegate.dayPart

    override val description: String?
        get() = (vodAnalytics as? VodPlayableAnalyticsCollection)?.collection?.mapNotNull { it as? VodPlayableMParticleAnalytics }?.firstOrNull()?.customShelfTitle

    override val durationInMilliseconds: Int?
        get() = delegate.durationInMilliseconds

    override val durationInSeconds: Int?
        get() = delegate.duration

    override val episodeNumber: String?
        get() = delegate.episodeNumber

    override val episodeTitle: String?
        get() = (vodAnalytics as? VodPlayableAnalyticsCollection)?.collection?.mapNotNull { it as? VodPlayableMParticleAnalytics }?.firstOrNull()?.smartTileLogic

    override val format: String?
        get() = delegate.webBrandDomain

    override val genre: String?
        get() = delegate.genre

    override val isAvailable: Boolean?
        get() = delegate.isLongFormContent

    /**
     * Non-null, unlike most properties here, because the delegate's isOlympics value is used as
     * is.
     */
    override val isPremium: Boolean
        get() = delegate.isOlympics

    /**
     * Set only for the video-initiate kind of playable analytics, so a collection or a null
     * vodAnalytics gives null here.
     */
    override val keywords: String?
        get() = (vodAnalytics as? VodPlayableAnalyticsVideoInitiate)?.videoInitiate

    override val language: String?
        get() = delegate.language

    override val league: String?
        get() = delegate.league

    override val network: String?
        get() = delegate.event

    override val owner: String?
        get() = delegate.videoBroadCast

    override val audience: String?
        get() = delegate.permalink

    override val series: String?
        get() = delegate.series

    override val sponsorName: String?
        get() = delegate.sponsorName

    override val sport: String?
        get() = delegate.sport

    /**
     * The delegate value is returned only when it is already a String; any other type gives null
     * instead of being converted.
     */
    override val listOfGenres: String?
        get() = delegate.listOfGenres as? String

    override val locked: Boolean?
        get() = delegate.locked

    override val movie: String?
        get() = delegate.movie

    override val mpxGuid: String?
        get() = delegate.mpxGuid

    override val playlistTitle: String?
        get() = delegate.playlistTitle

    override val programTitle: String?
        get() = delegate.title

    override val rating: String?
        get() = delegate.rating

    /**
     * toString is applied only when nielsenProgen is non-null, so a missing value stays null
     * rather than becoming text.
     */
    override val region: String?
        get() = delegate.nielsenProgen?.toString()

    /**
     * Filled from the first mParticle entry's shelf position, not from either duration field.
     */
    override val runtime: Int?
        get() = (vodAnalytics as? VodPlayableAnalyticsCollection)?.collection?.mapNotNull { it as? VodPlayableMParticleAnalytics }?.firstOrNull()?.customShelfPosition

    override val seasonNumber: String?
        get() = delegate.seasonNumber

    override val secondaryGenre: String?
        get() = delegate.secondaryGenre

    /**
     * The thumbnail value is the delegate's programmingType.
     */
    override val thumbnailUrl: String?
        get() = delegate.programmingType

    override val title: String?
        get() = delegate.title

    override val titleTmsId: String?
        get() = delegate.titleTmsId

    override val tmsId: String?
        get() = delegate.tmsId

    /**
     * The video URL value is the delegate's smartTileLabel.
     */
    override val videoUrl: String?
        get() = delegate.smartTileLabel
}
