package com.sky.core.player.addon.common.videoAdsConfiguration

import com.sky.core.player.addon.common.playout.CommonPlaybackType

/**
 * What the ad services are told of the session: the ad encoding profile and ad-server content id
 * from the playout, the CDN, the player's size (height, width) and the playback type.
 */
data class SessionData(
    val adCompatibilityEncodingProfile: String?,
    val adServerContentId: String?,
    val cdnName: String,
    val playerDimensions: Pair<Int, Int>,
    val playbackType: CommonPlaybackType,
)
