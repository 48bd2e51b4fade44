package com.comcast.helio.source.smoothstreaming

import com.comcast.helio.player.media.Media

/**
 * Media for constructing an SmoothStreaming [MediaSource] from a url.
 */
class SsUrlMedia
/**
 * Constructs an [SsUrlMedia] from a smooth streaming playlist url.
 *
 * @param playlistUrl url to a smooth streaming playlist
 */
    @JvmOverloads constructor(private val playlistUrl: String, override val guid: String = "") : Media {

    // The media string is the playlist url exactly as passed in, with no parsing or validation
    // here.
    override val media: String
        get() = playlistUrl
}
