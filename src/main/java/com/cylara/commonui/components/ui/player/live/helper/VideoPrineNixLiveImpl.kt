package com.cylara.commonui.components.ui.player.live.helper

import com.cylara.cloudpathwrapper.PlaylistEntry
import com.cylara.data.model.api.bff.GuideProgramVideoAnalytics
import java.util.Date

// Live playback analytics backed by the guide program data; every value is null when there is no delegate.
data class VideoPrineNixLiveImpl(
    override val originXY: String?,
    override val alternateStream: Boolean?,
    override val imageUri: String?,
    private val delegate: GuideProgramVideoAnalytics?,
    private val getAll: () -> List<PlaylistEntry>
) : PlaylistEntry {

    override fun getAdobeContentType(): String? {
        return delegate?.adobeContentType
    }

    override fun getAdobeVideoPlatform(): String? {
        return delegate?.adobeVideoPlatform
    }

    override fun getAirDate(): Date? {
        return delegate?.airDate
    }

    /**
     * Calls the constructor lambda each time, so the list reflects whatever it returns at call
     * time and is never cached here.
     */
    override fun getAll(): List<PlaylistEntry> = getAll.invoke()

    override fun getBrandTitle(): String? {
        return delegate?.brand?.title
    }

    override fun getCallSign(): String? {
        return delegate?.callSign
    }

    override fun getClipCategory(): String? {
        return delegate?.clipCategory
    }

    override fun getDayPart(): String? {
        return delegate?.dayPart
    }

    /**
     * Duration in milliseconds and in seconds come from separate delegate fields and are passed
     * through unconverted.
     */
    override fun getDurationInMilliseconds(): Int? {
        return delegate?.durationInMilliseconds
    }

    override fun getDurationInSeconds(): Int? {
        return delegate?.duration
    }

    override fun getEpisodeNumber(): String? {
        return delegate?.episodeNumber
    }

    override fun getExternalAdvertiserId(): String? {
        return delegate?.externalAdvertiserId
    }

    override fun getGenre(): String? {
        return delegate?.genre
    }

    override fun getLeague(): String? {
        return delegate?.league
    }

    /**
     * With no delegate this yields the text "null", not a null value, since toString is called on
     * a null receiver; with a delegate it is the list's own string form.
     */
    override fun getListOfGenres(): String {
        return delegate?.listOfGenres.toString()
    }

    override fun getLiveEntitlement(): String? {
        return delegate?.liveEntitlement
    }

    override fun getLocked(): Boolean? {
        return delegate?.isLiveLocked
    }

    override fun getMovie(): String? {
        return delegate?.movie
    }

    override fun getProgramTitle(): String? {
        return delegate?.programTitle
    }

    override fun getRating(): String? {
        return delegate?.rating
    }

    override fun getRatingWithAdvisories(): String? {
        return delegate?.ratingWithAdvisories
    }

    override fun getSeasonNumber(): String? {
        return delegate?.seasonNumber
    }

    override fun getSecondaryGenre(): String? {
        return delegate?.secondaryGenre
    }

    override fun getSeries(): String? {
        return delegate?.series
    }

    override fun getSport(): String? {
        return delegate?.sport
    }

    /**
     * The title comes from the delegate's video title, not its program title.
     */
    override fun getTitle(): String? {
        return delegate?.videoTitle
    }

    override fun getTitleTmsId(): String? {
        return delegate?.titleTmsId
    }

    override fun getTmsId(): String? {
        return delegate?.tmsId
    }

    override fun getVideoType(): String? {
        return delegate?.videoType
    }

    override fun isFullEpisode(): Boolean? {
        return delegate?.isFullEpisode
    }
}
