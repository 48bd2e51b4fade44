/*
 * Builds the analytics event sent when a linear ad pod ends, and turns it into a flat map of
 * display-named keys with string values. The constructor takes nineteen nullable values. getParams
 * turns each one into exactly one map entry. The inherited attributes getter calls getParams on
 * every read, so each read builds a new map. Null values are passed to the formatters rather than
 * skipped, so the key set stays the same for every instance.
 */
package ad.events

import analytics.format.BooleanFlagFormatter
import analytics.format.NoneFormatter
import java.util.HashMap

data class LinearAdPodEnd(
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
    val sponsorName: String?,
    val ccLanguage: String?,
    val sport: String?,
    val league: String?,
    val language: String?,
    val genre: String?
) : AdPodEvent() {
    /**
     * This fixed name is the only thing that tells this event apart from LinearAdPodStart, which
     * builds its parameters the same way.
     */
    override val name: String
        get() = "Linear Ad Pod End"

    /**
     * Writes nineteen keys, one per constructor value. Since the result is a HashMap, the order of
     * the puts does not decide iteration order.
     */
    override fun getParams(): HashMap<String, String> {
        return hashMapOf<String, String>().apply {
            put("Stream Type", BooleanFlagFormatter.formatFlag(alternateStream))
            put("Ad Pod Type", NoneFormatter.stringOrNone(adPodType))
            // The seconds count is passed through unconverted and the key names no unit. "Video
            // Duration" below passes minutes the same way.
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
            // Only an explicit true gives "Chromecast". Both false and null give "None", so null
            // becomes "None".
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
