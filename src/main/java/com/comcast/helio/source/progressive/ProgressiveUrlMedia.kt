/*
 * Exposes a progressive stream URL as the media value of a Media.
 */
package com.comcast.helio.source.progressive

import com.comcast.helio.player.media.Media

data class ProgressiveUrlMedia(
    private val manifestUrl: String,
    override val guid: String = "",
) : Media {
    override val media = manifestUrl
}
