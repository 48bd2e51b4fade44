/*
 * State for a playing video, with timeElapsed and duration (both default to 0), a cue point flag
 * and AdCuePoints.
 */
package com.cylara.app.feature.vodplayer.domain.model

data class VodPlayerStatePlayingVideo(
    val timeElapsed: Int = 0,
    val duration: Int = 0,
    private val captionsEnabled: Boolean,
    val cuePointReached: Boolean = false,
    override val vod: Vod,
    private val chromecastConnected: Boolean,
    override val adCuePoints: AdCuePoints
) : VodPlayerStateSession() {
    /**
     * Taken straight from chromecastConnected.
     */
    override val isPlaying: Boolean get() = chromecastConnected
}
