package com.sky.core.player.addon.common.metadata

/**
 * The MarketUnifiedAdId of a Freewheel programmatic ad.
 */
data class MarketUnifiedAdIdParameter(
    val value: String?
)
