package com.sky.core.player.addon.common.ads

/**
 * How an ad break was inserted ([type]) and which service it came from ([source]).
 */
data class AdOrigin(
    val type: AdType,
    val source: AdSource
)

/**
 * The origin of a live preroll's breaks (written from its callers): client-side ads from the video
 * ads configuration, what [isVamPreroll] recognises.
 */
fun livePrerollAdOrigin(): AdOrigin = AdOrigin(type = AdType.CSAI, source = AdSource.VAM)
