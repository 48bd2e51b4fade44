package com.comcast.helio.ads

/**
 * Possible media types accepted for an individual Ad to be played in a [AdBreak].
 */
enum class AdContentType {
    /**
     * Ad.init rejects UNSUPPORTED, so a constructed Ad only ever holds HLS or DASH.
     */
    HLS,
    DASH,
    UNSUPPORTED,
}
