/*
 * Builds the analytics property map shared by ad-pod events: subclasses supply pod and video
 * context through constructor properties, and toMap turns them into display-named string entries,
 * passing each nullable value through NoneFormatter.
 */
package vod.ads.events

import analytics.format.NoneFormatter

/**
 * Sealed, so every subclass is known to the compiler and a when over this type can be exhaustive;
 * subclasses override the open properties and forward the same values here.
 */
sealed class VodAdPodEvent(
    open val adPodType: String?,
    open val adPodDuration: Int?,
    open val totalAds: Int,
    open val brand: String?,
    open val show: String?,
    open val season: String?,
    open val episodeTitle: String?,
    open val episodeNumber: String?,
    open val videoId: String?,
    open val videoType: String?,
    open val videoDuration: Int?,
    open val isChromecastConnected: Boolean,
    open val sponsor: String?,
    open val ccLanguage: String?,
    open val sport: String?,
    open val league: String?,
    open val language: String?,
    open val playlistName: String?,
    open val playlistPosition: Int?,
    open val genre: String?
) : VodAdEvent() {

    /**
     * A new HashMap is built on each call, so key order is not kept and a caller changing the
     * result does not affect the event.
     */
    override fun toMap(): MutableMap<String, String> {
        return hashMapOf<String, String>().apply {
            put("Ad Pod Type", NoneFormatter.stringOrNone(adPodType))
            put("Ad Pod Duration", NoneFormatter.integerOrNone(adPodDuration))
            // totalAds is non-null, so it is written directly; for example 3 ads gives "3".
            put("Ad Pod Quantity", totalAds.toString())
            put("Brand", NoneFormatter.stringOrNone(brand))
            put("Show", NoneFormatter.stringOrNone(show))
            put("Season", NoneFormatter.stringOrNone(season))
            put("Episode Title", NoneFormatter.stringOrNone(episodeTitle))
            put("Episode Number", NoneFormatter.stringOrNone(episodeNumber))
            put("Video ID", NoneFormatter.stringOrNone(videoId))
            put("Video Type", NoneFormatter.stringOrNone(videoType))
            put("Video Duration", NoneFormatter.integerOrNone(videoDuration))
            // Casting comes from a flag, so there are just two outcomes: "Chromecast" when
            // connected, otherwise the literal "None".
            put("Casting", if (isChromecastConnected) "Chromecast" else "None")
            put("Sponsor", NoneFormatter.stringOrNone(sponsor))
            put("CC Language", NoneFormatter.stringOrNone(ccLanguage))
            put("Sport", NoneFormatter.stringOrNone(sport))
            put("League", NoneFormatter.stringOrNone(league))
            put("Language", NoneFormatter.stringOrNone(language))
            put("Playlist Name", NoneFormatter.stringOrNone(playlistName))
            put("Playlist Position", NoneFormatter.integerOrNone(playlistPosition))
            put("Genre", NoneFormatter.stringOrNone(genre))
        }
    }
}
