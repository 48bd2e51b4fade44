/*
 * Builds the analytics event sent when a linear ad pod starts, as a flat map of display-named keys
 * to strings. Every constructor value maps to one entry in getParams. The parent class exposes
 * that map as attributes and rebuilds it on each read. The keys and formatters match those of
 * LinearAdPodEnd, so the two events differ only by name and carry the same attribute set.
 */
package ad.events

import analytics.format.BooleanFlagFormatter
import analytics.format.NoneFormatter
import java.util.HashMap

/**
 * This constructor lists ccLanguage before sponsorName, which is the reverse of LinearAdPodEnd.
 * Code that builds both events with positional arguments has to swap those two.
 */
data class LinearAdPodStart(
    val alternateStream: Boolean?,
    val adPodType: String?,
    val adPodDurationInSeconds: Int?,
    val adPodQuantity: Int?,
    val show: String?,
    val brand: String?,
    val season: String?,
    val episodeNumber: String?,
    val episodeTitle: String?,
    val videoId: String?,
    val videoType: String?,
    val videoDurationInMinutes: Int?,
    val isChromecastConnected: Boolean?,
    val ccLanguage: String?,
    val sponsorName: String?,
    val sport: String?,
    val league: String?,
    val language: String?,
    val genre: String?
) : AdPodEvent() {
    override val name: String
        get() = "Linear Ad Pod Start"

    /**
     * Makes nineteen puts under distinct keys, so no entry overwrites another and the map always
     * holds nineteen entries.
     */
    override fun getParams(): HashMap<String, String> {
        return hashMapOf<String, String>().apply {
            put("Stream Type", BooleanFlagFormatter.formatFlag(alternateStream))
            put("Ad Pod Type", NoneFormatter.stringOrNone(adPodType))
            // The value is the raw seconds figure. "Video Duration" further down takes minutes, so
            // the two durations use different units.
            put(
                "Ad Pod Duration",
                NoneFormatter.integerOrNone(adPodDurationInSeconds)
            )
            put("Ad Pod Quantity", NoneFormatter.integerOrNone(adPodQuantity))
            put("Show", NoneFormatter.stringOrNone(show))
            put("Season", NoneFormatter.stringOrNone(season))
            put("Episode Title", NoneFormatter.stringOrNone(episodeTitle))
            put("Episode Number", NoneFormatter.stringOrNone(episodeNumber))
            put("Video ID", NoneFormatter.stringOrNone(videoId))
            put("Video Type", NoneFormatter.stringOrNone(videoType))
            put(
                "Video Duration",
                NoneFormatter.integerOrNone(videoDurationInMinutes)
            )
            put("Casting", if (isChromecastConnected == true) "Chromecast" else "None")
            put("Brand", NoneFormatter.stringOrNone(brand))
            put("Sponsor", NoneFormatter.stringOrNone(sponsorName))
            put("CC Language", NoneFormatter.stringOrNone(ccLanguage))
            put("Sport", NoneFormatter.stringOrNone(sport))
            put("League", NoneFormatter.stringOrNone(league))
            put("Language", NoneFormatter.stringOrNone(language))
            put("Genre", NoneFormatter.stringOrNone(genre))
        }
    }
}
