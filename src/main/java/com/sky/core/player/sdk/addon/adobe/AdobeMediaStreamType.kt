/*
 * Lists the stream types reported to Adobe, each carrying the string that is sent as its value.
 */
package com.sky.core.player.sdk.addon.adobe

enum class AdobeMediaStreamType(val value: String) {
    Vod("vod"),
    Live("live"),
    Linear("linear"),
    ExclusiveChannel("exclusiveChannel"),
    FullEpisodePlayer("fullEpisodePlayer"),
    Movie("movie"),
    ShortForm("shortForm"),
    Trailer("trailer"),
    FullEventReplay("fullEventReplay")
}
