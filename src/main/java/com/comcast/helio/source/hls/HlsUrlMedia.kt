/*
 * Wraps an HLS playlist URL as Media, exposing the URL itself as the media value.
 */
package com.comcast.helio.source.hls

import com.comcast.helio.player.media.Media

class HlsUrlMedia @JvmOverloads constructor(private val playlistUrl: String, override val guid: String="") : Media {
    override val media = playlistUrl
}
