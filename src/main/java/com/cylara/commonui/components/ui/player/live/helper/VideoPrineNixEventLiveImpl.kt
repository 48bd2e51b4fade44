package com.cylara.commonui.components.ui.player.live.helper

import com.cylara.cloudpathwrapper.VideoPrineNixEvent
import app.model.events.EventTile
import java.util.Date

/**
 * Analytics event for live playback; almost every getter reads from [delegate]'s itemAnalytics and
 * gives null when the delegate or its analytics are null.
 */
data class VideoPrineNixEventLiveImpl(
        override val originXY: String? = null,
        override val alternateStream: Boolean? = null,
        override val imageUri: String? = null,
        private val delegate: EventTile?,
        private val getAll: () -> List<VideoPrineNixEvent> = { emptyList() },
) : VideoPrineNixEvent {
    override fun getAll(): List<VideoPrineNixEvent> = getAll.invoke()
    override fun getAdobeContentType(): String? = delegate?.itemAnalytics?.adobeContentType
    override fun getAdobeVideoPlatform(): String? = delegate?.itemAnalytics?.adobeVideoPlatform
    override fun getAirDate(): Date? = delegate?.itemAnalytics?.airDate

    override fun getBrandTitle(): String? = delegate?.itemAnalytics?.brand?.title

    override fun getClipCategory(): String? = delegate?.itemAnalytics?.clipCategory

    override fun getCallSign(): String? = delegate?.itemAnalytics?.callSign

    override fun getDayPart(): String? = delegate?.itemAnalytics?.dayPart
    // Narrowed with toInt, so a value beyond Int range wraps instead of failing.
    override fun getDurationInMilliseconds(): Int? = delegate?.itemAnalytics?.durationInMilliseconds?.toInt()
    override fun getDurationInSeconds(): Int? = delegate?.itemAnalytics?.duration?.toInt()

    override fun getEpisodeNumber(): String? = delegate?.itemAnalytics?.episodeNumber

    override fun getExternalAdvertiserId(): String? = null
    override fun getGenre(): String? = delegate?.itemAnalytics?.genre
    override fun getLeague(): String? = delegate?.itemAnalytics?.league
    override fun getLiveEntitlement(): String? = delegate?.itemAnalytics?.liveEntitlement
    // toString runs after the safe calls, so a missing delegate or list gives the text "null"
    // rather than a null value.
    override fun getListOfGenres(): String? = delegate?.itemAnalytics?.listOfGenres.toString()
    // Fixed values for live events: never locked, never a full episode, and no external advertiser
    // id.
    override fun getLocked(): Boolean = false
    override fun getMovie(): String? = delegate?.itemAnalytics?.movie

    override fun getProgramTitle(): String? = delegate?.itemAnalytics?.programTitle

    override fun getRating(): String? = delegate?.itemAnalytics?.rating
    // Also stringified after the safe calls; a missing value gives the text "null".
    override fun getRatingWithAdvisories(): String? = delegate?.itemAnalytics?.ratingAdvisories.toString()
    override fun getSeasonNumber(): String? = delegate?.itemAnalytics?.seasonNumber
    override fun getSecondaryGenre(): String? = delegate?.itemAnalytics?.secondaryGenre
    override fun getSeries(): String? = delegate?.itemAnalytics?.series
    override fun getSport(): String? = delegate?.itemAnalytics?.sport
    override fun getTitle(): String? = delegate?.itemAnalytics?.title
    override fun getTmsId(): String? = delegate?.itemAnalytics?.tmsId
    override fun getTitleTmsId(): String? = delegate?.itemAnalytics?.titleTmsId
    override fun getVideoType(): String? = delegate?.itemAnalytics?.videoType

    override fun isFullEpisode(): Boolean = false
}
