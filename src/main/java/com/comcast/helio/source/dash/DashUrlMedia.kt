/*
 * Holds a DASH manifest URL and an optional guid, and exposes the URL as the media value.
 */
package com.comcast.helio.source.dash

import com.comcast.helio.player.media.Media

data class DashUrlMedia @JvmOverloads constructor(
    private val manifestUrl: String,
    override val guid: String = ""
) : Media {

    override val media: String = manifestUrl
}
