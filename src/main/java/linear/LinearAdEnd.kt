/*
 * Analytics event for the end of a linear ad. It pairs a fixed event name with an attribute map
 * that is built from the nullable fields on each read. Strings, integers and the stream flag go
 * through the shared formatters. Casting is decided inline, and the ad metadata properties are
 * merged in after the fixed keys.
 */
package linear

import analytics.AnalyticsEvent
import analytics.AnalyticsMetadata.AdMetadata
import analytics.format.BooleanFlagFormatter
import analytics.format.NoneFormatter

/**
 * Analytics event for the end of a linear ad: the fields of LinearAdStart plus how long, in whole
 * seconds, and what percentage of the ad was watched. Null values are reported through the
 * formatters, so every key below is always present.
 */
data class LinearAdEnd(
    val alternateStream: Boolean?,
    val brand: String?,
    val show: String?,
    val season: String?,
    val episodeNumber: String?,
    val episodeTitle: String?,
    val videoId: String?,
    val videoType: String?,
    val videoDurationInMinutes: Int?,
    val sponsorName: String?,
    val entitlement: String?,
    val tokenType: String?,
    val geoStation: String?,
    val homeStation: String?,
    val callSign: String?,
    val isChromecastConnected: Boolean?,
    val ccLanguage: String?,
    val adDurationWatched: Int?,
    val adPercentWatched: Int?,
    val metadata: AdMetadata,
    val sport: String?,
    val league: String?,
    val genre: String?,
    val language: String?
): AnalyticsEvent() {

    /**
     * The name is the same for every instance and does not depend on any field.
     */
    override val name: String
        get() = "Linear Ad End"

    /**
     * This is a getter, so each read builds a new map; Casting is "Chromecast" only when the flag
     * is true, and both false and null give "None".
     */
    override val attributes: Map<String, String>
        get() {
        // mutableMapOf keeps insertion order, and putAll runs after these pairs, so a metadata
        // property with the same key, for example "Sport", replaces the value set here.
        val properties = mutableMapOf(
            "Stream Type" to BooleanFlagFormatter.formatFlag(alternateStream),
            "Show" to NoneFormatter.stringOrNone(show),
            "Brand" to NoneFormatter.stringOrNone(brand),
            "Season" to NoneFormatter.stringOrNone(season),
            "Episode Number" to NoneFormatter.stringOrNone(episodeNumber),
            "Episode Title" to NoneFormatter.stringOrNone(episodeTitle),
            "Video ID" to NoneFormatter.stringOrNone(videoId),
            "Video Type" to NoneFormatter.stringOrNone(videoType),
            "Video Duration" to NoneFormatter.integerOrNone(videoDurationInMinutes),
            "Sponsor" to NoneFormatter.stringOrNone(sponsorName),
            "Entitlement" to NoneFormatter.stringOrNone(entitlement),
            "Token Type" to NoneFormatter.stringOrNone(tokenType),
            "Geo Station" to NoneFormatter.stringOrNone(geoStation),
            "Home Station" to NoneFormatter.stringOrNone(homeStation),
            "Callsign" to NoneFormatter.stringOrNone(callSign),
            "Casting" to (if (isChromecastConnected == true) "Chromecast" else "None"),
            "CC Language" to NoneFormatter.stringOrNone(ccLanguage),
            "Ad Duration Watched" to NoneFormatter.integerOrNone(adDurationWatched),
            "Ad Percent Watched" to NoneFormatter.integerOrNone(adPercentWatched),
            "Sport" to NoneFormatter.stringOrNone(sport),
            "League" to NoneFormatter.stringOrNone(league),
            "Genre" to NoneFormatter.stringOrNone(genre),
            "Language" to NoneFormatter.stringOrNone(language)
        )
        // Metadata keys are added last, as in the start event.
        properties.putAll(metadata.toProperties())
        // The caller gets the mutable map typed as a read-only Map, with the fixed keys listed
        // before the metadata keys.
        return properties
    }
}
