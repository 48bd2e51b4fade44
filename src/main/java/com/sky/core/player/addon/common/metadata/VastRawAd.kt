package com.sky.core.player.addon.common.metadata

import com.sky.core.player.addon.common.ads.AdPositionType

/**
 * Raw VAST ad as read from an ad break of a VMAP document: its id, its sequence attribute and its
 * InLine section (null when the ad has none); adPosition is the position type of its break.
 */
data class VastRawAd(
    val id: String,
    var sequence: String? = null,
    var inLine: InLine? = null,
    val adPosition: AdPositionType,
)
