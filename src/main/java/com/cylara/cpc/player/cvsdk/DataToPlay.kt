/*
 * Holds what one playback needs: playback type, stream URLs, ad identifiers and service key, plus
 * a duration that can be set later.
 */
package com.cylara.cpc.player.cvsdk

import com.cylara.lemonade_service.AdInstructions
import com.cylara.lemonade_service.PlayBackUrl
import com.sky.core.player.sdk.common.ovp.PlaybackType

data class DataToPlay(
    val type: String?,
    val pid: String?,
    val playbackType: PlaybackType,
    val playbackUrl: String,
    val playbackUrls: List<PlayBackUrl>,
    val adCompatibilityEncodingProfile: String?,
    val adServerContentId: String?,
    val serviceKey: String?,
    val adInstructions: AdInstructions?
) {
    /**
     * This is declared in the body, not the constructor, so the data class's equals, hashCode,
     * copy and toString ignore it.
     */
    var duration: Long? = null
}
