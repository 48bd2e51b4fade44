/*
 * Builds an episode label from optional season, episode and title parts, skipping each null part.
 */
package com.cylara.data.model.api.bff

fun buildEpisodeData(
    seasonNumber: String?,
    episodeNumber: String?,
    episodeTitle: String?
): String {
    val title = StringBuilder()
    seasonNumber?.let { sNumber -> title.append("S${sNumber} ") }
    episodeNumber?.let { eNumber -> title.append("E${eNumber} ") }
    episodeTitle?.let {
        // The separator appears only when a number precedes the title: "2", "5", "Pilot" gives "S2
        // E5  |  Pilot". All null gives "".
        if (seasonNumber != null || episodeNumber != null) {
            title.append(" |  ")
        }
        title.append(
            episodeTitle
        )
    }
    return title.toString()
}
