/*
 * Holds one playback session's report as immutable values: the top-level stream fields, plus a
 * nested Client and Media group. Only isLive must be given; every other field has a default, so
 * callers can fill in just what they know and use copy to change single values.
 */
package com.cylara.cpc.conviva

data class ConvivaPayload(
    val isLive: Boolean,
    val assetName: String = "",
    val streamUrl: String = "",
    val viewerId: String = "",
    val streamType: String = "",
    val client: Client = Client(),
    val media: Media = Media()
) {

    /**
     * Unset text fields default to empty strings. playbackStartPositionInSeconds defaults to -1,
     * not 0, so an unset value stays distinct from a start at zero seconds.
     */
    data class Client(
        val appVersion: String = "",
        val appSessionId: String = "",
        val geoStation: String = "",
        val accessType: String = "",
        val videoInitialized: String = "",
        val syndicator: String = "",
        val profile: String = "",
        val mvpd: String = "",
        val mutedVideoStart: Boolean = false,
        val playbackStartPositionInSeconds: Int = -1,
        val language: String = "",
        val ccLanguage: String = "",
        val deviceBrand: String = ""
    )

    /**
     * durationInSeconds also defaults to -1, keeping an unset duration apart from a real
     * zero-length one. isOlympics defaults to false.
     */
    data class Media(
        val brand: String = "",
        val videoId: String = "",
        val videoType: String = "",
        val tmsShowId: String = "",
        val durationInSeconds: Int = -1,
        val show: String = "",
        val season: String = "",
        val episodeNumber: String = "",
        val episodeTitle: String = "",
        val genre: String = "",
        val rating: String = "",
        val entitlement: String = "",
        val pubDate: String = "",
        val dayPart: String = "",
        val sport: String = "",
        val league: String = "",
        val isOlympics: Boolean = false
    )
}
