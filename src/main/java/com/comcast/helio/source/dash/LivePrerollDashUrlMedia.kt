/*
 * Holds a live DASH manifest URL together with the ad break id and ad for its pre-roll.
 */
package com.comcast.helio.source.dash

import com.comcast.helio.ads.Ad
import com.comcast.helio.player.media.Media

data class LivePrerollDashUrlMedia(
    private val manifestUrl: String,
    override val guid: String = "",
    val adBreakId: String,
    val ad: Ad
) : Media {

    override val media: String = manifestUrl

    /**
     * Lets callers omit the guid, which then becomes empty.
     */
    constructor(manifestUrl: String, adBreakId: String, ad: Ad) : this(manifestUrl, "", adBreakId, ad)

}
