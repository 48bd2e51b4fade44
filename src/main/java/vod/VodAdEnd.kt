/*
 * Turns one finished VOD ad into a flat string map for analytics. The constructor takes the video,
 * playlist and ad fields as they are, eventName is the fixed label, and toMap builds the
 * properties that the VodAdEvent base hands out as the event's attributes. Nothing is validated
 * here: nullable fields become their "or none" text, and the ad's own properties are layered over
 * the result.
 */
package vod

import analytics.AnalyticsMetadata
import analytics.format.NoneFormatter
import vod.ads.events.VodAdEvent

/**
 * Single-ad end event of a VOD asset: the fields of the ad start plus how long the ad was watched
 * (milliseconds), the watched percentage and whether it completed. Null values are reported
 * through the formatters, so every key is always present; the per-ad metadata is merged in last.
 */
data class VodAdEnd(
    val episodeNumber: String?,
    val episodeTitle: String?,
    val mpxGuid: String?,
    val videoType: String?,
    val duration: Int?,
    val brandTitle: String?,
    val series: String?,
    val seasonNumber: String?,
    val adDuration: Int,
    val adWatchedPercentage: Int,
    val completionStatus: String,
    val adObject: AnalyticsMetadata.AdMetadata,
    val isCasting: Boolean,
    val sponsorName: String?,
    val ccLanguage: String?,
    val sport: String?,
    val league: String?,
    val language: String?,
    val playlistTitle: String?,
    val playlistPosition: Int?,
    val genre: String?,
    val entitlement: String?,
    val tokenType: String?
) : VodAdEvent() {

    override val eventName: String = "Ad End"

    /**
     * The 22 fixed keys go into a HashMap, and plus then copies it into a new map with adObject's
     * properties added. When a key is shared, the ad property wins. Entry order follows the
     * HashMap, not the order of the puts.
     */
    override fun toMap(): Map<String, String> {
        return hashMapOf<String, String>().apply {
            put("Episode Number", NoneFormatter.stringOrNone(episodeNumber))
            put("Episode Title", NoneFormatter.stringOrNone(episodeTitle))
            put("Video ID", NoneFormatter.stringOrNone(mpxGuid))
            put("Video Type", NoneFormatter.stringOrNone(videoType))
            put("Video Duration", NoneFormatter.integerOrNone(duration))
            put("Brand", NoneFormatter.stringOrNone(brandTitle))
            put("Show", NoneFormatter.stringOrNone(series))
            put("Season", NoneFormatter.stringOrNone(seasonNumber))
            // Non-null numbers are written with toString, so an adDuration of 15000 becomes
            // "15000" with no "or none" form.
            put("Ad Duration Watched", adDuration.toString())
            put("Ad Percent Watched", adWatchedPercentage.toString())
            put("Completion Status", completionStatus)
            // Casting is reduced to two values: true gives "Chromecast" and false gives "None".
            put("Casting", if (isCasting) "Chromecast" else "None")
            put("Sponsor", NoneFormatter.stringOrNone(sponsorName))
            put("CC Language", NoneFormatter.stringOrNone(ccLanguage))
            put("Sport", NoneFormatter.stringOrNone(sport))
            put("League", NoneFormatter.stringOrNone(league))
            put("Language", NoneFormatter.stringOrNone(language))
            put("Playlist Name", NoneFormatter.stringOrNone(playlistTitle))
            put("Playlist Position", NoneFormatter.integerOrNone(playlistPosition))
            put("Genre", NoneFormatter.stringOrNone(genre))
            put("Entitlement", NoneFormatter.stringOrNone(entitlement))
            put("Token Type", NoneFormatter.stringOrNone(tokenType))
        } + adObject.toProperties()
    }
}
