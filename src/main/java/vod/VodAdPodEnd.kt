/*
 * Builds the analytics payload for the end of one VOD ad pod. The constructor holds the pod, video
 * and playlist fields, eventName gives the label, and toMap gives the properties that the
 * VodAdEvent base exposes as attributes. Unlike the single-ad end event, no per-ad metadata is
 * merged in, so the result holds only the keys written here.
 */
package vod

import analytics.format.NoneFormatter
import vod.ads.events.VodAdEvent

/**
 * End of a VOD ad pod. It reports the same keys as the pod start (VodAdPodEvent), under its own
 * event name; every key is always present, a missing value in its "or none" form.
 */
data class VodAdPodEnd(
    val adBreakType: String?,
    val adBreakDuration: Int?,
    val adsCount: Int,
    val brandTitle: String?,
    val series: String?,
    val seasonNumber: String?,
    val episodeTitle: String?,
    val episodeNumber: String?,
    val mpxGuid: String?,
    val videoType: String?,
    val duration: Int?,
    val isCasting: Boolean,
    val sponsorName: String?,
    val ccLanguage: String?,
    val sport: String?,
    val league: String?,
    val language: String?,
    val playlistTitle: String?,
    val playlistPosition: Int?,
    val genre: String?
) : VodAdEvent() {

    override val eventName: String = "Ad Pod End"

    /**
     * Each of the 20 puts uses a distinct key, so the returned map always has exactly 20 entries,
     * whichever fields are null.
     */
    override fun toMap(): Map<String, String> {
        return hashMapOf<String, String>().apply {
            put("Ad Pod Type", NoneFormatter.stringOrNone(adBreakType))
            put("Ad Pod Duration", NoneFormatter.integerOrNone(adBreakDuration))
            // adsCount cannot be null and is written as it is, so 3 ads give "3". A null
            // adBreakDuration above gives the "or none" text instead.
            put("Ad Pod Quantity", adsCount.toString())
            put("Brand", NoneFormatter.stringOrNone(brandTitle))
            put("Show", NoneFormatter.stringOrNone(series))
            put("Season", NoneFormatter.stringOrNone(seasonNumber))
            put("Episode Title", NoneFormatter.stringOrNone(episodeTitle))
            put("Episode Number", NoneFormatter.stringOrNone(episodeNumber))
            put("Video ID", NoneFormatter.stringOrNone(mpxGuid))
            put("Video Type", NoneFormatter.stringOrNone(videoType))
            put("Video Duration", NoneFormatter.integerOrNone(duration))
            // A true isCasting gives "Chromecast" and false gives "None", as in the single-ad
            // event.
            put("Casting", if (isCasting) "Chromecast" else "None")
            put("Sponsor", NoneFormatter.stringOrNone(sponsorName))
            put("CC Language", NoneFormatter.stringOrNone(ccLanguage))
            put("Sport", NoneFormatter.stringOrNone(sport))
            put("League", NoneFormatter.stringOrNone(league))
            put("Language", NoneFormatter.stringOrNone(language))
            put("Playlist Name", NoneFormatter.stringOrNone(playlistTitle))
            put("Playlist Position", NoneFormatter.integerOrNone(playlistPosition))
            put("Genre", NoneFormatter.stringOrNone(genre))
        }
    }
}
