/*
 * Adapts a GuideProgramVideoAnalytics to the PlaylistEntry interface used for live playback
 * analytics. originXY, alternateStream and imageUri are stored directly in the constructor. Every
 * other property is a getter that reads the delegate again on each access, and all is produced by
 * calling the getAll function.
 */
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

    override val adobeContentType: String? get() {
        return delegate?.adobeContentType
    }

    override val adobeVideoPlatform: String? get() {
        return delegate?.adobeVideoPlatform
    }

    override val airDate: Date? get() {
        return delegate?.airDate
    }

    /**
     * Calls getAll on every access and copies the result into a new MutableList, so changes made
     * to the returned list don't reach the source of getAll.
     */
    override val all: MutableList<PlaylistEntry> get() = getAll.invoke().toMutableList()

    /**
     * Null when either the delegate or its brand is null.
     */
    override val brandTitle: String? get() {
        return delegate?.brand?.title
    }

    override val callSign: String? get() {
        return delegate?.callSign
    }

    override val clipCategory: String? get() {
        return delegate?.clipCategory
    }

    override val dayPart: String? get() {
        return delegate?.dayPart
    }

    override val durationInMilliseconds: Int? get() {
        return delegate?.durationInMilliseconds
    }

    /**
     * Reads the delegate's duration field, not durationInMilliseconds.
     */
    override val durationInSeconds: Int? get() {
        return delegate?.duration
    }

    override val episodeNumber: String? get() {
        return delegate?.episodeNumber
    }

    override val externalAdvertiserId: String? get() {
        return delegate?.externalAdvertiserId
    }

    override val genre: String? get() {
        return delegate?.genre
    }

    override val league: String? get() {
        return delegate?.league
    }

    /**
     * Unlike the other properties, this one is non-null, because the list is turned into text with
     * toString. With no delegate, the result is the text "null" rather than a null value.
     */
    override val listOfGenres: String get() {
        return delegate?.listOfGenres.toString()
    }

    override val liveEntitlement: String? get() {
        return delegate?.liveEntitlement
    }

    override val locked: Boolean? get() {
        return delegate?.isLiveLocked
    }

    override val movie: String? get() {
        return delegate?.movie
    }

    override val programTitle: String? get() {
        return delegate?.programTitle
    }

    override val rating: String? get() {
        return delegate?.rating
    }

    override val ratingWithAdvisories: String? get() {
        return delegate?.ratingWithAdvisories
    }

    override val seasonNumber: String? get() {
        return delegate?.seasonNumber
    }

    override val secondaryGenre: String? get() {
        return delegate?.secondaryGenre
    }

    override val series: String? get() {
        return delegate?.series
    }

    override val sport: String? get() {
        return delegate?.sport
    }

    /**
     * Reads videoTitle, not programTitle, which is exposed separately.
     */
    override val title: String? get() {
        return delegate?.videoTitle
    }

    override val titleTmsId: String? get() {
        return delegate?.titleTmsId
    }

    override val tmsId: String? get() {
        return delegate?.tmsId
    }

    override val videoType: String? get() {
        return delegate?.videoType
    }

    override val isFullEpisode: Boolean? get() {
        return delegate?.isFullEpisode
    }
}
