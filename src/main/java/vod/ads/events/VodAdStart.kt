/*
 * Describes the event fired when a single ad starts: toMap writes the video, playback and access
 * fields under display names, then merges in the ad's own metadata properties, so one flat string
 * map carries both.
 */
package vod.ads.events

import analytics.AnalyticsMetadata
import analytics.format.NoneFormatter

/**
 * Extends VodAdEvent directly rather than VodAdPodEvent, so its keys are listed here separately
 * and include previous-video, entitlement and token fields that pod events lack.
 */
data class VodAdStart(
    val episodeNumber: String?,
    val episodeTitle: String?,
    val videoId: String?,
    val videoType: String?,
    val videoDurationInMinutes: Int?,
    val brand: String?,
    val show: String?,
    val season: String?,
    val previousVideo: String?,
    val previousVideoType: String?,
    val metadata: AnalyticsMetadata.AdMetadata,
    val isChromecastConnected: Boolean,
    val sponsorName: String?,
    val ccLanguage: String?,
    val sport: String?,
    val league: String?,
    val language: String?,
    val playlistName: String?,
    val playlistPosition: Int?,
    val genre: String?,
    val entitlement: String?,
    val tokenType: String?
) : VodAdEvent() {

    override val eventName: String = "Ad Start"

    /**
     * The HashMap built below is combined with metadata.toProperties() through plus, which yields
     * a new map; where both hold the same key, the metadata value replaces the one written here.
     */
    override fun toMap(): Map<String, String> {
        return hashMapOf<String, String>().apply {
            put("Episode Number", NoneFormatter.stringOrNone(episodeNumber))
            put("Episode Title", NoneFormatter.stringOrNone(episodeTitle))
            put("Video ID", NoneFormatter.stringOrNone(videoId))
            put("Video Type", NoneFormatter.stringOrNone(videoType))
            // The minutes value goes under the plain "Video Duration" key, so the unit is not
            // visible to readers of the map.
            put("Video Duration", NoneFormatter.integerOrNone(videoDurationInMinutes))
            put("Brand", NoneFormatter.stringOrNone(brand))
            put("Show", NoneFormatter.stringOrNone(show))
            put("Season", NoneFormatter.stringOrNone(season))
            put("Previous Video", NoneFormatter.stringOrNone(previousVideo))
            put("Previous Video Type", NoneFormatter.stringOrNone(previousVideoType))
            put("Casting", if (isChromecastConnected) "Chromecast" else "None")
            put("Sponsor", NoneFormatter.stringOrNone(sponsorName))
            put("CC Language", NoneFormatter.stringOrNone(ccLanguage))
            put("Sport", NoneFormatter.stringOrNone(sport))
            put("League", NoneFormatter.stringOrNone(league))
            put("Language", NoneFormatter.stringOrNone(language))
            put("Playlist Name", NoneFormatter.stringOrNone(playlistName))
            put("Playlist Position", NoneFormatter.integerOrNone(playlistPosition))
            put("Genre", NoneFormatter.stringOrNone(genre))
            put("Entitlement", NoneFormatter.stringOrNone(entitlement))
            put("Token Type", NoneFormatter.stringOrNone(tokenType))
        } + metadata.toProperties()
    }
}
