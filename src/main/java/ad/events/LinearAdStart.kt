/*
 * Represents the start of a linear ad as an analytics event. The data class holds stream, program,
 * station, casting and sport details plus ad metadata, and exposes a fixed event name and a flat
 * map of string attributes. Each read of attributes builds a new map from the fields, passes
 * nullable values through shared formatter helpers, and then merges in the ad metadata's own
 * properties.
 */
package ad.events

import analytics.AnalyticsEvent
import analytics.AnalyticsMetadata.AdMetadata
import analytics.format.BooleanFlagFormatter
import analytics.format.NoneFormatter

data class LinearAdStart(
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
    val metadata: AdMetadata,
    val sport: String?,
    val league: String?,
    val genre: String?,
    val language: String?
): AnalyticsEvent() {
    /**
     * The name is the same for every instance, whatever the field values.
     */
    override val name: String
        get() = "Linear Ad Start"

    override val attributes: Map<String, String>
        get() {
        // Keys are display labels rather than property names; for example, videoId is stored under
        // "Video ID" and alternateStream under "Stream Type". Casting is worked out inline, so a
        // null or false isChromecastConnected both give "None".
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
            "Sport" to NoneFormatter.stringOrNone(sport),
            "League" to NoneFormatter.stringOrNone(league),
            "Genre" to NoneFormatter.stringOrNone(genre),
            "Language" to NoneFormatter.stringOrNone(language)
        )
        // Merged last, so any metadata key equal to one set above, such as "Show", replaces that
        // value.
        properties.putAll(metadata.toProperties())
        return properties
    }
}
