package com.comcast.helio.ads

/**
 * Represents an individual Ad to be played in a [AdBreak].
 *
 * @param id String the unique identifier of the Ad
 * @param playbackUrl String the URL from where the ad is going to be streamed. Supported file extensions are: m3u, m3u8 and mpd.
 * @param durationUs Long the duration of the Ad in microseconds
 * @param adTagUrl String? optional ad tag URL
 */
data class Ad(val id: String, val playbackUrl: String, val durationUs: Long, val adTagUrl: String? = null) {
    /**
     * All three checks run at construction, so an invalid Ad can never reach the playback state.
     */
    init {
        require(playbackUrl.isNotBlank()) { "Ad playback url should not be an empty string" }
        require(durationUs > 0) { "Ad duration should be a positive value" }
        // The check ignores any query string, so "ad.mpd?x=1" passes but "ad.mp4" throws
        // IllegalArgumentException here.
        require(playbackUrl.inferAdContentType() != AdContentType.UNSUPPORTED) { "Ad playback url should have a valid HLS or DASH file extension at the end of its path" }
    }
}
