package com.sky.core.player.addon.common.ads

/**
 * How an ad break was inserted ([type]) and which service it came from ([source]).
 */
data class AdOrigin(
    val type: AdType,
    val source: AdSource
)
