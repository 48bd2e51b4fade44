/*
 * Presents a live EventTile as a PlaylistEntry for analytics. Almost every value is read afresh
 * from delegate.itemAnalytics on each access, so a null delegate or null itemAnalytics makes those
 * values null. Only originXY, alternateStream and imageUri are fixed at construction. The list in
 * all is rebuilt from the getAll lambda each time it is read. As a data class, equality and copy
 * include delegate and the getAll lambda.
 */
package com.cylara.commonui.components.ui.player.live.helper

import com.cylara.cloudpathwrapper.PlaylistEntry
import app.model.events.EventTile
import java.util.Date

data class VideoPrineNixEventLiveImpl(
        override val originXY: String? = null,
        override val alternateStream: Boolean? = null,
        override val imageUri: String? = null,
        private val delegate: EventTile?,
        private val getAll: () -> List<PlaylistEntry> = { emptyList() },
) : PlaylistEntry {
    // toMutableList builds a new list on every read, so changes made to the returned list never
    // reach getAll's source. With the default lambda this is a new empty list.
    override val all: MutableList<PlaylistEntry> get() = getAll.invoke().toMutableList()
    override val adobeContentType: String? get() = delegate?.itemAnalytics?.adobeContentType
    override val adobeVideoPlatform: String? get() = delegate?.itemAnalytics?.adobeVideoPlatform
    override val airDate: Date? get() = delegate?.itemAnalytics?.airDate

    override val brandTitle: String? get() = delegate?.itemAnalytics?.brand?.title

    override val clipCategory: String? get() = delegate?.itemAnalytics?.clipCategory

    override val callSign: String? get() = delegate?.itemAnalytics?.callSign

    override val dayPart: String? get() = delegate?.itemAnalytics?.dayPart
    // The milliseconds value and the seconds value come from two separate analytics fields;
    // neither is computed from the other.
    override val durationInMilliseconds: Int? get() = delegate?.itemAnalytics?.durationInMilliseconds?.toInt()
    override val durationInSeconds: Int? get() = delegate?.itemAnalytics?.duration?.toInt()

    override val episodeNumber: String? get() = delegate?.itemAnalytics?.episodeNumber

    // Always null, whatever the delegate holds.
    override val externalAdvertiserId: String? get() = null
    override val genre: String? get() = delegate?.itemAnalytics?.genre
    override val league: String? get() = delegate?.itemAnalytics?.league
    override val liveEntitlement: String? get() = delegate?.itemAnalytics?.liveEntitlement
    override val listOfGenres: String? get() = delegate?.itemAnalytics?.listOfGenres.toString()
    // Always false, independent of the delegate.
    override val locked: Boolean get() = false
    override val movie: String? get() = delegate?.itemAnalytics?.movie

    override val programTitle: String? get() = delegate?.itemAnalytics?.programTitle

    override val rating: String? get() = delegate?.itemAnalytics?.rating
    override val ratingWithAdvisories: String? get() = delegate?.itemAnalytics?.ratingAdvisories.toString()
    override val seasonNumber: String? get() = delegate?.itemAnalytics?.seasonNumber
    override val secondaryGenre: String? get() = delegate?.itemAnalytics?.secondaryGenre
    override val series: String? get() = delegate?.itemAnalytics?.series
    override val sport: String? get() = delegate?.itemAnalytics?.sport
    override val title: String? get() = delegate?.itemAnalytics?.title
    override val tmsId: String? get() = delegate?.itemAnalytics?.tmsId
    override val titleTmsId: String? get() = delegate?.itemAnalytics?.titleTmsId
    override val videoType: String? get() = delegate?.itemAnalytics?.videoType

    // Always false, whatever the delegate holds, like locked.
    override val isFullEpisode: Boolean get() = false
}
